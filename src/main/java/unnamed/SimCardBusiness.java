/*
 * Wraps four cloud API calls about SIM and IoT cards, device real-name authentication and
 * value-added service links. Each method builds an ApiParams with a fixed API name and version and
 * marks it as needing a user session. It then adds its own post fields and hands the request to
 * the Business base class together with the result type and listener. The methods share no state,
 * and can be called in any order.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.sim.api.bean.IotCardInfoBean;
import com.tuya.smart.sim.api.bean.RealNameAuthBean;
import com.tuya.smart.sim.api.bean.ValueAddedUrlBean;

import java.util.ArrayList;

public class SimCardBusiness extends Business {


    /**
     * 查询物联网卡信息
     * @param iccid
     * @param deviceId
     * @param resultListener
     */
    public void getIotCardInfo(String iccid,String deviceId, ResultListener<IotCardInfoBean> resultListener){
        // Version "2.0" goes with this API name; changing one without the other targets a
        // different endpoint.
        TuyaApiParams apiParams = new ApiParams("tuya.m.simcenter.card.info", "2.0");
        // Without a session the request is not tied to the logged-in user.
        apiParams.setSessionRequire(true);
        apiParams.putPostData("iccid", iccid);
        apiParams.putPostData("deviceId", deviceId);
        asyncRequest(apiParams, IotCardInfoBean.class, resultListener);
    }

    /**
     * 实名认证的API接口
     * @param devId
     * @param resultListener
     */
    public void getRealNameAuth(String devId,ResultListener<RealNameAuthBean> resultListener){
        TuyaApiParams apiParams = new ApiParams("tuya.m.app.dev.authInfo.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, RealNameAuthBean.class, resultListener);
    }

    /**
     * 增值服务的对接的API 接口
     * @param resultListener
     */
    public void getValueAddedUrls(ResultListener<ArrayList<ValueAddedUrlBean>> resultListener) {
        TuyaApiParams apiParams = new ApiParams("tuya.ia.app.domain.query", "1.0");
        // The bizCode is a fixed value, so every call asks for the same group of links.
        apiParams.putPostData("bizCode", "cloud_camera_store");
        apiParams.setSessionRequire(true);
        // asyncArrayList is used instead of asyncRequest because the listener expects a list of
        // ValueAddedUrlBean rather than one object.
        asyncArrayList(apiParams,ValueAddedUrlBean.class,resultListener);
    }

    /**
     * 同步卡授权
     * @param iccid
     * @param deviceId
     * @param resultListener
     */
    public void syncCardAuth(String iccid, String deviceId, ResultListener<Boolean> resultListener) {
        TuyaApiParams apiParams = new ApiParams("tuya.m.simcenter.card.auth.sync", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("iccid", iccid);
        apiParams.putPostData("deviceId", deviceId);
        // userSource is sent as the fixed number 2 on every sync.
        apiParams.putPostData("userSource", 2);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }
}
