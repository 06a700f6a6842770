package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/** The cloud's pairing APIs: a pairing token for a home, and the devices that joined the cloud with a token. */
public class ActivatorBusiness extends Business {

    /** A new pairing token: a device that joins the cloud with it is bound to the home. */
    public void createToken(long homeId, Business.ResultListener<String> listener) {
        ApiParams params = new ApiParams("tuya.m.device.token.create", "1.0");
        params.setSessionRequire(true);
        params.setGid(homeId);
        params.putPostData("homeId", homeId);
        asyncRequest(params, String.class, listener);
    }

    /** The devices bound with the token so far ("successDevices") and those that failed ("errorDevices"). */
    public void devicesByToken(String token, Business.ResultListener<JSONObject> listener) {
        ApiParams params = new ApiParams("tuya.m.device.list.token", "3.0");
        params.setSessionRequire(true);
        params.putPostData("token", token);
        asyncRequest(params, JSONObject.class, listener);
    }
}
