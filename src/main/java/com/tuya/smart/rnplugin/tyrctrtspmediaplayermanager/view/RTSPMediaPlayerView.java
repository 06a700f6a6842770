/*
 * Shows a native media player's decoded video in a YUV texture view inside a LinearLayout that
 * React Native can host. The constructor initializes the player SDK, creates the player and
 * registers a listener that draws each frame into the texture view, then looks up the current
 * panel device if a user is logged in. setNamePwd and startStream need that device: they send LAN
 * commands to it. After the start command succeeds, startStream polls openStream on a Timer until
 * it works or retries run out. Snapshot, recording, mirror and scale calls go straight to the
 * player or view, and release destroys the player on a background executor.
 */
package com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.uimanager.ThemedReactContext;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.user.api.IBaseUser;
import com.tuya.smart.asynclib.schedulers.ThreadPoolHolder;
import com.tuya.smart.businessinject.BusinessServiceHolder;
import com.tuya.smart.camera.utils.permission.PermissionChecker;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.ipc.yuv.monitor.YUVMonitorTextureView;
import com.tuya.smart.ipc.yuv.monitor.api.YuvMonitorConfig;
import com.tuya.smart.mediaplayer.TuyaMediaPlayer;
import com.tuya.smart.mediaplayer.TuyaMediaPlayerSDK;
import com.tuya.smart.mediaplayer.bean.TuyaRunningInfo;
import com.tuya.smart.mediaplayer.bean.TuyaVideoFrameInfo;
import com.tuya.smart.mediaplayer.callback.MediaPlayerListener;
import com.tuya.smart.panel.base.utils.PanelActivityParameterUtil;
import com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.PluginResources;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.LanCommandType;
import unnamed.LanParamBuilder;

public class RTSPMediaPlayerView extends LinearLayout {

    private YUVMonitorTextureView monitorView;
    private TuyaMediaPlayer mediaPlayer;
    private ThemedReactContext reactContext;
    String binding;
    String deviceId;
    DeviceBean deviceBean;

    private String recordPath;
    /**
     * Attempts left for openStream in startStream. It is volatile because the Timer thread
     * decrements it, and it is reset to 5 after success, exhaustion or an exception, so the next
     * startStream call starts with the full count.
     */
    private volatile int retryCount = 5;
    /**
     * Kept in a field so this view holds its own reference to the listener registered with the
     * player.
     */
    MediaPlayerListener listener;

    /**
     * The context is cast to ThemedReactContext, so passing any other Context type throws
     * ClassCastException.
     */
    public RTSPMediaPlayerView(Context context) {
        super(context);
        reactContext = (ThemedReactContext) context;
        init(context);
    }

    private void init(Context context) {
        // 初始化mediaPlayer
        TuyaMediaPlayerSDK.initialize();
        monitorView = new YUVMonitorTextureView(context);
        YuvMonitorConfig config = new YuvMonitorConfig();
        // Only the primary display is enabled; the secondary one is turned off.
        config.setPrimaryEnabled(true);
        config.setSecondaryEnabled(false);
        monitorView.setConfig(config);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        monitorView.setLayoutParams(params);
        addView(monitorView);

        mediaPlayer = new TuyaMediaPlayer();
        mediaPlayer.createMediaPlayer();
        listener  = new FrameListener(monitorView);
        mediaPlayer.regesiterMediaPlayerListener(listener);

        // binding, deviceId and deviceBean are set only for a logged-in user; otherwise deviceBean
        // stays null, and setNamePwd and startStream fail early with "dev no found".
        IBaseUser service = (IBaseUser) PluginManager.service(IBaseUser.class);
        if (null != service && service.isLogin()) {
            binding = service.getUid();
            // The device id comes from the panel parameters of the current activity.
            deviceId = PanelActivityParameterUtil.getPanelDeviceID(reactContext.getCurrentActivity());
            deviceBean = BusinessServiceHolder.getInstance().getDeviceDataManager().getDeviceBean(deviceId);
        }
    }

    /**
     * Static, and holds the view through a WeakReference, so the player's listener does not keep
     * the view alive after it is dropped.
     */
    private static class FrameListener implements MediaPlayerListener {
        WeakReference<YUVMonitorTextureView> viewRef;

