/*
 * Builds a ShareInfo for QQ that carries the link's app name, title, image address, summary and
 * target address, each under its own upper-case key.
 */
package unnamed;

import com.tuya.share.core.model.ShareInfo;
import com.tuya.share.core.model.SharePlatform;

/** A link shared to QQ. */
public class QqShareInfo {
    public static ShareInfo create(String appName, String title, String imgUrl, String summary, String targetUrl) {
        return new ShareInfo.SmsMessageBuilder(SharePlatform.QQ)
                .put("APP_NAME", appName)
                .put("TITLE", title)
                .put("IMAGE", imgUrl)
                .put("SUMMARY", summary)
                .put("URL", targetUrl)
                .build();
    }
}
