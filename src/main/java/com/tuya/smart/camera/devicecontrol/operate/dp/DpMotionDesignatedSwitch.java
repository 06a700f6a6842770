/*
 * Maps the motion-area switch data point, id 168 with code motion_area_switch, onto
 * BaseDpOperator. It shares the MOTION_MONITOR action with the area setting operator, and the
 * MOTION_SWITCH sub-action tells the two apart.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;

public class DpMotionDesignatedSwitch extends BaseDpOperator {

    public DpMotionDesignatedSwitch(CameraDeviceBean bean) {
        super(bean);
    }

    @Override
    public String getDpId(){
        return ID;
    }

    @Override
    protected String getDpCode(){
        return CODE;
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction(){
        return CameraNotifyModel.ACTION.MOTION_MONITOR;
    }

    @Override
    protected CameraNotifyModel.SUB_ACTION getNotifySubAction(){
        return CameraNotifyModel.SUB_ACTION.MOTION_SWITCH;
    }

    public static final String ID = "168";

    public static final String CODE = "motion_area_switch";

}
