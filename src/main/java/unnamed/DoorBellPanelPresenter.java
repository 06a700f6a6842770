/*
 * Presenter for a doorbell camera panel that turns handler messages into view updates and camera
 * events. handleMessage routes each message code to a control-board refresh, to the talk, record
 * or snap handlers, or to navigation and page-close calls on the two views. The click handlers
 * first gate on a runtime permission. Talk and record then read the model's talking or recording
 * state to choose between a STOP and a START event sent through CameraEventSender. The model is
 * created in the constructor and released and cleared in onDestroy.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.panelimpl.dialog.utils.CameraToastUtil;
import com.tuya.smart.camera.utils.PermissionUtils;
import com.tuya.smart.camera.utils.event.CameraEventSender;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;
import com.tuya.smart.ipc.camera.doorbellpanel.model.ControlBoardModel;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IControlBoardModel;
import com.tuya.smart.ipc.camera.doorbellpanel.view.IControlBoardView;
import com.tuya.smart.ipc.camera.doorbellpanel.view.IDoorBellCameraView;
import com.tuya.smart.ipc.camera.ui.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DoorBellPanelPresenter extends BasePresenter {
    private Context context;
    private IControlBoardModel model;
    private IControlBoardView boardView;
    private IDoorBellCameraView cameraView;

    /**
     * The inherited mHandler and devId go to the model, and every event and navigation call later
     * reads the device id back through model.getDevId.
     */
    public DoorBellPanelPresenter(Context context, IControlBoardView boardView, IDoorBellCameraView cameraView, String devId) {
        super(context);
        this.context = context;
        this.boardView = boardView;
        this.model = new ControlBoardModel(context, mHandler, devId);
        this.cameraView = cameraView;
    }

    /**
     * handle message
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2033:
            case 2041:
                handleLoadMessage(msg);
                break;
            case 2019:
            case 2020:
            case 2021:
            case 2022:
            case 2023:
                // Unlike 2033 and 2041, these five codes also hide the loading indicator before
                // the board refresh.
                cameraView.hideLoading();
                handleLoadMessage(msg);
                break;
            case 91293:
                handleTalkClick(msg);
                break;
            case 91294:
                handleRecordClick(msg);
                break;
            case 91295:
                handleSnapClick(msg);
                break;
            case 91297:
                boardView.gotoMonitionMonitorActivity(model.getDevId());
                break;
            case 91299:
                closeCameraView();
                break;
            case 91300:
                boardView.gotoPhotosActivity(model.getDevId());
                break;
            default:
                break;
        }
        // True is returned for every code, including those that reach the default branch.
        return true;
    }


    private void closeCameraView() {
        cameraView.closePage();
    }

    /**
     * used for loading state messages, refreshes the control board
     */
    private void handleLoadMessage(Message msg) {
        boardView.refreshControlBoard();
    }


    /**
     * handle record click action
     */
    public void handleRecordClick(Message msg) {
        // The storage permission is requested with code 10. When requestPermission returns false,
        // nothing is shown and no event is sent.
        if (PermissionUtils.requestPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, 10)) {
            // Loading is shown for both start and stop. Only the 2019 to 2023 message codes hide
            // it again, unless storage permission is missing when starting.
            cameraView.showLoading();
            // Recording leads to a STOP event, otherwise to a START event, so the same click stops
            // or starts depending on the model's current state.
            if (model.isRecording()) {
                CameraEventSender.sendSuccessEvent(model.getDevId(), CameraNotifyModel.ACTION.RECORD_OPERATION, CameraNotifyModel.SUB_ACTION.STOP, System.identityHashCode(this));
            } else {
                if (PermissionUtils.hasStoragePermission()) {
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> e) {
                            // DoorBellPanelPresenter.this is needed inside the anonymous class so
                            // the event carries the same identity hash as the presenter's other
                            // events. The send runs when subscribe is called, on the
                            // Schedulers.single() thread.
                            CameraEventSender.sendSuccessEvent(model.getDevId(), CameraNotifyModel.ACTION.RECORD_OPERATION, CameraNotifyModel.SUB_ACTION.START, System.identityHashCode(DoorBellPanelPresenter.this));
                        }
                    }).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.single())
                            .subscribe();

                } else {
                    // No START event follows on this path, so the loading indicator shown above is
                    // hidden here directly.
                    cameraView.hideLoading();
                    CameraToastUtil.shortToast(context, R.string.pps_not_storage);
                }
            }
        }
    }


    /**
     * handle snap click action
     */
    public void handleSnapClick(Message msg) {
        if (PermissionUtils.requestPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, 10)) {
            if (PermissionUtils.hasStoragePermission()) {
                // msg.obj is cast to String and sent with the snap event; a non-String object
                // throws ClassCastException, while null is passed through as is.
                CameraEventSender.sendSuccessEvent(model.getDevId(), CameraNotifyModel.ACTION.SNAP_OPERATION, CameraNotifyModel.SUB_ACTION.START, (String) msg.obj, System.identityHashCode(this));
            } else {
                CameraToastUtil.shortToast(context, R.string.pps_not_storage);
            }
        }
    }


    /**
     * handle talk click action
     */
    public void handleTalkClick(Message msg) {
        // Talk gates on RECORD_AUDIO with request code 11, unlike record and snap, which use the
        // storage permission with code 10.
        if (PermissionUtils.requestPermission(context,
                Manifest.permission.RECORD_AUDIO, 11)) {
            // Stopping an active talk sends STOP without checking hasRecordPermission; only
            // starting requires it.
            if (model.isTalking()) {
                CameraEventSender.sendSuccessEvent(model.getDevId(), CameraNotifyModel.ACTION.TALK_OPERATION, CameraNotifyModel.SUB_ACTION.STOP, System.identityHashCode(this));
            } else {
                if (PermissionUtils.hasRecordPermission()) {
                    CameraEventSender.sendSuccessEvent(model.getDevId(), CameraNotifyModel.ACTION.TALK_OPERATION, CameraNotifyModel.SUB_ACTION.START, System.identityHashCode(this));
                } else {
                    CameraToastUtil.shortToast(context, R.string.pps_not_recording);
                }
            }
        }
    }


    public List<ControlFuncBean> getDataPreviewList() {
        return model.getPreviewFuncList();
    }


    /**
     * handle function on click
     */
    public void onFuncClick(String funcCode) {
        model.onFuncClick(funcCode);
    }


    /**
     * The cast to BaseModel matches the ControlBoardModel built in the constructor. After the
     * field is cleared, handleMessage and the click handlers must no longer run, since they all
     * read the model.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        model = null;
        super.onDestroy();
    }
}
