/*
 * Turns a click on a doorbell panel button into a message on the panel's handler. It also receives
 * the camera's notify events for its own device and forwards each to the handler, and the
 * handler's owner redraws the board. recording and talking are the only state kept, and they
 * change only on events that report a finished operation.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.model;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.base.model.BaseCameraModel;
import com.tuya.smart.camera.utils.IPCCameraUtils;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The doorbell panel's control board: a click on a button becomes the panel's message for it, and the camera's
 * record, talk and snapshot events keep its state and tell the panel to redraw the board.
 */
public class ControlBoardModel extends BaseCameraModel implements IControlBoardModel {
    public static final String FUNC_TALK = "talk";
    public static final String FUNC_RECORD = "record";
    public static final String FUNC_SNAPSHOT = "snapshot";
    public static final String FUNC_MOTION_MONITOR = "motion_monitor";
    public static final String FUNC_PHOTOS = "photos";
    public static final String FUNC_CLOSE = "close";

    /**
     * These codes go out for camera events; the click messages in onFuncClick use other numbers.
     */
    public static final int MSG_RECORD_START = 2019;
    public static final int MSG_RECORD_STOP = 2020;
    public static final int MSG_TALK_START = 2021;
    public static final int MSG_TALK_STOP = 2022;
    public static final int MSG_SNAPSHOT = 2023;
    public static final int MSG_CONNECT = 2033;
    public static final int MSG_MOTION_MONITOR = 2041;

    /**
     * Read by the board through isRecording and isTalking; both start false and are written only
     * in onEventMainThread.
     */
    private boolean recording;
    private boolean talking;

    public ControlBoardModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean isTalking() {
        return talking;
    }

    @Override
    public List<ControlFuncBean> getPreviewFuncList() {
        List<ControlFuncBean> list = new ArrayList<>();
        list.add(new ControlFuncBean(FUNC_TALK));
        list.add(new ControlFuncBean(FUNC_RECORD));
        list.add(new ControlFuncBean(FUNC_SNAPSHOT));
        list.add(new ControlFuncBean(FUNC_MOTION_MONITOR));
        list.add(new ControlFuncBean(FUNC_PHOTOS));
        return list;
    }

    @Override
    public void onFuncClick(String funcCode) {
        // A switch on a null String throws, so a null code is ignored here, and so is a click
        // before any handler is set.
        if (mHandler == null || funcCode == null) {
            return;
        }
        switch (funcCode) {
            case FUNC_TALK:
                mHandler.sendEmptyMessage(91293);
                break;
            case FUNC_RECORD:
                mHandler.sendEmptyMessage(91294);
                break;
            case FUNC_SNAPSHOT:
                // The snapshot message carries as its obj the path from
                // IPCCameraUtils.recordSnapshotPath for this device.
                mHandler.sendMessage(Message.obtain(mHandler, 91295, IPCCameraUtils.recordSnapshotPath(getDevId())));
                break;
            case FUNC_MOTION_MONITOR:
                mHandler.sendEmptyMessage(91297);
                break;
            case FUNC_CLOSE:
                mHandler.sendEmptyMessage(91299);
                break;
            case FUNC_PHOTOS:
                mHandler.sendEmptyMessage(91300);
                break;
            // Unknown codes send nothing.
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(CameraNotifyModel model) {
        // Events for any other device, or with no device id, are dropped.
        if (mHandler == null || model.getDevId() == null || !model.getDevId().equals(getDevId())) {
            return;
        }
        // Only status 1 counts as done; start is taken from the sub-action, whatever the status.
        boolean done = model.getStatus() == 1;
        boolean start = model.getSubAction() == CameraNotifyModel.SUB_ACTION.START;
        switch (model.getAction()) {
            case RECORD_OPERATION:
                if (done) {
                    // The flag follows only finished operations, yet the message below is sent
                    // either way. For example, a record start event with status 0 leaves recording
                    // false and still sends MSG_RECORD_START.
                    recording = start;
                }
                mHandler.sendEmptyMessage(start ? MSG_RECORD_START : MSG_RECORD_STOP);
                break;
            case TALK_OPERATION:
                if (done) {
                    // Same rule as recording: talking changes only when done, and a start or stop
                    // message is sent regardless.
                    talking = start;
                }
                mHandler.sendEmptyMessage(start ? MSG_TALK_START : MSG_TALK_STOP);
                break;
            case SNAP_OPERATION:
                // Snapshot, connect and motion-monitor events keep no state and only pass their
                // message on.
                mHandler.sendEmptyMessage(MSG_SNAPSHOT);
                break;
            case CONNECT:
                mHandler.sendEmptyMessage(MSG_CONNECT);
                break;
            case MOTION_MONITOR:
                mHandler.sendEmptyMessage(MSG_MOTION_MONITOR);
                break;
            default:
                break;
        }
    }
}
