/*
 * Process-wide work-order service that adapts WorkOrderBusiness requests to the public callback
 * API. Before sending, it maps the location enum to a numeric region and joins photo lists into
 * one comma-separated string. On return, it converts detail and operation-log response beans into
 * public beans, mapping numeric codes back to enums. Each callback is invoked directly, so callers
 * must pass a non-null callback.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderService;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderDetailBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderOperationLogBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderRecordListBean;
import com.tuya.community.internal.sdk.android.workorder.bean.CommunityWorOrderOperationLogResponseBean;
import com.tuya.community.internal.sdk.android.workorder.bean.CommunityWorkOrderDetailResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.bean.CategoryResponseBean;
import com.tuya.smart.community.workorder.bean.WorkOrderInvalidResponseBean;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderServiceImpl implements ITuyaCommunityWorkOrderService {

    /**
     * The single request helper, created once by the private constructor.
     */
    private WorkOrderBusiness workOrderBusiness;

    private WorkOrderServiceImpl() {
        workOrderBusiness = new WorkOrderBusiness();
    }

    /**
     * Returns the holder's instance, which is built on first use.
     */
    public static WorkOrderServiceImpl getInstance() {
        return WorkOrderServiceHolder.INSTANCE;
    }

    @Override
    public void getWorkOrderCategory(String projectId, LocationType location, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityWorkOrderCategoryBean>> callback) {
        // location must be non-null because getValue is called on it.
        workOrderBusiness.getCategory(projectId, location.getValue(), new Business.ResultListener<CategoryResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CategoryResponseBean categoryResponseBean, String apiName) {
                callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CategoryResponseBean categoryResponseBean, String apiName) {
                // The response's data field is cast to the public category list type.
                callback.onSuccess((ArrayList<TuyaCommunityWorkOrderCategoryBean>) categoryResponseBean.data);
            }
        });
    }

    @Override
    public void addWorkOrder(String projectId, String devId, LocationType location, long orderDate, String deviceName, long categoryId, long bProjectId, List<String> photo, final ITuyaCommunityResultCallback<String> callback) {
        // indoor is sent as region 3, and any other location is sent as 1. convertDetail reverses
        // this: 3 becomes indoor and any other value becomes outdoor.
        int intLocation = location == LocationType.indoor ? 3 : 1;

        // Photos are joined with commas and no trailing comma, so ["a","b","c"] becomes "a,b,c". A
        // null or empty list sends an empty string.
        StringBuilder builderStr = new StringBuilder();
        if (photo != null && photo.size() > 0) {
            for (int i = 0; i < photo.size(); i++) {
                if (i == photo.size() - 1) {
                    builderStr.append(photo.get(i));
                } else {
                    builderStr.append(photo.get(i)).append(",");
                }
            }
        }

        // The value 1 is sent for every order, and the joined photo string follows it. On success
        // the server's string result is passed on.
        workOrderBusiness.addOrder(projectId, devId, intLocation, orderDate, deviceName, categoryId, bProjectId, 1, builderStr.toString(),
                new Business.ResultListener<String>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, String s, String apiName) {
                        callback.onFailure(bizResponse.errorCode, bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, String s, String apiName) {
                        callback.onSuccess(s);
                    }
                });
    }

    @Override
    public void discardWorkOrder(String projectId, String devId, String orderId, final ITuyaCommunityResultCallback<Boolean> callback) {
        workOrderBusiness.invalidOrder(projectId, devId, orderId, new Business.ResultListener<WorkOrderInvalidResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, WorkOrderInvalidResponseBean workOrderInvalidResponseBean, String apiName) {
                callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, WorkOrderInvalidResponseBean workOrderInvalidResponseBean, String apiName) {
                // The Boolean result field of the response is passed on, so a null response bean
                // throws here.
                callback.onSuccess(workOrderInvalidResponseBean.result);
            }
        });
    }

    @Override
    public void evaluteWorkOrder(String projectId, String devId, String orderId, List<String> photo, int star, final ITuyaCommunityResultCallback<Boolean> callback) {
        // Same comma joining as in addWorkOrder: a null or empty list becomes "".
        StringBuilder builderStr = new StringBuilder();
        if (photo != null && photo.size() > 0) {
            for (int i = 0; i < photo.size(); i++) {
                if (i == photo.size() - 1) {
                    builderStr.append(photo.get(i));
                } else {
                    builderStr.append(photo.get(i)).append(",");
                }
            }
        }

        // The star rating is forwarded unchanged.
        workOrderBusiness.evaluateOrder(projectId, devId, orderId, builderStr.toString(), star, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                callback.onFailure(bizResponse.errorCode, bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                callback.onSuccess(aBoolean);
            }
        });
    }

    @Override
    public void getOrderList(String projectId, String devId, String status, int pageNumber, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityWorkOrderRecordListBean> callback) {
        // The status string and paging values pass straight through, and the list bean is returned
        // unconverted.
        workOrderBusiness.getOrderPage(projectId, devId, status, pageNumber, pageSize, new Business.ResultListener<TuyaCommunityWorkOrderRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityWorkOrderRecordListBean visitorRecordListBean, String apiName) {
                callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityWorkOrderRecordListBean visitorRecordListBean, String apiName) {
                callback.onSuccess(visitorRecordListBean);
            }
        });
    }

    @Override
    public void getOrderDetail(String projectId, String orderId, final ITuyaCommunityResultCallback<TuyaCommunityWorkOrderDetailBean> callback) {
        workOrderBusiness.getOrderDetail(projectId, orderId, new Business.ResultListener<CommunityWorkOrderDetailResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CommunityWorkOrderDetailResponseBean responseBean, String apiName) {
                callback.onFailure(bizResponse.errorCode, bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CommunityWorkOrderDetailResponseBean responseBean, String apiName) {
                // The raw detail is converted before delivery, so conversion errors are thrown
                // inside this callback.
                callback.onSuccess(convertDetail(responseBean));
            }
        });
    }

    /**
     * Copies the detail field by field into the public bean; only region and the operation logs
     * are translated.
     */
    private TuyaCommunityWorkOrderDetailBean convertDetail(CommunityWorkOrderDetailResponseBean responseBean) {
        TuyaCommunityWorkOrderDetailBean beans = new TuyaCommunityWorkOrderDetailBean();
        beans.setRegion(responseBean.getRegion() == 3 ? LocationType.indoor : LocationType.outdoor);
        // The operation log list must be non-null because convertOperationLogs iterates it
        // directly.
        beans.setOperationLogList(convertOperationLogs(responseBean.getOperationLogList()));
        beans.setServiceOrderId(responseBean.getServiceOrderId());
        beans.setCategory(responseBean.getCategory());
        beans.setCategoryString(responseBean.getCategoryString());
        beans.setStatus(responseBean.getStatus());
        beans.setCreateTime(responseBean.getCreateTime());
        beans.setStars(responseBean.getStars());
        beans.setOrderContent(responseBean.getOrderContent());
        beans.setRoomAddress(responseBean.getRoomAddress());
        beans.setAttachments(responseBean.getAttachments());
        beans.setCreator(responseBean.getCreator());
        beans.setExpireEndDate(responseBean.getExpireEndDate());
        beans.setExpireStartDate(responseBean.getExpireStartDate());
        return beans;
    }

    /**
     * Builds a new list in the same order as the input, one public bean per response entry.
     */
    private List<TuyaCommunityWorkOrderOperationLogBean> convertOperationLogs(List<CommunityWorOrderOperationLogResponseBean> list) {
        List<TuyaCommunityWorkOrderOperationLogBean> beans = new ArrayList<>();
        for (CommunityWorOrderOperationLogResponseBean bean : list) {
            TuyaCommunityWorkOrderOperationLogBean logBean = new TuyaCommunityWorkOrderOperationLogBean();
            // serviceType 1 means free, and any other value means not free.
            logBean.setServiceType(bean.getServiceType() == 1 ? FeeType.free : FeeType.notFree);
            // payMethod 1 is cash, 3 is alipay and 5 is wechat. Any other value, for example 2,
            // maps to none.
            logBean.setPayMethod(bean.getPayMethod() == 1 ? PaymentType.cash : bean.getPayMethod() == 3 ? PaymentType.alipay : bean.getPayMethod() == 5 ? PaymentType.wechat : PaymentType.none);
            logBean.setOperatorId(bean.getOperatorId());
            logBean.setOperationType(bean.getOperationType());
            logBean.setOperationTime(bean.getOperationTime());
            logBean.setWorkerName(bean.getWorkerName());
            logBean.setWorkerPhoneNum(bean.getWorkerPhoneNum());
            logBean.setContent(bean.getContent());
            logBean.setPayAmount(bean.getPayAmount());
            logBean.setEvaluation(bean.getEvaluation());
            logBean.setStars(bean.getStars());
            logBean.setInvalidReason(bean.getInvalidReason());
            logBean.setAttachments(bean.getAttachments());
            beans.add(logBean);
        }
        return beans;
    }

    /**
     * The holder is loaded on the first getInstance call, which makes construction lazy and runs
     * it exactly once.
     */
    static class WorkOrderServiceHolder {
        private static final WorkOrderServiceImpl INSTANCE = new WorkOrderServiceImpl();
    }
}
