/*
 * Builds one ApiParams for each QR-login or logout call and sends it through the inherited
 * asyncRequest. The response is parsed into the class passed and handed to the listener. Creating
 * a token and fetching its user set setSessionRequire(false), so they can run before anyone is
 * signed in. Confirming a token, reading its info and logout require a session. Every call except
 * logout passes ecode as the third ApiParams argument.
 */
package unnamed;

import com.tuya.community.android.user.bean.QRDeviceInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.bean.ResultBean;
import com.tuya.smart.android.user.bean.User;

public class QrLoginApi extends Business {

    public void requestQrToken(String ecode, ResultListener<String> listener){
        ApiParams apiParams = new ApiParams("tuya.m.user.qr.token.create", "1.0", ecode);
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, String.class, listener);
    }


    public void getQrUser(String ecode, String token, ResultListener<User> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.qr.token.user.get", "1.0", ecode);
        apiParams.setSessionRequire(false);
        apiParams.putPostData("token",token);
        asyncRequest(apiParams, User.class, listener);
    }

    public void qrTokenLogin(String ecode, long homeId, String token, ResultListener<String> listener) {
        // The only call at version 2.0. homeId is posted as a long next to the token.
        ApiParams apiParams = new ApiParams("tuya.m.user.qr.token.login", "2.0", ecode);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("token", token);
        apiParams.putPostData("homeId", homeId);
        asyncRequest(apiParams, String.class, listener);
    }

    public void getQrTokenInfo(String ecode, String token, ResultListener<QRDeviceInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.qr.token.info", "1.0", ecode);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("token", token);
        asyncRequest(apiParams, QRDeviceInfoBean.class, listener);
    }

    public void logout(ResultListener<ResultBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.loginout", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, ResultBean.class, listener);
    }
}
