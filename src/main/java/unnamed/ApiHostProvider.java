package unnamed;

import android.content.Context;

/**
 * The community cloud's address, which its web pages are also reached under: the cloud.url
 * system property, else the cloud_url string resource.
 */
public class ApiHostProvider {

    public static String getHost() {
        String url = System.getProperty("cloud.url");
        if (url == null) {
            Context context = AppContextProvider.getAppContext();
            url = context.getString(context.getResources().getIdentifier("cloud_url", "string", context.getPackageName()));
        }
        return url;
    }

    public static String getBaseUrl() {
        return getHost();
    }

    public static String getDefaultHost() {
        return getHost();
    }
}
