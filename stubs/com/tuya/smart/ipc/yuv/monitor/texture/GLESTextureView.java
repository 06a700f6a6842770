/*
 * Stands in for the YUV monitor's OpenGL texture view (its GL thread and EGL context, a renderer
 * that is not rebuilt): a plain TextureView that keeps its renderer and calls the renderer's
 * onDrawFrame when a frame is asked for while it is not paused, without a GL context.
 */
package com.tuya.smart.ipc.yuv.monitor.texture;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLESTextureView extends TextureView {
    private GLSurfaceView.Renderer renderer;
    private boolean paused;

    public GLESTextureView(Context context) {
        super(context);
    }

    public GLESTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEGLContextClientVersion(int version) {
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    /** Without a GL thread, a frame is drawn only when asked for, whatever the mode. */
    public void setRenderMode(int renderMode) {
    }

    public void requestRender() {
        if (renderer != null && !paused) {
            renderer.onDrawFrame(null);
        }
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }
}
