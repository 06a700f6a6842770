/*
 * Handles three route types for visual talk: an incoming talk request, the device list, and a talk
 * opened from a push. A request message goes to a manager chosen on each call by whether a live
 * activity is on top. The device list router is made once and reused. A push opens
 * VisualTalkActivity unless TalkEventBus already holds talk info, and any other type does nothing.
 */
package com.tuya.community.visualtalk.ui;

import android.content.Context;
import android.os.Bundle;

import com.tuya.community.visualtalk.ui.activity.VisualTalkActivity;
import com.tuya.smart.community.visual.manager.IVisualTalkApplyMsgManager;

import unnamed.ActivityStack;
import unnamed.BaseTalkUIApp;
import unnamed.DeviceListRouter;
import unnamed.TalkEventBus;
import unnamed.VisualTalkApplyActivityManager;
import unnamed.VisualTalkApplyNotifyManager;

public class VisualTalkUIApp extends BaseTalkUIApp {

    private DeviceListRouter deviceListRouter;

    @Override
    public void route(Context context, String type, Bundle bundle, int flag) {
        // Switching on a null type throws NullPointerException.
        switch (type) {
            case "ROUTER_VISUAL_TALK_READY_ANSWER":
                IVisualTalkApplyMsgManager visualTalkApplyMsgManager = createTalkManager();
                visualTalkApplyMsgManager.handleApplyMsg(context, bundle, flag);
                break;

            case "ROUTER_VISUAL_TALK_DEVICE_LIST":
                // Created lazily on first use and kept for later device-list routes.
                if (deviceListRouter == null) {
                    deviceListRouter = new DeviceListRouter();
                }
                deviceListRouter.show(context);
                break;

            case "VISUAL_TALK_BY_PUSH":
                // Only open the talk screen when no talk is already in progress
                if (TalkEventBus.getInstance().getTalkInfo() == null) {
                    VisualTalkActivity.start(context, bundle);
                }
                break;

            default:
                break;
        }
    }

    private IVisualTalkApplyMsgManager createTalkManager() {
        IVisualTalkApplyMsgManager visualTalkApplyMsgManager;
        // With no top activity, or a top activity that is finishing, the request goes to
        // VisualTalkApplyNotifyManager; otherwise it goes to VisualTalkApplyActivityManager. Both
        // receive VisualTalkActivity.class.
        if (ActivityStack.getTopActivity() == null || ActivityStack.getTopActivity().isFinishing()) {
            visualTalkApplyMsgManager = new VisualTalkApplyNotifyManager(VisualTalkActivity.class);
        } else {
            visualTalkApplyMsgManager = new VisualTalkApplyActivityManager(VisualTalkActivity.class);
        }
        return visualTalkApplyMsgManager;
    }
}
