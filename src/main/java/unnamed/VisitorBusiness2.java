/*
 * Builds the visitor cloud API requests and sends them asynchronously through the helpers
 * inherited from Business. Each method creates an ApiParams with an API name and version and adds
 * the caller's values as post fields. It then passes the class that the response is parsed into,
 * and the parsed result or failure reaches the caller's ResultListener. The methods share no
 * state, so they can be called in any order.
 */
package unnamed;

import com.tuya.community.android.visitor.bean.CarQueryBean;
import com.tuya.community.android.visitor.bean.VisitorInfoBean;
import com.tuya.community.android.visitor.bean.VisitorRecordListBean;
import com.tuya.community.android.visitor.bean.VisitorResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.Map;

public class VisitorBusiness2 extends Business {



    //获取访客预约列表
    public void getVisitorLogList(String devId, String projectId, int auditStatus, int pageNumber, int pageSize, ResultListener<VisitorRecordListBean> listener){
        // The devId argument is sent under the key "roomId", and auditStatus is sent as
        // "visitorStatus". Paging values are forwarded unchanged.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.log.list", "2.0");
        apiParams.putPostData("roomId", devId);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("visitorStatus", auditStatus);
        apiParams.putPostData("pageNo", pageNumber);
        apiParams.putPostData("pageSize", pageSize);
        // The response is parsed into a VisitorRecordListBean for the listener.
        asyncRequest(apiParams, VisitorRecordListBean.class, listener);
    }

    //获取访客二维码
    public void getVisitorQrCode(String visitorId, ResultListener<Map<String,String>> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.qr.info", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("visitorId",visitorId);
        // asyncHashMap delivers the response as a map whose values are parsed as String.
        asyncHashMap(apiParams,String.class,listener);
    }

    public void createVisitor(String projectId, String devId, VisitorInfoBean visitorInfoBean, ResultListener<Map<String,String>> listener){
        // Booleans from the bean become the strings "1" for true and "2" for false. For example, a
        // bean with a car and no face image sends ifCar "1" and faceImage "2".
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.info.create", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", devId);
        apiParams.putPostData("name", visitorInfoBean.getName());
        apiParams.putPostData("sex", visitorInfoBean.getSex());
        apiParams.putPostData("ifCar", visitorInfoBean.isHasCar() ? "1" : "2");
        apiParams.putPostData("visitTime", visitorInfoBean.getStartTime());
        apiParams.putPostData("effectiveTime", visitorInfoBean.getEndTime());
        apiParams.putPostData("faceImage", visitorInfoBean.isNeedFaceId() ? "1" : "2");

        // carNum is sent only when the car flag is set, so a car number on a bean with no car is
        // dropped.
        if (visitorInfoBean.isHasCar()) {
            apiParams.putPostData("carNum", visitorInfoBean.getCarNum());
        }
        apiParams.putPostData("phone", visitorInfoBean.getPhone());
        asyncHashMap(apiParams, String.class, listener);
    }

    public void getVisitorInfo(String visitorId, ResultListener<VisitorResponseBean> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.info", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("visitorId", visitorId);

        asyncRequest(apiParams, VisitorResponseBean.class, listener);
    }



    public void getVisitorConfig(String projectId, ResultListener<CarQueryBean> listener){
        // The visitor configuration for a project is returned parsed as a CarQueryBean.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.visitors.config.query","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId",projectId);
        asyncRequest(apiParams,CarQueryBean.class,listener);
    }


}
