/*
 * Covers the personal info page, reached by tapping the resident's name on the Me tab. In one
 * test, cropResult drives the head-picture flow: it opens the picker dialog, feeds an album
 * picture into the crop screen, confirms or cancels, and hands the crop result back to the info
 * page. A cancel must leave the user's head picture null, and a confirm must set it to a URL under
 * the local cloud's avatars path. The other test picks a time zone on a second screen and checks
 * the zone id saved on the user.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The personal info, from the "Me" tab's user card: the resident's rows and a new head picture. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PersonalInfoTest {

    @Test
    public void theResidentPicksANewHeadPicture() throws Exception {
        MainActivity launcher = AppRun.launch();
        // Granting storage read up front lets the app read the album picture file without asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Me"));
        AppRun.waitUntil(() -> AppRun.find(root, "Wang Lin") != null);
        AppRun.tap(AppRun.find(root, "Wang Lin"));
        Activity info = AppRun.next(launcher);
        View screen = info.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Real name") != null);
        List<String> texts = AppRun.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Wang Lin", "13800000001", "Change password")));

        // the crop screen cancelled: nothing is sent
        cropResult(info, false);
        // Assumes the resident starts with no head picture, so null here means the cancelled crop
        // sent nothing.
        assertNull(TuyaHomeSdk.getUserInstance().getUser().getHeadPic());

        cropResult(info, true);
        AppRun.waitUntil(() -> TuyaHomeSdk.getUserInstance().getUser().getHeadPic() != null);
        assertTrue(TuyaHomeSdk.getUserInstance().getUser().getHeadPic().startsWith(AppRun.cloud().url() + "/avatars/"));
    }

    @Test
    public void theResidentChoosesATimeZone() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Me"));
        AppRun.waitUntil(() -> AppRun.find(root, "Wang Lin") != null);
        AppRun.tap(AppRun.find(root, "Wang Lin"));
        Activity info = AppRun.next(launcher);
        View screen = info.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "China Standard Time (GMT+08:00)") != null);

        AppRun.tap(AppRun.find(screen, "Time zone"));
        Activity zones = AppRun.next(info);
        AppRun.waitUntil(() -> AppRun.find(zones.getWindow().getDecorView(), "Japan Standard Time (GMT+09:00)") != null);
        AppRun.tap(AppRun.find(zones.getWindow().getDecorView(), "Japan Standard Time (GMT+09:00)"));
        AppRun.waitUntil(zones::isFinishing);
        ShadowActivity shadowZones = Shadows.shadowOf(zones);
        // Robolectric does not hand results back on its own, so the zone screen's result code and
        // intent are delivered to the info page by hand once it finishes.
        Shadows.shadowOf(info).receiveResult(zones.getIntent(), shadowZones.getResultCode(), shadowZones.getResultIntent());
        AppRun.waitUntil(() -> AppRun.find(screen, "Japan Standard Time (GMT+09:00)") != null);
        // The screen shows the zone's label, while the user record keeps the id Asia/Tokyo.
        assertEquals("Asia/Tokyo", TuyaHomeSdk.getUserInstance().getUser().getTimezoneId());
    }

    /** Chooses a picture from the album through the crop screen, which is done or cancelled. */
    private static void cropResult(Activity info, boolean done) throws Exception {
        AppRun.tap(AppRun.find(info.getWindow().getDecorView(), "Head picture"));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 must be the album entry. Checking its label first makes a reordered menu fail
        // here rather than open the wrong screen.
        assertEquals("Choose from the album", choice.getListView().getAdapter().getItem(1));
        Shadows.shadowOf(choice).clickOnItem(1);
        Activity crop = AppRun.next(info);
        ShadowActivity shadowCrop = Shadows.shadowOf(crop);
        // The crop screen's own album request is answered with the 300x300 PNG from photo(), as if
        // picked from the album.
        shadowCrop.receiveResult(shadowCrop.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo())));
        // The button is found by the platform's OK or Cancel string, so the text follows the
        // locale.
        AppRun.tap(AppRun.find(crop.getWindow().getDecorView(),
                crop.getString(done ? android.R.string.ok : android.R.string.cancel)));
        Shadows.shadowOf(info).receiveResult(crop.getIntent(), shadowCrop.getResultCode(), shadowCrop.getResultIntent());
        AppRun.waitUntil(() -> true);
    }

    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // A solid cyan 300x300 image is written into the cache directory, replacing any earlier
        // me.png.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.CYAN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
