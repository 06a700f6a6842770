/*
 * Drives the settings screen reached from the Me tab through two flows. The first seeds a file in
 * the cache so the size shown cannot start at 0KB, then clears it. It then checks that cancelling
 * log out keeps the user, and that confirming it drops both the local user and the session on the
 * cloud replacement. The second flow picks English from the language dialog. It checks that the
 * choice is stored, applied to the screen's configuration and followed by a restart of
 * MainActivity. cacheSize reads the sub-title beside the Clear cache row.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.common.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The settings, from the "Me" tab's menu. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {

    @Test
    public void theCacheIsClearedAndTheResidentLogsOut() throws Exception {
        MainActivity launcher = AppRun.launch();
        // 3000 zero bytes is about 2.9 KB, enough that the row cannot read 0KB before clearing.
        Files.write(new File(launcher.getCacheDir(), "page.html").toPath(), new byte[3000]);
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Me"));
        AppRun.waitUntil(() -> AppRun.find(root, "Settings") != null);
        AppRun.tap(AppRun.find(root, "Settings"));

        Activity settings = AppRun.next(launcher);
        View screen = settings.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Clear cache") != null);
        assertNotEquals("0KB", cacheSize(screen));
        AppRun.tap(AppRun.find(screen, "Clear cache"));
        // the size is looked at again half a second after each clearing
        AppRun.waitUntil(() -> {
            // Each poll moves the main looper on by 100 ms, so the delayed recheck comes due
            // within about five polls instead of waiting on real time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "0KB".equals(cacheSize(screen));
        });
        assertFalse(new File(launcher.getCacheDir(), "page.html").exists());

        // The session id is kept before logging out: the user object is gone afterwards, and the
        // cloud is then asked about this id.
        String sid = UserManager.getInstance().getUser().getSid();
        AppRun.tap(AppRun.find(screen, "Log out"));
        // cancelled: still signed in
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(UserManager.getInstance().getUser());

        AppRun.tap(AppRun.find(screen, "Log out"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(settings::isFinishing);
        assertNull(UserManager.getInstance().getUser());
        // the cloud no longer knows the session
        HttpURLConnection connection = (HttpURLConnection) new URL(AppRun.cloud().url()
                + "/api.json?a=tuya.m.user.info.get&sid=" + sid).openConnection();
        // The request goes straight to the cloud replacement's api.json with the old sid,
        // bypassing the app, so it tests the server-side session and not the local state.
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("USER_SESSION_INVALID"));
        }
    }

    @Test
    public void aNewLanguageIsKeptAndTheAppStartsAgain() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Me"));
        AppRun.waitUntil(() -> AppRun.find(root, "Settings") != null);
        AppRun.tap(AppRun.find(root, "Settings"));
        Activity settings = AppRun.next(launcher);
        View screen = settings.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Language") != null);

        AppRun.tap(AppRun.find(screen, "Language"));
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        // Spanish is offered only where the theme supports it
        assertEquals(3, languages.getListView().getAdapter().getCount());
        // Index 1 is English; picking it should store that same index under TY_LANG.
        assertEquals("English", languages.getListView().getAdapter().getItem(1));
        Shadows.shadowOf(languages).clickOnItem(1);

        // The default of 0 means an unset key fails this check instead of passing it.
        assertEquals(1, StorageHelper.getIntValue("TY_LANG", 0));
        assertEquals("en", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Applying the language finishes settings, and the intent it starts leads back to
        // MainActivity.
        assertTrue(settings.isFinishing());
        Intent restart = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    /** The size the "Clear cache" row shows. */
    private static String cacheSize(View screen) {
        // The size sits in the same row as the "Clear cache" label, so the search for the
        // sub-title starts from the label's parent.
        View row = (View) AppRun.find(screen, "Clear cache").getParent();
        return ((TextView) row.findViewById(R.id.tv_setting_sub_title)).getText().toString();
    }
}
