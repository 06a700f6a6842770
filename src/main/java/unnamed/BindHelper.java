/*
 * Sends two session-bound account requests through one shared Business and reports their outcome
 * to callbacks. One fetches the remaining notification info; the other binds an email with its
 * verification code. Failures carry the server's error code and message. Because the Business is
 * shared, cancel stops every request this helper has started.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.login.skt.api.callback.ILoginSdkCallback;
import com.tuya.smart.login.skt.api.entity.NotifyInfoResponseEntity;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The account binding requests of the login module: the alerts the mobile number has left, and an
 * email bound with its verification code. cancel drops the answers of the requests still running.
 */
public class BindHelper {
    private final Business business = new Business();

    public void getNotifyInfo(final ILoginSdkCallback<NotifyInfoResponseEntity> callback) {
        // Each request names its API with version 1.0, and the response body is parsed into the
        // class passed to asyncRequest.
        TuyaApiParams params = new ApiParams("tuya.m.user.notify.remain.get", "1.0");
        params.setSessionRequire(true);
        business.asyncRequest(params, NotifyInfoResponseEntity.class, new Business.ResultListener<NotifyInfoResponseEntity>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, NotifyInfoResponseEntity result, String apiName) {
                // A null callback is accepted here; the answer is then dropped.
                if (callback != null) {
                    callback.onError(new LoginError(bizResponse.getErrorCode(), bizResponse.getErrorMsg()));
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, NotifyInfoResponseEntity result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    public void bindEmail(String countryCode, String email, String sid, String code, final IResultCallback callback) {
        TuyaApiParams params = new ApiParams("tuya.m.user.email.bind", "1.0");
        params.setSessionRequire(true);
        params.putPostData("countryCode", countryCode);
        params.putPostData("email", email);
        params.putPostData("sid", sid);
        params.putPostData("code", code);
        // The server's Boolean result is not read: any answer the Business reports as success
        // leads to onSuccess.
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                // The raw code and message go straight to onError, not wrapped in a LoginError.
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                callback.onSuccess();
            }
        });
    }

    public void cancel() {
        business.cancelAll();
    }
}
