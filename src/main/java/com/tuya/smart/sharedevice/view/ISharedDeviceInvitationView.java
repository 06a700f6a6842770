/*
 * Methods the invitation screen implements so that an invitation, a successful acceptance and
 * messages can be shown, and the screen closed.
 */
package com.tuya.smart.sharedevice.view;

import com.tuya.smart.sharedevice.api.bean.ShareShortLinkResult;

/**
 * The shared device invitation screen.
 */
public interface ISharedDeviceInvitationView {
    void showShareLink(ShareShortLinkResult result);

    void showAcceptSuccess();

    void showToast(String message);

    void finishActivity();
}
