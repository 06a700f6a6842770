/*
 * Opens the phone's dialer with a given number filled in, leaving the user to place the call. Both
 * public methods end up in dialPhone, which checks the number, builds a dial intent with a tel:
 * URI and starts it from the caller's context. No state is kept between calls.
 */
package com.tuya.smart.community.renthouse.view.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.Tracer;

public class PhoneUtils {
    /** Opens the dialer with the number filled in, as dialPhone does. */
    public static void call(Context context, String phone) {
        dialPhone(context, phone);
    }

    public static void dialPhone(Context context, String phone) {
        // Null and empty numbers both stop here, so no intent is built and no activity is started,
        // and the caller gets no sign that nothing happened.
        if (TextUtils.isEmpty(phone)) {
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            return;
        }
        // ACTION_DIAL only shows the dialer with the number ready; it does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended exactly as given, so "12345" becomes the URI tel:12345; no
        // trimming or formatting is done here.
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
    }
}
