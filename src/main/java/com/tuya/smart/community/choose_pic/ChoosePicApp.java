/*
 * Route handler that opens the picture preview screen for the path "community_choose_pic_preview"
 * and ignores every other path.
 */
package com.tuya.smart.community.choose_pic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.choose_pic.activity.PicPreviewActivity;

import unnamed.BaseRouteHandler;

public class ChoosePicApp extends BaseRouteHandler {

    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        // path is dereferenced first, so it must be non-null. A null context starts nothing.
        if (path.equals("community_choose_pic_preview") && context != null) {
            Intent intent = new Intent(context, PicPreviewActivity.class);
            // The incoming bundle is nested under the "data_bundle" extra, not merged, so the
            // preview activity has to read it from that key.
            intent.putExtra("data_bundle", bundle);
            context.startActivity(intent);
        }
    }
}
