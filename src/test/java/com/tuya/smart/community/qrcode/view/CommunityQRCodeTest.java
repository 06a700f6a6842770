/*
 * Opens the one-code pass from the services tab on a tall screen, set by the h900dp qualifier, and
 * checks it end to end. The QR image must be set as a bitmap, and the view model's code must start
 * with "r1101:". A refresh must yield a different, non-empty code. The Doors entry must open a
 * dialog listing the doors this code opens. The view model is read directly from the activity, so
 * codes can be compared as text rather than by reading the image.
 */
package com.tuya.smart.community.qrcode.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.community.base.mvvm.CommunityBaseActivity;
import com.tuya.smart.community.qrcode.view.viewmodel.CommunityQRCodeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The one-code pass from the services tab: the house's code from the cloud, a new one on refresh, and the doors it opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h900dp")
public class CommunityQRCodeTest {

    @Test
    public void thePassShowsTheCodeAndTheDoorsItOpens() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "One-code pass") != null);
        AppRun.tap(AppRun.find(root, "One-code pass"));
        Activity pass = AppRun.next(launcher);
        View screen = pass.getWindow().getDecorView();
        // The cast only holds because the pass is a CommunityBaseActivity. Its view model exposes
        // the code as text, which the image shows only in encoded form.
        CommunityQRCodeViewModel model = (CommunityQRCodeViewModel) ((CommunityBaseActivity<?, ?>) pass).getViewModel();

        ImageView code = screen.findViewById(R.id.iv_qrcode);
        // Both conditions are awaited together: the image becomes a BitmapDrawable only once a
        // code has been drawn, and the Doors entry appears with the door data.
        AppRun.waitUntil(() -> code.getDrawable() instanceof BitmapDrawable && AppRun.find(screen, "Doors") != null);
        String first = model.getQrCode().getValue();
        assertTrue(first, first.startsWith("r1101:"));
        assertNotNull(AppRun.find(screen, "Open"));

        // Lets one second of main-looper time pass, so work posted for that span runs before the
        // refresh is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.tap(AppRun.find(screen, "Refresh the code"));
        // The new value is polled for, because the refresh need not finish within the tap.
        AppRun.waitUntil(() -> !first.equals(model.getQrCode().getValue()));
        assertNotEquals("", model.getQrCode().getValue());

        AppRun.tap(AppRun.find(screen, "Doors"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppRun.find(dialog, "Doors this code opens"));
        // The door names are joined into one text; each ends with a semicolon, and all but the
        // last are followed by a newline.
        assertNotNull(AppRun.find(dialog, "North Gate;\nBuilding 1 Lobby;\nGarage Gate;"));
        // The title is checked last, while the dialog is still open over the screen.
        assertEquals("One-code pass", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
