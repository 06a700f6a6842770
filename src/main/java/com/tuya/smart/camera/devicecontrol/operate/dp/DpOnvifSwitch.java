/*
 * Maps the data point coded onvif_switch onto BaseDpOperator and tags its notifications with the
 * ON_VIF action.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;

public class DpOnvifSwitch extends BaseDpOperator {

    public DpOnvifSwitch(CameraDeviceBean bean) {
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
     * Unlike the motion operators, only the action is set here; the sub-action comes from
     * BaseDpOperator.
     */
    @Override
    protected CameraNotifyModel.ACTION getNotifyAction(){
        return CameraNotifyModel.ACTION.ON_VIF;
    }

    public static final String ID = "";

    public static final String CODE = "onvif_switch";

}
