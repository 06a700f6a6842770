/*
 * Reads a string entry from the app's own manifest meta-data. It returns an empty string when the
 * package lookup fails or the entry is absent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataUtil {
    public static String readMetaData(Context context, String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key, or no meta-data at all, leaves the value empty.
            if (appInfo.metaData != null) {
                // A value stored as another type, such as an integer, also comes back as the empty
                // default.
                value = appInfo.metaData.getString(key, "");
            }
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return value;
    }
}
