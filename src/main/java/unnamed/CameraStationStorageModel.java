/*
 * Wraps the base station model to set which storage the station uses. The station's result comes
 * back asynchronously and is posted to the handler as message MSG_STORAGE_SET. The support check
 * is false whenever the gateway camera is not set.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.model.BaseStationModel;
import com.tuya.smart.ipc.station.contract.CameraStationDeviceStorageSelectContract;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The base station's storage choice: sends the chosen storage to the station and answers with
 * message 9014, arg1 0 when the station took it and 1 when it did not.
 */
public class CameraStationStorageModel extends BaseStationModel implements CameraStationDeviceStorageSelectContract.ICameraStationDeviceStorageSelectModel {
    static final int MSG_STORAGE_SET = 9014;

    public CameraStationStorageModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public boolean isSupportStationStorageCurSet() {
        return mMQTTGWCamera != null && mMQTTGWCamera.isSupportStationStorageCurSet();
    }

    @Override
    public void setStationStorageCurSet(int storage) {
        // The gateway camera's callback decides the reply: onSuccess answers 0 and onError answers
        // 1. The error code and text are not passed on.
        mMQTTGWCamera.setStationStorageCurSet(storage, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                answer(1);
            }

            @Override
            public void onSuccess() {
                answer(0);
            }
        });
    }

    /**
     * The result travels in arg1, with arg2 always 0. When no handler is set, the reply is dropped
     * without notice.
     */
    private void answer(int result) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, MSG_STORAGE_SET, result, 0));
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
}
