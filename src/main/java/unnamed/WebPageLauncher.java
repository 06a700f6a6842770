package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** Opens a web page in the app's web container (the {@code tuyaweb} route); no address opens nothing. */
public final class WebPageLauncher {
    private WebPageLauncher() {
    }

    public static void open(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Router.open(Router.buildUrl(context, "tuyaweb").putString("Uri", url).putString("Title", title));
    }
}