        public FrameListener(YUVMonitorTextureView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onReceiveRunningInfo(TuyaRunningInfo tuyaRunningInfo) {

        }

        @Override
        public void onReceiveVideoFrame(ByteBuffer byteBuffer, ByteBuffer byteBuffer1, ByteBuffer byteBuffer2, TuyaVideoFrameInfo frameInfo) {
            if (viewRef == null)
                return;
            YUVMonitorTextureView view = viewRef.get();
            if (view == null)
                return;

            // Rotation is set only when it changes, which avoids calling setRotation on every
            // frame.
            float angle = frameInfo.angle_;
            if (view.getRotation() != angle)
                view.setRotation(angle);
            // Passes the three plane buffers and the frame size straight to the texture view for
            // drawing.
            view.updateFrameYUVData(byteBuffer, byteBuffer1, byteBuffer2, frameInfo.nWidth, frameInfo.nHeight);
        }
    }

    // 沿View的Context链查找所在的Activity
    private static Activity findActivity(View v) {
        if (v != null) {
            Context context = v.getContext();
            // Unwraps the ContextWrapper chain until it reaches an Activity; returns null if the
            // chain ends without one.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }

        return null;
    }

    // lan下发命令
    private boolean sendLanCommand(String devId, JSONObject jsonObject, IResultCallback resultCallback) {
        // Returns false when the device plugin service or the device instance is missing; callers
        // then report "dev no found".
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin == null) {
            return false;
        }
        if (devicePlugin.newDeviceInstance(devId) == null) {
            return false;
        }
        // The result arrives asynchronously through resultCallback, so true only means the command
        // was handed off.
        devicePlugin.getTuyaSmartDeviceInstance().lanControl(devId, jsonObject, LanCommandType.FRM_LAN_EXT_STREAM.type, resultCallback);
        return true;
    }

