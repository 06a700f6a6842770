package com.tuya.community.visualspeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.tuya.smart.community.visual.IntercomSteps.answerDoorCall;
import static com.tuya.smart.community.visual.IntercomSteps.hangUp;
import static com.tuya.smart.community.visual.IntercomSteps.loadHomeDevices;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.community.app.AppRun;
import com.tuya.community.visualspeak.ui.activity.AccessControlVideoActivity;
import com.tuya.community.visualspeak.ui.activity.DevicePhotoListActivity;
import com.tuya.community.visualspeak.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Watching a door station: the route the door station list opens (nothing of the app lists them yet: the services tab's
 * video intercom lists the stations to call) plays its picture; a long press opens the door once (the community allows
 * one opening a room in a watch, also after a call has used its own), and the photos page opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccessControlVideoTest {

    @Test
    public void theStationsPictureShowsTheDoorOpensOnceAndThePhotosOpen() throws Exception {
        Activity main = AppRun.launch();
        loadHomeDevices();
        // a call from the station opens its door as often as the station allows
        Activity call = answerDoorCall(main);
        AppRun.tap(AppRun.find(call.getWindow().getDecorView(), "Open door"));
        AppRun.waitUntil(() -> "The door is open".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.tap(AppRun.find(call.getWindow().getDecorView(), "Open door"));
        AppRun.waitUntil(() -> "The door was opened too often in this call".equals(ShadowToast.getTextOfLatestToast()));
        hangUp(call);

        Bundle bundle = new Bundle();
        bundle.putString("community_id", "p1001");
        bundle.putString("device_id", "dev_cam_1");
        bundle.putString("room_id", "r1101");
        Router.open(new RouteRequest(main, "ROUTER_ACCESS_CONTROL_VIDEO").putExtras(bundle));
        Activity video = AppRun.next(main);
        assertTrue(video instanceof AccessControlVideoActivity);
        View screen = video.getWindow().getDecorView();
        // the station's camera by its name; its picture asked for, then playing (the loading text hidden)
        assertEquals("Door Camera", String.valueOf(video.getTitle()));
        TextView loading = video.findViewById(R.id.tv_loading_text);
        AppRun.waitUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals("Loading the picture…", loading.getText().toString());

        View hold = AppRun.find(screen, "Hold to open the door");
        ((View) hold.getParent()).performLongClick();
        AppRun.waitUntil(() -> "The door is open".equals(ShadowToast.getTextOfLatestToast()));
        ((View) hold.getParent()).performLongClick();
        AppRun.waitUntil(() -> "The door could not be opened".equals(ShadowToast.getTextOfLatestToast()));

        AppRun.tap(AppRun.find(screen, "Photos"));
        Activity photos = AppRun.next(video);
        assertTrue(photos instanceof DevicePhotoListActivity);
        View album = photos.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(album, "No photos yet") != null
                && AppRun.find(album, "No photos yet").getVisibility() == View.VISIBLE);
    }
}
