/*
 * Receives the result of submitting a work order evaluation.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

/**
 * 评价工单view的基础抽象接口
 *
 */

public interface IWorkOrderEvaluateView {
    void onEvaluateSuccess();

    void showErrorDialog(String errorCode, String errorMsg);
}
