/*
 * Wires the multi-camera screen's bottom tab bar and a separate full-screen image view to a
 * MultiActionListener, turning taps, long presses and touch down/up into numeric action codes. The
 * constructor finds the views first and then attaches listeners. Every callback reaches the
 * listener through listenerOf. The public update and enable methods are the way back in: they swap
 * tab icons for mute and record state, and enable or dim groups of tab items along with the
 * full-screen view. A boolean intent extra decides whether the setting item shows, and the same
 * value is also written to shared preferences.
 */
package com.tuya.smart.ipc.camera.multi.activity.assist;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.camera.uiview.tab.TabViewLayout;
import com.tuya.smart.camera.utils.AppUtils;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.camera.utils.SharedPreferencesUtil;
import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.ipc.camera.multi.activity.CameraMultiActivity;
import com.tuya.smart.ipc.camera.multi.contract.IMultiPresenter;
import com.tuya.smart.ipc.camera.multi.listener.MultiActionListener;
import com.tuya.smart.ipc.camera.ui.R;

import unnamed.Tracer;

public class MultiTabAssist {

    private final IMultiPresenter presenter;
    private final CameraMultiActivity activity;
    /**
     * Assigned in initViews and null until then; it is public, so other classes can reach the tab
     * layout directly as well as through the methods below.
     */
    public TabViewLayout tabLayout;
    private final MultiActionListener listener;
    /**
     * A view found by its own id on the activity, separate from the tab's camera_iv_fullscreen
     * item; only its click, enabled flag and alpha are handled here.
     */
    private ImageView fullScreenView;

    /**
     * initViews must run before initListeners, because initListeners calls methods on tabLayout,
     * which is only assigned in initViews; reversing the two calls would throw a
     * NullPointerException in the constructor.
     */
    public MultiTabAssist(CameraMultiActivity activity, IMultiPresenter presenter,MultiActionListener listener) {
        this.presenter = presenter;
        this.activity = activity;
        this.listener = listener;

        initViews();
        initListeners();
    }

    /**
     * Every click, long-press and touch callback in this class fetches the listener through this
     * static accessor rather than reading the field. It returns whatever listener the constructor
     * received, with no null check, so a null listener passes construction and fails on the first
     * user action.
     */
    static MultiActionListener listenerOf(MultiTabAssist assist) {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        return assist.listener;
    }

    private void initViews() {
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        // Both lookups depend on the activity's current layout holding these ids; if an id is
        // missing, the field stays null and the first use of it fails.
        tabLayout = activity.findViewById(R.id.camera_tab_layout);
        fullScreenView = activity.findViewById(R.id.iv_full_screen);
        // A click on the standalone full-screen view sends code 6, the same code the tab's
        // camera_iv_fullscreen item sends, so both paths lead to one action in the listener.
        RXClickUtils.clickView(fullScreenView, new RXClickUtils.IRxCallback() {
            @Override
            public void rxOnClick(View view) {
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
               listenerOf(MultiTabAssist.this).onAction(6);
            }
        });
    }

