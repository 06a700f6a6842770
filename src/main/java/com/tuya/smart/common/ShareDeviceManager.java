/*
 * Turns each device-sharing call into one asynchronous request to a named sharing API endpoint and
 * version, sent through the Business helper of the SingletonManager obtained at construction.
 * Every method fills ApiParams with post data, picks the class the response is parsed into, and
 * hands the request a listener built from that manager and the caller's callback. Methods whose
 * callback is an ITuyaResultCallback first wrap it in an anonymous adapter that forwards success
 * and error only when the caller's callback is non-null. Methods taking an IResultCallback pass it
 * straight to their listener. onDestroy reaches the same helper that all the requests use.
 */
package com.tuya.smart.common;

import com.tuya.sdk.personal.bean.AddShareInfoBean;
import com.tuya.sdk.personal.bean.DevShareUserBean;
import com.tuya.sdk.personal.bean.UserReceivedShareBean;
import com.tuya.sdk.personal.bean.UserReceivedShareInfoBean;
import com.tuya.sdk.personal.bean.UserShareInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceShare;
import com.tuya.smart.home.sdk.bean.DeviceType;
import com.tuya.smart.home.sdk.bean.PersonBean;
import com.tuya.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.bean.SharerInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.ShareIdBean;

import java.util.List;

