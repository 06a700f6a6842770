/*
 * Maps the data point coded onvif_change_pwd onto BaseDpOperator and tags its notifications with
 * the ON_VIF_CHANGE_PWD action.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;

public class DpOnvifChangePwd extends BaseDpOperator {

    public DpOnvifChangePwd(CameraDeviceBean bean) {
        super(bean);
    }

    @Override
    protected String getDpId(){
        return ID;
    }

    @Override
    protected String getDpCode(){
        return CODE;
    }

    /**
     * No sub-action is overridden here, so the sub-action is whatever BaseDpOperator supplies.
     */
    @Override
    protected CameraNotifyModel.ACTION getNotifyAction(){
        return CameraNotifyModel.ACTION.ON_VIF_CHANGE_PWD;
    }

    public static final String ID = "";

    public static final String CODE = "onvif_change_pwd";

}
