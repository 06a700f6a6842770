/*
 * Stands in for the device pairing module's entry (its add-device panel): pairing needs the phone's radios and the
 * devices themselves, which are not rebuilt. Opening the panel tells the user so.
 */
package com.tuya.smart.activator.plug.mesosphere;

import android.app.Activity;
import android.widget.Toast;

public final class PlugMesosphere {
    public static final Panel panel = new Panel();

    private PlugMesosphere() {
    }

    public static final class Panel {
        public void openPanel(Activity activity) {
            Toast.makeText(activity, "Device pairing is not available", Toast.LENGTH_SHORT).show();
        }
    }
}
