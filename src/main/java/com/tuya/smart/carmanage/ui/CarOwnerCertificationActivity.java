/*
 * Collects a driving-permit photo for a car and submits it for owner certification.
 * CarOwnerCertificationPresenter receives projectId, carNum and residentVehicleId from the intent.
 * It handles photo picking, so activity and permission results are forwarded to it. It displays
 * the photo through showPhoto or showOwnerInfo, which also enable submit. After a send it calls
 * onSubmitSuccess or showSubmitting, and both return control to its finishCertification.
 */
package com.tuya.smart.carmanage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.view.ICarOwnerCertificationView;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.CarOwnerCertificationPresenter;

/**
 * 车主认证
 */
public class CarOwnerCertificationActivity extends BaseActivity implements ICarOwnerCertificationView {
    CarOwnerCertificationPresenter presenter;
    SimpleDraweeView photoView;
    TextView uploadHintText;
    TextView plateNumberText;
    Button submitButton;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_owner_certification);
        initViews();
    }

    private void initViews() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setMenuLine(false);
        presenter = new CarOwnerCertificationPresenter(this);
        presenter.setView(this);
        presenter.setProjectId(getIntent().getStringExtra("projectId"));
        presenter.setCarNum(getIntent().getStringExtra("carNum"));
        presenter.setResidentVehicleId(getIntent().getStringExtra("residentVehicleId"));
        uploadHintText = (TextView) findViewById(R.id.upload_driving_permit_text);
        photoView = (SimpleDraweeView) findViewById(R.id.take_driving_permit_photo);
        plateNumberText = (TextView) findViewById(R.id.tv_license_plate_number);
        String carNumner = getIntent().getStringExtra("carNum");
        // The same carNum extra that the presenter received is shown through the car_number_format
        // resource.
        plateNumberText.setText(String.format(getString(R.string.car_number_format), carNumner));
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                takePhoto();
            }
        });
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.submit();
            }
        });
    }

    private void takePhoto() {
        presenter.choosePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the presenter sees every result, including the photo pick it
        // started.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go only to the presenter. super is not called.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showPhoto(String filePath, String fileName) {
        File file = new File(filePath);
        // A missing file changes nothing: the hint stays visible and submit keeps its current
        // state.
        if (file.exists()) {
            photoView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            Uri uri = Uri.fromFile(file);
            // Eviction drops any cached image for this URI, so a new photo saved under the same
            // path is decoded again and not shown stale.
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            imagePipeline.evictFromMemoryCache(uri);
            imagePipeline.evictFromDiskCache(uri);
            imagePipeline.evictFromCache(uri);
            photoView.setImageURI(Uri.fromFile(file));
            uploadHintText.setVisibility(View.GONE);
            // Submit turns clickable and enabled only once a photo is on screen.
            submitButton.setBackground(getResources().getDrawable(R.drawable.submit_btn));
            submitButton.setClickable(true);
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void onSubmitSuccess() {
        presenter.finishCertification();
    }

    /** The presenter's name for the uploaded photo. */
    @Override
    public void showOwnerInfo(String filePath, String fileName) {
        showPhoto(filePath, fileName);
    }

    /** The presenter's name for a sent certification. */
    @Override
    public void showSubmitting() {
        onSubmitSuccess();
    }
}
