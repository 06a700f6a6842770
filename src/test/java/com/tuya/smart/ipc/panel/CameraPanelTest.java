/*
 * Drives the app's camera live panel end to end under Robolectric. openPanel launches the app and
 * switches to the smart-home tab. It then waits until the home's data knows the camera, opens the
 * panel by route and returns the activity that route started. The tests use it to check live view,
 * sound toggling, snapshots and the offline state, and one test reaches the panel by tapping the
 * camera card instead. Camera state sits in LocalCameras and may carry over from other tests, so
 * the sound check compares against the state read just before.
 */
package com.tuya.smart.ipc.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.camera.LocalCameras;
import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;
import com.tuya.smart.camera.middleware.RockerIndicatorViewHelper;
import com.tuya.smart.ipc.panel.activity.IpcCameraPanelActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.RouteRequest;
import unnamed.Router;

/** A camera's live panel, opened by its route with the camera of the current home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraPanelTest {

    /**
     * Package-private so the playback test can reuse it. Waiting for the device bean before
     * routing means the panel opens with the camera already in the home's data.
     */
    static Activity openPanel(String devId) throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Smart home"));
        // the home's devices, with its cameras, come from the cloud
        AppRun.waitUntil(() -> TuyaHomeSdk.getDataInstance().getDeviceBean(devId) != null);
        Router.open(new RouteRequest(launcher, "ipc_camera_panel_3").putString("extra_camera_uuid", devId));
        return AppRun.next(launcher);
    }

    @Test
    public void liveVideoSoundAndSnapshot() throws Exception {
        Activity panel = openPanel("dev_cam_1");
        View root = panel.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Live") != null);
        assertNotNull(AppRun.find(root, "Door Camera"));
        // the button shows the camera's sound state (another test may have turned it on); a tap turns it over at the camera
        int before = LocalCameras.get("dev_cam_1").mute;
        AppRun.tap(AppRun.find(root, before == 1 ? "Sound off" : "Sound on"));
        AppRun.waitUntil(() -> AppRun.find(root, before == 1 ? "Sound on" : "Sound off") != null);
        // Worked example: with mute 0 the test taps "Sound on", waits for "Sound off" and expects
        // 1 - 0 = 1 at the camera. With mute 1 it goes the other way and expects 0.
        assertEquals(1 - before, LocalCameras.get("dev_cam_1").mute);
        AppRun.tap(AppRun.find(root, "Snapshot"));
        ImageView picture = panel.findViewById(com.tuya.smart.ipc.camera.ui.R.id.iv_camera_snapshot);
        AppRun.waitUntil(() -> picture.getVisibility() == View.VISIBLE);
        // The snapshot must also land as a file in the app's Camera folder. File.list() returns
        // null when that folder is missing, so the test would then fail with an exception rather
        // than an assertion.
        assertTrue(new java.io.File(panel.getFilesDir(), "Camera").list().length > 0);
    }

    @Test
    @Config(qualifiers = "h1000dp") // the scene shortcuts stand above the device list
    public void cameraCardOnTheSmartHomeTabOpensItsPanel() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Smart home"));
        AppRun.waitUntil(() -> AppRun.find(root, "Door Camera") != null);
        AppRun.tap(AppRun.find(root, "Door Camera"));
        Activity panel = AppRun.next(launcher);
        assertTrue(panel instanceof IpcCameraPanelActivity);
        AppRun.waitUntil(() -> AppRun.find(panel.getWindow().getDecorView(), "Live") != null);
        assertNotNull(AppRun.find(panel.getWindow().getDecorView(), "Door Camera"));
    }

    @Test
    public void offlineCameraShowsWhyAndKeepsTheControlsOff() throws Exception {
        Activity panel = openPanel("dev_cam_2");
        View root = panel.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "The camera is offline") != null);
        // Of the controls, only the Snapshot button's disabled state is checked here.
        assertTrue(!AppRun.find(root, "Snapshot").isEnabled());
    }

    @Test
    public void aDirectionWhileTheArrowsAreOffShowsNoArrow() {
        // A bare FrameLayout is enough as host. With the arrows not switched on, a LEFT callback
        // must leave the LEFT image invisible.
        RockerIndicatorViewHelper arrows = new RockerIndicatorViewHelper(new FrameLayout(RuntimeEnvironment.getApplication()));
        arrows.onPtzCallback(PTZDirection.LEFT);
        assertEquals(View.INVISIBLE, arrows.imageViews.get(PTZDirection.LEFT).getVisibility());
    }
}
