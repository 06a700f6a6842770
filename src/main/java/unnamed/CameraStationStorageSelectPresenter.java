/*
 * Stores the storage choice passed to selectStorage and, when the model reports support, asks the
 * model to apply it; the model gets this presenter's handler, and handleMessage reports a 9014
 * reply to the view. The same selectedStorage field links the request to its reply, so the view
 * receives the value chosen most recently.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.station.contract.CameraStationDeviceStorageSelectContract;

public class CameraStationStorageSelectPresenter extends BasePresenter {

    private CameraStationDeviceStorageSelectContract.ICameraStationDeviceStorageSelectView view;
    private CameraStationDeviceStorageSelectContract.ICameraStationDeviceStorageSelectModel model;

    /**
     * Stays -1 until selectStorage runs; this is the value the view gets on a successful reply.
     */
    private int selectedStorage = -1;

    public CameraStationStorageSelectPresenter(Context context, String devId, CameraStationDeviceStorageSelectContract.ICameraStationDeviceStorageSelectView view) {
        super(context);
        this.view = view;
        model = new CameraStationStorageModel(context, devId, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 9014) {
            // An arg1 of zero takes the success path; any other value calls the view's failure
            // method.
            if (msg.arg1 == 0) {
                view.T6(selectedStorage);
            } else {
                view.f();
            }
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        super.onDestroy();
    }

    public void selectStorage(int storage) {
        // Stored even when the model lacks support, in which case no request is sent and no reply
        // arrives from this call.
        this.selectedStorage = storage;
        if (model.isSupportStationStorageCurSet()) {
            model.setStationStorageCurSet(storage);
        }
    }
}