    public void setNamePwd(final IRTSPResultCallback callback) {
        if (null == deviceBean) {
            callback.onError("-1","dev no found");
            return;
        }
        HgwBean hgwBean = deviceBean.getHgwBean();
        if(null==hgwBean) {
            callback.onError("-1","dev no HgwBean");
            return;
        }

        // The device's local key is the payload of the set-name-password command.
        JSONObject data = LanParamBuilder.buildNamePwdData(deviceBean.getLocalKey());
        JSONObject json = LanParamBuilder.buildCommand("lan_stream_set_name_pwd", data);

        // 密码设置成功返回0
        boolean sent = sendLanCommand(deviceId, json, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                String result = "LAN_STREAM_SET_NAME_PWD : " + code + error;
                callback.onError(code,error);
            }

            @Override
            public void onSuccess() {
                // The device's success is reported to the caller as result 0.
                callback.onSuccess(0);
            }
        });
        if (!sent) {
            callback.onError("-1","dev no found");
        }
    }

    // 截图
    public int snapshot(String path, float scale) {
        // Runs only when requestPermission returns true (request code 10); otherwise the method
        // falls through and returns -1.
        if(PermissionChecker.requestPermission(findActivity(this), "android.permission.WRITE_EXTERNAL_STORAGE",10, PluginResources.pps_open_storage)) {

            if(!PermissionChecker.hasStoragePermission()) {
                ToastUtils.showToast(getContext(), PluginResources.pps_not_storage);
                return -1;
            }
            // Example: path "/data/x" gives "/data/x/rtsp_snapshot" followed by the current millis
            // and ".png".
            String snapShotPath = path + File.separator + "rtsp_snapshot" + System.currentTimeMillis() + ".png";
            int result = mediaPlayer.snatShot(snapShotPath);
            // A negative player result is passed through unchanged. A scale of 1 or below zero
            // keeps the unscaled image.
            if (result < 0 || scale <= 0 || scale == 1) {
                return result;
            }

            File file = new File(snapShotPath);
            if(file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(snapShotPath);
                // Sizes are truncated by the int cast; for example, 1920x1080 at scale 0.5 becomes
                // 960x540.
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);

                try {
                    // Overwrites the same file with the scaled PNG at quality 100.
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    newBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    return -1;
                }
                return 0;
            }
        }
        // Also reached when the snapshot file is missing despite a non-negative player result.
        return -1;
    }

    // 启动拉流
    public void startStream(final IRTSPResultCallback callback) {
        startStream(false,callback);
    }
    // 启动拉流
    public void startStream(boolean supportMJPEG,final IRTSPResultCallback callback) {
        // Errors from startStream pass a null code, unlike setNamePwd, which uses "-1".
        if (null == deviceBean) {
            callback.onError(null,"dev no found");
            return;
        }
        HgwBean hgwBean = deviceBean.getHgwBean();
        if(null==hgwBean) {
            callback.onError(null,"dev no HgwBean");
            return;
        }
        String psw = deviceBean.getLocalKey();
        String ip = hgwBean.getIp();
        String port = "8554";
        // An empty local key or IP is reported as onError(null, null).
        if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(ip)) {
            callback.onError(null,null);
            return;
        }
        final String url = String.format("rtsp://%s:%s@%s:%s/stream_0", "rtsp", psw, ip, port);
        String urlInfo = "url :" + url;

        JSONObject data = LanParamBuilder.buildStreamData("stream_0");
        JSONObject json = LanParamBuilder.buildCommand("lan_stream_start", data);
        boolean sent = sendLanCommand(deviceId, json, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                String result = "LAN_STREAM_START : " + code + error;
                callback.onError(code,error);
            }

            @Override
            public void onSuccess() {
                // The first attempt runs after 500 ms and later ones every 2 s. With retryCount at
                // 5, the fifth failure cancels the timer about 8.5 s after the start command
                // succeeds. All callbacks here run on the Timer thread.
                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            int result = mediaPlayer.openStream(url);
                            // The MJPEG property is set after every openStream attempt, whatever
                            // the result.
                            mediaPlayer.setProperty("priv_mjpeg", String.valueOf(supportMJPEG));
                            if(result>=0) {
                                callback.onSuccess(result);
                                // The caller is told of success before playback is started.
                                mediaPlayer.startPlay();
                                retryCount = 5;
                                timer.cancel();
                            }else {
                                retryCount--;
                                if (retryCount <= 0) {
                                    callback.onError(null,"openStream failed");
                                    retryCount = 5;
                                    timer.cancel();
                                }
                            }
                        }catch (Exception e) {
                            e.getMessage();
                            callback.onError(null,"openStream failed");
                            retryCount = 5;
                            timer.cancel();
                        }
                    }
                }, 500, 2000); //500ms后，每隔2s



            }
        });
        // The start command was never issued, so no callback will follow from the LAN layer.
        if (!sent) {
            callback.onError(null,"dev no found");
        }

    }

    public void setMScale(float scale) {
        if(monitorView!=null) {
            monitorView.setMScale(scale);
        }
    }

    /**
     * 设置镜像
     *
     * @param mirror 是否镜像显示
     */
    public void setMirror(boolean mirror){
        // The mirror flag is passed as the string "true" or "false".
        mediaPlayer.setProperty("mirror", String.valueOf(mirror));
    }



    /**
     * 停止预览 释放mediaPlayer用
     *
     * @return 0
     */
    public int release() {
        // Destruction runs on a pool thread, so 0 is returned without waiting for the player to be
        // destroyed.
        ThreadPoolHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.destroyMediaPlayer();
            }
        });
        return 0;
    }

    /**
     * 开始录像
     *
     * @return mediaPlayer返回的结果码
     */
    public int startRecord(String path) {
        // path is joined to the file name with no separator added; recordPath keeps this full
        // path.
        String fullPath = path + "rtsp_video" + System.currentTimeMillis() + ".mp4";
        recordPath = fullPath;
        String videoName = "rtsp_video" + System.currentTimeMillis() + ".mp4";
        String thumbnailName = "rtsp_thumbnail" + System.currentTimeMillis() + ".jpg";
        // The directory and the file names are passed separately. Each name embeds its own
        // timestamp.
        return mediaPlayer.startRecord(path, videoName, thumbnailName, 0, 1);

    }

    /**
     * 停止录像
     *
     * @return mediaPlayer返回的结果码
     */
    public int stopRecord() {
        // Returns the player's result code unchanged.
        return mediaPlayer.stopRecord();
    }
}
