/*
 * Walks through binding a car's plate, from the car list's add button to the new row. Characters
 * are typed on the plate KeyboardView by touching the centre of each key. A plate already bound is
 * refused by the cloud in an alert; after reset, a new plate moves on to the owner page. Submit
 * there stays disabled until a licence photo arrives. That photo comes through the crop screen,
 * whose ACTION_PICK request is answered with a PNG that licencePhoto writes. Submitting opens the
 * list, where the new plate's row shows its status text.
 */
package com.tuya.smart.carmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Binding a plate: the plate on the plate keyboard, the cloud's check, the licence photo from the picker, then add. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h900dp") // the new car is the fifth row, below a default screen's fourth
public class BindPlateTest {

    @Test
    public void aNewPlateWithItsLicencePhotoJoinsMyCarsForReview() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "My cars") != null);
        // The read permission is granted before the album step asks for a file.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity cars = StartTest.open(launcher, "ty_sq_car_info_module_binding_car_list");
        // Waiting for an already bound plate shows the list has loaded before add is tapped.
        AppRun.waitUntil(() -> AppRun.find(cars.getWindow().getDecorView(), "浙A12345") != null);
        AppRun.tap(cars.findViewById(R.id.iv_add_car));

        Activity plate = AppRun.next(cars);
        KeyboardView keyboard = plate.findViewById(R.id.keyboard_view);
        // a plate the community already has: the cloud refuses it
        type(keyboard, "浙A12345");
        AppRun.tap(plate.findViewById(R.id.next_btn));
        AppRun.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(AppRun.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains("The plate 浙A12345 is already bound in this community"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // The reset button is tapped before the second plate is typed.
        AppRun.tap(plate.findViewById(R.id.tv_reset));
        type(keyboard, "浙D54321");
        AppRun.tap(plate.findViewById(R.id.next_btn));
        AppRun.waitUntil(() -> Shadows.shadowOf(plate).peekNextStartedActivity() != null);

        Activity owner = AppRun.next(plate);
        assertEquals("Plate: 浙D54321", ((TextView) owner.findViewById(R.id.tv_license_plate_number)).getText().toString());
        // With no licence photo yet, submit is disabled.
        assertEquals(false, owner.findViewById(R.id.submit_btn).isEnabled());
        AppRun.tap(owner.findViewById(R.id.take_driving_permit_photo));
        AppRun.tap(AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose from the album"));

        // the crop screen asks the gallery for a picture: the test hands it a file
        Activity crop = AppRun.next(owner);
        Intent pick = Shadows.shadowOf(crop).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers a RESULT_OK with the file's URI, as the gallery would, to the
        // crop screen's pending pick.
        Shadows.shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licencePhoto())));
        // The crop screen's confirm button is found by the platform's own "OK" string.
        AppRun.tap(AppRun.find(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok)));

        AppRun.waitUntil(() -> owner.findViewById(R.id.submit_btn).isEnabled());
        AppRun.tap(owner.findViewById(R.id.submit_btn));
        AppRun.waitUntil(() -> Shadows.shadowOf(owner).peekNextStartedActivity() != null);

        Activity list = AppRun.next(owner);
        View screen = list.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "浙D54321") != null);
        // The plate's parent view is taken as its row, so the status text is looked for beside the
        // plate alone.
        View row = (View) AppRun.find(screen, "浙D54321").getParent();
        assertTrue(AppRun.texts(row).contains("认证中"));
    }

    /** Taps the key of each character, switching to the letter keys after the province as the keyboard does. */
    private static void type(KeyboardView keyboard, String text) {
        for (char c : text.toCharArray()) {
            Keyboard.Key key = null;
            // The keyboard is read again for each character, so after the province key the letter
            // keys that the view switched to are searched. Every key is checked with no break, so
            // the last key whose first code matches wins.
            for (Keyboard.Key k : keyboard.getKeyboard().getKeys()) {
                if (k.codes[0] == c) {
                    key = k;
                }
            }
            if (key == null) {
                throw new AssertionError("no key " + c);
            }
            // The centre of the key within the keyboard view. For example, a key at x = 0 with
            // width 90 is touched at x = 45.
            float x = key.x + key.width / 2f;
            float y = key.y + key.height / 2f;
            long now = SystemClock.uptimeMillis();
            keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // DOWN and UP at one point, 50 ms apart, make a tap.
            keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Runs the main looper's work due within 200 ms, such as the switch of key layout,
            // before the next character is looked up.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    private static File licencePhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        // A 750 x 460 grey picture, written as a PNG so the crop screen gets a file it can decode.
        Bitmap bitmap = Bitmap.createBitmap(750, 460, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
