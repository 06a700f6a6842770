/*
 * Presenter for a chime settings screen that turns the model's results into view updates. The
 * model is built with this presenter's handler, so its results come back as messages to
 * handleMessage, which sets the run-time value and the plus/minus button states, shows the finish
 * button, or closes the page or shows a failure toast. init loads the model and sets the starting
 * view state. addRunTime and minusRunTime keep the run time within the model's min and max.
 * selectType shows the run-time control only for the digital mode and only when the model supports
 * it.
 */
package com.tuya.smart.camera.whitepanel.presenter;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.devicecontrol.mode.ChimeMode;
import com.tuya.smart.camera.ui.old.R;
import com.tuya.smart.camera.whitepanel.model.CameraChimeModel;
import com.tuya.smart.camera.whitepanel.view.ISelectedBellTypeView;

import unnamed.Tracer;

public class CameraChimePresenter extends BasePresenter {
    private ISelectedBellTypeView iSelectedBellTypeView;
    /**
     * Created once in the constructor and released in onDestroy.
     */
    private CameraChimeModel cameraChimeModel;
    private static final String TAG = "CameraChimePresenter";

    public CameraChimePresenter(Context context, String devId, ISelectedBellTypeView iSelectedBellTypeView) {
        super(context);
        this.iSelectedBellTypeView = iSelectedBellTypeView;
        // Passing the base presenter's mHandler is what routes the model's messages into
        // handleMessage below.
        cameraChimeModel = new CameraChimeModel(context, mHandler, devId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        // Codes 101 to 103 are the only ones acted on; any other code falls through to the base
        // handler untouched.
        switch (msg.what) {
            case 101:
                // The value is read back from the model rather than from the message, so the view
                // always shows the model's current run time.
                int runTime = cameraChimeModel.getRunTime();
                iSelectedBellTypeView.setRunTime(runTime);
                // Bounds are checked inclusively. With min 1 and max 5, a run time of 5 turns plus
                // off and minus on, 1 does the reverse, and 3 enables both. If min equals max,
                // this first branch wins, so minus stays enabled.
                if (runTime >= cameraChimeModel.getMaxRunTime()) {
                    iSelectedBellTypeView.addEnable(false);
                    iSelectedBellTypeView.minusEnable(true);
                } else if (runTime <= cameraChimeModel.getMinRunTime()) {
                    iSelectedBellTypeView.addEnable(true);
                    iSelectedBellTypeView.minusEnable(false);
                } else {
                    iSelectedBellTypeView.minusEnable(true);
                    iSelectedBellTypeView.addEnable(true);
                }
                break;
            case 102:
                // Only reached through message 102; init hides the finish button.
                iSelectedBellTypeView.displayFinish(true);
                break;
            case 103:
                // An arg1 of 0 closes the page; any other value leaves the page open and shows the
                // generic failure string.
                if (msg.arg1 == 0) {
                    iSelectedBellTypeView.closePage();
                } else {
                    iSelectedBellTypeView.showToast(R.string.fail);
                }
                break;
            default:
                break;
        }
        // The base handler still receives every message, including the ones handled above.
        return super.handleMessage(msg);
    }

    public void setFinal() {
        // Only delegates to the model; this method changes no view state itself.
        cameraChimeModel.setFinal();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
    }

    public void init() {
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        cameraChimeModel.init();
        // The finish button and the run-time control both start hidden, whatever the model holds.
        iSelectedBellTypeView.displayFinish(false);
        iSelectedBellTypeView.displayRunTime(false);
        // The value and button states are set even though the control stays hidden until a digital
        // mode is selected.
        if (cameraChimeModel.isSupportRunTime()) {
            iSelectedBellTypeView.setRunTime(cameraChimeModel.getRunTime());
            // This check uses exact equality and only disables a button, never enabling one. When
            // min equals max, only minus is disabled.
            if (cameraChimeModel.getRunTime() == cameraChimeModel.getMinRunTime()) {
                iSelectedBellTypeView.minusEnable(false);
            } else if (cameraChimeModel.getRunTime() == cameraChimeModel.getMaxRunTime()) {
                iSelectedBellTypeView.addEnable(false);
            }
        }
    }

    public void addRunTime() {
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        // The value is incremented first and then checked against the max, so at the max nothing
        // is written. With max 10 and a current value of 10, 11 is rejected.
        int runTime = cameraChimeModel.getRunTime();
        runTime++;
        if (runTime <= cameraChimeModel.getMaxRunTime()) {
            cameraChimeModel.setRunTime(runTime);
        }
    }

    public void minusRunTime() {
        // Mirrors addRunTime against the min. With min 1 and a current value of 1, 0 is rejected
        // and the model is not touched.
        int runTime = cameraChimeModel.getRunTime();
        runTime--;
        if (runTime >= cameraChimeModel.getMinRunTime()) {
            cameraChimeModel.setRunTime(runTime);
        }
    }

    public void selectType(ChimeMode chimeType) {
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        // The digital mode shows the run-time control only when the model supports run time. Every
        // other mode hides it, even if a value is set.
        if (chimeType == ChimeMode.DIGITAL) {
            if (cameraChimeModel.isSupportRunTime()) {
                iSelectedBellTypeView.displayRunTime(true);
            }
        } else {
            iSelectedBellTypeView.displayRunTime(false);
        }
        // The selection is stored in the model after the view has been updated, whichever branch
        // ran.
        cameraChimeModel.setSelectedModel(chimeType);
    }

    @Override
    public void onDestroy() {
        // The model is released before the base teardown.
        if (cameraChimeModel != null) {
            cameraChimeModel.onDestroy();
        }
        super.onDestroy();
    }

}
