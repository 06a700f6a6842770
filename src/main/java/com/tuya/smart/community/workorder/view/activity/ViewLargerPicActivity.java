/*
 * Full-screen viewer for a single picture named by the "PicUrl" extra, which Fresco loads into
 * picView from a web URI or a local file. On API 23 and later the status bar is tinted gray_30 and
 * the layout extends under it. The back icon finishes the activity.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;

import java.io.File;

import unnamed.BaseActivity;

public class ViewLargerPicActivity extends BaseActivity implements View.OnClickListener {

    SimpleDraweeView picView;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_larger_pic);
        Fresco.initialize(this);
        initViews();
        // Layout-fullscreen plus layout-stable lets the image draw behind the status bar while the
        // insets stay stable as the bars show or hide.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.gray_30));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void initViews() {
        picView = findViewById(R.id.iv_pic);
        String picUrl = getIntent().getStringExtra("PicUrl");

        findViewById(R.id.iv_back).setOnClickListener(this);

        if (picUrl != null) {
            // Only "http://" and "https://" strings load as a remote URI with animations auto-playing.
            // Anything else is treated as a local file path. A null extra leaves the view empty.
            if (picUrl.startsWith("http://") || picUrl.startsWith("https://")) {
                Uri uri = Uri.parse(picUrl);
                AbstractDraweeController ctl = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                picView.setController(ctl);
            } else {
                Uri uri = Uri.fromFile(new File(picUrl));
                picView.setImageURI(uri);
            }
        }

    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        // Only the back icon is registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
