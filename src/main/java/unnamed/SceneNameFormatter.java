/*
 * Builds the text that names a smart scene, optionally prefixed by a place, and caps its length so
 * it fits the display.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.community.smartexperience.R;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;

public class SceneNameFormatter {
    public static String buildSceneDescription(Context context, String place, SmartExperienceSceneBean bean) {
        StringBuilder preFiltered = new StringBuilder();
        // The prefix is the place followed by the resource string for "commit to"; an empty or
        // null place adds nothing.
        if (place != null && !TextUtils.isEmpty(place)) {
            preFiltered.append(place);
            preFiltered.append(context.getResources().getString(R.string.community_smart_scene_commit_to));
        }
        preFiltered.append("\"");
        // A null name is appended as the text "null" by StringBuilder.
        preFiltered.append(bean.getName());
        preFiltered.append("\"");
        // Example: a 45-character string keeps its first 39 characters and gains a closing quote,
        // giving exactly 40. Strings of 40 or fewer characters are returned unchanged.
        if (preFiltered.length() > 40) {
            return preFiltered.substring(0,39) + "\"";
        }
        return preFiltered.toString();
    }
}
