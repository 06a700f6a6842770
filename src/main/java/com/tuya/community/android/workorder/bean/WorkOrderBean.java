/*
 * Models a work-order list item with two status schemes: the fine-grained codes returned by
 * getStatus and the coarser groups computed by getPackageStatus. Evaluation is judged in two
 * separate ways. isHasEvaluate reads the hasEvaluate flag, hasEvaluation reads status 56 or 57,
 * and the two are not linked. The order-user head, phone and name getters return the signed-in
 * user's data from TuyaHomeSdk on each call, not the values given to their setters.
 */
package com.tuya.community.android.workorder.bean;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.community.workorder.bean.WorkOrderOperationNode;

import java.util.List;

public class WorkOrderBean {

    /**
     * These are the group values returned by getPackageStatus. Group 0 equals STATUS_PENDING
     * numerically, so check which scheme a value came from before comparing.
     */
    public static final int STATUS_PACKAGE_UNKOWN = 0; // 未知
    public static final int STATUS_PACKAGE_NONE_DEAL = 1; // 未处理
    public static final int STATUS_PACKAGE_DEALING = 2; // 处理中
    public static final int STATUS_PACKAGE_DONE_DEAL = 3; // 已处理
    /**
     * Raw codes stored in status. They are sparse (0, 1, 5, 7, 52, 56, 57), and getPackageStatus
     * is where they are folded into groups.
     */
    public static final int STATUS_PENDING = 0; // 待处理
    public static final int STATUS_DEALING = 1; // 处理中
    public static final int STATUS_DONE_DEAL = 5; // 已处理
    public static final int STATUS_DONE_CANCEL = 52; // 已拒绝
    public static final int STATUS_DONE_COMMIT = 56; // 已评价
    public static final int STATUS_DONE_COMMIT_REPLY= 57; // 已回复
    public static final int STATUS_NONE_DEAL = 7; // 超时

    private int category;// 工单类型
    // 1 私人维修
    // 0 公共维修
    public static boolean isPrivateCategory(int category) {
        return category == 1;
    }

    private String orderContent;// 工单内容
    private int hasEvaluate;// 是否点评
    // 0 未点评
    // 1 已点评
    public boolean isHasEvaluate() {
        return hasEvaluate == 1;
    }
    private String roomAddress;// 房间号
    private String serviceOrderId;// 工单Id
    /**
     * Starts at -1, which matches no status constant. An unset bean therefore reports
     * STATUS_PACKAGE_UNKOWN from getPackageStatus and false from hasEvaluation.
     */
    private int status = -1;// 工单状态

    /**
     * Written by their setters, but the matching getters below read the signed-in user instead of
     * these fields.
     */
    private String orderUserHead;
    private String orderUserPhone;
    private String orderUserName;
    private long createTime;// 创建时间
    private long expireStartDate;// 预约开始时间
    private long expireEndDate;// 预约结束时间

    private List<WorkOrderOperationNode> operationLogList; // 操作日志

    private boolean isChecked;
    private boolean isEdit;
    private String serviceOrderNo;
    private boolean isDate;

    public boolean isDate() {
        return isDate;
    }

    public void setDate(boolean date) {
        isDate = date;
    }

    /**
     * True only for status 56 or 57. Status 5 returns false even though getPackageStatus groups it
     * as done.
     */
    public boolean hasEvaluation() {
        if (status == WorkOrderBean.STATUS_DONE_COMMIT ||
                status == WorkOrderBean.STATUS_DONE_COMMIT_REPLY) {
            return true;
        }

        return false;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    private List<String> attachments;

    public long getExpireEndDate() {
        return expireEndDate;
    }

    public void setExpireEndDate(long expireEndDate) {
        this.expireEndDate = expireEndDate;
    }

    public int getHasEvaluate() {
        return hasEvaluate;
    }

    public void setHasEvaluate(int hasEvaluate) {
        this.hasEvaluate = hasEvaluate;
    }

    public List<WorkOrderOperationNode> getOperationLogList() {
        return operationLogList;
    }

    public void setOperationLogList(List<WorkOrderOperationNode> operationLogList) {
        this.operationLogList = operationLogList;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public long getExpireStartDate() {
        return expireStartDate;
    }

    public void setExpireStartDate(long expireStartDate) {
        this.expireStartDate = expireStartDate;
    }

    /**
     * Any exception while fetching the user is printed and turned into null. The user getters then
     * fall back to "".
     */
    private User getLocalUser() {
        try {
            return TuyaHomeSdk.getUserInstance().getUser();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getOrderUserHead() {
        // Calls getLocalUser twice, so the SDK lookup runs twice per call. The result is "" when
        // there is no user, and whatever getHeadPic returns otherwise.
        return getLocalUser() != null ? getLocalUser().getHeadPic() : "";
    }

    public void setOrderUserHead(String orderUserHead) {
        this.orderUserHead = orderUserHead;
    }

    public String getOrderUserPhone() {
        // Same pattern as the head getter: "" when no user is signed in, otherwise that user's
        // mobile.
        return getLocalUser() != null ? getLocalUser().getMobile() : "";
    }

    public void setOrderUserPhone(String orderUserPhone) {
        this.orderUserPhone = orderUserPhone;
    }

    public String getOrderUserName() {
        // Same pattern again: "" when no user is signed in, otherwise that user's nickname.
        return getLocalUser() != null ? getLocalUser().getNickName() : "";
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
    }


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Example: status 0 or 1 gives STATUS_PACKAGE_DEALING (2). Status 5, 56 or 57 gives
     * STATUS_PACKAGE_DONE_DEAL (3). Status 7 gives STATUS_PACKAGE_NONE_DEAL (1).
     */
    public int getPackageStatus() {
        switch (status) {
            case WorkOrderBean.STATUS_PENDING:
            case WorkOrderBean.STATUS_DEALING:
                return WorkOrderBean.STATUS_PACKAGE_DEALING;
            case WorkOrderBean.STATUS_DONE_DEAL:
            case WorkOrderBean.STATUS_DONE_COMMIT_REPLY:
            case WorkOrderBean.STATUS_DONE_COMMIT:
                return WorkOrderBean.STATUS_PACKAGE_DONE_DEAL;
            case WorkOrderBean.STATUS_NONE_DEAL:
                return WorkOrderBean.STATUS_PACKAGE_NONE_DEAL;
        }
        // Reached for -1, for 52 (rejected), which has no case, and for any other unlisted code,
        // so all of these group as unknown (0).
        return WorkOrderBean.STATUS_PACKAGE_UNKOWN;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
