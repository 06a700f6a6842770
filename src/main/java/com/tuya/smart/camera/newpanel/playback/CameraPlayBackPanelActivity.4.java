package com.tuya.smart.camera.newpanel.playback;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.newpanel.playback.adapter.PlayBackDayAdapter;
import com.tuya.smart.camera.newpanel.playback.widget.QuickPlayView;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.uiview.calendar.Calendar;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.uiview.timerrulerview.PlayBackTimebarView;
import com.tuya.smart.camera.uiview.utils.ThemeUtils;
import com.tuya.smart.camera.uiview.view.CameraCloudVideoOpera;
import com.tuya.smart.camera.uiview.view.CameraFullScreenOperateLayout;
import com.tuya.smart.camera.uiview.view.CameraFullToolBar;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.utils.CameraTimeUtil;
import com.tuya.smart.camera.utils.L;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackDateBean;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;

import unnamed.Tracer;

/**
 * Playback panel screen. It receives clicks in three ways: as the RXClickUtils callback, as the
 * controller's child click listener, and through anonymous listeners for the calendar, the day
 * strip and the quick-play views. mPresenter must be ready before initController,
 * initPlayAndQuickView and initData, because each of them reads it.
 */
public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter> implements IPlayBackView, RXClickUtils.IRxCallback, CameraPlayBackVideoController.OnChildClickListener,
        FakeConfigurator {


    /**
     * Set from defaultShowTabs in initData and copied into the controller.
     */
    public boolean isVFullScreen;


    private boolean isPortrait;
    public boolean destroyCamera;


    public CalendarManager calendarManager;
    /**
     * Log tag for the L.d calls in this class.
     */
    public String TAG = "CameraPlayBackPanelActivity";
    public PlayBackDayAdapter dayAdapter;

    /**
     * Passed to initStartTime in initData. Its default is 0.
     */
    public int startPlaytime = 0;
    public boolean defaultShowTabs;

    public CameraFullScreenOperateLayout mCameraFullScreenOperateLayout;
    public CameraPlayBackVideoController mCameraVideoController;
    public CameraCloudVideoOpera mCameraCloudVideoOpera;
    public PlayBackTimebarView mTimeView;
    public CameraFullToolBar fullToolBar;
    public QuickPlayView portraitQuickView, landscapeQuickView;
    public ImageView portraitPlayOnlyBtn;


    public void initCameraFullOperate() {
        // Snapshot, record and talk in the full-screen layout all send their clicks to this
        // activity through IRxCallback.
        RXClickUtils.clickView(mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_snapshot_btn), this);
        RXClickUtils.clickView(mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_record_btn), this);

        //初始化对讲音频键
        ImageView talk = (ImageView) mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_talk_btn);
        //设置全屏播放下的对讲控件的样式
        talk.setBackgroundResource(ThemeUtils.getTypedValueByAttribute(this, com.tuya.smart.ipc.camera.ui.R.attr.camera_operate_bg).resourceId);
        talk.setImageResource(ThemeUtils.getTypedValueByAttribute(this, com.tuya.smart.ipc.camera.ui.R.attr.camera_mute).resourceId);
        RXClickUtils.clickView(mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_talk_btn), this);
    }
    public RecyclerView rv_day_list;
    public void initDayRecyclerView(){
        // findViewById returns null if the content view lacks this id, and the next call would
        // then throw. The layout must already be set.
        rv_day_list=findViewById(R.id.rv_day_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The days scroll as a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_day_list.setLayoutManager(linearLayoutManager);
        rv_day_list.setContentDescription("tuya_ipc_playback_date");
        // The adapter is created with a click handler that reads calendarManager.
        dayAdapter=new PlayBackDayAdapter(this, new PlayBackDayAdapter.OnItemClickListener() {
            @Override
            public void onClick(PlayBackDateBean playBackDateBean) {
                // This follows the same order as a calendar pick: store the day, then set the
                // label, then load that day's data. The parsed year, month and day must be
                // numeric, or Integer.valueOf throws inside the click.
                calendarManager.setCurrentSelectedDay(Integer.valueOf(playBackDateBean.getYear()) ,Integer.valueOf(playBackDateBean.getMonth()),
                        Integer.valueOf(playBackDateBean.getDay()));
                // Throughout this class the "2" string feeds updateDayText and the plain string
                // feeds chooseCalenderData. The same day is therefore passed in two forms.
                updateDayText(calendarManager.getChooseDayString2());
                chooseCalenderData(calendarManager.getChooseDayString());

            }
        });
        rv_day_list.setAdapter(dayAdapter);
    }

    public void initCameraFulltoolBar() {
        CameraFullToolBar mCameraFullToolBar = (CameraFullToolBar) findViewById(R.id.camera_full_screen_too_bar);
        fullToolBar=mCameraFullToolBar;
        RXClickUtils.clickView(mCameraFullToolBar.getChildView(R.id.camera_toolbar_back), this);
        // Only the back button is wired in the full-screen toolbar. Mute and clarity are hidden
        // for playback.
        mCameraFullToolBar.getChildView(R.id.camera_full_mute).setVisibility(View.GONE);
        mCameraFullToolBar.getChildView(R.id.camera_full_clarity).setVisibility(View.GONE);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
    }

    public void initController() {
        // Download and delete-by-day icons are hidden when the presenter reports no support.
        // Nothing here shows them again, so the check only matters on the first call.
        if (!mPresenter.isSupportDownload()) {
            mCameraVideoController.setChildGone(R.id.iv_cloud_download);
        }
        if (!mPresenter.isSupportDeleteByDay()) {
            mCameraVideoController.setChildGone(R.id.iv_cloud_delete);
        }
        mCameraVideoController.setOnChildClickListener(this);
        // These strings are fixed content descriptions, not localized text.
        mCameraVideoController.getChildView(R.id.iv_cloud_snapshot).setContentDescription("tuya_ipc_playback_play");
        mCameraVideoController.getChildView(R.id.iv_cloud_snapshot).setContentDescription("tuya_ipc_playback_snap");
        mCameraVideoController.getChildView(R.id.iv_cloud_record).setContentDescription("tuya_ipc_playback_record_on");
        // The download entry in the cloud opera view uses RXClickUtils, so its clicks also arrive
        // at this activity's IRxCallback.
        RXClickUtils.clickView(mCameraCloudVideoOpera.getChildView(R.id.ll_cloud_download), this);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
    }

    public void initCalendar() {
        // calendarManager is created here only. The day strip click handler and the fallback in
        // initData both read it, so initCalendar must run before either of them.
        calendarManager = new CalendarManager(mContext, getScreenWidth());
        // The time zone comes from the device id. It is set before resetSelectCurrentDay, so the
        // reset sees it; keep this order.
        calendarManager.setTimeZone(CameraTimeUtil.getTimeZone(mDevId));
        calendarManager.resetSelectCurrentDay();
        calendarManager.setOnChooseListener(new Calendar.OnChooseListener() {
            @Override
            public void onSingleChoose(int year, int month, int day, boolean future, int onlyDay,int onlyMonth) {
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                // The future flag is logged under the label "overdue".
                L.d(TAG, "onSingleChoose year:" + year + " month" + month + " day " + day + " overdue " + future);
                // onlyDayFlag is true only for onlyDay == 0. onlyMonth is not read by this
                // handler.
                boolean onlyDayFlag=false;
                if (onlyDay==0){
                    onlyDayFlag=true;
                }
                // A day is applied if it is not in the future, or if onlyDay is 0. Only in the
                // onlyDay == 0 case is the calendar dismissed; a past day picked otherwise leaves
                // it open. When future is true and onlyDay is non-zero, nothing changes, so the
                // selection, the day label and the loaded data all stay on the previous day.
                if (!future || onlyDayFlag) {
                    // The day must be stored first, because both string getters below read the
                    // stored selection. If the order is swapped, the previous day is shown and
                    // queried.
                    calendarManager.setCurrentSelectedDay(year, month, day);
                    updateDayText(calendarManager.getChooseDayString2());
                    chooseCalenderData(calendarManager.getChooseDayString());
                    if (onlyDayFlag){
                        calendarManager.dismiss();
                    }
                }
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
            }
        });

        calendarManager.setOnCalenderShiftListener(new CalendarManager.OnCalenderOperateListener() {
            @Override
            public void onNextMonthClick(int year, int month) {
                // The query flag is set before the month query, and both month directions do this
                // identically. Only the month is loaded; the selected day is left unchanged.
                calendarManager.setQuery(true);
                queryCalendData(year, month);
            }

            @Override
            public void onPreMonthClick(int year, int month) {
                calendarManager.setQuery(true);
                queryCalendData(year, month);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
            }

            @Override
            public void onTodayClick() {
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                // Unlike a day pick, this does not call setCurrentSelectedDay. The label and the
                // data jump to today through the today getters.
                calendarManager.setQuery(true);
                updateDayText(calendarManager.getTodayString2());
                chooseCalenderData(calendarManager.getTodayString());
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
            }

            @Override
            public void cancel() {
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
            }
        });
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
    }

    public void initPlayAndQuickView(){
        portraitPlayOnlyBtn = findViewById(R.id.iv_play);
        portraitQuickView = findViewById(R.id.portrait_quick_view);
        // Only the portrait quick view is given the play-only button; the landscape call passes
        // none. Both views share one listener, so left, right and center act the same in either
        // orientation.
        portraitQuickView.setSupportQuick(mPresenter.getQuickPlayConfig().isSupport(), portraitPlayOnlyBtn);
        QuickPlayView.ClickListener clickListener = new QuickPlayView.ClickListener() {
            @Override
            public void onQuickCenterClick() {
                // The center button does not toggle playback itself. It hands the decision to the
                // presenter.
                mPresenter.checkPlayStatus();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
            }

            @Override
            public void onQuickLeftClick() {
                // The left button passes true and the right passes false. The step length is read
                // from the quick-play config on every click, so a changed config applies at once.
                mTimeView.quickJumpTime(true,mPresenter.getQuickPlayConfig().getLength());
            }

            @Override
            public void onQuickRightClick() {
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                mTimeView.quickJumpTime(false,mPresenter.getQuickPlayConfig().getLength());
            }
        };
        portraitQuickView.setListener(clickListener);

        landscapeQuickView = findViewById(R.id.landscape_play_quick);

        landscapeQuickView.setSupportQuick(mPresenter.getQuickPlayConfig().isSupport());
        landscapeQuickView.setListener(clickListener);
    }

    @Override
    protected void initData() {
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();

        // startPlaytime is 0 unless set before initData runs. An initStartTime result that is null
        // or "" falls back to the calendar's selected day label, because TextUtils.isEmpty covers
        // both.
        String initDate = mPresenter.initStartTime(startPlaytime, destroyCamera);

        String date = TextUtils.isEmpty(initDate) ? calendarManager.getChooseDayString2() : initDate;
        updateDayText(date);
        // The full-screen state starts from defaultShowTabs. It is handed to the controller before
        // the layout request below.
        isVFullScreen = defaultShowTabs;
        mCameraVideoController.setVFullScreenClicked(isVFullScreen);
        requestVideoLayout(isPortrait(), false);
        // All controller buttons start disabled, and nothing in this method enables them again.
        allControllerBtnEnableState(false);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
    }

}
