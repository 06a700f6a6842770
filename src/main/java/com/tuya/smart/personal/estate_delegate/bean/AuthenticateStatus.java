/*
 * Maps the numeric real-name authentication codes 0 to 4 onto enum constants and turns a constant
 * into its localised status label. getStatusByType matches on the decimal text of the code.
 * getStatusStr reuses that lookup on the constant's own code before it picks a string from the
 * application's resources.
 */
package com.tuya.smart.personal.estate_delegate.bean;

import android.text.TextUtils;

import com.tuya.smart.personal.R;

import unnamed.AppContextProvider;

public enum AuthenticateStatus {

    /**
     * 未认证
     */
    AUTHENTICATION_STATUS_NONE(0),

    /**
     * 成功
     */
    AUTHENTICATION_STATUS_SUCCESS(1),

    /**
     * 失败
     */
    AUTHENTICATION_STATUS_FAIL(2),


    /**
     * 初审中
     */
    AUTHENTICATION_STATUS_ONGOING(3),

    /**
     * 已删除
     */
    AUTHENTICATION_STATUS_DELETE(4);



    int type;

    AuthenticateStatus(int type) {
        this.type = type;
    }

    /***
     * 按类型获取状态，未匹配时返回 AUTHENTICATION_STATUS_NONE
     */
    public static AuthenticateStatus getStatusByType(String type) {
        for (AuthenticateStatus status : values()) {
            if (TextUtils.equals(status.type + "", type)) {
                return status;
            }
        }
        return AUTHENTICATION_STATUS_NONE;
    }

    public int getType() {
        return type;
    }

    /**
     * AUTHENTICATION_STATUS_DELETE has no label and gets an empty string; the other four get the
     * same labels the menu adapter uses for codes 0 to 3.
     */
    public String getStatusStr() {
        String statusStr = "";
        AuthenticateStatus status = AuthenticateStatus.getStatusByType(type + "");
        switch (status) {
            case AUTHENTICATION_STATUS_NONE:
                statusStr = AppContextProvider.getApplication().getString(R.string.estate_authentication_status_idle);
                break;
            case AUTHENTICATION_STATUS_SUCCESS:
                statusStr = AppContextProvider.getApplication().getString(R.string.estate_authentication_status_success);
                break;
            case AUTHENTICATION_STATUS_FAIL:
                statusStr = AppContextProvider.getApplication().getString(R.string.estate_authentication_status_denied);
                break;
            case AUTHENTICATION_STATUS_ONGOING:
                statusStr = AppContextProvider.getApplication().getString(R.string.estate_authentication_status_checking);
                break;
            default:
                break;
        }
        return statusStr;
    }

}
