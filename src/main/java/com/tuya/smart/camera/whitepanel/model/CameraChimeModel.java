/*
 * Keeps a camera's chime mode and chime run time in memory. init loads them from the device's MQTT
 * camera, and setFinal writes them back. The setters post MSG_UPDATE_TIME or MSG_UPDATE_BUTTON to
 * the shared handler so the screen can refresh. A CHIME_SIGNAL notification becomes MSG_FINISH
 * with 0 when its status is 1, and with 1 for any other status. Until init runs, the mode is NONE
 * and the run-time bounds stay at 0 and Integer.MAX_VALUE.
 */
package com.tuya.smart.camera.whitepanel.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.model.BaseMqttModel;
import com.tuya.smart.camera.devicecontrol.mode.ChimeMode;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;
import com.tuyasmart.stencil.utils.MessageUtil;

/**
 * Holds the chime mode and chime run time selected for a camera.
 */
public class CameraChimeModel extends BaseMqttModel implements ICameraChimeModel {

    private static final String TAG = "CameraChimeModel";

    /**
     * NONE means no mode has been chosen. init leaves it NONE when the device value matches none
     * of the three modes.
     */
    private ChimeMode selectedModel = ChimeMode.NONE;

    private int runTime = 0;
    /**
     * These defaults last until init reads the device limits, which it does only when chime time
     * is supported.
     */
    private int maxRunTime = Integer.MAX_VALUE;
    private int minRunTime = 0;

    public static final int MSG_UPDATE_TIME = 101;
    public static final int MSG_UPDATE_BUTTON = 102;
    public static final int MSG_FINISH = 103;


    public CameraChimeModel(Context context, SafeHandler mHandler, String mDevId) {
        super(context, mDevId, mHandler);
    }

    @Override
    public int getMaxRunTime() {
        return maxRunTime;
    }

    @Override
    public int getMinRunTime() {
        return minRunTime;
    }

    @Override
    public int getRunTime() {
        return runTime;
    }

    @Override
    public ChimeMode getSelectedModel() {
        return selectedModel;
    }

    @Override
    public void init() {
        if (mMQTTCamera.isSupportChime()) {
            String chimeValue = (String) mMQTTCamera.getChimeValue();

            // With the constant's value on the left, a null chime value from the device just fails
            // every match and leaves the mode unchanged.
            if (ChimeMode.MECHIANEL.getDpValue().equals(chimeValue)) {
                selectedModel = ChimeMode.MECHIANEL;
            } else if (ChimeMode.DIGITAL.getDpValue().equals(chimeValue)) {
                selectedModel = ChimeMode.DIGITAL;
            } else if (ChimeMode.WITHOUT.getDpValue().equals(chimeValue)) {
                selectedModel = ChimeMode.WITHOUT;

            }

        }

        if (mMQTTCamera.isSupportChimeTime()) {
            // Each getter's result is cast to Integer and unboxed into an int field, so it must be
            // a non-null Integer.
            maxRunTime = (Integer) mMQTTCamera.getChimeMaxRunTime();
            minRunTime = (Integer) mMQTTCamera.getChimeMinRunTime();
            runTime = (Integer) mMQTTCamera.getChimeTimeValue();
        }

    }

    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public boolean isInitCamera() {
        return false;
    }

    @Override
    public boolean isSupportRunTime() {
        return mMQTTCamera.isSupportChimeTime();
    }

    @Override
    public void onEventMainThread(CameraNotifyModel cameraNotifyModel) {
        super.onEventMainThread(cameraNotifyModel);

        switch (cameraNotifyModel.getAction()) {

            case CHIME_SIGNAL:
                if (cameraNotifyModel.getStatus() == 1) {
                    mHandler.sendMessage(MessageUtil.getMessage(CameraChimeModel.MSG_FINISH, 0));
                } else {
                    mHandler.sendMessage(MessageUtil.getMessage(CameraChimeModel.MSG_FINISH, 1));
                }
                break;

            default:
                break;
        }


    }

    @Override
    public void setFinal() {

        // Nothing is sent until init or setSelectedModel has chosen a real mode.
        if (selectedModel == ChimeMode.NONE) {
            return;
        }

        mMQTTCamera.setChimeValue(selectedModel);

        // The run time is written only for DIGITAL, and only if the device supports it. Other
        // modes send the mode alone.
        if (selectedModel == ChimeMode.DIGITAL) {
            if (mMQTTCamera.isSupportChimeTime()) {
                mMQTTCamera.setChimeTimeValue(runTime);
            }
        }



    }

    @Override
    public void setRunTime(int runTime) {

        // The handler is messaged only on a real change. The value is not checked against the min
        // and max bounds.
        if (this.runTime != runTime) {
            this.runTime = runTime;
            mHandler.sendEmptyMessage(MSG_UPDATE_TIME);
        }

    }

    @Override
    public void setSelectedModel(ChimeMode chimeMode) {

        selectedModel = chimeMode;

        // Choosing NONE changes the field without a message, and it also turns a later setFinal
        // into a no-op.
        if (selectedModel != ChimeMode.NONE) {
            mHandler.sendEmptyMessage(MSG_UPDATE_BUTTON);
        }

    }
}
