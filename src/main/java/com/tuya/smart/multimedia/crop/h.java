package com.tuya.smart.multimedia.crop;

import android.content.Context;
import android.net.Uri;

import unnamed.BitmapDecodeUtils;

/** The picture helpers of the crop module under the short name the media picker calls. */
public final class h {
    private h() {
    }

    /** The degrees the picture at uri is turned by, from its EXIF orientation. */
    public static int b(Context context, Uri uri) {
        return BitmapDecodeUtils.getRotationDegree(context, uri);
    }
}
