/*
 * Sends session-bound API requests for a community's smart doors: household QR code, open result,
 * access-control device list, access log and remote opening. Every method builds an ApiParams from
 * an API name and version "1.0". It adds blockId and other identifiers as post data and requires a
 * logged-in session. It then passes the request to an asynchronous helper from Business, which
 * parses the response into the type the listener expects and reports it there.
 */
package unnamed;

import com.tuya.community.android.smartdoor.bean.TuyaCommunityQRCodeBean;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.community.internal.sdk.android.smartdoor.bean.SmartDoorOpenRecordBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 智能门请求
 */
public class SmartDoorBusiness extends Business {

    /**
     * 获取智能门的二维码
     */
    public void getHouseHoldCode (String blockId, String roomId, ResultListener<TuyaCommunityQRCodeBean> l){
        // asyncRequest parses the response into one TuyaCommunityQRCodeBean.
        ApiParams apiParams=new ApiParams("tuya.industry.community.app.house.hold.code","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("roomId",roomId);
        apiParams.putPostData("blockId",blockId);
        asyncRequest(apiParams,TuyaCommunityQRCodeBean.class,l);
    }

    /**
     * 查询住户门禁开门结果
     */
    public void getOpenResult (String blockId , String accessLogId ,ResultListener<Map<String,String>> l){
        // An ApiParams instance is held through a TuyaApiParams reference, so ApiParams is a
        // subtype, and the methods called here come from that type.
        TuyaApiParams apiParams=new ApiParams("tuya.industry.community.app.entrance.guard.open.result","1.0");
        apiParams.putPostData("accessLogId",accessLogId);
        apiParams.putPostData("blockId" ,blockId);
        apiParams.setSessionRequire(true);
        // asyncHashMap with String.class delivers the result as a map of string keys to string
        // values.
        asyncHashMap(apiParams ,String.class,l);
    }

    /**
     * 门禁设备列表
     */
    public void getDeviceList (String blockId,String roomId ,ResultListener<ArrayList<TuyaCommunitySmartDoorInfoBean>> ll){
        TuyaApiParams apiParams=new ApiParams("tuya.industry.community.app.access.control.device.list","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("roomId",roomId);
        apiParams.putPostData("blockId",blockId);
        // asyncArrayList parses the response into a list whose elements are
        // TuyaCommunitySmartDoorInfoBean.
        asyncArrayList(apiParams ,TuyaCommunitySmartDoorInfoBean.class,ll);
    }

    /**
     * 开门记录
     */
    public void getAccessLogList (String blockId , String roomId ,ResultListener<ArrayList<SmartDoorOpenRecordBean>> l){
        TuyaApiParams apiParams=new ApiParams("tuya.industry.community.app.access.log.list","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId",blockId);
        apiParams.putPostData("roomId",roomId);
        asyncArrayList(apiParams ,SmartDoorOpenRecordBean.class,l);
    }

    /**
     * 远程开门
     */
    public void openDevice (String blockId ,String roomId ,String deviceId ,ResultListener<Map<String,String>> l) {
        // The three identifiers together name the device to open, and the reply is delivered as a
        // string map in the same way as getOpenResult.
        ApiParams apiParams=new ApiParams("tuya.industry.community.app.access.control.device.open","1.0");
        apiParams.putPostData("blockId",blockId);
        apiParams.putPostData("roomId",roomId);
        apiParams.putPostData("deviceId",deviceId);
        apiParams.setSessionRequire(true);
        asyncHashMap(apiParams,String.class,l);
    }
}
