/*
 * Sends two requests that need a login session, one to check a fitting device's activation and one
 * to report it. Each posts the same devId, type and relation fields and hands the answer to the
 * caller's listener asynchronously, as a Boolean for the check and a BeaconCheckBean for the
 * report.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.beacon.bean.BeaconCheckBean;

public class BeaconActiveBusiness extends Business {

    /**
     * 查询设备激活状态
     */
    public void checkActive(String devId, int type, String relation, ResultListener<Boolean> resultListener){
        TuyaApiParams apiParams = new ApiParams("tuya.p.fittings.active.check","1.0");
        // Both methods set the session requirement before adding the post fields.
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId",devId);
        apiParams.putPostData("type",type);
        apiParams.putPostData("relation",relation);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * 设备上报激活
     */
    public void reportActive(String devId, int type,String relation, ResultListener<BeaconCheckBean> resultListener){
        TuyaApiParams apiParams = new ApiParams("tuya.p.fittings.active.report", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("type", type);
        apiParams.putPostData("relation", relation);
        asyncRequest(apiParams, BeaconCheckBean.class, resultListener);
    }
}
