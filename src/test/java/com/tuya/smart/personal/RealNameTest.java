/*
 * Walks the real-name check through the UI. The personal info row opens the form and a first
 * submission fails. The result page, opened by route, lets the resident withdraw, and a second
 * submission with a corrected number succeeds and turns the row to "Verified". The helpers keep
 * the order the screens need: openPersonalInfo waits for the info screen, and fill types both
 * fields and attaches a generated photo to each card side through the album picker and crop
 * screen. send waits for the done button before confirming the dialog. The same route key opens
 * the result page or an empty form, depending on the state the cloud reports.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.RouteRequest;
import unnamed.Router;

/** The real-name check: the form from the personal info, the result page by its route. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RealNameTest {

    @Test
    public void aFailedCheckIsWithdrawnAndTheResidentsNameWithBothPhotosPasses() throws Exception {
        MainActivity launcher = AppRun.launch();
        Activity info = openPersonalInfo(launcher);
        // the row opens the check once the cloud has told its state
        AppRun.waitUntil(() -> AppRun.find(info.getWindow().getDecorView(), "Not verified") != null);
        AppRun.tap(AppRun.find(info.getWindow().getDecorView(), "Real name"));
        Activity form = AppRun.next(info);
        // a name the property does not have for the house: the check fails
        fill(form, "Li Ming", "11010519491231002X");
        send(form);
        AppRun.waitUntil(form::isFinishing);

        // With a failed check on record, this key opens the result page; after the withdrawal the
        // same key opens the form.
        Activity result = openRoute(launcher, "community_authentication_result");
        View screen = result.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "The check failed") != null);
        assertTrue(AppRun.texts(screen).contains("The name is not the one the property has for your house"));
        AppRun.tap(AppRun.find(screen, "Withdraw"));
        AppRun.waitUntil(result::isFinishing);

        // withdrawn: the route opens the empty form again
        form = openRoute(launcher, "community_authentication_result");
        // An empty name field shows that the form starts fresh and is not refilled from the
        // withdrawn check.
        assertEquals("", ((EditText) form.findViewById(R.id.tv_real_name)).getText().toString());
        fill(form, "Wang Lin", "110105194912310021");
        // a number whose check character is wrong: refused before anything is sent
        AppRun.tap(form.findViewById(R.id.btn_done));
        assertEquals("The ID number is not valid", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_id_number)).setText("11010519491231002X");
        send(form);
        AppRun.waitUntil(form::isFinishing);
        // RESULT_OK is what the form hands back to its caller once the check has gone through.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());

        Activity again = openPersonalInfo(launcher);
        AppRun.waitUntil(() -> AppRun.find(again.getWindow().getDecorView(), "Verified") != null);
    }

    private static Activity openPersonalInfo(MainActivity launcher) throws Exception {
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Me"));
        AppRun.waitUntil(() -> AppRun.find(root, "Wang Lin") != null);
        AppRun.tap(AppRun.find(root, "Wang Lin"));
        Activity info = AppRun.next(launcher);
        AppRun.waitUntil(() -> AppRun.find(info.getWindow().getDecorView(), "Real name") != null);
        return info;
    }

    /** Opens a route key as the app's pages do; its handler asks the cloud first. */
    private static Activity openRoute(Activity from, String key) throws Exception {
        Router.open(new RouteRequest(from, key));
        // The route starts its screen only after the cloud answers, so this polls the
        // started-activity queue; peek leaves the intent in the queue.
        AppRun.waitUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.next(from);
    }

    /** Types the name and number and adds a photo of each side of the card, as picked from the album. */
    private static void fill(Activity form, String name, String number) throws Exception {
        // Storage read access is granted before the album is opened, so picking the file does not
        // stop at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ((EditText) form.findViewById(R.id.tv_real_name)).setText(name);
        ((EditText) form.findViewById(R.id.tv_id_number)).setText(number);
        // The front side goes first, then the back. Each side passes through the same dialog,
        // picker and crop screen, and the loop waits for each upload before the next tap.
        for (int side : new int[]{R.id.ll_id_card_front, R.id.ll_id_card_back}) {
            AppRun.tap(form.findViewById(side));
            AppRun.tap(AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose from the album"));
            Activity crop = AppRun.next(form);
            Intent pick = Shadows.shadowOf(crop).getNextStartedActivity();
            // The picker's intent is answered as a successful pick of the generated file, which
            // stands in for a real album.
            Shadows.shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
            // The crop screen's confirm button is found by the platform's ok string, so the label
            // follows the device language.
            AppRun.tap(AppRun.find(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok)));
            // the uploaded photo takes the camera sign's place
            View camera = form.findViewById(side == R.id.ll_id_card_front ? R.id.iv_front_camera : R.id.iv_back_camera);
            AppRun.waitUntil(() -> camera.getVisibility() == View.GONE);
        }
    }

    private static void send(Activity form) {
        // Tapping waits until done is enabled; the confirm dialog it opens is then accepted with
        // its positive button.
        AppRun.waitUntil(() -> form.findViewById(R.id.btn_done).isEnabled());
        AppRun.tap(form.findViewById(R.id.btn_done));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id-card.png");
        // At 750×460 pixels and 4 bytes each, the image is about 1.38 MB raw. A flat light grey
        // fill keeps the PNG small but still gives a real, decodable image.
        Bitmap bitmap = Bitmap.createBitmap(750, 460, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each call overwrites the same cache file, so both card sides upload identical images.
        return file;
    }
}
