package com.tuya.smart.camera.base.utils;

import android.content.Context;

import unnamed.RouteRequest;
import unnamed.Router;

/** Routes from the camera panels to other camera pages. */
public final class UrlRouterUtils {
    private UrlRouterUtils() {
    }

    /** The camera's snapshots and recordings on the phone. */
    public static void gotoLocalVideoPhoto(Context context, String devId, int themeId) {
        Router.open(new RouteRequest(context, "camera_local_video_photo").putString("extra_camera_uuid", devId)
                .putString("theme", String.valueOf(themeId)));
    }
}
