/*
 * Maps the motion-area setting data point, id 169 with code motion_area, onto BaseDpOperator, and
 * tags its notifications as MOTION_MONITOR with the MOTION_SCREEN_SETTING sub-action.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;

public class DpMotionDesignatedScreenSetting extends BaseDpOperator {

    public DpMotionDesignatedScreenSetting(CameraDeviceBean bean) {
        super(bean);
    }

    /**
     * getDpId is public here while getDpCode stays protected, so classes outside the hierarchy can
     * read the id.
     */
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
        return CameraNotifyModel.SUB_ACTION.MOTION_SCREEN_SETTING;
    }

    public static final String ID = "169";

    public static final String CODE = "motion_area";

}
