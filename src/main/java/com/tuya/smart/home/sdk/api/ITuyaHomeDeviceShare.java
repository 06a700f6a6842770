/*
 * Declares the device-sharing calls: sending shares to another user by account or by member
 * relation, handling shares received from others, switching one device's share on or off, and
 * listing and renaming share partners. Calls that return data report through ITuyaResultCallback,
 * and calls that only succeed or fail use IResultCallback. onDestroy ends the instance's use.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.ShareIdBean;

import java.util.List;

/**
 * Sharing devices with other users: the shares sent and received, and their devices.
 */
public interface ITuyaHomeDeviceShare {
    /**
     * Shares by account, with the resources named by a ShareIdBean; the other two add methods name
     * them as a list of resource ids instead.
     */
    void addShare(long groupId, String countryCode, String userAccount, ShareIdBean shareId, boolean autoSharing, ITuyaResultCallback<SharedUserInfoBean> callback);

    void addShareWithHomeId(long groupId, String countryCode, String userAccount, List<String> resIds, ITuyaResultCallback<SharedUserInfoBean> callback);

    /**
     * Adds resources to a relation that already exists, so it needs no account or country code.
     */
    void addShareWithMemberId(long relationId, List<String> resIds, IResultCallback callback);

    void confirmShareInviteShare(int id, IResultCallback callback);

    void disableDevShare(String devId, long relationId, IResultCallback callback);

    void enableDevShare(String devId, long relationId, IResultCallback callback);

    void getReceivedShareInfo(long relationId, ITuyaResultCallback<ShareReceivedUserDetailBean> callback);

    void getUserShareInfo(long relationId, ITuyaResultCallback<ShareSentUserDetailBean> callback);

    /**
     * Reports an Integer, while confirmShareInviteShare takes an int id.
     */
    void inviteShare(String resId, String userAccount, String countryCode, ITuyaResultCallback<Integer> callback);

    void onDestroy();

    void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback);

    void queryShareDevFromInfo(String resId, ITuyaResultCallback<SharedUserInfoBean> callback);

    void queryShareReceivedUserList(ITuyaResultCallback<List<SharedUserInfoBean>> callback);

    void queryUserShareList(long groupId, ITuyaResultCallback<List<SharedUserInfoBean>> callback);

    /**
     * Removes one received resource by its id, while the next call removes a whole received
     * relation.
     */
    void removeReceivedDevShare(String resId, IResultCallback callback);

    void removeReceivedUserShare(long relationId, IResultCallback callback);

    void removeUserShare(long relationId, IResultCallback callback);

    void renameReceivedShareNickname(long relationId, String nickName, IResultCallback callback);

    void renameShareNickname(long relationId, String nickName, IResultCallback callback);
}
