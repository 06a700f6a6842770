package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.tuyamall.api.IGetMallUrlCallback;

/**
 * The mall card: the mall's page, at the address the cloud gives the mall, in a web view.
 */
public class MallCard {
    private final WebView webView;
    private boolean released;

    public MallCard(Context context) {
        webView = new WebView(context);
    }

    /** Asks for the mall's address and opens it. */
    public void load() {
        MallEntranceManager.instance.loadMallUrl(new IGetMallUrlCallback() {
            @Override
            public void onSuccess(String url) {
                if (!released && !TextUtils.isEmpty(url)) {
                    webView.loadUrl(url);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                L.e("MallCard", "mall address: " + errorCode + " " + error);
            }
        });
    }

    public View cardView() {
        return webView;
    }

    /** Opens the page again, asking for the address first when it is not known yet. */
    public void refresh() {
        if (TextUtils.isEmpty(webView.getUrl())) {
            load();
        } else {
            webView.reload();
        }
    }

    public void release() {
        released = true;
        webView.destroy();
    }
}
