package com.tuya.smart.community.routerinterceptor.api;

import android.content.Context;

import unnamed.BaseService;
import unnamed.CommunityNotOpenDialog;

/**
 * Service contract for URL interception callbacks and the community prompt dialogs.
 */
public abstract class AbsCommunityUrlInterceptorService extends BaseService {
    public abstract void showCertificationDialog(Context context);

    public abstract void registerCallback(ICommunityUrlInterceptorCallback callback);

    public abstract void showBindRoomDialog(Context context);

    public abstract void unregisterCallback(ICommunityUrlInterceptorCallback callback);

    public abstract void showMovedOutDialog(Context context);

    /** The scene widget's hints for a house whose scenes it keeps closed: the dialogs above. */
    public void showGuestHouseHint(Context context) {
        showCertificationDialog(context);
    }

    public void showUnauditedHint(Context context) {
        showBindRoomDialog(context);
    }

    public void showAuditFailedHint(Context context) {
        showMovedOutDialog(context);
    }

    public void showAuditingHint(Context context) {
        showBindRoomDialog(context);
    }

    /** A link with no address: the resident is told the service is not open in the community yet. */
    public void onEmptyUrl(Context context) {
        new CommunityNotOpenDialog().show(context);
    }

    /** The same as {@link #registerCallback}. */
    public void addCallback(ICommunityUrlInterceptorCallback callback) {
        registerCallback(callback);
    }

    /** The same as {@link #unregisterCallback}. */
    public void removeCallback(ICommunityUrlInterceptorCallback callback) {
        unregisterCallback(callback);
    }
}
