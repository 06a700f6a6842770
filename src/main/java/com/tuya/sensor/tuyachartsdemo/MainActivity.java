/*
 * Shows a screen with one button that opens ChartActivity. attachBaseContext runs before onCreate
 * and passes the activity a context that comes from DynamicResource.l, and getResources reads from
 * that base context. As a result, the layout and view ids used in onCreate, and any other resource
 * lookup through this activity, resolve through the wrapped context.
 */
package com.tuya.sensor.tuyachartsdemo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.community.app.R;
import com.tuya.smart.dynamic.resource.DynamicResource;

import unnamed.Tracer;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        super.onCreate(savedInstanceState);
        // The layout id is resolved through getResources below, so it comes from the context
        // installed in attachBaseContext; super.onCreate must run before this for the AppCompat
        // window setup.
        this.setContentView(R.layout.sensor_charts_activity_main);
        Button bt_tuya_chart = this.findViewById(R.id.bt_tuya_chart);
        // Each click forwards to openChartPage, which starts a new ChartActivity every time, so
        // repeated taps can stack several chart screens.
        bt_tuya_chart.setOnClickListener((view) -> {
            this.openChartPage(view);
        });
    }

    private void openChartPage(View view) {
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        // The explicit intent names ChartActivity directly, and it is started from this activity's
        // own task, so no launch flags are needed.
        Intent intent = new Intent(this, ChartActivity.class);
        this.startActivity(intent);
    }

    /**
     * Returns the base context's resources instead of the inherited lookup, so every resource read
     * goes through the context handed to super.attachBaseContext.
     */
    @Override()
    public Resources getResources() {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        return this.getBaseContext().getResources();
    }

    @Override()
    protected void attachBaseContext(Context newBase) {
        // The context returned here is the one super stores, so getBaseContext() in getResources
        // later returns it; Android calls this before onCreate, so the wrapped context is in place
        // before the layout is inflated.
        Context mOtaContext = DynamicResource.l(newBase);
        super.attachBaseContext(mOtaContext);
    }
}
