package com.tuya.sensor.tuyachartsdemo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.community.app.R;

/** The sensor chart page that the charts screen's button opens. */
public class ChartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sensor_charts_activity_chart);
    }
}
