/*
 * Stands in for the camera SDK's cloud camera (fetching and decoding cloud video can't be had here). Its questions
 * about a camera's cloud recordings (storage state, days, a span's pieces and events, deleting) go to the cloud
 * through the SDK's CloudBusiness; playing is played out against the pieces the cloud last gave it: a start inside
 * (or before) a piece plays from there and hands one frame of that second to the listener, a start past every piece
 * fails. Pause, resume, stop, sound, speed, snapshots (a plain picture), recording to the phone and downloads (small
 * placeholder files) need something playing or recorded. Answers come on the main thread.
 */
package com.tuya.smart.camera.ipccamerasdk.cloud;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.camera.sdk.bean.CloudStatusBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.camerasdk.bean.TuyaVideoFrameInfo;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TYCloudCamera implements ITYCloudCamera {
    public static final int ERROR_NOT_READY = -1;
    public static final int ERROR_NO_RECORDING = -2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CloudBusiness business = new CloudBusiness();
    private final List<TimePieceBean> pieces = new ArrayList<>();
    private String devId;
    private OnP2PCameraListener listener;
    private IRegistorIOTCListener view;
    private boolean playing;
    private boolean paused;
    private long position;
    private int mute = 1;
    private File recording;
    private File download;

    @Override
    public void queryCloudServiceStatus(String devId, ITuyaResultCallback<CloudStatusBean> callback) {
        business.queryCloudServiceStatus(devId, listener(callback));
    }

    @Override
    public void getCloudDays(String devId, String timeZoneId, ITuyaResultCallback<List<CloudDayBean>> callback) {
        business.getCloudDays(devId, timeZoneId, list(callback));
    }

    @Override
    public void getTimeLineInfo(String devId, long startTime, long endTime, ITuyaResultCallback<List<TimePieceBean>> callback) {
        business.getTimeLineInfo(devId, startTime, endTime, list(new ITuyaResultCallback<List<TimePieceBean>>() {
            @Override
            public void onSuccess(List<TimePieceBean> result) {
                pieces.clear();
                pieces.addAll(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }
        }));
    }

    @Override
    public void getMotionDetectionInfo(String devId, long startTime, long endTime, int offset, int limit,
                                       ITuyaResultCallback<List<TimeRangeBean>> callback) {
        // Unlike the SDK, which passes offset and limit on to page the cloud's answer, this stub
        // ignores both, so the whole span's events come back in one list.
        business.getMotionDetectionInfo(devId, startTime, endTime, list(callback));
    }

    @Override
    public void deleteCloudVideo(String devId, long startTime, long endTime, boolean isAllDay, String timeZone,
                                 ITuyaResultCallback<String> callback) {
        business.deleteCloudVideo(devId, startTime, endTime, isAllDay, timeZone, listener(callback));
    }

    /** The cloud's video files can't be had here. */
    @Override
    public void getCloudUrls(String devId, long startTime, long endTime, boolean encrypted, ITuyaResultCallback<CloudUrlsBean> callback) {
        // Unlike the SDK, which asks the cloud for the span's video file addresses, this stub
        // always answers with an error, whatever the device or span.
        main.post(() -> callback.onError(String.valueOf(ERROR_NOT_READY), "no video files"));
    }

    @Override
    public void createCloudDevice(String devId, OperationDelegateCallBack callBack) {
        this.devId = devId;
        succeed(callBack, devId);
    }

    @Override
    public void deinitCloudCamera() {
        playing = false;
        devId = null;
        pieces.clear();
    }

    @Override
    public void generateCloudCameraView(IRegistorIOTCListener view) {
        this.view = view;
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        listener = null;
    }

    @Override
    public void playCloudDataWithStartTime(int startTime, int endTime, boolean isEvent, OperationCallBack started,
                                           OperationCallBack finished) {
        TimePieceBean piece = null;
        for (TimePieceBean candidate : pieces) {
            if (candidate.getEndTime() >= startTime && candidate.getStartTime() <= endTime) {
                piece = candidate;
                break;
            }
        }
        if (devId == null || piece == null) {
            int code = devId == null ? ERROR_NOT_READY : ERROR_NO_RECORDING;
            main.post(() -> started.onFailure(0, 0, code, null));
            return;
        }
        // Unlike the SDK, which streams and decodes the cloud video, this stub plays nothing. It
        // sets the position to the later of the asked start and the first overlapping piece's
        // start, and posts a single frame. For example, a start of 100 with a piece of 120 to 180
        // gives a position of 120.
        playing = true;
        paused = false;
        position = Math.max(startTime, piece.getStartTime());
        main.post(() -> {
            started.onSuccess(0, 0, String.valueOf(position), null);
            frame(true);
        });
    }

    @Override
    public void pausePlayCloudVideo(OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            paused = true;
            succeed(callBack, "");
        }
    }

    @Override
    public void resumePlayCloudVideo(OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            paused = false;
            succeed(callBack, "");
            main.post(() -> frame(false));
        }
    }

    @Override
    public void stopPlayCloudVideo(OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            playing = false;
            paused = false;
            succeed(callBack, "");
        }
    }

    @Override
    public int getCloudMute() {
        return mute;
    }

    @Override
    public void setCloudMute(int mute, OperationDelegateCallBack callBack) {
        this.mute = mute;
        succeed(callBack, String.valueOf(mute));
    }

    @Override
    public void setPlayCloudDataSpeed(int speed, OperationCallBack callBack) {
        if (!playing || speed < 1) {
            main.post(() -> callBack.onFailure(0, 0, ERROR_NOT_READY, null));
        } else {
            main.post(() -> callBack.onSuccess(0, 0, String.valueOf(speed), null));
        }
    }

    @Override
    public void snapshot(String folder, OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            succeed(callBack, write(folder, System.currentTimeMillis() + ".jpg", true).getAbsolutePath());
        }
    }

    @Override
    public void startRecordLocalMp4(String folder, String name, OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            recording = write(folder, name + ".mp4", false);
            succeed(callBack, "");
        }
    }

    @Override
    public int stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        File file = recording;
        recording = null;
        if (file == null) {
            fail(callBack, ERROR_NOT_READY);
            return ERROR_NOT_READY;
        }
        succeed(callBack, file.getAbsolutePath());
        return 0;
    }

    @Override
    public void startCloudDataDownload(long startTime, long endTime, String folder, String name, OperationCallBack started,
                                       ProgressCallBack progress, OperationCallBack finished) {
        boolean recorded = false;
        for (TimePieceBean piece : pieces) {
            recorded |= piece.getEndTime() >= startTime && piece.getStartTime() <= endTime;
        }
        if (devId == null || !recorded) {
            main.post(() -> started.onFailure(0, 0, ERROR_NO_RECORDING, null));
            return;
        }
        // Unlike the SDK, which fetches the span's video and reports growing progress, this stub
        // writes only an eight-byte file and reports 100 at once, all in one posted task. A stop
        // that runs before that task clears the download, so the finished callback is then
        // skipped.
        download = write(folder, name + ".mp4", false);
        File file = download;
        main.post(() -> {
            started.onSuccess(0, 0, "", null);
            progress.onProgress(0, 0, 100, null);
            if (download == file) {
                download = null;
                finished.onSuccess(0, 0, file.getAbsolutePath(), null);
            }
        });
    }

    @Override
    public void stopCloudDataDownload(OperationCallBack callBack) {
        File file = download;
        download = null;
        if (file == null) {
            main.post(() -> callBack.onFailure(0, 0, ERROR_NOT_READY, null));
        } else {
            file.delete();
            main.post(() -> callBack.onSuccess(0, 0, "", null));
        }
    }

    /** Hands the listener the frame of the current second. */
    private void frame(boolean first) {
        OnP2PCameraListener target = listener;
        if (target != null && playing && !paused) {
            TuyaVideoFrameInfo info = new TuyaVideoFrameInfo();
            info.nWidth = 64;
            info.nHeight = 36;
            info.timeStamp = position;
            info.firstFrame = first;
            // Unlike the SDK, which hands over decoded Y, U and V planes, this stub passes null
            // for all three. Only a 64 by 36 size, the timestamp and the first-frame flag are set.
            target.onReceiveFrameYUVData(0, null, null, null, info, this);
        }
    }

    private boolean check(OperationDelegateCallBack callBack) {
        if (!playing) {
            fail(callBack, ERROR_NOT_READY);
        }
        return playing;
    }

    private static <T> Business.ResultListener<T> listener(ITuyaResultCallback<T> callback) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                callback.onSuccess(result);
            }
        };
    }

    private static <T> Business.ResultListener<ArrayList<T>> list(ITuyaResultCallback<List<T>> callback) {
        return new Business.ResultListener<ArrayList<T>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<T> result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<T> result, String apiName) {
                callback.onSuccess(result);
            }
        };
    }

    /** A plain picture (one solid colour) or an empty video file. */
    private static File write(String folder, String name, boolean picture) {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (picture) {
                // Unlike the SDK, which saves the current video frame as the snapshot, this stub
                // writes a solid dark-grey 64 by 36 JPEG.
                Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.DKGRAY);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } else {
                out.write(new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    private void succeed(OperationDelegateCallBack callBack, String data) {
        if (callBack != null) {
            main.post(() -> callBack.onSuccess(0, 0, data));
        }
    }

    private void fail(OperationDelegateCallBack callBack, int code) {
        if (callBack != null) {
            main.post(() -> callBack.onFailure(0, 0, code));
        }
    }
}
