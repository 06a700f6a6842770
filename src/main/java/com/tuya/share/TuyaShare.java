/*
 * Shows a share sheet with WeChat, copy-link, QQ and cancel buttons, and sends each tap to the
 * matching ShareManager call or to the copy listener. The enum's single instance keeps the copy
 * listener and the platform list between calls, and init hands the platform keys to ShareManager.
 * The shorter share overloads end in the five-argument form, which sets the close delay to 500 ms.
 * Every tap is tracked; WeChat, copy and QQ taps also fire a fixed event when from is
 * "smart_door", and each tap closes the dialog after a delay.
 */
package com.tuya.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.share.core.ShareCallback;
import com.tuya.share.core.model.ShareInfo;
import com.tuya.share.core.model.SharePlatform;
import com.tuya.share.core.model.WechatShareInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.QqShareInfo;
import unnamed.ShareDialog;
import unnamed.ShareManager;
import unnamed.TrackUtils;
import unnamed.ViewConstraints;

public enum TuyaShare {

    INSTANCE;

    /**
     * Called by the copy button. The sheet copies nothing itself, so copying the link is left to
     * this listener; with none set, the button only tracks the tap and closes the sheet.
     */
    private OnCopyListener copyListener;

    /** The platforms the sheet offers, as the caller last set them. */
    private final List<SharePlatform> sharePlatforms = new ArrayList<>();

    public interface OnCopyListener{
        void onCopy();
    }

    public void init(Context context, @NonNull Map<SharePlatform, String> keyMap) {
        ShareManager.INSTANCE.init(context, keyMap);
    }

    /**
     * closeTime is the delay in milliseconds between a WeChat, copy or QQ tap and the dialog
     * closing; cancel ignores it and always uses 200 ms.
     */
    public void share(
            final Activity activity,
            final ShareInfoWrapper shareItem,
            String from,
            final ShareCallback callback, long closeTime) {
        final ShareDialog dialog = new ShareDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        View firstActionBt = view.findViewById(R.id.btnWeixin);
        // The WeChat and QQ buttons are hidden with GONE when ShareManager's flag for that app is
        // false, while copy and cancel are always shown.
        firstActionBt.setVisibility(ShareManager.INSTANCE.hasWecht ? (View.VISIBLE) : (View.GONE));
        firstActionBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (TextUtils.equals(from, "smart_door")) {
                    TrackUtils.event("ty_KrQdpITeMqZejz7EtLKqYb15gjGNFgqi");
                }
                shareToWechat(activity, shareItem, callback);
                dismissDelayed(v, dialog, closeTime);
            }
        });

        View copyLinkBt = view.findViewById(R.id.btnCopy);
        copyLinkBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (TextUtils.equals(from, "smart_door")) {
                    TrackUtils.event("ty_Ijy3mc11AlpKbJlLcOssmVWQv0qIqvJU");
                }
                if (copyListener != null) {
                    copyListener.onCopy();
                }
                dismissDelayed(v, dialog, closeTime);
            }
        });

        View thirdActionBt = view.findViewById(R.id.btnQQ);
        thirdActionBt.setVisibility(ShareManager.INSTANCE.hasQQ ? (View.VISIBLE) : (View.GONE));
        thirdActionBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (TextUtils.equals(from, "smart_door")) {
                    TrackUtils.event("ty_2eQEouZR32pzwxBH1A6nmOsdVyWpW7OZ");
                }
                shareToQQ(activity, shareItem, callback);
                dismissDelayed(v, dialog, closeTime);
            }
        });

        View separate = view.findViewById(R.id.separate);
        ConstraintLayout container = view.findViewById(R.id.container);
        // Picks the topmost visible button: WeChat if shown, else QQ, else copy. For example, with
        // hasWecht false and hasQQ true, the separator sits under the QQ button.
        View fstView = copyLinkBt;
        if (ShareManager.INSTANCE.hasWecht) {
            fstView = firstActionBt;
        } else if (ShareManager.INSTANCE.hasQQ) {
            fstView = thirdActionBt;
        }
        // anchor the separator's top (3) to the bottom (4) of the first visible button
        ViewConstraints constraintSet = new ViewConstraints();
        constraintSet.copyFrom(container);
        constraintSet.connect(separate.getId(), 3, fstView.getId(), 4);
        constraintSet.applyTo(container);

        View cancelBt = view.findViewById(R.id.btnCancel);
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                dismissDelayed(v, dialog, 200);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /** Sets the platforms the sheet offers; init then reads their keys. */
    public TuyaShare setSharePlatforms(List<SharePlatform> platforms) {
        sharePlatforms.clear();
        sharePlatforms.addAll(platforms);
        return this;
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter the stored platforms.
     */
    public List<SharePlatform> getSharePlatforms() {
        return sharePlatforms;
    }

    public void share(Activity activity, ShareInfoWrapper shareItem, ShareCallback callback) {
        // A null from never equals "smart_door", so shares started through this overload fire no
        // source events.
        share(activity, shareItem, null, callback);
    }

    public void share(
            final Activity activity,
            final ShareInfoWrapper shareItem,
            String from,
            final ShareCallback callback) {
        share(activity, shareItem, from, callback, 500);
    }


    /**
     * Posts to the tapped view's message queue, so the dialog stays on screen for closeTime ms
     * after the tap, by which point the share or copy call has already run.
     */
    private void dismissDelayed(View view, final ShareDialog dialog, long closeTime) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, closeTime);
    }

    private void shareToWechat(
            final Activity activity, final ShareInfoWrapper shareItem,
            final ShareCallback shareCallback) {
        // WechatShareInfo takes title, summary, target URL and then image URL, an order that
        // differs from QqShareInfo below.
        ShareInfo shareInfo = WechatShareInfo.create(false,
                shareItem.title,
                shareItem.summary,
                shareItem.targetUrl,
                shareItem.imgUrl
        );
        ShareManager.INSTANCE.shareWechat(activity, shareInfo, shareCallback);
    }

    private void shareToQQ(
            final Activity activity, final ShareInfoWrapper shareItem,
            final ShareCallback shareCallback) {
        // QqShareInfo takes the app name first and puts the image URL before the summary and
        // target URL; passing them in another order mixes up the fields without any error.
        ShareInfo shareInfo = QqShareInfo.create(
                shareItem.appName,
                shareItem.title,
                shareItem.imgUrl,
                shareItem.summary,
                shareItem.targetUrl
        );
        ShareManager.INSTANCE.shareQQ(activity, shareInfo, shareCallback);
    }

    public void setOnCopyListener(OnCopyListener copyListener) {
        this.copyListener = copyListener;
    }
}
