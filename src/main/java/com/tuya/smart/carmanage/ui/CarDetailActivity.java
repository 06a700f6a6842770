/*
 * Shows one car's plate with two entries, pass records and monthly card. Both are handled by a
 * PassRecordPresenter that is given the car's ids from the intent. readIntentExtras must run
 * before initViews, because initViews shows plateNumber and passes all three values to the
 * presenter.
 */
package com.tuya.smart.carmanage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.view.ICarDetailView;

import unnamed.BaseActivity;
import unnamed.PassRecordPresenter;

/**
 * 车辆详情
 */
public class CarDetailActivity extends BaseActivity implements ICarDetailView {

    /**
     * These three fields come from the carNum, residentVehicleId and projectId extras. Each is
     * null if its extra is missing.
     */
    private String plateNumber;
    private String projectId;
    private String residentVehicleId;
    PassRecordPresenter presenter;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        plateNumber = this.getIntent().getStringExtra("carNum");
        residentVehicleId = this.getIntent().getStringExtra("residentVehicleId");
        projectId = this.getIntent().getStringExtra("projectId");
    }

    private void initViews() {
        initToolbar();
        this.setTitle(this.getResources().getString(R.string.car_detail));
        setDisplayHomeAsUpEnabled();
        setMenuLine(false);

        TextView licensePlaceNumText = findViewById(R.id.license_plate_number);
        licensePlaceNumText.setText(plateNumber);
        // 通行记录
        RelativeLayout passRecordLayout = (RelativeLayout) findViewById(R.id.pass_record);
        presenter = new PassRecordPresenter(this);
        // Gives the presenter the ids it needs for both entries. It is created before either click
        // listener can use it.
        presenter.setVehicleAndProject(residentVehicleId, projectId, plateNumber);
        passRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.openPassRecord();
            }
        });

        // 月租卡
        RelativeLayout carTransferLayout = (RelativeLayout) findViewById(R.id.car_monthly_card);
        carTransferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The monthly-card row goes through the same presenter as pass records.
                presenter.queryMonthlyCard();
            }
        });
    }
}
