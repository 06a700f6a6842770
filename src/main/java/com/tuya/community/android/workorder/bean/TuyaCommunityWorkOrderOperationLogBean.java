/*
 * Describes one operation-log entry of a work order: who acted and when, the worker's name and
 * phone, content and attachments. It also holds the fee type, payment method and amount, an
 * evaluation with stars, and an invalid reason. It is a plain set of setter and getter pairs.
 * Which fields are filled for a given entry is up to whoever builds it, because nothing here ties
 * them to operationType.
 */
package com.tuya.community.android.workorder.bean;

import java.util.List;

import unnamed.FeeType;
import unnamed.PaymentType;

public class TuyaCommunityWorkOrderOperationLogBean {

    private String operatorId;

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * Plain String with no mapping to an enum, so callers compare raw values.
     */
    private String operationType;

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getOperationType() {
        return operationType;
    }

    /**
     * Raw long with no unit conversion; it stays 0 when never set.
     */
    private long operationTime;

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public long getOperationTime() {
        return operationTime;
    }

    private String workerName;

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerName() {
        return workerName;
    }

    private String workerPhoneNum;

    public void setWorkerPhoneNum(String workerPhoneNum) {
        this.workerPhoneNum = workerPhoneNum;
    }

    public String getWorkerPhoneNum() {
        return workerPhoneNum;
    }

    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    private List<String> attachments;

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    /**
     * Held as a FeeType and not as a String like operationType. It stays null until set.
     */
    private FeeType serviceType;

    public void setServiceType(FeeType serviceType) {
        this.serviceType = serviceType;
    }

    public FeeType getServiceType() {
        return serviceType;
    }

    private PaymentType payMethod;

    public void setPayMethod(PaymentType payMethod) {
        this.payMethod = payMethod;
    }

    public PaymentType getPayMethod() {
        return payMethod;
    }

    /**
     * Stored as a double with no rounding, so adding amounts carries binary error: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double payAmount;

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    private String evaluation;

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getEvaluation() {
        return evaluation;
    }

    /**
     * Int rating with no range check, alongside evaluation. It has the same form as the stars and
     * evaluation inputs of evaluteWorkOrder.
     */
    private int stars;

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }

    /**
     * Matches the invalidReason text passed to discardWorkOrder, and is null for other entries
     * unless set.
     */
    private String invalidReason;

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public String getInvalidReason() {
        return invalidReason;
    }


}
