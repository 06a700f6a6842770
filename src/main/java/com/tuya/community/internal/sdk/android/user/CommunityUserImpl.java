/*
 * Exposes community-user account operations as a lazily created singleton: QR-code token lookup,
 * QR-code logins, login state, the current user, a need-login hook and logout. Each network call
 * hands its arguments to one shared BusinessApi and adapts its Business.ResultListener into the
 * community callback types. On failure, only the error code and message from BusinessResponse are
 * forwarded. Session state lives in the user plugin obtained from PluginManager: isLogin and
 * getUser read it, and deviceQRCodeLogin writes into it before converting the returned User.
 */
package com.tuya.community.internal.sdk.android.user;

import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.user.api.ILoginListener;
import com.tuya.community.android.user.bean.CommunityDomain;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.android.user.bean.QRDeviceInfoBean;
import com.tuya.community.internal.sdk.android.user.api.ITuyaCommunityInternalUser;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.bean.ResultBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.common.UserManager;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.INeedLoginListener;

import unnamed.BusinessApi;

public class CommunityUserImpl implements ITuyaCommunityInternalUser {
    /**
     * Resolved once in the constructor and never reassigned; it can be null, which is why isLogin
     * and getUser check it before use.
     */
    private final ITuyaUserPlugin userPlugin;
    /**
     * Single request helper shared by every network method here; onDestroy forwards to it, so all
     * calls made through this instance go through the same object.
     */
    private BusinessApi businessApi;

    /**
     * Private so that only InstanceHolder can create the instance; it runs once, on the first
     * getInstance call.
     */
    private CommunityUserImpl() {
        userPlugin = PluginManager.service(ITuyaUserPlugin.class);
        businessApi = new BusinessApi();
    }

    /**
     * Holder idiom: InstanceHolder is initialized on its first access, and JVM
     * class-initialization rules ensure concurrent first callers all see the same single instance.
     */
    public static CommunityUserImpl getInstance() {
        return CommunityUserImpl.InstanceHolder.INSTANCE;
    }

    /**
     * Builds a new CommunityUser and a new CommunityDomain and copies each field across one by
     * one; a null user yields null, so getUser and the deviceQRCodeLogin callback can deliver
     * null.
     */
    private CommunityUser toCommunityUser(User user) {
        CommunityUser communityUser = new CommunityUser();
        if (user == null) {
            return null;
        }
        // The nine URL and region fields are read from user.getDomain() each time rather than
        // cached in a local.
        CommunityDomain tuyaCommunityDomain = new CommunityDomain();
        tuyaCommunityDomain.setAispeechHttpsUrl(user.getDomain().getAispeechHttpsUrl());
        tuyaCommunityDomain.setGwApiUrl(user.getDomain().getGwApiUrl());
        tuyaCommunityDomain.setGwMqttUrl(user.getDomain().getGwMqttUrl());
        tuyaCommunityDomain.setLogUrl(user.getDomain().getLogUrl());
        tuyaCommunityDomain.setMobileApiUrl(user.getDomain().getMobileApiUrl());
        tuyaCommunityDomain.setMobileMediaMqttUrl(user.getDomain().getMobileMediaMqttUrl());
        tuyaCommunityDomain.setMobileMqttsUrl(user.getDomain().getMobileMqttsUrl());
        tuyaCommunityDomain.setMobileMqttUrl(user.getDomain().getMobileMqttUrl());
        tuyaCommunityDomain.setRegionCode(user.getDomain().getRegionCode());
        communityUser.setCommunityDomain(tuyaCommunityDomain);
        communityUser.setDataVersion(user.getDataVersion());
        communityUser.setEcode(user.getEcode());
        communityUser.setDataVersion(user.getDataVersion());
        communityUser.setEmail(user.getEmail());
        communityUser.setHeadPic(user.getHeadPic());
        communityUser.setMobile(user.getMobile());
        communityUser.setNickName(user.getNickName());
        communityUser.setPartnerIdentity(user.getPartnerIdentity());
        communityUser.setPhoneCode(user.getPhoneCode());
        communityUser.setProductCount(user.getProductCount());
        communityUser.setRegFrom(user.getRegFrom());
        communityUser.setService(user.getService());
        communityUser.setSid(user.getSid());
        communityUser.setSnsNickname(user.getSnsNickname());
        communityUser.setTempUnit(user.getTempUnit());
        communityUser.setTimezoneId(user.getTimezoneId());
        communityUser.setUid(user.getUid());
        communityUser.setUsername(user.getUsername());
        communityUser.setUserType(user.getUserType());
        return communityUser;
    }


