/*
 * Every camera request goes out over the P2P camera built in the constructor, and its reply comes
 * back through an Answer callback that updates the presenter's fields and reports a
 * VideoPlayStatus to the attached view. Those callbacks share the fields: day names the day being
 * loaded, dayPieces holds its parsed pieces, eventFilter narrows them, and current and playStatus
 * track what plays. Calls must come in order: attachView first, then initStartTime or retryPlay to
 * connect. Only after the connect answer does startPlayBack query a day; before that it just
 * remembers the day. After onDestroy, Answer callbacks find no view and do nothing.
 */
package com.tuya.smart.camera.panelimpl.playback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.ipc.panel.api.playback.bean.CameraDevOnlineStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackBean;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackDateBean;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackRecordStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackSupportEventBean;
import com.tuya.smart.ipc.panel.api.playback.bean.QuickPlayConfig;
import com.tuya.smart.ipc.panel.api.playback.bean.VideoPlayStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.VideoStatusBean;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * SD-card playback of one camera over its P2P session: the days of a month with recordings, the pieces of a
 * day (all, or those of the event types the filter keeps), playing one from a time, pause and resume, sound,
 * snapshots and recording to the phone. The camera's answers go to the view.
 */
public class CameraPlayBackPresenter implements IPlayBackPresenter, OnP2PCameraListener {
    /**
     * Passed to the factory and returned by getSdkProvider, so the two always agree.
     */
    private static final int SDK_PROVIDER = 2;

    private final String devId;
    private final ITuyaSmartCameraP2P<Object> camera;
    private IPlayBackView view;
    /**
     * Set by the connect answer. Until then startPlayBack only records the day, and the connect
     * answer plays it.
     */
    private boolean connected;
    /**
     * The day as "yyyyMMdd". startPlayBack's answer compares against it to drop replies for a day
     * no longer chosen.
     */
    private String day;
    private List<TimePieceBean> dayPieces = new ArrayList<>();
    /**
     * Null means no filter, so every piece is shown. An empty set hides every piece. Each
     * startPlayBackWithEventFilter call replaces it.
     */
    private Set<Long> eventFilter;
    /**
     * The piece whose start answer last succeeded; null when the loaded day has no shown pieces.
     * Pausing, resuming and frame reports need it.
     */
    private TimePieceBean current;
    private VideoPlayStatus.PlayStatus playStatus = VideoPlayStatus.PlayStatus.INITIAL;
    private boolean recording;
    /**
     * 1 is reported to the view as muted. The connect answer overwrites it with the camera's
     * playback mute value.
     */
    private int mute = 1;

    public CameraPlayBackPresenter(String devId) {
        this.devId = devId;
        // Registering this presenter as the listener makes the camera's frame callbacks arrive in
        // onReceiveFrameYUVData.
        this.camera = TuyaSmartCameraP2PFactory.generateTuyaSmartCamera(SDK_PROVIDER);
        camera.registorOnP2PCameraListener(this);
    }

    @Override
    public void attachView(IPlayBackView view) {
        this.view = view;
    }

    @Override
    public boolean isCameraInit() {
        // True only when the home SDK's cached data knows the device id.
        return devId != null && TuyaHomeSdk.getDataInstance().getDeviceBean(devId) != null;
    }

    @Override
    public int getSdkProvider() {
        return SDK_PROVIDER;
    }

    @Override
    public void generateMonitor(Object monitor) {
        camera.generateCameraView(monitor);
    }

