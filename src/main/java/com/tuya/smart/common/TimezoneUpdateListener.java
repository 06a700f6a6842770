/*
 * Completes a timezone-change request. On success it records the requested timezone id on the
 * locally cached user and saves that user before notifying the callback. On failure it only
 * forwards the error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;

public class TimezoneUpdateListener implements Business.ResultListener {
    public final IResultCallback callback;
    public final String timezoneId;

    public TimezoneUpdateListener(UserService service, IResultCallback callback, String timezoneId) {
        this.callback = callback;
        this.timezoneId = timezoneId;
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String apiName) {
        Boolean success = (Boolean) result;
        User user = UserManager.getInstance().getUser();
        // Without a cached user the local update is skipped, yet the callback still reports
        // success.
        if (user != null) {
            // The id comes from the constructor, not from the response, whose result is only a
            // Boolean.
            user.setTimezoneId(this.timezoneId);
            UserManager.getInstance().saveUser(user);
        }

        IResultCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess();
        }

    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String apiName) {
        Boolean success = (Boolean) result;
        IResultCallback callback = this.callback;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }

    }
}
