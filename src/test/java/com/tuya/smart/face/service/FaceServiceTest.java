package com.tuya.smart.face.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.face.service.api.FaceService;
import com.tuya.smart.face.service.activity.NotOpenFaceServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ServiceManager;

/**
 * Face access for the doors, from the Me tab's face menu (and for a member, through the face service as the
 * member's page calls it): the rules, a photo from the album registered in the cloud, the registered face, and
 * stopping it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FaceServiceTest {

    /** The face the cloud holds for the resident's room, as the face service reports it ("" for none). */
    static String registeredFace(FaceService faces) {
        String[] face = new String[1];
        faces.uploadFaceImage("r1101", new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String result, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess(BusinessResponse response, String result, String faceImg) {
                face[0] = faceImg == null ? "" : faceImg;
            }
        });
        AppRun.waitUntil(() -> face[0] != null);
        return face[0];
    }

    /** Starts the app and waits until the current house is known, as the app's menus do before they offer faces. */
    static MainActivity launch() throws Exception {
        MainActivity launcher = AppRun.launch();
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        AppRun.waitUntil(() -> family.getCurrentHomeId() != 0);
        return launcher;
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Waits until the latest dialog shows {@code text} (a dialog may open once the cloud has answered). */
    static View inDialog(String text) {
        View[] found = new View[1];
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && (found[0] = AppRun.find(dialog(), text)) != null);
        return found[0];
    }

    /** Picks the photo from the album on the screen's picker and waits for the screen that shows the result. */
    static Activity uploadPhoto(Activity screen) throws Exception {
        File photo = File.createTempFile("face", ".png");
        Files.copy(Paths.get("src/main/res/drawable/service_tab_select.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.tap(inDialog("Choose from the album"));
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivity();
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the screen checks the photo a moment after it was picked
        AppRun.waitUntil(() -> screen.findViewById(R.id.rl_content).getVisibility() == View.GONE);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return AppRun.next(screen);
    }

    @Test
    public void aPhotoFromTheAlbumOpensFaceAccessAndStoppingEndsIt() throws Exception {
        MainActivity launcher = launch();
        FaceService faces = ServiceManager.getInstance().getService(FaceService.class.getName());
        assertEquals("", registeredFace(faces));

        // the Me tab's face menu asks the cloud for the resident's face and opens the screen that fits
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Me"));
        View[] menu = new View[1];
        AppRun.waitUntil(() -> (menu[0] = AppRun.find(root, "Face recognition")) != null);
        AppRun.tap(menu[0]);
        Activity enrol = AppRun.next(launcher);
        View screen = enrol.getWindow().getDecorView();
        // the rules come first; rejecting them leaves nothing accepted, so the upload asks again
        AppRun.tap(inDialog("Reject"));
        AppRun.tap(AppRun.find(screen, "Upload a photo"));
        AppRun.tap(inDialog("Accept"));

        Activity opened = uploadPhoto(enrol);
        View result = opened.getWindow().getDecorView();
        assertTrue(AppRun.texts(result).containsAll(List.of("Face access is on", "The doors now open for your face")));
        assertTrue(registeredFace(faces).contains("/files/"));

        AppRun.tap(AppRun.find(result, "Stop face access"));
        AppRun.tap(inDialog("Stop"));
        Activity again = AppRun.next(opened);
        assertEquals(NotOpenFaceServiceActivity.class, again.getClass());
        assertEquals("", registeredFace(faces));
        // the rules were accepted once: they are not asked again
        assertNull(AppRun.find(dialog(), "Accept"));
    }

    @Test
    public void aMembersFaceIsRegisteredForTheMember() throws Exception {
        MainActivity launcher = launch();
        FaceService faces = ServiceManager.getInstance().getService(FaceService.class.getName());
        // as the member's page of the house asks for Li Na, a member of the resident's room
        faces.startFaceDetection(launcher, "ru5004", true, Boolean.FALSE);
        Activity enrol = AppRun.next(launcher);
        assertTrue(AppRun.texts(enrol.getWindow().getDecorView()).contains(
                "Upload a clear photo of the member's face, and the doors open when they see the member"));
        AppRun.tap(AppRun.find(enrol.getWindow().getDecorView(), "Upload a photo"));
        AppRun.tap(inDialog("Accept"));

        View result = uploadPhoto(enrol).getWindow().getDecorView();
        assertTrue(AppRun.texts(result).containsAll(List.of("Face access is on", "The doors now open for the member's face")));
        // the resident's own face stays as it was
        assertEquals("", registeredFace(faces));
    }
}