    /** Connects to the camera and plays the day of the start time (today without one); the screen asks for the month's days. */
    @Override
    public String initStartTime(int startPlayTime, boolean destroyCamera) {
        // The start time is in seconds, and 1000L makes the product a long: 1,700,000,000 * 1000
        // would overflow an int. Zero or a negative value means now.
        Date start = startPlayTime > 0 ? new Date(startPlayTime * 1000L) : new Date();
        // Locale.US keeps the digits ASCII, so startPlayBack's substring parsing works in any
        // locale.
        day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(start);
        connect();
        // The dashed date is returned only when a start time was given; otherwise the result is an
        // empty string.
        return startPlayTime > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start) : "";
    }

    private void connect() {
        // CREATE is reported before connecting; a connect failure that is not an offline error
        // reports CREATE again with success false.
        status(VideoPlayStatus.PlayStatus.CREATE, true, null);
        camera.connect(devId, new Answer() {
            @Override
            void answer(String data) {
                connected = true;
                // Reads the playback mute once connected, so switchMute toggles from the camera's
                // own value.
                mute = camera.getMute(ICameraP2P.PLAYMODE.PLAYBACK);
                // CONNECT is reported before INITIAL, and both come before the remembered day is
                // loaded.
                status(VideoPlayStatus.PlayStatus.CONNECT, true, null);
                status(VideoPlayStatus.PlayStatus.INITIAL, true, null);
                if (day != null) {
                    startPlayBack(day, true);
                }
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                if (view == null) {
                    return;
                }
                // An offline camera is shown as the device being offline rather than as a failed
                // connection.
                if (errCode == ITuyaSmartCameraP2P.ERROR_OFFLINE) {
                    view.onDeviceOnlineStatus(CameraDevOnlineStatus.DEV_ABNORMAL_OFF_LINE);
                } else {
                    status(VideoPlayStatus.PlayStatus.CREATE, false, null);
                }
            }
        });
    }

    /** forCalendar: the month's days go to the calendar (by "yyyyMM"), else to the day list. */
    @Override
    public void getPlayBackCalendarDataFromMonth(boolean forCalendar, int year, int month) {
        camera.queryRecordDaysByMonth(year, month, new Answer() {
            @Override
            void answer(String data) {
                // The answer is a JSON array of the day numbers that have recordings.
                List<Integer> days = JSON.parseArray(data, Integer.class);
                if (forCalendar) {
                    Map<String, List<String>> byMonth = new HashMap<>();
                    // A month with no days yields an empty map rather than a key holding an empty
                    // list.
                    if (!days.isEmpty()) {
                        List<String> list = new ArrayList<>();
                        for (int d : days) {
                            // Pads to two digits: day 5 becomes "05".
                            list.add(String.format("%02d", d));
                        }
                        // The key is the year followed by the two-digit month, e.g. month 7 gives
                        // the year then "07".
                        byMonth.put(String.format("%d%02d", year, month), list);
                    }
                    view.onPlayBackCalendarDataFromMonth(byMonth);
                } else {
                    List<PlayBackDateBean> list = new ArrayList<>();
                    for (int d : days) {
                        list.add(new PlayBackDateBean(year, month, d));
                    }
                    view.onPlayBackDateList(list);
                }
            }
        });
    }

    /** Plays a day ("yyyyMMdd") from its first piece the filter keeps; a day with none says so. */
    @Override
    public void startPlayBack(String day, boolean fromStart) {
        // The day is stored before the connected check, so the connect answer can play it.
        this.day = day;
        if (!connected) {
            return;
        }
        // Stops any recording and the current stream before the new day is queried.
        stopPlaying();
        // Fixed positions of "yyyyMMdd": 0–4 is the year, 4–6 the month and 6–8 the day. A shorter
        // string throws.
        int year = Integer.parseInt(day.substring(0, 4));
        int month = Integer.parseInt(day.substring(4, 6));
        int date = Integer.parseInt(day.substring(6, 8));
        camera.queryRecordTimeSliceByDay(year, month, date, new Answer() {
            @Override
            void answer(String data) {
                // Drops a stale answer. If day A and then day B are chosen before A's answer
                // arrives, the field already holds B, so A's pieces are ignored.
                if (!day.equals(CameraPlayBackPresenter.this.day)) {
                    return;
                }
                // A new list replaces the previous day's pieces rather than clearing them in
                // place.
                dayPieces = new ArrayList<>();
                JSONArray array = JSON.parseArray(data);
                for (int i = 0; i < array.size(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    TimePieceBean piece = new TimePieceBean();
                    piece.setStartTime(item.getIntValue("startTime"));
                    piece.setEndTime(item.getIntValue("endTime"));
                    // The play point starts at the piece's start, so the piece plays from its
                    // beginning unless a seek sets another time.
                    piece.setPlayTime(piece.getStartTime());
                    piece.setType(item.getLongValue("type"));
                    // Type 0 counts as not an event; any other type counts as one.
                    piece.setEvent(piece.getType() != 0);
                    dayPieces.add(piece);
                }
                List<TimePieceBean> shown = shownPieces();
                if (shown.isEmpty()) {
                    current = null;
                    status(VideoPlayStatus.PlayStatus.SEARCH, true, null);
                } else {
                    // Plays the first kept piece, in the order the camera listed them.
                    play(shown.get(0));
                }
            }
        });
    }

    @Override
    public void startPlayBackWithEventFilter(String day, boolean fromStart, List<PlayBackSupportEventBean> events) {
        eventFilter = new LinkedHashSet<>();
        for (PlayBackSupportEventBean event : events) {
            // The ids are widened to long because piece types are longs, and a boxed Integer would
            // never match a Long in contains. Duplicate ids collapse in the set.
            eventFilter.add((long) event.getEventId());
        }
        startPlayBack(day, fromStart);
    }

    /** The day's pieces whose event type the filter keeps (all without a filter). */
    private List<TimePieceBean> shownPieces() {
        List<TimePieceBean> shown = new ArrayList<>();
        for (TimePieceBean piece : dayPieces) {
            if (eventFilter == null || eventFilter.contains(piece.getType())) {
                shown.add(piece);
            }
        }
        return shown;
    }

    @Override
    public void seekPlayVideo(TimePieceBean piece) {
        // Plays the given piece from its own play time.
        play(piece);
    }

    private void play(TimePieceBean piece) {
        camera.startPlayBack(piece.getStartTime(), piece.getEndTime(), piece.getPlayTime(), new Answer() {
            @Override
            void answer(String data) {
                // current and playStatus change only when the camera confirms. On failure the
                // previous piece stays current.
                current = piece;
                playStatus = VideoPlayStatus.PlayStatus.OPEN;
                // The view gets the filtered piece list together with the piece now playing.
                status(VideoPlayStatus.PlayStatus.OPEN, true, new PlayBackBean(shownPieces(), piece));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                status(VideoPlayStatus.PlayStatus.OPEN, false, null);
            }
        });
    }

    private void stopPlaying() {
        // The local recording is stopped first, with notify on, so the view learns the file ended
        // before the stream stops.
        if (recording) {
            stopRecordVideo(true);
        }
        // No callback is given, so the result is not awaited, and playStatus becomes STOP at once.
        camera.stopPlayBack(null);
        playStatus = VideoPlayStatus.PlayStatus.STOP;
    }

    /** The centre button: pauses what plays, plays on what is paused. */
    @Override
    public void checkPlayStatus() {
        // PAUSE asks for a resume; any other state, such as OPEN, STOP or INITIAL, asks for a
        // pause.
        playBackPauseOrResume(playStatus != VideoPlayStatus.PlayStatus.PAUSE);
    }

    @Override
    public void playBackPauseOrResume(boolean pause) {
        // With no current piece there is nothing to pause or resume, so the call is ignored.
        if (current == null) {
            return;
        }
        // A pause while already paused, or a resume while not paused, sends nothing.
        if (pause && playStatus != VideoPlayStatus.PlayStatus.PAUSE) {
            camera.pausePlayBack(new Answer() {
                @Override
                void answer(String data) {
                    // PAUSE is recorded only after the camera confirms the pause.
                    playStatus = VideoPlayStatus.PlayStatus.PAUSE;
                    status(VideoPlayStatus.PlayStatus.PLAY, true, null);
                }
            });
        } else if (!pause && playStatus == VideoPlayStatus.PlayStatus.PAUSE) {
            camera.resumePlayBack(new Answer() {
                @Override
                void answer(String data) {
                    playStatus = VideoPlayStatus.PlayStatus.OPEN;
                    // Resuming reports OPEN again with the filtered list and the current piece.
                    status(VideoPlayStatus.PlayStatus.OPEN, true, new PlayBackBean(shownPieces(), current));
                }
            });
        }
    }

    @Override
    public void videoViewClick(boolean portrait, VideoStatusCallback callback) {
        // OPEN is reported to the callback as PLAY; every other state is passed through unchanged.
        callback.onStatus(new VideoStatusBean(playStatus == VideoPlayStatus.PlayStatus.OPEN
                ? VideoPlayStatus.PlayStatus.PLAY : playStatus));
    }

    @Override
    public VideoPlayStatus.PlayStatus getPlayStatus() {
        return playStatus;
    }

    @Override
    public QuickPlayConfig getQuickPlayConfig() {
        return new QuickPlayConfig(true, 30);
    }

    /** The event types of the day's pieces, for the filter; none to choose from is a failure. */
    @Override
    public void queryEventInfo() {
        // The attached view must be a Context, since its resources supply the event names.
        Context context = (Context) view;
        String[] names = context.getResources().getStringArray(R.array.ipc_playback_event_types);
        ArrayList<PlayBackSupportEventBean> events = new ArrayList<>();
        Set<Long> types = new LinkedHashSet<>();
        for (TimePieceBean piece : dayPieces) {
            // Set.add returns false for a type already seen, so each type yields one event, in
            // first-seen order.
            if (types.add(piece.getType())) {
                int type = (int) piece.getType();
                // The type indexes the names array. With 5 names, type 2 takes names[2], while
                // type 7 takes the "other" string formatted with 7.
                events.add(new PlayBackSupportEventBean(type, type < names.length ? names[type]
                        : context.getString(R.string.ipc_playback_event_other, type)));
            }
        }
        // With no pieces loaded the list is empty and the view is told the query failed.
        view.onSupportEventInfo(!events.isEmpty(), events);
    }

    @Override
    public void retryPlay() {
        // When connected with a day, the day is reloaded; otherwise the whole connection is
        // redone, and its answer then plays the day.
        if (connected && day != null) {
            startPlayBack(day, true);
        } else {
            connect();
        }
    }

    @Override
    public void switchMute() {
        // Toggles between 1 and 0. The field changes only on success, so a failure reports the
        // unchanged value.
        int next = mute == 1 ? 0 : 1;
        camera.setMute(ICameraP2P.PLAYMODE.PLAYBACK, next, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mute = next;
                view.onMuteStatus(true, mute == 1);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                view.onMuteStatus(false, mute == 1);
            }
        });
    }

    @Override
    public void switchPlayBackSpeed() {
    }

    @Override
    public boolean isReconnect() {
        return false;
    }

    @Override
    public boolean isInBusy() {
        return false;
    }

    @Override
    public boolean isSupportDownload() {
        return false;
    }

    @Override
    public boolean isSupportDeleteByDay() {
        return false;
    }

    @Override
    public boolean isSupportEventFilter() {
        return true;
    }

    @Override
    public boolean isSupportPlaySpeed() {
        return false;
    }

    @Override
    public boolean isSupportScaleButton() {
        return false;
    }

    @Override
    public boolean isDownloading() {
        return false;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void snapshot(Context context, int rotate, String path) {
        camera.snapshot(path, context, ICameraP2P.PLAYMODE.PLAYBACK, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                view.onSnapShootResult(true, data);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                view.onSnapShootResult(false, null);
            }
        });
    }

    @Override
    public void startVideoRecord(Context context, int rotate, String path, String name) {
        camera.startRecordLocalMp4(path, context, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // The flag is set only when the camera confirms the recording started.
                recording = true;
                view.onRecordStatus(new PlayBackRecordStatus(true, true, data, 0, playStatus));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                view.onRecordStatus(new PlayBackRecordStatus(true, false, null, errCode, playStatus));
            }
        });
    }

    @Override
    public void stopRecordVideo(boolean notify) {
        // Cleared before the camera answers, so statuses reported meanwhile, and after a failed
        // stop, carry false.
        recording = false;
        camera.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // stopPlaying passes true; a false notify stops the recording without telling the
                // view.
                if (notify) {
                    view.onRecordStatus(new PlayBackRecordStatus(false, true, data, 0, playStatus));
                }
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                if (notify) {
                    view.onRecordStatus(new PlayBackRecordStatus(false, false, null, errCode, playStatus));
                }
            }
        });
    }

    /** Deleting, downloading and formatting the card are not offered (isSupport... answer false). */
    @Override
    public void deleteCurrentDayData() {
        // Reports failure at once, without contacting the camera.
        view.onDeleteDataResult(false);
    }

    @Override
    public void startDownload(long startTime, long endTime) {
    }

    @Override
    public void stopDownLoad() {
    }

    @Override
    public void formatSdCard() {
        view.onSdcardFormat(false, null);
    }

    @Override
    public void requestSDFormatPercent() {
        view.onSdcardFormatPercent(false, -1);
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the session is destroyed so no frames arrive
        // mid-teardown. Clearing the view then makes pending Answer callbacks do nothing.
        camera.removeOnP2PCameraListener();
        camera.destroyP2P();
        view = null;
    }

    private void status(VideoPlayStatus.PlayStatus status, boolean success, Object object) {
        // Nothing is reported once the view is gone or its activity is finishing. Each report
        // carries the current recording flag.
        if (view != null && !view.isActivityFinishing()) {
            view.onPlayVideoStatus(new VideoPlayStatus(status, success, object, recording));
        }
    }

    /** A played frame: its time (milliseconds) goes to the view in seconds. */
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
                                      int frameRate, int isKeyFrame, long timestamp, long progress, long duration, Object camera) {
        if (view != null && current != null) {
            // Integer division by 1000 turns milliseconds into seconds, e.g. 5,500 becomes 5.
            view.onRecVideoFrameInfo(true, timestamp / 1000L);
        }
    }

    @Override
    public void onReceiveAudioBufferData(int sampleRate, int channels, int bitWidth, long timestamp, long progress, long duration) {
    }

    @Override
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
    }

    @Override
    public void receiveFrameDataForMediaCodec(int sessionId, byte[] frameData, int width, int height, byte[] frameInfo,
                                              boolean isKeyFrame, int frameRate) {
    }

    /** A camera answer, dropped once the screen is gone; a failure shows as a playback error. */
    private abstract class Answer implements OperationDelegateCallBack {
        /**
         * Runs only on success while a view is attached.
         */
        abstract void answer(String data);

        @Override
        public final void onSuccess(int sessionId, int requestId, String data) {
            if (view != null) {
                answer(data);
            }
        }

        @Override
        public void onFailure(int sessionId, int requestId, int errCode) {
            // The default failure reports STOP. The connect and play answers override it with
            // their own statuses.
            status(VideoPlayStatus.PlayStatus.STOP, false, null);
        }
    }
}
