/*
 * Connects the community user interface to the home SDK's user session and to one QR-login request
 * object. Session state, meaning whether someone is signed in and who, is read from TuyaHomeSdk's
 * user instance. That SDK User is converted into a new CommunityUser on each read. The QR-code and
 * logout methods each send one asynchronous request through the shared qrLoginApi. Each passes
 * either the response's error code and message or the result on to the caller's callback, and that
 * callback may be null. Two steps change session state before the caller hears back: a successful
 * QR user fetch reports the login to the SDK, and a successful logout removes the stored user.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.user.api.ILoginListener;
import com.tuya.community.android.user.bean.CommunityDomain;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.android.user.bean.QRDeviceInfoBean;
import com.tuya.community.internal.sdk.android.user.api.ITuyaCommunityInternalUser;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.bean.ResultBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.common.UserManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.INeedLoginListener;

public class CommunityUserManager implements ITuyaCommunityInternalUser {
    /**
     * One request object, built with the manager and used by every QR and logout call; onDestroy
     * hands it its own teardown.
     */
    private QrLoginApi qrLoginApi;

    /**
     * Private so the only instance is the one SingletonHolder builds, which also builds the single
     * qrLoginApi.
     */
    private CommunityUserManager() {
        qrLoginApi = new QrLoginApi();
    }

    /**
     * The holder class is initialized, and the manager built, on the first call here; the language
     * guarantees this initialization runs once even with concurrent callers.
     */
    public static CommunityUserManager getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public boolean isLogin() {
        // No login state is cached here; each call asks the SDK.
        return TuyaHomeSdk.getUserInstance().isLogin();
    }

    @Override
    public CommunityUser getUser() {
        // Builds a new CommunityUser on every call, or returns null when the SDK holds no user,
        // because toCommunityUser maps null to null.
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return toCommunityUser(user);
    }

    @Override
    public void getQRCodeToken(String ecode, final ITuyaCommunityResultCallback<String> resultCallback) {

        // Sent without a session. On success the third listener argument is the response parsed as
        // a String, the token, and it is handed over unchanged. The trailing string arguments are
        // not used.
        qrLoginApi.requestQrToken(ecode, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback != null) {
                    // Failures report only the BusinessResponse's error code and message; the
                    // listener's other arguments are ignored.
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(s);
                }
            }
        });
    }

    @Override
    public void deviceQRCodeLogin(String ecode, String token, final ITuyaCommunityResultCallback<CommunityUser> resultCallback) {

        // Fetches the user bound to the token, also without a session, since the device asking is
        // not signed in yet.
        qrLoginApi.getQrUser(ecode, token, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, User user, String s) {

                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, User user, String s) {
                // The SDK is told about the login before the caller's callback runs. This happens
                // even when resultCallback is null, so the session is stored either way.
                TuyaHomeSdk.getUserInstance().loginSuccess(user);
                CommunityUser communityUser = toCommunityUser(user);
                if (resultCallback != null) {
                    resultCallback.onSuccess(communityUser);
                }
            }
        });
    }

    /**
     * Copies values field by field: the server URLs and region code go into a new CommunityDomain,
     * then the profile and session fields go onto the CommunityUser. Any User field not named here
     * is not carried over, so a new field needs its own line. A null user yields null rather than
     * an empty object.
     */
    private CommunityUser toCommunityUser(User user) {
        CommunityUser communityUser = new CommunityUser();
        if (user == null) {
            return null;
        }
        CommunityDomain communityDomain = new CommunityDomain();
        communityDomain.setAispeechHttpsUrl(user.getDomain().getAispeechHttpsUrl());
        communityDomain.setGwApiUrl(user.getDomain().getGwApiUrl());
        communityDomain.setGwMqttUrl(user.getDomain().getGwMqttUrl());
        communityDomain.setLogUrl(user.getDomain().getLogUrl());
        communityDomain.setMobileApiUrl(user.getDomain().getMobileApiUrl());
        communityDomain.setMobileMediaMqttUrl(user.getDomain().getMobileMediaMqttUrl());
        communityDomain.setMobileMqttsUrl(user.getDomain().getMobileMqttsUrl());
        communityDomain.setMobileMqttUrl(user.getDomain().getMobileMqttUrl());
        communityDomain.setRegionCode(user.getDomain().getRegionCode());

        // The domain is attached before the profile fields; the order has no effect because each
        // setter stands alone.
        communityUser.setCommunityDomain(communityDomain);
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
    public void setOnNeedLoginListener(final ILoginListener loginListener) {
        // Wraps the given listener in the SDK's own listener type and registers that wrapper. When
        // the SDK asks for a login, the Context it supplies is forwarded unchanged to
        // loginListener.
        TuyaHomeSdk.setOnNeedLoginListener(new INeedLoginListener() {
            @Override
            public void onNeedLogin(Context context) {
                loginListener.onNeedLogin(context);
            }
        });
    }

    @Override
    public void phoneQRTokenLogin(String ecode, long homeId, String token,
                                  final ITuyaCommunityCallback resultCallback) {
        // This request needs a session, uses version 2.0 and binds the token to homeId. The
        // server's string result is dropped, so the caller learns only success or failure.
        qrLoginApi.qrTokenLogin(ecode, homeId, token, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback != null) {

                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback!= null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void phoneGetTokenInfo(String ecode, String token,
                                  final ITuyaCommunityResultCallback<QRDeviceInfoBean> resultCallback) {
        // Needs a session; the response parsed as QRDeviceInfoBean is passed to the caller as it
        // arrives.
        qrLoginApi.getQrTokenInfo(ecode, token, new Business.ResultListener<QRDeviceInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, QRDeviceInfoBean qrDeviceInfoBean,
                                  String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(),
                            businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, QRDeviceInfoBean qrDeviceInfoBean,
                                  String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(qrDeviceInfoBean);
                }
            }
        });
    }

    @Override
    public void logout(final ITuyaCommunityCallback resultCallback) {
        // Reports the server's logout result. On success the signed-in user is removed first.
        qrLoginApi.logout(new Business.ResultListener<ResultBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ResultBean resultBean, String s) {
                // On failure removeUser is not called, so the locally stored user stays in place.
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ResultBean resultBean,
                                  String s) {
                UserManager.getInstance().removeUser();
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy() {

        // Forwards to the request object's onDestroy; the manager holds no other resource of its
        // own.
        qrLoginApi.onDestroy();
    }

    /**
     * Not loaded until getInstance first reads instance, which delays building the manager until
     * it is needed.
     */
    static class SingletonHolder {
        private static final CommunityUserManager instance = new CommunityUserManager();
    }
}
