package unnamed;

import android.app.Activity;

/**
 * The app's own links: "tuyaSmart://" and a route key, which Router.openUrl opens.
 */
public class PhoneBindHelper {
    private static final String SCHEME = "tuyaSmart://";

    /** The link of the page with route key {@code key}. */
    public static String getUrl(String key) {
        return SCHEME + key;
    }

    /** The route of a menu target: an app link as it is, a bare key as its link. */
    public static String toRoute(String target) {
        return target.contains("://") ? target : getUrl(target);
    }

    /** Opens the page that binds a phone number to the account. */
    public static void openBindPhone(Activity activity) {
        Router.open(activity, getUrl("bind_cellphone"));
    }
}
