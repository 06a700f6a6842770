/*
 * Converts SDK work-order beans into this module's own beans through static methods. A detail
 * becomes a WorkOrderBean, operation logs become WorkOrderProgressBeans, list records become
 * WorkOrderBeans, and a category tree becomes CategoryBeans. Enum fields turn into integer codes
 * along the way. Every list method returns a new list, empty for null or empty input, never null.
 */
package com.tuya.smart.community.workorder.bean;

import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderDetailBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderOperationLogBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderRecordBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeeType;
import unnamed.LocationType;
import unnamed.PaymentType;

public class TramFormData {

    /**
     * 工单详情转换
     */
    public static WorkOrderBean transformToWorkOrderBean(TuyaCommunityWorkOrderDetailBean bean) {
        WorkOrderBean workOrderBean = new WorkOrderBean();
        // A null detail is replaced by an empty SDK bean, so the result is a WorkOrderBean filled
        // from that bean's default values rather than null.
        if (bean == null) {
            bean = new TuyaCommunityWorkOrderDetailBean();
        }
        workOrderBean.setServiceOrderId(bean.getServiceOrderId());
        workOrderBean.setCategory(bean.getCategory());
        workOrderBean.setCategoryString(bean.getCategoryString());
        workOrderBean.setStatus(bean.getStatus());
        workOrderBean.setCreateTime(bean.getCreateTime());
        // The region becomes 3 for indoor and 1 for any other value, null included.
        if (bean.getRegion() == LocationType.indoor) {
            workOrderBean.setRegion(3);
        } else {
            workOrderBean.setRegion(1);
        }
        workOrderBean.setStars(bean.getStars());
        workOrderBean.setOrderContent(bean.getOrderContent());
        workOrderBean.setRoomAddress(bean.getRoomAddress());
        workOrderBean.setAttachments(bean.getAttachments());
        workOrderBean.setCreator(bean.getCreator());
        workOrderBean.setExpireStartDate(bean.getExpireStartDate());
        workOrderBean.setExpireEndDate(bean.getExpireEndDate());
        // A null operation log list comes back as an empty list, not null.
        workOrderBean.setOperationLogList(transformToWorkOrderProgressBean(bean.getOperationLogList()));
        return workOrderBean;
    }

    public static List<WorkOrderProgressBean> transformToWorkOrderProgressBean(List<TuyaCommunityWorkOrderOperationLogBean> list) {
        List<WorkOrderProgressBean> progressBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (TuyaCommunityWorkOrderOperationLogBean operationLogBean : list) {
                WorkOrderProgressBean progressBean = new WorkOrderProgressBean();
                progressBean.setOperatorId(operationLogBean.getOperatorId());
                progressBean.setOperationType(operationLogBean.getOperationType());
                progressBean.setOperationTime(operationLogBean.getOperationTime());
                progressBean.setWorkerName(operationLogBean.getWorkerName());
                progressBean.setWorkerPhoneNum(operationLogBean.getWorkerPhoneNum());
                progressBean.setContent(operationLogBean.getContent());
                progressBean.setAttachments(operationLogBean.getAttachments());
                progressBean.setPayAmount(operationLogBean.getPayAmount());
                progressBean.setEvaluation(operationLogBean.getEvaluation());
                progressBean.setStars(operationLogBean.getStars());
                progressBean.setInvalidReason(operationLogBean.getInvalidReason());
                // The service type maps free to 1, notFree to 3, and any other value, null
                // included, to 0.
                progressBean.setServiceType(operationLogBean.getServiceType() == FeeType.free ? 1 :
                        (operationLogBean.getServiceType() == FeeType.notFree ? 3 : 0));
                // The payment method maps alipay to 3, cash to 1, wechat to 5, and anything else
                // to 0; for example, a cash log gets payMethod 1.
                progressBean.setPayMethod(operationLogBean.getPayMethod() == PaymentType.alipay ? 3 :
                        (operationLogBean.getPayMethod() == PaymentType.cash ? 1 :
                                (operationLogBean.getPayMethod() == PaymentType.wechat ? 5 : 0)));
                progressBeanList.add(progressBean);
            }
        }
        return progressBeanList;
    }

    /**
     * Copies fewer fields than transformToWorkOrderBean: region, room address, creator, expiry
     * dates and operation logs are left unset. lastOperationTime is set only by this method.
     */
    public static List<WorkOrderBean> orderListToWorkOrderBean(List<TuyaCommunityWorkOrderRecordBean> list) {
        List<WorkOrderBean> orderList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (TuyaCommunityWorkOrderRecordBean recordBean : list) {
                WorkOrderBean workOrderBean = new WorkOrderBean();
                workOrderBean.setServiceOrderId(recordBean.getServiceOrderId());
                workOrderBean.setCategory(recordBean.getCategory());
                workOrderBean.setCategoryString(recordBean.getCategoryString());
                workOrderBean.setStatus(recordBean.getStatus());
                workOrderBean.setCreateTime(recordBean.getCreateTime());
                workOrderBean.setOrderContent(recordBean.getOrderContent());
                workOrderBean.setStars(recordBean.getStars());
                workOrderBean.setAttachments(recordBean.getAttachments());
                workOrderBean.setLastOperationTime(recordBean.getLastOperationTime());
                orderList.add(workOrderBean);
            }
        }

        return orderList;
    }

    public static List<CategoryBean> tranToCategoryBean(List<TuyaCommunityWorkOrderCategoryBean> list){
        List<CategoryBean> categoryBeanList=new ArrayList<>();
        if(list!=null&&list.size()>0){
            for(TuyaCommunityWorkOrderCategoryBean categoryBean:list){
                CategoryBean bean=new CategoryBean();
                bean.setId(categoryBean.getCategoryId());
                bean.setName(categoryBean.getName());
                // Recurses into the children, so the whole tree is copied depth-first, and a node
                // with null children gets an empty list.
                bean.setChildren(tranToCategoryBean(categoryBean.getChildren()));
                categoryBeanList.add(bean);
            }
        }
        return categoryBeanList;
    }
}
