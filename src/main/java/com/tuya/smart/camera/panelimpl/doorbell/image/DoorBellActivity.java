/*
 * Shows a doorbell ring on screen with the ringer's name, a loading line and the picture the
 * presenter hands over. onCreate wires the answer and refuse buttons to a DoorBellPresenter built
 * from the intent's devId and messageType extras. The presenter then calls back through the
 * IDoorBellView methods to fill the views or close the screen, and it is destroyed with the
 * activity.
 */
package com.tuya.smart.camera.panelimpl.doorbell.image;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.ipc.panel.api.doorbell.IDoorBellView;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.BaseActivity;

/**
 * A doorbell call (route camera_action, the call's message in its extras: devId, messageType): who rings, as the
 * doorbell's camera sees them, and answering (the camera's panel opens) or refusing.
 */
public class DoorBellActivity extends BaseActivity implements IDoorBellView {
    private DoorBellPresenter presenter;
    private TextView name;
    private TextView loading;
    private ImageView picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_doorbell);
        name = findViewById(R.id.tv_doorbell_name);
        loading = findViewById(R.id.tv_doorbell_loading);
        picture = findViewById(R.id.iv_doorbell_picture);
        // The lambdas read presenter only when tapped, after the presenter below has been created.
        findViewById(R.id.btn_doorbell_answer).setOnClickListener(v -> presenter.answer());
        findViewById(R.id.btn_doorbell_refuse).setOnClickListener(v -> presenter.refuse());
        presenter = new DoorBellPresenter(this, getIntent().getStringExtra("devId"), getIntent().getStringExtra("messageType"));
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onGetDeviceBean(DeviceBean deviceBean) {
        name.setText(deviceBean.getName());
    }

    /** The picture of who rings: a file on the phone, or an address. */
    @Override
    public void loadPicture(Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) {
            picture.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        } else {
            picture.setImageURI(uri);
        }
        picture.setVisibility(View.VISIBLE);
    }
}
