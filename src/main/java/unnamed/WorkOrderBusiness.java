/*
 * Wraps the work-order endpoints of a session-based service API. Each method builds an ApiParams
 * with a fixed API name and version, marks it as needing a logged-in session, adds its arguments
 * as post data, and passes it to the inherited asyncRequest with the class the reply is read into
 * and the listener that receives it. The methods keep no fields and share no state, so they may be
 * called in any order.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderRecordListBean;
import com.tuya.community.internal.sdk.android.workorder.bean.CommunityWorkOrderDetailResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.workorder.bean.CategoryResponseBean;
import com.tuya.smart.community.workorder.bean.WorkOrderInvalidResponseBean;

public class WorkOrderBusiness extends Business {

    public void addOrder(String projectId,
                         String roomId,
                         int region,
                         long categoryId,
                         String orderContent,
                         long expireStartDate,
                         long expireEndDate,
                         int source,
                         String attachments,
                         ResultListener<String> workOrderAddListener) {
        // Versions differ per endpoint: 3.0 here and for page and detail, 2.0 for evaluate, and
        // 1.0 for invalid and category.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.add", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("orderContent", orderContent);
        // Optional fields are left out of the request rather than sent empty: attachments only
        // when it is non-null and non-empty.
        if (!TextUtils.isEmpty(attachments)) {
            apiParams.putPostData("attachments", attachments);
        }
        // A date counts as set only when positive, so 0 or a negative value omits its key; e.g.
        // expireStartDate 0 with expireEndDate 500 sends only expireEndDate.
        if (expireStartDate > 0) {
            apiParams.putPostData("expireStartDate", expireStartDate);
        }
        if (expireEndDate > 0) {
            apiParams.putPostData("expireEndDate", expireEndDate);
        }
        // categoryId, region and source are always sent, unchecked, even when zero.
        apiParams.putPostData("categoryId", categoryId);
        apiParams.putPostData("region", region);
        apiParams.putPostData("source", source);
        // Returns at once; the reply, read as a String, arrives later through
        // workOrderAddListener.
        asyncRequest(apiParams, String.class, workOrderAddListener);
    }

    public void getOrderPage(String projectId,
                             String roomId,
                             String status,
                             int pageNo,
                             int pageSize,
                             ResultListener<TuyaCommunityWorkOrderRecordListBean> workOrderPageListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.page", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        // Unlike addOrder, every field is sent as given, so a null status or roomId reaches
        // putPostData unchanged; pageNo and pageSize are not range-checked.
        apiParams.putPostData("status", status);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        asyncRequest(apiParams, TuyaCommunityWorkOrderRecordListBean.class, workOrderPageListener);
    }


    public void getOrderDetail(String projectId,
                               String serviceOrderId,
                               ResultListener<CommunityWorkOrderDetailResponseBean> result) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.detail",
                "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("serviceOrderId", serviceOrderId);

        // Only the project and order ids are sent; the reply is read into
        // CommunityWorkOrderDetailResponseBean for the listener.
        asyncRequest(apiParams, CommunityWorkOrderDetailResponseBean.class, result);
    }

    public void invalidOrder(String projectId,
                               String serviceOrderId,
                               String status,
                               ResultListener<WorkOrderInvalidResponseBean> result) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.invalid", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("serviceOrderId", serviceOrderId);
        apiParams.putPostData("status", status);
        asyncRequest(apiParams, WorkOrderInvalidResponseBean.class, result);
    }

    public void evaluateOrder(String projectId,
                              String serviceOrderId,
                              String content,
                              String attachments,
                              int serviceEvaluate,
                              ResultListener<Boolean> result) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.evaluate", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("serviceOrderId", serviceOrderId);
        apiParams.putPostData("content", content);
        // Unlike addOrder, attachments is always sent here, even when null or empty, and
        // serviceEvaluate goes out without any range check.
        apiParams.putPostData("attachments", attachments);
        apiParams.putPostData("serviceEvaluate", serviceEvaluate);
        asyncRequest(apiParams, Boolean.class, result);
    }

    public void getCategory(String projectId,
                            int region,
                            ResultListener<CategoryResponseBean> result) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.category.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("region", region);
        asyncRequest(apiParams, CategoryResponseBean.class, result);
    }
}
