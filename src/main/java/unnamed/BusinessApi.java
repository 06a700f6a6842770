package unnamed;

import com.tuya.community.android.user.bean.QRDeviceInfoBean;
import com.tuya.smart.android.user.bean.User;

/**
 * The QR login requests under the names CommunityUserImpl uses: each member hands on to the request of
 * QrLoginApi that sends the same API, its arguments in the same order.
 */
public class BusinessApi extends QrLoginApi {
    public void getQRCodeToken(String ecode, ResultListener<String> listener) {
        requestQrToken(ecode, listener);
    }

    public void phoneQRTokenLogin(String ecode, long homeId, String token, ResultListener<String> listener) {
        qrTokenLogin(ecode, homeId, token, listener);
    }

    public void deviceQRCodeLogin(String ecode, String token, ResultListener<User> listener) {
        getQrUser(ecode, token, listener);
    }

    public void phoneGetTokenInfo(String ecode, String token, ResultListener<QRDeviceInfoBean> listener) {
        getQrTokenInfo(ecode, token, listener);
    }
}
