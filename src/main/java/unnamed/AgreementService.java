package unnamed;

import android.text.TextUtils;

import com.tuya.sdk.user.bean.TokenBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.common.QrTokenBusiness;

/**
 * The sign-in module's requests of the agreement API; onDestroy cancels those still running.
 */
public class AgreementService extends QrTokenBusiness {

    /** The one-login token and RSA key for an account (a user name, or a uid when isUid): the SDK's token request. */
    public void getLoginToken(String countryCode, String userName, boolean isUid, String appCode,
                              ResultListener<TokenBean> listener) {
        getUsernameToken(countryCode, userName, isUid, appCode, listener);
    }

    public void loginByEmail(String countryCode, String email, String passwd, String token, boolean encrypted,
                             String mfaCode, ResultListener<User> listener) {
        login(new ApiParams("tuya.m.user.email.password.login", "3.0", countryCode), "email", email,
                countryCode, passwd, token, encrypted, mfaCode, listener);
    }

    public void loginByPhone(String countryCode, String mobile, String passwd, String token, boolean encrypted,
                             String mfaCode, ResultListener<User> listener) {
        login(new ApiParams("tuya.m.user.mobile.passwd.login", "3.0", countryCode), "mobile", mobile,
                countryCode, passwd, token, encrypted, mfaCode, listener);
    }

    /** A password login with the token: ifencrypt 1 when the password hash is RSA-encrypted. */
    private void login(TuyaApiParams params, String accountKey, String account, String countryCode, String passwd,
                       String token, boolean encrypted, String mfaCode, ResultListener<User> listener) {
        params.setSessionRequire(false);
        params.putPostData("countryCode", countryCode);
        params.putPostData(accountKey, account);
        params.putPostData("passwd", passwd);
        params.putPostData("options", "{\"group\": 1}");
        params.putPostData("token", token);
        params.putPostData("ifencrypt", encrypted ? 1 : 0);
        if (!TextUtils.isEmpty(mfaCode)) {
            params.putPostData("mfaCode", mfaCode);
        }
        asyncRequest(params, User.class, listener);
    }
}
