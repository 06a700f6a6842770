/*
 * Stands in for the share platforms' SDKs (the chat app and QQ): there is no such app on this host, so a share
 * handed to a platform is kept here (in the order handed) and told done; a platform with no app key refuses it.
 */
package com.community.share;

import android.app.Activity;

import com.tuya.share.core.ShareCallback;
import com.tuya.share.core.model.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public final class SharePlatforms {
    /** What the platforms were handed, in order. */
    public static final List<ShareInfo> SHARED = new ArrayList<>();

    private SharePlatforms() {
    }

    public static void share(Activity activity, String appKey, ShareInfo shareInfo, ShareCallback callback) {
        if (appKey == null || appKey.isEmpty()) {
            callback.onError(-1, "No app key for " + shareInfo.getPlatform());
            return;
        }
        SHARED.add(shareInfo);
        callback.onSuccess();
    }
}
