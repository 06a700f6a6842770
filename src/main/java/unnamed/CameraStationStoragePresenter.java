/*
 * Presenter that starts and cancels a storage operation through a CameraStationModel and passes
 * the model's results on to the view. The model gets the presenter's handler, so its results come
 * back as messages to handleMessage. There, what-codes 103 and 101 each carry a Result whose
 * Integer payload goes to the view, or -1 when it is missing.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.station.contract.CameraStationStorageContract;

public class CameraStationStoragePresenter extends BasePresenter {

    private CameraStationStorageContract.ICameraStationStorageView view;
    private CameraStationStorageContract.ICameraStationStorageModel model;

    public CameraStationStoragePresenter(Context context, String devId, CameraStationStorageContract.ICameraStationStorageView view) {
        super(context);
        this.view = view;
        // The model is built with the presenter's handler, so the model must not outlive the
        // presenter; onDestroy releases it first.
        model = new CameraStationModel(context, devId, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 103:
                Result res = (Result) msg.obj;
                // A null Result and a non-Integer obj both become -1, so the view gets a call for
                // every message with this code.
                if (res != null && res.obj instanceof Integer) {
                    view.X2((Integer) res.obj);
                } else {
                    view.X2(-1);
                }
                break;
            case 101:

                Result loadRes = (Result) msg.obj;
                if (loadRes != null && loadRes.obj instanceof Integer) {
                    view.w6((Integer) loadRes.obj);
                } else {
                    view.w6(-1);
                }
                break;

        }

        // Every message, handled here or not, also goes to the base handler.
        return super.handleMessage(msg);
    }

    public void cancelStorage() {
        model.A4();
    }

    public void loadStorage() {
        model.G4();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        super.onDestroy();
    }
}
