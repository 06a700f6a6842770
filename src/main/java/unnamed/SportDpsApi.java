package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * A sport session's cloud calls: a point of where the device is, and the finished session's record as the device's
 * data points (the tree's data point report).
 */
public class SportDpsApi extends Business {

    /** The device's point, {@code location} the point as JSON; the answer is text. */
    public void reportLocation(String devId, String productId, String location, Business.ResultListener listener) {
        ApiParams params = new ApiParams("tuya.m.device.location.update", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        params.putPostData("productId", productId);
        params.putPostData("location", location);
        asyncRequest(params, String.class, listener);
    }

    /** The device's data points as JSON; the answer is whether they were kept. */
    public void reportSportDps(String devId, String dps, Business.ResultListener listener) {
        ApiParams params = new ApiParams("tuya.m.device.dp.report", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        params.putPostData("dps", dps);
        asyncRequest(params, Boolean.class, listener);
    }
}
