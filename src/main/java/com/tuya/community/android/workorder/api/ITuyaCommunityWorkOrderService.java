package com.tuya.community.android.workorder.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderDetailBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderRecordListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationType;

/**
 * Paged and callback-based work order operations.
 */
public interface ITuyaCommunityWorkOrderService {

    /**
     * 获取工单列表
     * @param projectId
     * @param orderType
     * @param keyword
     * @param pageNo
     * @param pageSize
     * @param resultCallback
     */
    void getOrderList(String projectId, String orderType, String keyword, int pageNo, int pageSize,
                      ITuyaCommunityResultCallback<TuyaCommunityWorkOrderRecordListBean> resultCallback);

    /**
     * 增加工单
     * @param projectId
     * @param roomId
     * @param region
     * @param expectDate
     * @param orderContent
     * @param category
     * @param communicationPriority
     * @param attachments
     * @param resultCallback
     */
    void addWorkOrder(String projectId, String roomId, LocationType region, long expectDate, String orderContent, long category,
                      long communicationPriority, List<String> attachments, ITuyaCommunityResultCallback<String> resultCallback);



    /**
     * 获取工单分类列表
     * @param projectId
     * @param region
     * @param resultCallback
     */
    void getWorkOrderCategory(String projectId,
                              LocationType region,
                              ITuyaCommunityResultCallback<ArrayList<TuyaCommunityWorkOrderCategoryBean>> resultCallback);


    /**
     * 获取工单详情
     * @param projectId
     * @param serviceOrderId
     * @param resultCallback
     */
    void getOrderDetail(String projectId,
                        String serviceOrderId,
                        ITuyaCommunityResultCallback<TuyaCommunityWorkOrderDetailBean> resultCallback);

    /**
     * 评价工单
     * @param projectId
     * @param serviceOrderId
     * @param evaluation
     * @param attachments
     * @param stars
     * @param resultCallback
     */
    void evaluteWorkOrder(String projectId,
                          String serviceOrderId,
                          String evaluation,
                          List<String> attachments,
                          int stars,
                          ITuyaCommunityResultCallback<Boolean> resultCallback);

    /**
     * 放弃工单
     * @param projectId
     * @param serviceOrderId
     * @param invalidReason
     * @param resultCallback
     */
    void discardWorkOrder(String projectId,
                          String serviceOrderId,
                          String invalidReason,
                          ITuyaCommunityResultCallback<Boolean> resultCallback);

}