    @Override
    public void getQRCodeToken(String QRCode, final ITuyaCommunityResultCallback<String> callback) {
        businessApi.getQRCodeToken(QRCode, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String result, String apiName) {
                handleFailure(bizResponse, result, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String apiName) {
                handleSuccess(bizResponse, result, apiName);
            }

            private void handleSuccess(BusinessResponse bizResponse, String result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            private void handleFailure(BusinessResponse bizResponse, String result, String apiName) {
                if (callback != null) {
                    // The result body and apiName are ignored on failure; only the response's code
                    // and message reach the caller.
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void phoneQRTokenLogin(String token, long userId, String phoneCode, final ITuyaCommunityCallback callback) {
        businessApi.phoneQRTokenLogin(token, userId, phoneCode, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String result, String apiName) {
                handleFailure(bizResponse, result, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String apiName) {
                handleSuccess(bizResponse, result, apiName);
            }

            private void handleSuccess(BusinessResponse bizResponse, String result, String apiName) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            private void handleFailure(BusinessResponse bizResponse, String result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public boolean isLogin() {
        // Reports false when the user plugin could not be resolved, rather than failing.
        return userPlugin != null ? userPlugin.getUserInstance().isLogin() : false;
    }

    @Override
    public CommunityUser getUser() {
        // The two outcomes differ: a missing plugin gives an empty CommunityUser, while a present
        // plugin with no stored user gives null via toCommunityUser.
        return userPlugin != null ? toCommunityUser(userPlugin.getUserInstance().getUser()) : new CommunityUser();
    }

    @Override
    public void deviceQRCodeLogin(String qrCode, String phoneCode, final ITuyaCommunityResultCallback<CommunityUser> callback) {
        businessApi.deviceQRCodeLogin(qrCode, phoneCode, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User result, String apiName) {
                handleFailure(bizResponse, result, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User result, String apiName) {
                handleSuccess(bizResponse, result, apiName);
            }

            private void handleSuccess(BusinessResponse bizResponse, User result, String apiName) {
                // The user is stored in the plugin before the callback runs, so code in
                // callback.onSuccess that calls isLogin or getUser already sees the new session.
                userPlugin.getUserInstance().loginSuccess(result);
                // The CommunityUser is a copy, so later changes to it do not alter the User held
                // by the plugin.
                CommunityUser communityUser = toCommunityUser(result);
                if (callback != null) {
                    callback.onSuccess(communityUser);
                }

            }

            private void handleFailure(BusinessResponse bizResponse, User result, String apiName) {

                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

            }
        });
    }


    @Override
    public void phoneGetTokenInfo(String token, String phoneCode, final ITuyaCommunityResultCallback<QRDeviceInfoBean> callback) {
        businessApi.phoneGetTokenInfo(token, phoneCode, new Business.ResultListener<QRDeviceInfoBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, QRDeviceInfoBean result, String apiName) {
                handleFailure(bizResponse, result, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, QRDeviceInfoBean result, String apiName) {
                handleSuccess(bizResponse, result, apiName);
            }

            private void handleSuccess(BusinessResponse bizResponse, QRDeviceInfoBean result, String apiName) {

                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            private void handleFailure(BusinessResponse bizResponse, QRDeviceInfoBean result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void setOnNeedLoginListener(ILoginListener listener) {
        TuyaSdk.setOnNeedLoginListener(new INeedLoginListener() {
            @Override
            public void onNeedLogin(Context context) {
                listener.onNeedLogin(context);
            }
        });
    }

    @Override
    public void logout(final ITuyaCommunityCallback callback) {
        businessApi.logout(new Business.ResultListener<ResultBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ResultBean result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ResultBean result, String apiName) {
                UserManager.getInstance().removeUser();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        businessApi.onDestroy();
    }

    /**
     * Nested static class whose loading is deferred until getInstance first reads INSTANCE, which
     * keeps construction lazy without locking.
     */
    private static class InstanceHolder {
        private static final CommunityUserImpl INSTANCE = new CommunityUserImpl();
    }
}
