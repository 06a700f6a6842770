package com.tuya.smart.camera.uiview.timerrulerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The day's time line: one row per recorded piece ("10:00:00 - 10:05:00"), event pieces in their own colour, the
 * piece at the current time marked. A tap on a piece (or a quick jump) moves playback there: the bar listener
 * hears the piece's start, end, the time to play from, its type and whether it is an event. It then waits for
 * setCanQueryData before it moves again.
 */
public class PlayBackTimebarView extends LinearLayout {
    public interface OnBarMoveListener {
        void onBarMove(long startTime, long endTime, long currTime);

        void onBarMoveFinish(long startTime, long endTime, long currTime, long type, boolean isEvent);

        void onBarActionDown();
    }

    public interface OnSelectedTimeListener {
        void onDragging(long startTime, long endTime);
    }

    private static final int PLAIN = Color.rgb(0x3A, 0x6E, 0xA5);
    private static final int EVENT = Color.rgb(0xE0, 0x8A, 0x1E);
    private static final int CURRENT = Color.rgb(0x1B, 0x5E, 0x20);

    private final List<TimePieceBean> pieces = new ArrayList<>();
    private OnBarMoveListener barMoveListener;
    private OnSelectedTimeListener selectedTimeListener;
    private TuyaTimelineUnitMode unitMode = TuyaTimelineUnitMode.Mode_600;
    private TimeZone timeZone = TimeZone.getDefault();
    private boolean notTouch;
    private boolean canQuery = true;
    private boolean queryNewVideoData;
    private boolean selectTimeArea;
    private long selectMin;
    private long selectMax;
    private long dayStart;
    private long currentTime;

    public PlayBackTimebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setUnitMode(TuyaTimelineUnitMode mode) {
        unitMode = mode;
    }

    public void setTimeZone(TimeZone zone) {
        timeZone = zone;
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        barMoveListener = listener;
    }

    public void setOnSelectedTimeListener(OnSelectedTimeListener listener) {
        selectedTimeListener = listener;
    }

    /** True: the bar takes no taps (while the camera can't play). */
    public void setNotTouch(boolean notTouch) {
        this.notTouch = notTouch;
    }

    public void setCanQueryData() {
        canQuery = true;
    }

    public void setQueryNewVideoData(boolean query) {
        queryNewVideoData = query;
    }

    public void setHFullScreen(boolean portrait) {
    }

    public void setChangeOrientation(boolean changed, int orientation) {
    }

    /** The day shown (its start, milliseconds); the pieces wait for the new day's list. */
    public void setCurrentTimeConfig(long dayStartMillis) {
        dayStart = dayStartMillis;
    }

    public void setCurrentTimeInMillisecond(long time) {
        currentTime = time;
        refresh();
    }

    public void setRecordDataExistTimeClipsList(List<TimePieceBean> list, TimePieceBean beat) {
        pieces.clear();
        if (list != null) {
            pieces.addAll(list);
        }
        if (beat != null) {
            currentTime = beat.getPlayTime() * 1000L;
        }
        refresh();
    }

    /** Picking a time range (for a download) over the day: from at least min to at most max seconds long. */
    public void showSelectTimeArea(boolean show) {
        selectTimeArea = show;
        if (show && selectedTimeListener != null && currentTime > 0) {
            selectedTimeListener.onDragging(currentTime / 1000L, currentTime / 1000L + selectMin);
        }
    }

    public boolean isSelectTimeArea() {
        return selectTimeArea;
    }

    public void setSelectTimeAreaRange(long min, long max) {
        selectMin = min;
        selectMax = max;
    }

    /** Jumps the given seconds back (left) or on from the current time, to the piece there. */
    public void quickJumpTime(boolean left, int seconds) {
        long target = currentTime / 1000L + (left ? -seconds : seconds);
        for (TimePieceBean piece : pieces) {
            if (target >= piece.getStartTime() && target <= piece.getEndTime()) {
                moveTo(piece, target);
                return;
            }
        }
    }

    private void moveTo(TimePieceBean piece, long playTime) {
        if (notTouch || !canQuery || selectTimeArea || barMoveListener == null) {
            return;
        }
        canQuery = false;
        barMoveListener.onBarActionDown();
        barMoveListener.onBarMoveFinish(piece.getStartTime(), piece.getEndTime(), playTime, piece.getType(), piece.isEvent());
    }

    private void refresh() {
        removeAllViews();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        format.setTimeZone(timeZone);
        long now = currentTime / 1000L;
        for (TimePieceBean piece : pieces) {
            TextView row = new TextView(getContext());
            row.setText(format.format(new Date(piece.getStartTime() * 1000L)) + " - "
                    + format.format(new Date(piece.getEndTime() * 1000L)));
            boolean playing = now >= piece.getStartTime() && now <= piece.getEndTime();
            row.setSelected(playing);
            row.setTextColor(Color.WHITE);
            row.setBackgroundColor(playing ? CURRENT : piece.isEvent() ? EVENT : PLAIN);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (6 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> moveTo(piece, piece.getStartTime()));
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 2;
            addView(row, params);
        }
    }
}
