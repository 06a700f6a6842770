/*
 * The audit result screen's callbacks: a status with an optional retry, dialing a number, going on
 * to the apply flow, and a loading state.
 */
package com.tuya.community.family.management.view.view;

import android.os.Bundle;

import com.tuya.smart.android.mvp.view.IView;

/**
 * @description: 房屋认证审核界面
 */

public interface IAuditResultView extends IView {

  void showAuditStatus(boolean failed, String title, String description);

  void dialPhone(String phone);

  void showApplyResult(Bundle bundle);

  void showLoading();
}
