/*
 * Native bridge component whose action method a() routes three action ids to URL handling:
 * reopening a URL through the page router, deciding whether a navigation URL is taken over
 * natively, and checking a URL's host against DomainChecker. shouldOverrideUrl tests URL prefixes
 * in a fixed order and, depending on the first match, launches an activity, opens an in-app route,
 * opens the dialer, or hands https URLs to handleHttpsUrl. For allowed hosts whose second
 * DomainChecker flag is set, handleHttpsUrl appends a random query parameter and asks the webview
 * component, through the bridge, to load the rewritten URL. The same lazily created token lets
 * updateOldUrl recognise those rewritten URLs and skip sending them to the router again. The token
 * is therefore state shared by both paths and lasts as long as this component instance.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.tuya.smart.jsbridge.R;
import com.tuya.smart.jsbridge.base.component.INativeComponent;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;

public class UrlComponent implements INativeComponent {

    // Random query parameter that tags URLs this component has already rewritten
    private UrlToken token;

    /**
     * Identifies this component to the bridge by the url_component resource id; handleHttpsUrl
     * uses the same kind of resource id to address the webview component.
     */
    @Override
    public int getId() {
        int componentId = R.id.url_component;
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        return componentId;
    }

    /**
     * Dispatches on the action resource id and casts args to String for every known action, so
     * callers must pass a String there. The update action yields null, the override and intercept
     * actions yield an autoboxed Boolean, and an unknown id also yields null, which a caller
     * cannot tell apart from the update action's result.
     */
    @Override
    public Object a(ComponentContext context, int actionId, Object args) {
        Object result = null;
        if (actionId == R.id.url_update_old_url_action) {
            updateOldUrl(context, (String) args);
        } else if (actionId == R.id.url_is_override_url_action) {
            result = shouldOverrideUrl(context, (String) args);
        } else if (actionId == R.id.url_is_intercept_url_action) {
            // Unlike the override action, this check needs no context and never launches anything;
            // it only reports whether the URL's host passes DomainChecker.
            result = isAllowedHost((String) args);
        }
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        return result;
    }

    // A malformed URL counts as allowed
    private boolean isAllowedHost(String url) {
        // The host comes from java.net.URL, so a string with no protocol, such as a bare host and
        // path, throws MalformedURLException and ends at the true result below. Only
        // DomainChecker's first flag is consulted here; the second flag matters only in
        // handleHttpsUrl.
        try {
            String host = new URL(url).getHost();
            // A host rejected by DomainChecker is the only way this method returns false. The
            // configuration is fetched from ConfigProvider on every call rather than held by the
            // component.
            if (!(Boolean) DomainChecker.check(ConfigProvider.get(), host).first) {
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.pad();
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                return false;
            }
        } catch (MalformedURLException e) {
            // The exception is only printed; execution continues past the try block to the allowed
            // result.
            e.printStackTrace();
        }
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        return true;
    }

    /**
     * Passes a URL to the context's router unless it is one this component has already tagged with
     * its token. A null context makes the whole method do nothing. The token is created before the
     * check, so the comparison below never reads fields of a null token.
     */
    private void updateOldUrl(ComponentContext context, String url) {
        if (context != null) {
            initToken();
            // startsWith("http") also matches https, so both schemes are checked for the token;
            // every other scheme goes straight to the router.
            if (url.startsWith("http")) {
                Uri uri = Uri.parse(url);
                // Matches only when the query holds the token's parameter name with exactly the
                // token's value; a missing parameter yields null, which equals() treats as no
                // match. Example: with paramName N and paramValue V, a URL ending in ?N=V returns
                // here without opening, while ?N=other or a URL without N is opened.
                if (token.paramValue.equals(uri.getQueryParameter(token.paramName))) {
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.pad();
                    Filler.pad();
                    Filler.pad();
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.pad();
                    Filler.pad();
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.padWith(0);
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    Filler.pad();
                    Filler.padWith(0);
                    // A URL carrying this instance's random name and value was built by
                    // handleHttpsUrl, so it is not handed to the router again.
                    return;
                }
            }
            // Reached for non-http URLs and for http(s) URLs that do not carry the matching token.
            context.getRouter().open(url);
        }
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
    }

    /**
     * Returns true when the URL has been consumed natively and false when it is left alone. The
     * checks run in this order and the first matching prefix wins, so no URL goes through two
     * branches. Every prefix test is case-sensitive except the router-scheme test.
     */
    private boolean shouldOverrideUrl(ComponentContext context, String url) {
        // Without a context nothing can be launched or routed, so the URL is reported as not
        // handled.
        if (context == null) {
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            return false;
        }

        // A launch failure, for example when no activity can handle the URL, shows a toast built
        // from a string resource instead of throwing. The branch returns true either way, so the
        // URL counts as handled whether or not the launch succeeded.
        if (url.startsWith("weixin")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                ToastUtils.showToast(context,
                        context.getString(R.string.tuyaHybrid_download_latest_wechat));
            }
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            return true;
        }

        // Same pattern as the preceding branch with its own toast string: true is returned even
        // when startActivity throws.
        if (url.startsWith("alipay")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                ToastUtils.showToast(context,
                        context.getString(R.string.tuyaHybrid_alipay_app_no_find_download));
            }
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            return true;
        }

        // The app's router scheme is compared with both sides lower-cased, so a URL whose scheme
        // differs only in letter case still lands here. A URL the context's router says it cannot
        // open is still consumed with true, which keeps it out of the later branches.
        if (url.toLowerCase().startsWith(Router.getScheme().toLowerCase())) {
            if (!context.getRouter().canOpen(url)) {
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                return true;
            }
            Router.open(context, url.replaceFirst("^(?i)tuyasmart[^:]*", Router.getScheme()));
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            return true;
        }

        if (url.startsWith("tel")) {
            String url2 = url.replace("//", "");
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url2)));
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            return true;
        }

        // Both http and https reach handleHttpsUrl, and its result is returned as is. Because it
        // returns false for anything not starting with https, plain http URLs are reported as not
        // handled.
        if (url.startsWith("http")) {
            boolean handled = handleHttpsUrl(context, url);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            return handled;
        }

        // Any remaining scheme is offered to the system as a VIEW intent. A successful launch
        // returns true; a failure such as ActivityNotFoundException is printed and reported as
        // false, leaving the URL unhandled.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            return false;
        }
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        return true;
    }

    // Allowed hosts that need the token get it appended and are loaded by the webview component
    private boolean handleHttpsUrl(ComponentContext context, String url) {
        // Returns true when it has consumed the URL, either by blocking a disallowed host or by
        // loading a tokened URL through the webview component, and false otherwise. Example: an
        // allowed https host whose DomainChecker pair is (true, false) matches neither branch and
        // yields false, as does any http URL.
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        // Only https URLs are examined. The host comes from android.net.Uri, which does not throw
        // on a malformed string, so the host passed to DomainChecker can be null when the URL has
        // no authority part.
        if (url.startsWith("https")) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            Pair<Boolean, Boolean> mode = DomainChecker.check(ConfigProvider.get(), host);

            // A disallowed host is reported as handled, which here means it is consumed without
            // loading anything.
            if (!mode.first) {
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                return true;
            }

            // The second flag selects the hosts that receive the token; first is already known to
            // be true at this point.
            if (mode.first && mode.second) {
                // Created on first use and then reused, so every URL rewritten by this instance
                // carries the same name and value that updateOldUrl later looks for.
                initToken();

                // Only an absent or empty parameter of that name leads to an append; an existing
                // non-empty value is kept even when it differs from the token's. An empty one is
                // not replaced: appendQueryParameter adds a second occurrence. Example: for a URL
                // ending ?a=1 and a token N=V, the result ends ?a=1&N=V.
                if (TextUtils.isEmpty(uri.getQueryParameter(token.paramName))) {
                    uri = uri.buildUpon().appendQueryParameter(token.paramName, token.paramValue).build();
                }

                // The rewritten URL, wrapped by JsonWrapper, is dispatched through the bridge as
                // the webview component's load-url action. Returning true afterwards reports the
                // original URL as handled.
                context.getBridge().dispatch(R.id.webview_component,
                        R.id.webview_load_url_action, JsonWrapper.wrap(uri.toString()));
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.pad();
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                Filler.pad();
                Filler.padWith(0);
                return true;
            }
        }

        // Reached for non-https URLs and for allowed hosts whose second flag is false.
        Filler.pad();
        Filler.padWith(0);
        return false;
    }

    /**
     * Builds the token once per component instance; later calls keep the existing one, so its name
     * and value stay fixed for the component's lifetime.
     */
    private void initToken() {
        if (token == null) {
            token = new UrlToken();
            SecureRandom secureRandom = new SecureRandom();
            // Each part is the decimal form of Math.abs of a random int followed by one character
            // of the fixed 18-character string, taken at index Math.abs(nextInt() % 18). The
            // remainder keeps the sign of the dividend and lies in -17..17, so the index lies in
            // 0..17. Example: nextInt() returning -5012 and then 41 gives "5012" followed by the
            // character at index 5. If nextInt() returns Integer.MIN_VALUE, Math.abs leaves it
            // negative and the part begins with a minus sign.
            token.paramName = new StringBuffer().append(Math.abs(secureRandom.nextInt()))
                    .append("271828182845904523".charAt(Math.abs(secureRandom.nextInt() % 18))).toString();
            // The value is built exactly like the name from two further random ints, so name and
            // value are independent of each other.
            token.paramValue = new StringBuffer().append(Math.abs(secureRandom.nextInt()))
                    .append("271828182845904523".charAt(Math.abs(secureRandom.nextInt() % 18))).toString();
        }
    }

    /**
     * Holds the generated query parameter name and value. The fields are package-private and are
     * filled in by initToken.
     */
    public static class UrlToken {
        String paramName;
        String paramValue;

        /**
         * Produces key:<name> value:<value>; string concatenation prints an unset field as null
         * rather than throwing.
         */
        @Override
        public String toString() {
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            return "key:" + paramName + " value:" + paramValue;
        }
    }
}
