package unnamed;

import android.app.Activity;
import android.content.Context;

import com.community.share.SharePlatforms;
import com.tuya.share.core.ShareCallback;
import com.tuya.share.core.model.ShareInfo;
import com.tuya.share.core.model.SharePlatform;

import java.util.HashMap;
import java.util.Map;

/** The platforms' app keys, which of them the sheet offers, and the hand-over of a share to one. */
public enum ShareManager {
    INSTANCE;

    public boolean hasWecht;
    public boolean hasQQ;
    private final Map<SharePlatform, String> keys = new HashMap<>();

    /** A platform is offered when it was given an app key. */
    public void init(Context context, Map<SharePlatform, String> keyMap) {
        keys.clear();
        keys.putAll(keyMap);
        hasWecht = keys.containsKey(SharePlatform.WECHAT_SESSION);
        hasQQ = keys.containsKey(SharePlatform.QQ);
    }

    public void shareWechat(Activity activity, ShareInfo shareInfo, ShareCallback callback) {
        SharePlatforms.share(activity, keys.get(shareInfo.getPlatform()), shareInfo, callback);
    }

    public void shareQQ(Activity activity, ShareInfo shareInfo, ShareCallback callback) {
        SharePlatforms.share(activity, keys.get(SharePlatform.QQ), shareInfo, callback);
    }
}