public class ShareDeviceManager
        implements ITuyaHomeDeviceShare
{
    public static ShareDeviceManager instance;
    /**
     * Fetched once per ShareDeviceManager from SingletonManager.getInstance(). Every method casts
     * it to SingletonManager to reach the helper field, so if getInstance ever yields another
     * MarkerInterface4 implementation each call throws ClassCastException before any request is
     * sent.
     */
    public final MarkerInterface4 shareManager=SingletonManager.getInstance();
    /**
     * Shares the devices and mesh networks held in shareId with userAccount under groupId, through
     * the member-add endpoint at version 2.0. shareId must be non-null because both of its lists
     * are read directly, and autoSharing is sent as a boxed Boolean.
     */
    @Override
    public void addShare(long groupId,String countryCode,String userAccount,ShareIdBean shareId, boolean autoSharing, final ITuyaResultCallback<SharedUserInfoBean> userCallback)
    {
        MarkerInterface4 shareManager = this.shareManager;
        // Null-guarding adapter: the listener always gets a non-null callback, and a null
        // userCallback from the caller just means the result or error is dropped instead of
        // causing a NullPointerException.
        com.tuya.smart.home.sdk.callback.ITuyaResultCallback<SharedUserInfoBean> callback = new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<SharedUserInfoBean>() {

            @Override
            public void onError(String s, String s1) {
                if (userCallback !=null) {
                    userCallback.onError(s,s1);
                }
            }

            @Override
            public void onSuccess(final SharedUserInfoBean result) {
                if (userCallback !=null) {
                    userCallback.onSuccess(result);
                }
            }
        };
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        // Neither list is checked or filtered here, so a null or empty devIds or meshIds is handed
        // to the request exactly as shareId returns it.
        List devIds = shareId.getDevIds();
        List meshIds = shareId.getMeshIds();
        // The account goes to the listener as well as into the post data, so the listener still
        // has it when the response arrives.
        ShareUserListener listener = new ShareUserListener(manager, callback, userAccount);
        ApiParams params = new ApiParams("tuya.m.sharing.member.add", "2.0");
        params.putPostData("countryCode", countryCode);
        params.putPostData("userAccount", userAccount);
        params.putPostData("devIds", devIds);
        params.putPostData("meshIds", meshIds);
        // Ids are boxed explicitly before being put, and every groupId and relationId in this
        // class is sent the same way, as a Long.
        params.putPostData("groupId", Long.valueOf(groupId));
        // devGroupIds is always sent as null here; this method takes no argument that could fill
        // it.
        params.putPostData("devGroupIds", null);
        params.putPostData("autoSharing", Boolean.valueOf(autoSharing));
        // The response is parsed as AddShareInfoBean, but the callback expects SharedUserInfoBean,
        // so the listener must produce the caller's result from the parsed bean.
        business.asyncRequest(params, AddShareInfoBean.class, listener);
    }/**
     *
     * 添加设备共享给用户
     * @param groupId                组ID
     * @param countryCode            国家码
     * @param userAccount            共享的用户账号
     * @param resIds                 共享的设备ID列表
     * @param userCallback           成功/失败回调
     */
    @Override
    public void addShareWithHomeId(long groupId, String countryCode, String userAccount, List<String> resIds, final ITuyaResultCallback<SharedUserInfoBean> userCallback)
    {
        MarkerInterface4 shareManager = this.shareManager;
        com.tuya.smart.home.sdk.callback.ITuyaResultCallback<SharedUserInfoBean> callback = new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<SharedUserInfoBean>() {

            @Override
            public void onError(String s, String s1) {
                if (userCallback !=null) {
                    userCallback.onError(s,s1);
                }
            }

            @Override
            public void onSuccess(final SharedUserInfoBean result) {
                if (userCallback !=null) {
                    userCallback.onSuccess(result);
                }
            }
        };
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        // Uses SharedUserResultListener rather than the ShareUserListener of addShare, though both
        // responses are parsed into AddShareInfoBean and both listeners receive the account.
        SharedUserResultListener listener = new SharedUserResultListener(manager, callback, userAccount);
        // Device account-add endpoint instead of member-add; unlike addShare it sends no meshIds,
        // devGroupIds or autoSharing, only the account, country code, group and device ids.
        ApiParams params = new ApiParams("tuya.m.sharing.device.account.add", "2.0");
        params.putPostData("countryCode", countryCode);
        params.putPostData("userAccount", userAccount);
        params.putPostData("groupId", Long.valueOf(groupId));
        params.putPostData("devIds", resIds);
        business.asyncRequest(params, AddShareInfoBean.class, listener);
    }

    /**
     * 添加设备给已有的分享关系
     * @param relationId        关系ID
     * @param resIds            设备ID列表
     * @param callback          成功/失败回调
     */
    @Override
    public void addShareWithMemberId(long relationId, List<String> resIds, IResultCallback callback)
    {
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        // No adapter for IResultCallback methods: the caller's callback goes straight into the
        // listener, so how a null callback is treated depends entirely on that listener class.
        BooleanResultListener6 listener = new BooleanResultListener6(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.device.batch.add", "1.0");
        params.putPostData("relationId", Long.valueOf(relationId));
        params.putPostData("devIds", resIds);
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 设备共享邀请确认
     * @param id                    邀请ID
     * @param callback              成功/失败回调
     */
    @Override
    public void confirmShareInviteShare(int id, IResultCallback callback)
    {
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        ResultCallbackListener7 listener = new ResultCallbackListener7(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.accept", "1.0");
        // The invite id is put as an int, autoboxed to Integer, unlike the relation ids, which are
        // put as Long; it is the same int type that inviteShare returns through its callback.
        params.putPostData("id", id);
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 停用设备分享
     * @param relationId           分享关系ID
     * @param devId                设备Id
     * @param callback              成功/失败回调
     */
    @Override
    public void disableDevShare(String devId, long relationId, IResultCallback callback)
    {
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        UpgradeResultListener listener = new UpgradeResultListener(manager, callback);
        // Disabling a device share removes the device from the relation on the server; the
        // parameters arrive as devId then relationId, but the post data is put relationId first.
        ApiParams params = new ApiParams("tuya.m.sharing.device.remove", "1.0");
        params.putPostData("relationId", Long.valueOf(relationId));
        params.putPostData("devId", devId);
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 开启设备分享
     * @param relationId            分享关系ID
     * @param devId                 设备Id
     * @param callback              成功/失败回调
     */
    @Override
    public void enableDevShare(String devId, long relationId, IResultCallback callback)
    {
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        ResultCallbackListener6 listener = new ResultCallbackListener6(manager, callback);
        // Enabling sends the same relationId and devId fields that disableDevShare sends to
        // device.remove, but to device.add and with a different listener class.
        ApiParams params = new ApiParams("tuya.m.sharing.device.add", "1.0");
        params.putPostData("relationId", Long.valueOf(relationId));
        params.putPostData("devId", devId);
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 提供给被分享的人，查询收到的分享的详细信息
     * @param relationId        分享关系ID
     * @param userCallback      成功/失败回调
     */
    @Override
    public void getReceivedShareInfo(long relationId, final ITuyaResultCallback<ShareReceivedUserDetailBean> userCallback)
    {

        MarkerInterface4 shareManager = this.shareManager;
        // Same null-guarding adapter as in addShare, typed for the receiver-side share detail.
        com.tuya.smart.home.sdk.callback.ITuyaResultCallback<ShareReceivedUserDetailBean> callback = new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<ShareReceivedUserDetailBean>() {

            @Override
            public void onError(String s, String s1) {
                if (userCallback !=null) {
                    userCallback.onError(s,s1);
                }
            }

            @Override
            public void onSuccess(final ShareReceivedUserDetailBean result) {
                if (userCallback !=null) {
                    userCallback.onSuccess(result);
                }
            }
        };

        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        ShareReceivedUserListener listener = new ShareReceivedUserListener(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.sharer.detail.get", "1.0");
        params.putPostData("relationId", Long.valueOf(relationId));
        // The server reply is parsed into UserReceivedShareInfoBean, while the caller receives
        // ShareReceivedUserDetailBean, so ShareReceivedUserListener must map one onto the other.
        business.asyncRequest(params, UserReceivedShareInfoBean.class, listener);
    }

    /**
     * 提供给分享者，查询被分享的设备信息
     * @param relationId            分享关系ID
     * @param userCallback          成功/失败回调
     */

    @Override
    public void getUserShareInfo(long relationId, final ITuyaResultCallback<ShareSentUserDetailBean> userCallback)
    {
        MarkerInterface4 shareManager = this.shareManager;
        com.tuya.smart.home.sdk.callback.ITuyaResultCallback<ShareSentUserDetailBean> callback = new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<ShareSentUserDetailBean>() {

            @Override
            public void onError(String s, String s1) {
                if (userCallback !=null) {
                    userCallback.onError(s,s1);
                }
            }

            @Override
            public void onSuccess(final ShareSentUserDetailBean result1) {
                if (userCallback !=null) {
                    userCallback.onSuccess(result1);
                }
            }
        };

        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        ShareSentUserListener listener = new ShareSentUserListener(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.member.detail.get", "2.0");
        params.putPostData("relationId", Long.valueOf(relationId));
        // Sharer-side counterpart of getReceivedShareInfo: member.detail.get at version 2.0,
        // parsed into UserShareInfoBean and delivered as ShareSentUserDetailBean through
        // ShareSentUserListener.
        business.asyncRequest(params, UserShareInfoBean.class, listener);
    }

    /**
     * 邀请用户共享设备
     * @param resId             设备ID
     * @param userAccount       用户账号
     * @param countryCode       国家码
     * @param callback          成功/失败回调
     */
    @Override
    public void inviteShare(String resId, String userAccount, String countryCode, ITuyaResultCallback<Integer> callback)
    {
        SingletonManager manager = (SingletonManager)shareManager;
        // The resource type is fixed to DeviceType.DEVICE, so this method can only invite to a
        // single device; the value of getType() is what goes into the resType field.
        DeviceType resType = DeviceType.DEVICE;
        Business business = manager.helper;
        IntegerResultListener listener = new IntegerResultListener(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.invite", "1.0");
        params.putPostData("resId", resId);
        params.putPostData("resType", resType.getType());
        params.putPostData("userAccount", userAccount);
        params.putPostData("countryCode", countryCode);
        // The caller's Integer callback is handed to the listener without a null-guarding adapter,
        // unlike the other methods that take an ITuyaResultCallback.
        business.asyncRequest(params, Integer.class, listener);
    }

    @Override
    public void onDestroy()
    {
        SingletonManager manager = (SingletonManager)shareManager;
        // Forwards to the helper held by the manager, the same helper that every request method in
        // this class sends through, so requests made after this call go to a helper that has
        // already had onDestroy called.
        manager.helper.onDestroy();
    }

    /**
     * 获取设备的分享用户列表
     * @param devId             设备ID
     * @param userCallback      成功/失败回调
     */
    @Override
    public void queryDevShareUserList(String devId,final ITuyaResultCallback<List<SharedUserInfoBean>> userCallback)
    {
        MarkerInterface4 shareManager = this.shareManager;
        com.tuya.smart.home.sdk.callback.ITuyaResultCallback<List<SharedUserInfoBean>> callback = new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<List<SharedUserInfoBean>>() {

            @Override
            public void onError(String s, String s1) {
                if (userCallback !=null) {
                    userCallback.onError(s,s1);
                }
            }

            @Override
            public void onSuccess(final List<SharedUserInfoBean> result1) {
                if (userCallback !=null) {
                    userCallback.onSuccess(result1);
                }
            }
       };
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        SharedUserListener listener = new SharedUserListener(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.device.member.list", "1.0");
        params.putPostData("devId", devId);
        // List endpoint: asyncArrayList parses each element of the reply as DevShareUserBean,
        // while the caller is given SharedUserInfoBean items, leaving the conversion of each
        // element to SharedUserListener.
        business.asyncArrayList(params, DevShareUserBean.class, listener);
    }

    /**
     * 查询资源的分享者信息
     * @param resId             资源ID
     * @param userCallback      成功/失败回调
     */
    @Override
    public void queryShareDevFromInfo(String resId, final ITuyaResultCallback<SharedUserInfoBean> userCallback)
    {
        MarkerInterface4 shareManager = this.shareManager;
        com.tuya.smart.home.sdk.callback.ITuyaResultCallback<SharedUserInfoBean> callback = new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<SharedUserInfoBean>() {

            @Override
            public void onError(String s, String s1) {
                if (userCallback !=null) {
                    userCallback.onError(s,s1);
                }
            }

            @Override
            public void onSuccess(final SharedUserInfoBean result) {
                if (userCallback !=null) {
                    userCallback.onSuccess(result);
                }
            }
        };

        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        SharerInfoResultListener listener = new SharerInfoResultListener(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.sharer.resowner.find", "1.0");
        params.putPostData("resId", resId);
        // Looks up who shared a resource; the reply is parsed as SharerInfoBean and passed to
        // SharerInfoResultListener, which must turn it into the SharedUserInfoBean the caller
        // expects.
        business.asyncRequest(params, SharerInfoBean.class, listener);
    }

    /**
     * 获取向当前用户分享的分享者列表
     * @param userCallback      成功/失败回调
     */
    @Override
    public void queryShareReceivedUserList(final ITuyaResultCallback<List<SharedUserInfoBean>> userCallback)
    {
        MarkerInterface4 shareManager = this.shareManager;
        com.tuya.smart.home.sdk.callback.ITuyaResultCallback<List<SharedUserInfoBean>> callback = new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<List<SharedUserInfoBean>>() {

            @Override
            public void onError(String s, String s1) {
                if (userCallback !=null) {
                    userCallback.onError(s,s1);
                }
            }

            @Override
            public void onSuccess(final List<SharedUserInfoBean> result1) {
                if (userCallback !=null) {
                    userCallback.onSuccess(result1);
                }
            }
        };

        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        ReceivedShareListListener listener = new ReceivedShareListListener(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.sharer.list", "1.0");
        // No post data is put, so the list returned depends only on the endpoint and on whatever
        // the helper attaches to each request; elements are parsed as UserReceivedShareBean.
        business.asyncArrayList(params, UserReceivedShareBean.class, listener);
    }

    /**
     * 获取用户的分享列表
     * @param groupId           组ID
     * @param userCallback      成功/失败回调
     */
    @Override
    public void queryUserShareList(long groupId, final ITuyaResultCallback<List<SharedUserInfoBean>> userCallback)
    {
        MarkerInterface4 shareManager = this.shareManager;
        com.tuya.smart.home.sdk.callback.ITuyaResultCallback<List<SharedUserInfoBean>> callback = new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<List<SharedUserInfoBean>>() {

            @Override
            public void onError(String s, String s1) {
                if (userCallback !=null) {
                    userCallback.onError(s,s1);
                }
            }

            @Override
            public void onSuccess(final List<SharedUserInfoBean> result1) {
                if (userCallback !=null) {
                    userCallback.onSuccess(result1);
                }
            }
        };

        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        PersonListResultListener listener = new PersonListResultListener(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.member.list", "1.0");
        params.putPostData("groupId", Long.valueOf(groupId));
        // Members of groupId come back as PersonBean elements, which PersonListResultListener must
        // turn into the SharedUserInfoBean list the caller receives.
        business.asyncArrayList(params, PersonBean.class, listener);
    }

    /**
     * 移除被分享的设备
     * @param resId             设备ID
     * @param callback          成功/失败回调
     */
    @Override
    public void removeReceivedDevShare(String resId, IResultCallback callback)
    {
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        // resId goes to the listener as well as into the request, so the listener knows which
        // device the response is about.
        RemoveReceivedDevShareCallback listener = new RemoveReceivedDevShareCallback(manager, callback, resId);
        ApiParams params = new ApiParams("tuya.m.sharing.sharer.remove.res", "1.0");
        params.putPostData("resId", resId);
        // resType is the literal string "device" here, whereas inviteShare takes its resType from
        // DeviceType.DEVICE.getType().
        params.putPostData("resType", "device");
        // Unlike the other Boolean replies, which go through asyncRequest with Boolean.class, this
        // one uses asyncRequestBoolean and passes no response class.
        business.asyncRequestBoolean(params, listener);
    }

    /**
     *
     * 取消接收分享成员信息
     * @param relationId        分享人的关系Id
     * @param callback          成功/失败回调
     */
    @Override
    public void removeReceivedUserShare(long relationId, IResultCallback callback)
    {
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        // Receiver-side removal: drops the whole relation with a sharer through sharer.remove,
        // where removeReceivedDevShare removes a single device.
        ResultCallbackListener8 listener = new ResultCallbackListener8(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.sharer.remove", "1.0");
        params.putPostData("relationId", Long.valueOf(relationId));
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 移除分享
     * @param relationId    分享关系Id
     * @param callback      成功/失败回调
     */
    @Override
    public void removeUserShare(long relationId, IResultCallback callback)
    {
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        // Sharer-side counterpart of removeReceivedUserShare: the same relationId field is sent to
        // member.remove instead of sharer.remove.
        CallbackResultListener2 listener = new CallbackResultListener2(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.member.remove", "1.0");
        params.putPostData("relationId", Long.valueOf(relationId));
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 更改分享者的昵称
     * @param relationId        关系ID
     * @param nickName          想要设置的昵称
     * @param callback          成功/失败回调
     */
    @Override
    public void renameReceivedShareNickname(long relationId, String nickName, IResultCallback callback)
    {
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        ResultCallbackListener listener = new ResultCallbackListener(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.sharer.name.update", "1.0");
        params.putPostData("relationId", Long.valueOf(relationId));
        params.putPostData("name", nickName);
        // Renames the sharer as the receiver sees them; renameShareNickname sends the same
        // relationId and name fields to the member-side endpoint.
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 更改被分享成员的昵称
     * @param relationId        关系ID
     * @param nickName          想要设置的昵称
     * @param callback          成功/失败回调
     */
    @Override
    public void renameShareNickname(long relationId, String nickName, IResultCallback callback)
    {
        SingletonManager manager = (SingletonManager)shareManager;
        Business business = manager.helper;
        CallbackMarker listener = new CallbackMarker(manager, callback);
        ApiParams params = new ApiParams("tuya.m.sharing.member.name.update", "1.0");
        params.putPostData("relationId", Long.valueOf(relationId));
        params.putPostData("name", nickName);
        // Member-side rename: same two fields and Boolean reply as renameReceivedShareNickname,
        // handled by a CallbackMarker listener.
        business.asyncRequest(params, Boolean.class, listener);
    }
}
