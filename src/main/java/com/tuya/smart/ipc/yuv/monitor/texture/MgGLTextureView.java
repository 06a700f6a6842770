/*
 * Provides a GLES 2 texture view that draws YUV frames through a YuvRenderer it creates and owns.
 * Frames arrive through updateFrameYUVData, which sets the frame size before handing over the
 * three planes, and the view's resume and pause calls are forwarded to the renderer after the base
 * class handles them.
 */
package com.tuya.smart.ipc.yuv.monitor.texture;

import android.content.Context;
import android.util.AttributeSet;

import java.nio.ByteBuffer;

import unnamed.YuvRenderer;

public class MgGLTextureView extends GLESTextureView {

    private YuvRenderer mRender;

    public MgGLTextureView(Context context) {
        super(context);
        init(context);
    }

    public MgGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setEGLContextClientVersion(2);
        mRender = new YuvRenderer(this);
        setRenderer(mRender);
        setRenderMode(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRender != null) {
            mRender.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRender != null) {
            mRender.onPause();
        }
    }

    public void updateFrameYUVData(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        if (mRender != null) {
            // The size goes in first so it is already in place when the new planes are handed
            // over.
            mRender.setFrameSize(width, height);
            mRender.updateYuvData(y, u, v);
        }
    }
}
