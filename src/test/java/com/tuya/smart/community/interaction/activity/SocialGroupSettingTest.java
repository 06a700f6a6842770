/*
 * Robolectric tests of CommunitySocialGroupCreateOrSettingActivity in both of its modes. One mode
 * is settings for an existing group, reached from the Settings button on
 * CommunitySocialGroupDetailActivity; the other is a new group, started with only a block id.
 * openDetail waits for the Settings button, and openSettings waits until the name field is filled,
 * so each settings test works on a loaded group. The tests check renaming and its effect on the
 * detail, and that an empty name disables save. They also check that deleting after confirmation
 * closes both pages, and that a new group needs a picture before saving and then opens on its
 * detail.
 */
package com.tuya.smart.community.interaction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.community.interaction.R;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A social group's settings (its owner's button on the group's detail) and a new group's page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h2000dp")
public class SocialGroupSettingTest {

    /**
     * The intro field already holds the group's intro, so the page is in settings mode. After
     * saving the new name, the settings page closes and the detail still open below it must show
     * the name.
     */
    @Test
    public void theOwnerRenamesTheGroupInItsSettingsAndTheDetailShowsTheNewName() throws Exception {
        Activity detail = openDetail("sg2002");
        Activity settings = openSettings(detail);
        assertEquals("Group settings", ((android.widget.TextView) settings.findViewById(R.id.tv_social_group_setting_title)).getText().toString());
        assertEquals("One book in, one book out", text(settings, R.id.et_social_group_intro));

        ((EditText) settings.findViewById(R.id.et_social_group_name)).setText("Book club");
        AppRun.tap(settings.findViewById(R.id.btn_social_group_save));
        AppRun.waitUntil(settings::isFinishing);
        assertEquals("Group saved", ShadowToast.getTextOfLatestToast());
        View root = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Book club") != null);
    }

    @Test
    public void aGroupNeedsAName() throws Exception {
        Activity settings = openSettings(openDetail("sg2002"));
        View save = settings.findViewById(R.id.btn_social_group_save);
        // Save starts enabled on a loaded group, and emptying the name must turn it off.
        assertTrue(save.isEnabled());
        ((EditText) settings.findViewById(R.id.et_social_group_name)).setText("");
        // Idling the looper lets any queued reaction to the text change run before the button is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(save.isEnabled());
    }

    @Test
    public void theOwnerDeletesTheGroupAfterConfirmingAndItsPagesClose() throws Exception {
        // Deleting from settings closes the settings page, and the detail opened before it must
        // close too.
        Activity detail = openDetail("sg2003");
        Activity settings = openSettings(detail);
        AppRun.tap(settings.findViewById(R.id.tv_social_group_delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(settings::isFinishing);
        assertEquals("The group was deleted", ShadowToast.getTextOfLatestToast());
        AppRun.waitUntil(detail::isFinishing);
    }

    @Test
    public void aNewGroupNeedsAPictureAndThenOpensOnItsDetail() throws Exception {
        MainActivity launcher = AppRun.launch();
        // Started with only the block id extra, the page must show the new-group title and hide
        // delete.
        Intent intent = new Intent(launcher, CommunitySocialGroupCreateOrSettingActivity.class);
        intent.putExtra(unnamed.BundleKeys.blockIdKey(), "p1001");
        launcher.startActivity(intent);
        Activity create = AppRun.next(launcher);
        assertEquals("New group", ((android.widget.TextView) create.findViewById(R.id.tv_social_group_setting_title)).getText().toString());
        assertEquals(View.GONE, create.findViewById(R.id.tv_social_group_delete).getVisibility());
        View save = create.findViewById(R.id.btn_social_group_save);
        ((EditText) create.findViewById(R.id.et_social_group_name)).setText("Chess evenings");
        ((EditText) create.findViewById(R.id.et_social_group_intro)).setText("Tuesdays in the club room");
        ShadowLooper.idleMainLooper();
        // A name and an intro alone leave save disabled; a picture is needed as well.
        assertFalse(save.isEnabled());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.tap(create.findViewById(R.id.selected_pic_add));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_local));
        Intent pick = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        AppRun.waitUntil(save::isEnabled);
        // Dropping the picker's intent from the shadow's record leaves the activity that save
        // starts as the only started one left.
        Shadows.shadowOf(create).clearNextStartedActivities();

        AppRun.tap(save);
        // The detail is the activity started by create. By then create is finishing, and the toast
        // confirms the save.
        Activity detail = AppRun.next(create);
        assertEquals("Group created", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        View root = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Tuesdays in the club room") != null);
        assertNotNull(AppRun.find(root, "Chess evenings"));
        // The new group counts one member, shown as "1 members".
        assertNotNull(AppRun.find(root, "1 members"));
    }

    /** A group's detail, as the neighbours' pages open it. */
    private static Activity openDetail(String socialGroupId) throws Exception {
        MainActivity launcher = AppRun.launch();
        CommunitySocialGroupDetailActivity.start(launcher, "p1001", socialGroupId);
        Activity detail = AppRun.next(launcher);
        // The owner's Settings button only appears once the group has loaded, so openSettings can
        // tap it right away.
        AppRun.waitUntil(() -> AppRun.find(detail.getWindow().getDecorView(), "Settings") != null);
        return detail;
    }

    /** The detail's settings button (its owner's), and the settings once the group's name has come. */
    private static Activity openSettings(Activity detail) throws Exception {
        AppRun.tap(AppRun.find(detail.getWindow().getDecorView(), "Settings"));
        Activity settings = AppRun.next(detail);
        // An empty name field means the group has not arrived yet; both settings tests read or
        // edit the loaded values.
        AppRun.waitUntil(() -> !text(settings, R.id.et_social_group_name).isEmpty());
        return settings;
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes a 200×200 solid blue PNG into the cache dir and closes it before its Uri goes back as
     * the picker's result.
     */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chess.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
