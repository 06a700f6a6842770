/*
 * Holds the rental API object and turns Business.ResultListener answers into the rental callbacks.
 * result passes the cloud's value on, while done reports only that the call succeeded. On failure,
 * both pass the response's error code and message.
 */
package unnamed;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.renthouse.domain.callback.ICommunityRentHouseCallback;
import com.tuya.smart.community.renthouse.domain.callback.ICommunityRentHouseResultCallback;

/** The cloud's rental APIs (RentHouseApi), their answers handed on to the rental callbacks. */
public class RentHouseRemoteSource {
    /**
     * There is one API object per source, created along with it and handed out through getApi.
     */
    private final RentHouseApi api = new RentHouseApi();

    public RentHouseApi getApi() {
        return api;
    }

    /** Hands a result (or the cloud's error) to a result callback. */
    public static <T> Business.ResultListener<T> result(ICommunityRentHouseResultCallback callback) {
        // T is chosen by the caller, so one adapter fits any response type, and the result object
        // goes to onSuccess untouched.
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                // On failure any result object is dropped, and only the response's code and
                // message reach the callback.
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                callback.onSuccess(result);
            }
        };
    }

    /** Tells a callback whether the call went through. */
    public static <T> Business.ResultListener<T> done(ICommunityRentHouseCallback callback) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                // The result is ignored here, so callers that need the value must use result
                // instead.
                callback.onSuccess();
            }
        };
    }
}
