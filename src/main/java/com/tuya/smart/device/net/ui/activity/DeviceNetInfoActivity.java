package com.tuya.smart.device.net.ui.activity;

import android.app.Activity;

/**
 * The device's network info page that the net pool module opens by the name "DeviceNetInfo"; the tree holds no
 * more of it than its name.
 */
public class DeviceNetInfoActivity extends Activity {
}
