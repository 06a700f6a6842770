/*
 * Shows a guide dialog that cannot be cancelled and passes its next-step event on to an optional
 * OnNextGuideListener. The listener field is read each time a step fires, so it may be set before
 * or after showGuide. If no listener is set, the step is only logged.
 */
package com.tuya.smart.community.house.security.view.notification;

import android.content.Context;

import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityAlarmMsgView;
import com.tuya.smart.community.house.security.view.widget.GuideGialog;

import unnamed.Logger;

public class HouseSecurityGuideManager implements IHouseSecurityAlarmMsgView {

    private final Context context;

    private OnNextGuideListener nextGuideListener;

    public HouseSecurityGuideManager(Context context) {
        this.context = context;
    }

    public void showGuide() {
        GuideGialog guideManger = new GuideGialog(context);
        guideManger.setCancelable(false);
        guideManger.show();
        // The step listener is attached after show(). Each next step is forwarded once to
        // whichever listener is current at that moment.
        guideManger.setOnNextStepListener(new GuideGialog.OnNextStepListener() {
            @Override
            public void onNextStep() {
                Logger.debug("devuser", "hahaha1");
                if (nextGuideListener != null) {
                    Logger.debug("devuser", "hahah2");
                    nextGuideListener.onNextStep();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding.
     */
    public void setNextGuideListener(OnNextGuideListener listener) {
        this.nextGuideListener = listener;
    }

    public interface OnNextGuideListener {
        void onNextStep();
    }
}