    /**
     * Runs after initViews and depends on tabLayout being set; the existing visibility, preference
     * and icon setup happens before any listener is attached.
     */
    private void initListeners() {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        // Hide the fullscreen button
        tabLayout.setVisible(R.id.camera_iv_fullscreen, false);
        // When the intent carries no "multi_set" extra, the value defaults to true, so the setting
        // item stays visible unless the caller explicitly passes false.
        boolean multiSet = activity.getIntent().getBooleanExtra("multi_set", true);
        tabLayout.setVisible(R.id.camera_iv_setting, multiSet);
        // The same flag is written to the "ipc_multi_wakeup" preferences on every construction,
        // overwriting any earlier value, so later readers of "camera_multi_wakeup_set_need" see
        // the choice of the most recent launch.
        new SharedPreferencesUtil(AppUtils.getContext(), "ipc_multi_wakeup").putBooleanValue("camera_multi_wakeup_set_need", multiSet);

        // Maps tab item ids to listener codes: mute 5, snapshot 3, record 2, fullscreen 6, setting
        // 7. Any other id, the speaker item included, falls through every branch and sends nothing
        // from this listener.
        tabLayout.addItemOnclickListener(new TabViewLayout.OnItemButtonClickListener() {
            @Override
            public void onItemButtonClick(int viewId) {
                if (viewId == R.id.camera_iv_mute) {
                   listenerOf(MultiTabAssist.this).onAction(5);
                } else if (viewId == R.id.camera_iv_snapshot) {
                   listenerOf(MultiTabAssist.this).onAction(3);
                } else if (viewId == R.id.camera_iv_record) {
                     listenerOf(MultiTabAssist.this).onAction(2);
                } else if (viewId == R.id.camera_iv_fullscreen) {
                   listenerOf(MultiTabAssist.this).onAction(6);
                } else if (viewId == R.id.camera_iv_setting) {
                    listenerOf(MultiTabAssist.this).onAction(7);
                }
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
            }
        });

        // Set the speaker button icon
        tabLayout.setImage(R.id.camera_iv_speaker, R.drawable.camera_speak, "");
        // A long press sends code 4, then reports the press to ViewTrackerAgent, and returns true
        // so the long press counts as consumed.
        tabLayout.setLongClickLisener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                L.d("MultiTabAssist", "onTouch: onLongClick");
               listenerOf(MultiTabAssist.this).onAction(4);
                ViewTrackerAgent.onLongClick(view);
                return true;
            }
        }, new View.OnTouchListener() {
            // Brackets a press with two calls that both use code 4: ACTION_DOWN sends state 1,
            // while ACTION_UP and ACTION_CANCEL send state 2. A receiver therefore sees a start
            // and an end, even when the gesture is cancelled rather than released.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("MultiTabAssist", "onTouch: MotionEvent.ACTION_DOWN");
                       listenerOf(MultiTabAssist.this).onTouchAction(4, 1);
                        break;
                    // This case has no break, so an up event logs its own message, then runs the
                    // cancel branch, logging its message too and sending (4, 2) once.
                    case MotionEvent.ACTION_UP:
                        L.d("MultiTabAssist", "onTouch: MotionEvent.ACTION_UP");
                    case MotionEvent.ACTION_CANCEL:
                        L.d("MultiTabAssist", "onTouch: MotionEvent.ACTION_CANCEL");
                       listenerOf(MultiTabAssist.this).onTouchAction(4, 2);
                        break;
                }
                // Returning false leaves the event unconsumed here, so the view's own touch
                // handling still runs after this listener.
                return false;
            }
        });
    }

    /**
     * Besides toggling enabled state, this dims the view to half opacity when disabled (0.5) and
     * restores full opacity (1.0) when enabled. It is private and is called only from
     * resetControls and setAllButtonsEnabled.
     */
    private void setFullScreenEnabled(boolean enabled) {
        fullScreenView.setEnabled(enabled);
        fullScreenView.setAlpha(enabled ? 1.0f : 0.5f);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
    }

    /**
     * A volume of exactly 0 selects the camera_unmute drawable; any other value, negative numbers
     * included, selects camera_mute. For example, 0 gives camera_unmute and 35 gives camera_mute.
     */
    public void updateMuteState(int volume) {
        if (volume == 0) {
            tabLayout.setImage(R.id.camera_iv_mute, R.drawable.camera_unmute, "tuya_ipc_mute");
        } else {
            tabLayout.setImage(R.id.camera_iv_mute, R.drawable.camera_mute, "tuya_ipc_mute");
        }
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
    }

    /**
     * Returns the mute icon to the image that updateMuteState picks for a nonzero volume and the
     * record icon to the image updateRecordState(false) picks, then re-enables the full-screen
     * view. It does not change the enabled state of any tab item.
     */
    public void resetControls() {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        tabLayout.setImage(R.id.camera_iv_mute, R.drawable.camera_mute, "tuya_ipc_mute");
        tabLayout.setImage(R.id.camera_iv_record, R.drawable.camera_record_video, "tuya_ipc_record_off");
        setFullScreenEnabled(true);
    }

    /**
     * Passes the flag straight to the layout's isEnabledButton without naming any item ids, unlike
     * the two methods below, which list their items explicitly.
     */
    public void setButtonsEnabled(boolean enabled) {
        tabLayout.isEnabledButton(enabled);
    }

    /**
     * true shows camera_recording; false shows camera_record_video, the same image resetControls
     * sets.
     */
    public void updateRecordState(boolean isRecording) {
        if (isRecording) {
            tabLayout.setImage(R.id.camera_iv_record, R.drawable.camera_recording, "tuya_ipc_record_on");
        } else {
            tabLayout.setImage(R.id.camera_iv_record, R.drawable.camera_record_video, "tuya_ipc_record_off");
        }
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
    }

    /**
     * Acts on the mute, snapshot, speaker and fullscreen items only. The record and setting items
     * and the standalone full-screen view keep their current enabled state.
     */
    public void setCoreButtonsEnabled(boolean enabled) {
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        tabLayout.setEnabledButton(enabled, R.id.camera_iv_mute, R.id.camera_iv_snapshot, R.id.camera_iv_speaker, R.id.camera_iv_fullscreen);
    }

    /**
     * Acts on the mute, snapshot, fullscreen and record items, then applies the same flag and
     * dimming to the standalone full-screen view. The speaker and setting items are not in this
     * list, so they keep their current state.
     */
    public void setAllButtonsEnabled(boolean enabled) {
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        tabLayout.setEnabledButton(enabled, R.id.camera_iv_mute, R.id.camera_iv_snapshot, R.id.camera_iv_fullscreen, R.id.camera_iv_record);
        setFullScreenEnabled(enabled);
    }
}
