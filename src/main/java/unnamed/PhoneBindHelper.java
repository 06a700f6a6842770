package unnamed;

/**
 * The app's own links: "tuyaSmart://" and a route key, which Router.openUrl opens.
 */
public class PhoneBindHelper {
    private static final String SCHEME = "tuyaSmart://";

    /** The link of the page with route key {@code key}. */
    public static String getUrl(String key) {
        return SCHEME + key;
    }

    public static String a(String key) {
        return getUrl(key);
    }
}
