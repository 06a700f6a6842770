/*
 * Lists the devices held in ActivatorCache as plain text rows and, when the done button is tapped,
 * calls the cached response before closing. Both values are read from the static cache rather than
 * from the intent, so a caller caches them before calling start.
 */
package com.tuya.smart.activator.activation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.activator.activation.ui.ActivatorCache;
import com.tuya.smart.activator.activation.ui.R;
import com.tuya.smart.activator.plug.mesosphere.api.IResponse;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.List;

/**
 * The cloud activation page: the devices the pairing hands over (kept in {@link ActivatorCache}), one row each;
 * "Done" tells the cached response that the page answered and closes it.
 */
public class ActivatorActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivatorActivity.class);
        // A context that is not an Activity has no task to start into, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK; started from an Activity, the page joins that Activity's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return ActivatorActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activator_fragment_search_device_list);
        ViewGroup list = findViewById(R.id.llSearchDevices);
        List<DeviceBean> devices = ActivatorCache.getDevices();
        // With no devices cached, the list simply stays empty.
        if (devices != null) {
            for (DeviceBean device : devices) {
                TextView row = new TextView(this);
                // These values are pixels, not dp: 16 px above and below each name.
                row.setPadding(0, 16, 0, 16);
                row.setText(device.getName());
                list.addView(row);
            }
        }
        findViewById(R.id.tvSearchDone).setOnClickListener(v -> {
            // The response is read at tap time, so the one cached most recently answers, even if
            // it was set after the page opened.
            IResponse response = ActivatorCache.getResponse();
            // With no response cached, Done only closes the page.
            if (response != null) {
                response.onResponse();
            }
            finish();
        });
    }
}
