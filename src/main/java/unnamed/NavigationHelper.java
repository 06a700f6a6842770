/*
 * Static navigation helpers that run their work on the UI thread through ComponentContext.runOnUi.
 * They return silently on an empty url or a null context, and they swallow failures when
 * launching.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import com.tuya.smart.jsbridge.R;

public class NavigationHelper {

    /**
     * 打开站外网址
     */
    public static void openUrl(final ComponentContext context, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The activity is checked now, but the runnable fetches it again when it runs.
        if (context != null && context.getActivity() != null) {
            context.runOnUi(new Runnable() {
                @Override
                public void run() {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets the external viewer start in its own task; if no app can
                        // handle the URI, the exception is swallowed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getActivity().startActivity(intent);
                    } catch (Exception e) {

                    }
                }

            });
        }

    }

    /**
     * @param url     路由url
     */
    public static void openSchemeUrl(final ComponentContext context, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context != null && context.getActivity() != null) {
            context.runOnUi(new Runnable() {
                @Override
                public void run() {
                    String newUrl = url;
                    // The prefix check is case-sensitive, while the replacement regex below
                    // ignores case.
                    if (!url.startsWith("tuyasmartiot") && !url.startsWith("tuyasmartlifeiot")) {
                        final String regex = "^(?i)tuyasmart";
                        final String replacement = Router.getScheme();
                        newUrl = url.replaceFirst(regex, replacement);
                    }
                    try {
                        Router.openRoute(context.getActivity(), newUrl);
                    } catch (Exception e) {

                    }
                }

            });
        }

    }

    /**
     * 通过导航器跳转到组件
     *
     * @param navigateToId 需要跳转到的 id
     */
    public static void navigateToComponent(final ComponentContext context, final int navigateToId) {
        if (context != null) {
            context.runOnUi(new Runnable() {
                @Override
                public void run() {
                    // Unlike the other helpers, this does not check for an activity.
                    context.navigator().navigate(R.id.navigator_component, navigateToId, null);
                }
            });
        }
    }

    /**
     * 结束当前的 Activity
     */
    public static void finishActivity(final ComponentContext context) {
        if (context != null) {
            context.runOnUi(new Runnable() {
                @Override
                public void run() {
                    // Checked inside the runnable because the activity may be gone by the time it
                    // runs.
                    if (context.getActivity() != null) {
                        context.getActivity().finish();
                    }
                }
            });
        }
    }

}
