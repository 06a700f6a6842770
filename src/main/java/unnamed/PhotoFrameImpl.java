/*
 * Wraps a native photo frame object, forwarding each call to JNI with the stored native handle.
 * createPhotoFrame must run first, because it stores the id and handle, and a zero handle means
 * there is no native object. While the handle is zero, every method except destroyPhotoFrame
 * returns -1 without calling native code; otherwise each returns the native result.
 */
package unnamed;

import com.tuya.smart.photoframe.api.TuyaPhotoFrameInterface;
import com.tuya.smart.photoframe.callback.TuyaPhotoFrameListener;
import com.tuya.smart.photoframe.jni.TuyaPhotoFrameSDKJni;
import com.tuya.smart.photoframe.toolkit.ToolKit;

public class PhotoFrameImpl implements TuyaPhotoFrameInterface {
    private static final String TAG = "TuyaPhotoFrame";
    /*
     * 相框对象的内存地址
     * */
    public long nativeHandle;
    /*
     * 相框对象对应的id。
     * */
    public String frameId = null;

    /*
    * 取消所有文件的上传下载
    * */
    @Override
    public int cancelUpDownloadFile() {
        // A zero handle means no native frame exists, so the call returns -1 instead of passing
        // zero to native code.
        if (this.nativeHandle == 0) {
            return -1;
        }
        return TuyaPhotoFrameSDKJni.cancelUpDownloadFile(this.nativeHandle);
    }

     @Override public int connect(String iotAccessId, String iotAccessKey, String mqttRomURL, String iotId, boolean forceRenew, String data) {
        if (this.nativeHandle == 0) {
            return -1;
        }
        return TuyaPhotoFrameSDKJni.connect(this.nativeHandle, iotAccessId, iotAccessKey, mqttRomURL, iotId, forceRenew, data);
    }

    /**
     * 创建·相框
     *
     * @return 0 成功，-1 失败
     */
    @Override
    public int createPhotoFrame(String id, TuyaPhotoFrameListener photoFrameListener) {
        this.frameId = id;
        // The native side returns zero when creation fails, and the id is kept even then.
        this.nativeHandle = TuyaPhotoFrameSDKJni.createPhotoFrame(this.frameId, photoFrameListener);
        if (this.nativeHandle == 0) {
            return -1;
        }
        ToolKit.getLog().d(TAG, "create photo frame .native handle="+nativeHandle);
        return 0;
    }

    @Override
    public int destroyPhotoFrame() {
        int ret = TuyaPhotoFrameSDKJni.destroyPhotoFrame(this.nativeHandle);
        // Clearing the handle makes the guarded methods return -1 rather than use the destroyed
        // native object.
        this.nativeHandle = 0;
        return ret;
    }

    @Override public int disconnect() {
        if (this.nativeHandle == 0) {
            return -1;
        }
        return TuyaPhotoFrameSDKJni.disconnect(this.nativeHandle);
    }

    /*
    * 下载文件
    * */
    @Override
    public int startDownloadFiles(String path, String filePath, String fileName) {
        if (this.nativeHandle == 0) {
            return -1;
        }
        return TuyaPhotoFrameSDKJni.startDownloadFiles(this.nativeHandle, path, filePath, fileName);
    }

    /**
     * 上传文件
     *
     * @return int
     */
    @Override
    public int startUploadFiles(String deviceId, String filePath, String fileName, String path) {
        if (this.nativeHandle == 0) {
            return -1;
        }
        // Arguments reach native code in this order, with path last, unlike startDownloadFiles
        // where path comes first.
        return TuyaPhotoFrameSDKJni.startUploadFiles(this.nativeHandle, deviceId, filePath, fileName, path);
    }
}
