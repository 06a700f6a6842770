/*
 * Exercises SD-card playback, reached from the live panel. Each test seeds dev_cam_1 in
 * LocalCameras with recordings, opens the panel through CameraPanelTest.openPanel, taps Playback
 * and takes the next started activity. at() turns a day offset plus a clock time into epoch
 * seconds for the recordings. label() formats the same day the way the assertions expect it on
 * screen. otherDay() keeps the second recorded day inside the current month.
 */
package com.tuya.smart.ipc.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.community.app.AppRun;
import com.community.camera.LocalCameras;
import com.tuya.smart.ipc.camera.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** SD-card playback, opened from a camera's live panel: the card's days, a day's pieces, playing one, the event filter. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraPlayBackTest {

    /** Seconds since 1970 of the day's hour:minute, days from today. */
    private static long at(int days, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        // Milliseconds are not reset, but dividing by 1000 drops them, so at(0, 9, 2) is exactly
        // today 09:02:00 in whole seconds.
        return time.getTimeInMillis() / 1000L;
    }

    /** Another day of this month: the first, or the second when today is the first. */
    private static int otherDay() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Example: on the 15th this returns 1 - 15 = -14, which lands on the 1st. On the 1st it
        // returns 2 - 1 = 1, which lands on the 2nd.
        return (today == 1 ? 2 : 1) - today;
    }

    private static String label(int days, String pattern) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, days);
        // Locale.US keeps the digits ASCII. The tests use MM.dd for the day list and yyyy-MM-dd
        // for the playing time.
        return new SimpleDateFormat(pattern, Locale.US).format(time.getTime());
    }

    private static Activity openPlayBack() throws Exception {
        return openPlayBack("dev_cam_1");
    }

    private static Activity openPlayBack(String devId) throws Exception {
        Activity panel = CameraPanelTest.openPanel(devId);
        AppRun.tap(AppRun.find(panel.getWindow().getDecorView(), "Playback"));
        return AppRun.next(panel);
    }

    /** Today: plain recording 08:00-08:05, motion 09:00-09:02, sound 10:00-10:01; the other day: motion 07:30-07:31. */
    private static void recordTwoDays() {
        LocalCameras.Camera camera = LocalCameras.get("dev_cam_1");
        camera.recordings.clear();
        // The last argument is the event type, matching the filter test's labels: 0 is plain
        // recording, 1 is motion and 2 is sound.
        camera.record(at(0, 8, 0), at(0, 8, 5), 0).record(at(0, 9, 0), at(0, 9, 2), 1)
                .record(at(0, 10, 0), at(0, 10, 1), 2).record(at(otherDay(), 7, 30), at(otherDay(), 7, 31), 1);
    }

    @Test
    public void pickADaySeeItsPiecesAndPlayOne() throws Exception {
        recordTwoDays();
        Activity playBack = openPlayBack();
        View root = playBack.getWindow().getDecorView();
        // today's first piece plays; the day's pieces show on the time line
        AppRun.waitUntil(() -> AppRun.find(root, label(0, "yyyy-MM-dd") + " 08:00:00") != null);
        assertNotNull(AppRun.find(root, "09:00:00 - 09:02:00"));
        assertNotNull(AppRun.find(root, "10:00:00 - 10:01:00"));
        // Tapping a piece on the time line moves playback to that piece's start.
        AppRun.tap(AppRun.find(root, "09:00:00 - 09:02:00"));
        AppRun.waitUntil(() -> AppRun.find(root, label(0, "yyyy-MM-dd") + " 09:00:00") != null);
        // the day list has the card's two days; the other one plays its piece
        AppRun.tap(AppRun.find(root, label(otherDay(), "MM.dd")));
        AppRun.waitUntil(() -> AppRun.find(root, label(otherDay(), "yyyy-MM-dd") + " 07:30:00") != null);
        assertNotNull(AppRun.find(root, "07:30:00 - 07:31:00"));
        // Switching days replaces the time line, so today's motion piece is gone.
        assertNull(AppRun.find(root, "09:00:00 - 09:02:00"));
    }

    @Test
    public void theEventFilterKeepsTheChosenEvents() throws Exception {
        recordTwoDays();
        Activity playBack = openPlayBack();
        View root = playBack.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "08:00:00 - 08:05:00") != null);
        AppRun.tap(playBack.findViewById(R.id.iv_event_filter));
        // The filter opens as a dialog fragment tagged eventFilter. Its views live in the dialog's
        // own window, not the activity's, so lookups go through sheetRoot.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) playBack).getSupportFragmentManager().findFragmentByTag("eventFilter");
        View sheetRoot = sheet.getDialog().getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(sheetRoot, "Sound") != null);
        // all are chosen at first: leave out plain recording and sound
        AppRun.tap(AppRun.find(sheetRoot, "Recording"));
        AppRun.tap(AppRun.find(sheetRoot, "Sound"));
        AppRun.tap(AppRun.find(sheetRoot, "OK"));
        // With only motion kept, playback moves to the 09:00 motion piece, and the time line keeps
        // just that one.
        AppRun.waitUntil(() -> AppRun.find(root, label(0, "yyyy-MM-dd") + " 09:00:00") != null);
        assertNotNull(AppRun.find(root, "09:00:00 - 09:02:00"));
        assertNull(AppRun.find(root, "08:00:00 - 08:05:00"));
        assertNull(AppRun.find(root, "10:00:00 - 10:01:00"));
    }

    @Test
    public void aDayWithoutRecordingsSaysSo() throws Exception {
        LocalCameras.Camera camera = LocalCameras.get("dev_cam_1");
        camera.recordings.clear();
        // Only the other day has a recording, so today, which opens first, is empty while the
        // calendar button stays visible.
        camera.record(at(otherDay(), 7, 30), at(otherDay(), 7, 31), 1);
        Activity playBack = openPlayBack();
        View root = playBack.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "No recordings on this day") != null);
        assertEquals(View.VISIBLE, playBack.findViewById(R.id.iv_play_calendar).getVisibility());
        // the card's one day is offered
        assertNotNull(AppRun.find(root, label(otherDay(), "MM.dd")));
    }

    @Test
    public void anOfflineCameraSaysSo() throws Exception {
        Activity playBack = openPlayBack("dev_cam_2");
        View root = playBack.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "The camera is offline") != null);
        // An offline camera lists no days, so today's MM.dd label is absent.
        assertNull(AppRun.find(root, label(0, "MM.dd")));
    }
}
