/*
 * Drives the presenter and model that DefaultICloudPaneMicroServiceImpl hands out against Screen,
 * a stub view that records what the presenter tells it. open launches the app, enters the smart
 * home screen and waits until the device is known. It then gets the presenter, builds the model
 * with that presenter's handler, attaches both and resumes. The tests then wait on Screen's fields
 * to follow day selection, playback and deletion, and check the case of a camera without cloud
 * storage.
 */
package com.tuya.smart.camera.panelimpl.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.community.app.AppRun;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudPresenter;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudView;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudDeleteStatus;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudDownLoadStatus;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudRecordStatus;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudTimeRangeGroupBean;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudVideoPlayStatus;
import com.tuya.smart.ipc.panel.api.cloud.service.ICloudPaneMicroService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A camera's cloud recordings through the cloud panel's micro-service, as the cloud playback screen (not in the tree)
 * asks it: the presenter and model it hands out, joined to the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudPlaybackTest {
    /**
     * Times in seconds, as day() treats them. DAY1_EVENT is 1800 s, or 30 minutes, after
     * DAY1_PIECE. DAY2_PIECE is 93600 s, or 26 hours, later, so it always falls on another
     * calendar day.
     */
    private static final int DAY1_PIECE = 1796889600;
    private static final int DAY1_EVENT = 1796891400;
    private static final int DAY2_PIECE = 1796983200;

    /** The screen: what its presenter told it last. */
    static class Screen implements ICameraCloudView {
        List<CloudDayBean> days;
        List<TimePieceBean> pieces;
        /**
         * Unlike the other fields, which keep only the last value, this keeps every play status in
         * order, so a test can check that PLAYING never came.
         */
        final List<CloudVideoPlayStatus.PlayStatus> states = new ArrayList<>();
        long frame;
        Integer noData;
        CloudDeleteStatus.DeleteStatus deleted;

        @Override public void showNoCloudDataView(int code) { noData = code; }
        /**
         * Copies the list, so the test reads it as it was at this call even if the caller later
         * changes its own list.
         */
        @Override public void updateDayListView(int index, CloudDayBean day, List<CloudDayBean> days) { this.days = new ArrayList<>(days); }
        @Override public void updateTimerRuler(List<TimePieceBean> pieces, long current) { this.pieces = new ArrayList<>(pieces); }
        @Override public void updateTimeRangeListView(List<TimeRangeBean> ranges, List<CloudTimeRangeGroupBean> groups, String key) { }
        @Override public void onVideoPlayStatus(CloudVideoPlayStatus status) { states.add(status.getStatus()); }
        /**
         * Keeps the time of the latest frame whatever its success flag. The tests wait on it to
         * know which piece is playing.
         */
        @Override public void onViewFrameInfo(boolean success, long time) { frame = time; }
        @Override public void onDeleteStatus(CloudDeleteStatus.DeleteStatus status, String message) { deleted = status; }
        @Override public void onDownLoadStatus(CloudDownLoadStatus status) { }
        @Override public void onRecordStatus(CloudRecordStatus status) { }
        @Override public void onSnapShotResult(boolean success, boolean isRecord, String path) { }
        @Override public void onMuteStatus(boolean success, int mute) { }
        @Override public void onCloudStorageUrl(boolean success, String url) { }
        @Override public void onSpeedPlay(boolean success, int multiple) { }
        @Override public void onVideoViewClick(boolean isShow, boolean isRecording, boolean isPlaying) { }
        @Override public void showPlayPreviewBubble(boolean show, int type, String url, String key) { }
    }

    private static ICameraCloudPresenter open(Screen screen, String devId) throws Exception {
        Activity launcher = AppRun.launch();
        AppRun.tap(AppRun.find(launcher.getWindow().getDecorView(), "Smart home"));
        AppRun.waitUntil(() -> TuyaHomeSdk.getDataInstance().getDeviceBean(devId) != null);
        ICloudPaneMicroService service = new DefaultICloudPaneMicroServiceImpl();
        // The presenter comes first because the model is built with its handler.
        ICameraCloudPresenter presenter = service.getPresenter(launcher, devId).getResult();
        ICameraCloudModel model = service.getModel(launcher, devId, presenter.getHandler()).getResult();
        // The view and model are attached before onResume, so whatever resuming starts reports to
        // this Screen.
        presenter.attachMV(screen, model);
        presenter.onResume();
        return presenter;
    }

    private static String day(long seconds) {
        // Seconds are turned into milliseconds and formatted as yyyy-MM-dd, to compare with each
        // day's getUploadDay.
        return new SimpleDateFormat("yyyy-MM-dd").format(seconds * 1000);
    }

    @Test
    public void daysPiecesPlayAndDelete() throws Exception {
        Screen screen = new Screen();
        ICameraCloudPresenter presenter = open(screen, "dev_cam_1");
        // the latest day opens and plays its first piece; its events come apart from its pieces, and until they are
        // in the presenter ignores another day asked for
        AppRun.waitUntil(() -> screen.frame == DAY2_PIECE && !presenter.isRequestMotionDetect());
        // Days are listed earliest first: index 0 is day 1, even though day 2 is the one that
        // opened.
        assertEquals(day(DAY1_PIECE), screen.days.get(0).getUploadDay());
        assertEquals(day(DAY2_PIECE), screen.days.get(1).getUploadDay());
        // Day 2 has a single piece on the ruler.
        assertEquals(1, screen.pieces.size());
        assertEquals(CloudVideoPlayStatus.PlayStatus.PLAYING, presenter.getPlayState());

        // the other day: its two pieces, the first playing
        presenter.selectCloudDay(screen.days.get(0));
        // The frame time moving to DAY1_PIECE shows that day 1's first piece started playing.
        AppRun.waitUntil(() -> screen.frame == DAY1_PIECE);
        assertEquals(2, screen.pieces.size());

        // a span that ends before it starts is refused before anything is asked
        List<CloudDeleteStatus.DeleteStatus> checks = new ArrayList<>();
        // Start is DAY1_EVENT + 60 and end is DAY1_EVENT, so the end comes 60 s before the start.
        // The first status the callback gets is checked.
        presenter.deleteSelect(DAY1_EVENT + 60, DAY1_EVENT, (status, start, end, allDay, inDay, confirm) -> checks.add(status));
        assertEquals(CloudDeleteStatus.DeleteStatus.DELETE_TIME_RANGE_ERROR, checks.get(0));

        // deleting the event's piece, once confirmed, leaves the day's first piece
        presenter.deleteSelect(DAY1_EVENT + 10, DAY1_EVENT + 20, (status, start, end, allDay, inDay, confirm) -> {
            // The asked span of 10 to 20 s past the event is reported as starting at DAY1_EVENT,
            // so the deletion covers the whole piece that holds it.
            assertEquals(DAY1_EVENT, start);
            assertTrue(inDay);
            // Only after confirm(true) does the deletion go ahead.
            confirm.onConfirm(true);
        });
        // Success alone is not enough. The ruler must also drop to one piece before its start time
        // is checked.
        AppRun.waitUntil(() -> screen.deleted == CloudDeleteStatus.DeleteStatus.DELETE_TIME_SUCCESS && screen.pieces.size() == 1);
        assertEquals(DAY1_PIECE, screen.pieces.get(0).getStartTime());
        presenter.onDestroy();
    }

    @Test
    public void cameraWithoutCloudStorageShowsWhyAndNoDays() throws Exception {
        Screen screen = new Screen();
        ICameraCloudPresenter presenter = open(screen, "dev_cam_2");
        AppRun.waitUntil(() -> screen.noData != null);
        // The code passed to showNoCloudDataView is compared as it stands.
        assertEquals(10000, (int) screen.noData);
        assertTrue(presenter.getCloudDays().isEmpty());
        // states holds every status received, so this proves playback never started.
        assertFalse(screen.states.contains(CloudVideoPlayStatus.PlayStatus.PLAYING));
        presenter.onDestroy();
    }
}
