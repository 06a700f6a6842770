package com.tuya.smart.camera.newpanel.playback;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.blackpanel.view.ScaleButtonView;
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.camera.newpanel.playback.adapter.PlayBackDayAdapter;
import com.tuya.smart.camera.newpanel.playback.assist.PlayBackDialogAssist;
import com.tuya.smart.camera.newpanel.playback.widget.PlayBackEventFilterBottomSheet;
import com.tuya.smart.camera.newpanel.playback.widget.QuickPlayView;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.panelimpl.util.HandlerUtil;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.uiview.loading.LoadingImageView;
import com.tuya.smart.camera.uiview.timerrulerview.PlayBackTimebarView;
import com.tuya.smart.camera.uiview.view.CameraCloudVideoOpera;
import com.tuya.smart.camera.uiview.view.CameraFullScreenOperateLayout;
import com.tuya.smart.camera.uiview.view.CameraFullToolBar;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.uiview.view.ChronometerLayout;
import com.tuya.smart.camera.uiview.view.FlickerImageView;
import com.tuya.smart.camera.uiview.view.MobileNetworkTipLayout;
import com.tuya.smart.camera.uiview.view.PhotoLayout;
import com.tuya.smart.camera.utils.L;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.panel.api.playback.bean.VideoPlayStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.VideoStatusBean;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;

/**
 * Playback panel screen. It acts as the presenter's view and handles click callbacks from
 * RXClickUtils and the video controller's children.
 */
public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter>
        implements IPlayBackView, RXClickUtils.IRxCallback,CameraPlayBackVideoController.OnChildClickListener, FakeConfigurator {
    public String TAG = "CameraPlayBackPanelActivity";
    public boolean isAnimation = false;
    public boolean defaultShowTabs;
    public int startPlaytime = 0;
    public boolean autoRotation=true;
    public int rotateZ = 0;
    public HandlerUtil handlerUtil = new HandlerUtil();
    public final static int MSG_REQUEST_SD_FORMAT_PERCENT = 1025;
    public CameraPlayBackVideoController mCameraVideoController;
    public TuyaCameraView mVideoView;
    public FrameLayout mFLTimeBarView;
    public CameraCloudVideoOpera mCameraCloudVideoOpera;
    public LinearLayout cameraVideoOperaRl;
    public TextView mCameraVideoOsd;
    public ImageView mMuteView;
    public FlickerImageView mIvCameraPhoto;
    public CameraFullScreenOperateLayout mCameraFullScreenOperateLayout;
    public PhotoLayout mCameraPhotoLayout;
    public LoadingImageView mLoadingImageView;
    public ChronometerLayout mTimer;
    public ScaleButtonView mScaleButton;
    public ScaleButtonView mScaleButtonFull;
    public TextView mTvCameraSpeed;
    public TextView mTvCameraSpeedFullScreen;
    public TextView mTBTitleView;
    public RelativeLayout rl_video;
    public QuickPlayView portraitQuickView;
    public QuickPlayView landscapeQuickView;
    public PlayBackTimebarView mTimeView;
    public CalendarManager calendarManager;
    public PlayBackDayAdapter dayAdapter;
    public RecyclerView rv_day_list;
    public long mSelectStartTime;
    public long mSelectEndTime;
    public boolean destroyCamera;
    //竖屏下播放只有一个播放按钮
    public ImageView portraitPlayOnlyBtn;
    //是否播放过
    public boolean isShowNetTip;
    public MobileNetworkTipLayout mobileNetworkTipLayout;
    public ImageView iv_event_filter;
    public LinearLayout playbackNoSdcard;
    public ImageView iv_play_calendar;
    public LinearLayout timelineTip;
    public RelativeLayout rl_time;
    public final int TimerPortraitHeightDp = 134;
    public final int TimerLanceHeightDp = 46;
    public final int TimeDayHeightDp = 52;
    public final int ControlHeightDp = 44;
    private PlayBackEventFilterBottomSheet eventFilterBottomSheet;
    private PlayBackDialogAssist dialogAssist;
    public VideoAnimationHelper videoAnimationHelper=new VideoAnimationHelper();
    public boolean isVFullScreen = false;
    private boolean isPortrait = true;
    public CameraFullToolBar fullToolBar;
    /**
     * Video view callback. Its handlers send work to the presenter and then update the views of
     * this activity.
     */
    public AbsVideoViewCallback callback =new AbsVideoViewCallback(){

        @Override
        public void onCreated(Object p2p) {
            ((IPlayBackPresenter) mPresenter).generateMonitor(p2p);
            mVideoView.setEapilViewTemple(getTemplateName(CameraPlayBackPanelActivity.this), 4);
            mVideoView.setEapilViewMode(0);
            mVideoView.setEapilRenderType(0);
            // The rotation uses whatever rotateZ holds when the view is created. It stays 0 unless
            // set before that.
            mVideoView.setRotateAngle(rotateZ);
        }



        @Override
        public void videoViewClick() {
            // The current value is applied before it is flipped, so clicks alternate true, false,
            // true, starting with true.
            mVideoView.setAutoRotation(autoRotation);
            autoRotation = !autoRotation;
            ((IPlayBackPresenter) mPresenter).videoViewClick(isPortrait(), (VideoStatusBean videoPlayBean) -> {
                L.i(CameraPlayBackPanelActivity.this.TAG, "videoViewClick: "+videoPlayBean+" "+isPortrait()+" "+mPresenter.getPlayStatus()+" "+ mPresenter.getQuickPlayConfig());
                if (isPortrait()) {
                    portraitQuickView.showOrHide(true,false);
                    // Only PLAY passes true. Every other status passes false.
                    portraitQuickView.playStateChange(videoPlayBean.getStatus() == VideoPlayStatus.PlayStatus.PLAY);
                } else {
                    // In landscape, each click toggles the full-screen toolbar instead of the
                    // quick-play view.
                    screenToolBarShow(!isScreenOperatorVisible());
                }
            });
        }
    };
}
