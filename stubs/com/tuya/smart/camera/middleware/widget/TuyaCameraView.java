/*
 * Stands in for the camera SDK's video view (its native renderer can't be had here): a plain frame holding the
 * view a session draws on, made for the SDK provider asked for; it tells its callback when the view is made and
 * when it is tapped.
 */
package com.tuya.smart.camera.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;

public class TuyaCameraView extends FrameLayout {
    private CreateVideoViewCallback<Object> callback;
    private View videoView;
    private boolean resumed;

    public interface CreateVideoViewCallback<T> {
        void onCreated(T view);

        default void videoViewClick() {
        }

        default void startCameraMove(PTZDirection direction) {
        }

        default void onActionUP() {
        }
    }

    public TuyaCameraView(Context context) {
        super(context);
    }

    public TuyaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setCameraViewCallback(CreateVideoViewCallback callback) {
        this.callback = callback;
    }

    /** Makes the view the video is drawn on; the callback hears of it. */
    public void createVideoView(int sdkProvider) {
        removeAllViews();
        videoView = new View(getContext());
        videoView.setTag(sdkProvider);
        videoView.setOnClickListener(v -> {
            if (callback != null) {
                callback.videoViewClick();
            }
        });
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (callback != null) {
            callback.onCreated(videoView);
        }
    }

    public Object createdView() {
        return videoView;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }

    // The renderer's settings a playback panel gives; the plain frame keeps the zoom it is given.
    private float maxScaleFactor = 1f;
    private float scaleFactor = 1f;
    private com.tuya.smart.camera.camerasdk.typlayer.callback.OnRenderZoomListener zoomListener;

    public void setViewCallback(AbsVideoViewCallback callback) {
        setCameraViewCallback(callback);
    }

    public void setEapilViewTemple(String template, int type) {
    }

    public void setEapilViewMode(int mode) {
    }

    public void setEapilRenderType(int type) {
    }

    public void setRotateAngle(int angle) {
        setRotation(angle);
    }

    public void setAutoRotation(boolean auto) {
    }

    public void setZoomListener(com.tuya.smart.camera.camerasdk.typlayer.callback.OnRenderZoomListener listener) {
        zoomListener = listener;
    }

    public void setMaxScaleFactor(float max) {
        maxScaleFactor = max;
    }

    /** Zooms the video to the factor, at most the maximum; the zoom listener hears of it. */
    public void setExactScaleFactor(float factor) {
        float from = scaleFactor;
        scaleFactor = Math.max(1f, Math.min(factor, maxScaleFactor));
        if (zoomListener != null) {
            zoomListener.onZoomFree(from, scaleFactor);
        }
    }
}
