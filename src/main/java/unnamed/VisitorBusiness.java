/*
 * Wraps the visitor-related server calls for a community. Each method builds an ApiParams from an
 * API name and version, adds the post fields, and hands it to the inherited asyncRequest or
 * asyncHashMap. The result comes back later, parsed into a bean or a string map, through the
 * caller's ResultListener. The methods share no state, so they can be called in any order.
 */
package unnamed;

import com.tuya.community.visitor.bean.CarQueryBean;
import com.tuya.community.visitor.bean.OwnerInfoBean;
import com.tuya.community.visitor.bean.VisitorInfoBean;
import com.tuya.community.visitor.bean.VisitorRecordListBean;
import com.tuya.community.visitor.bean.VisitorResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.Map;

public class VisitorBusiness extends CommunityInfoBusiness {
    /**
     * Fetches one page of visit records for a room, filtered by visitor status. pageNo picks the
     * page. The page size is fixed at 10, so callers step through the results ten at a time.
     */
    public void getVisitorRecords(String roomId, String communityId, int visitorStatus, int pageNo, Business.ResultListener<VisitorRecordListBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.log.list", "2.0");
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", communityId);
        apiParams.putPostData("visitorStatus", visitorStatus);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", 10);
        // Parses the response into VisitorRecordListBean and passes it to the listener.
        asyncRequest(apiParams, VisitorRecordListBean.class, resultListener);
    }

    /**
     * 获取访客二维码信息
     */
    public void getVisitorQrInfo(String visitorId, Business.ResultListener<Map<String, String>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.qr.info", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("visitorId", visitorId);
        // The response is delivered as a map of string values rather than a bean.
        asyncHashMap(apiParams, String.class, resultListener);
    }

    public void createVisitor(String communityId, String roomId, VisitorInfoBean visitorInfoBean, Business.ResultListener<Map<String, String>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.info.create", "2.0");
        apiParams.putPostData("projectId", communityId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("name", visitorInfoBean.getName());
        apiParams.putPostData("sex", visitorInfoBean.getSex());
        apiParams.putPostData("ifCar", visitorInfoBean.isHasCar() ? "1" : "2");
        // Start and end times are taken as-is from the bean. The presenter fills them with
        // millisecond timestamps.
        apiParams.putPostData("visitTime", visitorInfoBean.getStartTime());
        apiParams.putPostData("effectiveTime", visitorInfoBean.getEndTime());
        apiParams.putPostData("faceImage", visitorInfoBean.isNeedFaceId() ? "1" : "2");
        // The plate number is sent only when the car flag is on. A plate typed before switching
        // the car off is therefore not submitted.
        if (visitorInfoBean.isHasCar()) {
            apiParams.putPostData("carNum", visitorInfoBean.getCarNum());
        }
        apiParams.putPostData("phone", visitorInfoBean.getPhone());
        // The presenter reads the new visitor's id from this map under the key "visitorId".
        asyncHashMap(apiParams, String.class, resultListener);
    }

    public void getVisitorInfo(String visitorId, Business.ResultListener<VisitorResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.info", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("visitorId", visitorId);
        asyncRequest(apiParams, VisitorResponseBean.class, resultListener);
    }

    /**
     * Loads the owner details for the room: name, mobile and address. The presenter shows these in
     * the page header.
     */
    public void getOwnerInfo(String communityId, String roomId, Business.ResultListener<OwnerInfoBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.owner.info", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", communityId);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, OwnerInfoBean.class, resultListener);
    }

    /**
     * 获取能否添加车牌
     */
    public void getVisitorConfig(String communityId, Business.ResultListener<CarQueryBean> resultListener) {
        // The returned CarQueryBean decides whether the car switch row appears. The presenter
        // treats hasCar == 1 as allowed.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.visitors.config.query", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", communityId);
        asyncRequest(apiParams, CarQueryBean.class, resultListener);
    }
}
