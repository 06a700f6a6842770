/*
 * Adds visitor requests on top of VisitorBusiness2. queryRecordList builds its own paged request
 * and sends it through the inherited asyncRequest. The other four methods pass their arguments and
 * listener unchanged to inherited calls under other names. Each result reaches the caller only
 * through the listener.
 */
package unnamed;

import com.tuya.community.android.visitor.bean.CarQueryBean;
import com.tuya.community.android.visitor.bean.VisitorInfoBean;
import com.tuya.community.android.visitor.bean.VisitorRecordListBean;
import com.tuya.community.android.visitor.bean.VisitorResponseBean;
import com.tuya.smart.android.base.ApiParams;

import java.util.Map;

/**
 * The visitor requests of the SDK's visitor plugin (VisitorService), on VisitorBusiness2's visitor APIs.
 */
public class VisitorApi extends VisitorBusiness2 {

    public void queryRecordList(String projectId, String type, int pageNo, int pageSize, int isInvalid,
                                ResultListener<VisitorRecordListBean> listener) {
        // The record list is named by API and version, and each filter and paging value goes as
        // post data. pageNo and pageSize are passed through unchecked, so the caller and the
        // server decide whether paging starts at 0 or 1.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.log.list", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("type", type);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.putPostData("isInvalid", isInvalid);
        asyncRequest(apiParams, VisitorRecordListBean.class, listener);
    }

    public void queryQrCodeInfo(String visitorId, ResultListener<Map<String, String>> listener) {
        getVisitorQrCode(visitorId, listener);
    }

    public void generateVisitorId(String projectId, String roomId, VisitorInfoBean visitorInfoBean,
                                  ResultListener<Map<String, String>> listener) {
        createVisitor(projectId, roomId, visitorInfoBean, listener);
    }

    public void queryVisitorInfo(String visitorId, ResultListener<VisitorResponseBean> listener) {
        getVisitorInfo(visitorId, listener);
    }

    /**
     * queryHasCar makes no separate car query: it asks for the project's visitor config, and the
     * listener gets that result typed as CarQueryBean.
     */
    public void queryHasCar(String projectId, ResultListener<CarQueryBean> listener) {
        getVisitorConfig(projectId, listener);
    }
}
