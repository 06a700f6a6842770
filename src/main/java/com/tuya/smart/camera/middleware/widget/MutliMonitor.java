/*
 * A GL texture view that renders decoded camera video handed to it through the camera SDK frame
 * callbacks. Each YUV frame goes straight to updateFrameYUVData, sized from the frame info. The
 * audio and session callbacks have empty bodies, so the view reacts only to video.
 */
package com.tuya.smart.camera.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tuya.smart.camera.camerasdk.bean.TuyaAudioFrameInfo;
import com.tuya.smart.camera.camerasdk.bean.TuyaVideoFrameInfo;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.ipc.yuv.monitor.texture.MgGLTextureView;

import java.nio.ByteBuffer;

public class MutliMonitor extends MgGLTextureView implements IRegistorIOTCListener {

    public MutliMonitor(Context context) {
        super(context);
    }

    public MutliMonitor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void receiveFrameYUVData(int avChannel, ByteBuffer y, ByteBuffer u, ByteBuffer v, TuyaVideoFrameInfo tuyaVideoFrameInfo, Object o) {
        // The three planes are passed separately, with the dimensions taken from the frame info
        // rather than from the view. avChannel and the trailing object are not consulted.
        updateFrameYUVData(y, u, v, tuyaVideoFrameInfo.getWidth(), tuyaVideoFrameInfo.getHeight());
    }

    @Override
    public void receivePCMData(int avChannel, ByteBuffer pcm, TuyaAudioFrameInfo tuyaAudioFrameInfo, Object o) {

    }

    @Override
    public void onSessionStatusChanged(Object o, int avChannel, int result) {

    }
}
