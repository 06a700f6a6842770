/*
 * Access-control video page built on the inherited talk screen: it shows a device's live video,
 * turns connection state changes into loading text and a refresh button, and opens the door when a
 * long press finishes. The device id is read from the launch intent, and the title comes from the
 * name passed in or the presenter's device info. The page registers on the SDK event bus in
 * onCreate and unregisters in onDestroy; while registered, any VisualSpeakEvent closes it.
 */
package com.tuya.community.visualspeak.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visualspeak.ui.R;
import com.tuya.community.visualspeak.ui.base.api.AccessControlContract;
import com.tuya.community.visualspeak.ui.base.api.VideoStatus;
import com.tuya.community.visualspeak.ui.base.api.VisualSpeakDeviceContract;
import com.tuya.community.visualspeak.ui.base.constant.VisualSpeakExtra;
import com.tuya.community.visualspeak.ui.event.CloseAppCallDevicePage;
import com.tuya.community.visualspeak.ui.event.VisualSpeakEvent;
import com.tuya.community.visualspeak.ui.widget.LongClickView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.ClickThrottle;

import unnamed.VisualTalkActivity;

public class AccessControlVideoActivity extends VisualTalkActivity implements View.OnClickListener, CloseAppCallDevicePage {

    private LinearLayout voiceMuteView;
    private LinearLayout takePhotoView;
    private LinearLayout photoListView;
    private LongClickView longPressView;
    @Override
    public String getSpeakDeviceId() {
        // Returns null when the activity has no intent.
        return getIntent() != null ? getIntent().getStringExtra(VisualSpeakExtra.EXTRA_DEVICE_ID) : null;
    }

    @Override
    public void updateTitle(String name) {
        // An empty name falls back to the presenter's device name; if that is empty too, the title
        // stays unchanged.
        if (!TextUtils.isEmpty(name)) {
            setTitle(name);
        } else if (presenter != null) {
            DeviceBean deviceBean = presenter.getDeviceInfo();
            if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getName())) {
                setTitle(deviceBean.getName());
            }
        }

    }

    @Override
    protected Boolean shouldVibrate() {
        return false;
    }

    @Override
    public void onConnectionStateChanged(VideoStatus videoStatus, String errorCode, String moreMessage) {
        // The base class handles the state first; this page then adjusts its own loading text and
        // refresh button.
        super.onConnectionStateChanged(videoStatus, errorCode, moreMessage);
        if (videoStatus == VideoStatus.CONNECTED) {
            // A connected link alone shows no picture, so the video stream is requested from the
            // presenter here.
            presenter.requestVideo();
        } else if (videoStatus == VideoStatus.CONNECT_FAIL || videoStatus == VideoStatus.REQUEST_DEVICE_INFO_FAIL || videoStatus == VideoStatus.VIDEO_PLAYING_FAIL) {
            // 失败状态下显示刷新按钮
            showLoadingText(videoStatus == VideoStatus.CONNECT_FAIL ? getString(R.string.ipc_errmsg_device_unavailable) : getString(R.string.ty_community_visual_load_fail));
            // Passing this as the listener routes a tap on the refresh view to the
            // tv_video_refresh branch of onClick.
            setRefreshListener(true, this);
        } else if (videoStatus == VideoStatus.VIDEO_PLAYING) {
            // Playing video clears the loading text and hides the refresh option.
            showLoadingText("");
            setRefreshListener(false, null);
        } else if (videoStatus == VideoStatus.REQUEST_DEVICE_INFO) {
            showLoadingText(getString(R.string.ipc_errmsg_stream_connect));
            setRefreshListener(false, null);
        } else if (videoStatus == VideoStatus.REQUEST_VIDEO) {
            showLoadingText(getString(R.string.ipc_status_stream));
            setRefreshListener(false, null);
        }
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.tv_video_refresh) {
            if (presenter != null) {
                // Reconnects with the intent's device id and sub-directory name, the same values
                // used when the page started.
                presenter.reconnect(getSpeakDeviceId(), getSubDirName());
            }
            showLoadingText(getString(R.string.loading));
            // Refresh stays disabled until a later failure state turns it back on in
            // onConnectionStateChanged.
            setRefreshListener(false, null);
        } else if (v.getId() == R.id.iv_orientation_switch) {
            switchOrientation();
        } else if (v.getId() == R.id.ll_photo_list) {
            DevicePhotoListActivity.start(this, getSubDirName());
        }
    }
    @Override
    protected String getPageName() {
        return this.getLocalClassName();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.include_access_control_front;
    }

    @Override
    protected Boolean isDoorbellAllowed() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TuyaSdk.getEventBus().register(this);
        voiceMuteView = findViewById(R.id.ll_voice_mute);
        takePhotoView = findViewById(R.id.ll_take_photo);
        photoListView = findViewById(R.id.ll_photo_list);
        // The throttle drops rapid repeated taps, so a double tap does not open the photo list
        // twice.
        ClickThrottle.setOnClickListener(photoListView, this);
        longPressView = findViewById(R.id.long_press_open_door_view);
        longPressView.setMyClickListener(new LongClickView.MyClickListener() {
            @Override
            public void onLongClickFinished(boolean is) {
                // The door opens only when the callback reports true; false does nothing.
                if (is) {
                    openDoor();
                }
            }


            // Pressing alone triggers nothing; only the finished long press is acted on.
            @Override
            public void onLongPress() {
            }

        });
        initToolbar();
        loadDeviceTitle();
        showRecordingTime("");
        showLoadingText(getString(R.string.loading));
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        // Mute and photo controls start disabled; nothing in this class enables them again.
        voiceMuteView.setEnabled(false);
        takePhotoView.setEnabled(false);
    }

    private void loadDeviceTitle() {
        if (presenter != null) {
            DeviceBean deviceBean = presenter.getDeviceInfo();
            if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getName())) {
                setTitle(deviceBean.getName());
            }
        }
    }

    private void openDoor() {
        // The door command goes through presenter2, not the video presenter, and does nothing when
        // presenter2 is null.
        AccessControlContract.Presenter accessControlPresenter = this.presenter2;
        if (accessControlPresenter != null) {
            accessControlPresenter.openDoor();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed page no longer receives close
        // events.
        TuyaSdk.getEventBus().unregister(this);
    }

    /**
     * 收到关闭事件时退出页面
     */
    @Override
    public void onEvent(VisualSpeakEvent event) {
        // The event's content is ignored; every VisualSpeakEvent closes the page.
        onBackPressed();
    }
    @Override
    public String getSubDirName() {
        if (getIntent() != null) {
            // Reads the literal "device_id" extra, which also names the photo directory opened
            // from the photo list.
            return getIntent().getStringExtra("device_id");
        }
        return null;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Marks the video presenter visible each time the page returns to the foreground.
        presenter.setVisible(true);
    }
}
