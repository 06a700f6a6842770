/*
 * Runs as a near-invisible, short-lived Activity that forwards a service Intent to
 * PushMessageHandler and then closes itself. attachBaseContext installs the context returned by
 * DynamicResource.l, and getResources reads resources from that same base context, so the two stay
 * paired. onCreate shrinks the window to a single pixel in the top-left corner. onResume unpacks
 * the Intent stored under "mipush_serviceIntent", hands it over with the application context, logs
 * any Exception, and calls finish() on both the normal and the failing path.
 */
package com.xiaomi.mipush.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.tuya.smart.dynamic.resource.DynamicResource;

import unnamed.Tracer;

/**
 * Declares no fields; everything it needs arrives in the launching Intent.
 */
public class BridgeActivity extends Activity {
    /**
     * The context given to the superclass here becomes the base context that getResources() reads
     * from, so replacing or removing the DynamicResource.l call changes which Resources this
     * activity serves.
     */
    @Override
    protected void attachBaseContext(Context context) {
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        // Android's ContextWrapper accepts a base context only once, so the wrapped context has to
        // be passed here and cannot be swapped in later.
        super.attachBaseContext(DynamicResource.l(context));
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
    }

    /**
     * Skips Activity's own resource lookup and returns the Resources of the base context set in
     * attachBaseContext; called before that point, getBaseContext() would still be null and this
     * would throw a NullPointerException.
     */
    @Override
    public Resources getResources() {
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Resources resources = super.getBaseContext().getResources();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        return resources;
    }

    /**
     * super.onCreate runs first so the window and its attributes exist before they are changed.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        super.onCreate(bundle);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Height and width of 1 make the window one pixel square instead of full screen; no
        // content view is set.
        attributes.height = 1;
        attributes.width = 1;
        // 51 is Gravity.TOP (48) combined with Gravity.LEFT (3), which places the pixel in the
        // top-left corner.
        attributes.gravity = 51;
        // Changes to the LayoutParams take effect only once they are written back with
        // setAttributes.
        window.setAttributes(attributes);
    }

    /**
     * The forwarding happens here, after super.onResume as Android requires, and the activity
     * finishes itself on every path out of this method.
     */
    @Override
    protected void onResume() {
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        super.onResume();
        try {
            try {
                // A null Intent or a missing extra skips the hand-off without any message; the
                // activity still finishes below.
                Intent intent = this.getIntent();
                if(intent != null) {
                    // If the extra holds a Parcelable that is not an Intent, the cast throws
                    // ClassCastException, which the inner catch logs.
                    Intent serviceIntent = (Intent)intent.getParcelableExtra("mipush_serviceIntent");
                    if(serviceIntent != null) {
                        // The application context is passed instead of this activity, since the
                        // activity is finished right after and the application context outlives
                        // it.
                        PushMessageHandler.a(this.getApplicationContext(), serviceIntent);
                    }
                }
            }
            catch(Exception e) {
                // Any Exception, including one thrown by PushMessageHandler.a, is logged and
                // swallowed, so control falls through to the normal finish() below.
                com.xiaomi.channel.commonutils.logger.b.a(e);
            }
        }
        catch(Throwable e) {
            // Only Throwables that escape the inner catch, such as Errors, reach here; the
            // activity is finished first and the Throwable is then rethrown.
            this.finish();
            Tracer.pulse();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.pulse();
            Tracer.mark(0);
            Tracer.pulse();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.pulse();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.pulse();
            Tracer.mark(0);
            Tracer.pulse();
            throw e;
        }
        // Reached after a normal hand-off or a logged Exception, so the one-pixel activity does
        // not stay open.
        this.finish();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
    }
}
