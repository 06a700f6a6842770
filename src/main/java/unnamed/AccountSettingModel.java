package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuyasmart.stencil.bean.UserExBean;
import com.tuyasmart.stencil.bean.push.PushStatusBean;

/**
 * The account's settings in the cloud: this phone's push state and the user's profile.
 */
public class AccountSettingModel extends Business {

    public void queryPushStatus(String deviceId, ResultListener<PushStatusBean> listener) {
        ApiParams params = new ApiParams("tuya.m.user.push.status.get", "1.0");
        params.putPostData("deviceId", deviceId);
        asyncRequest(params, PushStatusBean.class, listener);
    }

    /** Turns push messages for this phone on (1) or off (0). */
    public void updatePushStatus(String deviceId, int status, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.user.push.status.update", "1.0");
        params.putPostData("deviceId", deviceId);
        params.putPostData("isPushEnable", status);
        asyncRequest(params, Boolean.class, listener);
    }

    public void requestUserInfo(ResultListener<UserExBean> listener) {
        ApiParams params = new ApiParams("tuya.m.user.info.get", "1.0");
        asyncRequest(params, UserExBean.class, listener);
    }
}
