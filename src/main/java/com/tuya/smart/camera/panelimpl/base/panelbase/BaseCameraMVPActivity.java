package com.tuya.smart.camera.panelimpl.base.panelbase;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.tuya.smart.camera.panelimpl.base.action.base.BaseAction;
import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.ipc.panel.api.base.basemvp.IBasePresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseActivity;

/**
 * Base of a camera panel screen with a presenter: the camera's id comes in "extra_camera_uuid"; the screen
 * takes its theme, makes its presenter and hands itself to it, sets its layout, then its views and data.
 */
public abstract class BaseCameraMVPActivity<P extends IBasePresenter> extends BaseActivity {
    protected P mPresenter;
    protected String mDevId;
    protected BaseCameraMVPActivity<P> mContext;

    public abstract int getLayoutId();

    public abstract IBasePresenter initPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    public abstract void onInitAction(Map<String, Class<? extends BaseAction>> actionMap);

    public int getCurrentThemeResId() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        if (getCurrentThemeResId() != 0) {
            setTheme(getCurrentThemeResId());
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        mDevId = getIntent().getStringExtra("extra_camera_uuid");
        onInitAction(new HashMap<>());
        mPresenter = (P) initPresenter();
        mPresenter.attachView(this);
        setContentView(getLayoutId());
        initView(savedInstanceState);
        if (!isFinishing()) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /** The title bar shows the page's own title view, not the action bar's title. */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /** The back icon of the title bar; without a listener it goes back. */
    protected void setDisplayHomeAsUpEnabled(int iconRes, View.OnClickListener listener) {
        if (mToolBar != null) {
            mToolBar.setNavigationIcon(iconRes);
            mToolBar.setNavigationOnClickListener(listener != null ? listener : v -> onBackPressed());
        }
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /** The panoramic template of the camera's lens; plain cameras have none. */
    public String getTemplateName(BaseCameraMVPActivity<?> activity) {
        return "";
    }

    /** Whether going full screen hides the status bar. */
    protected boolean operateWindowFullScreenFlag() {
        return true;
    }

    @Override
    protected boolean isDefaultScreenOrientation() {
        return false;
    }

    /** The video's place: 16:9 across the screen under the title bar upright, the whole screen lying. */
    protected RelativeLayout.LayoutParams getLayoutParamsForVideoView(boolean portrait) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = portrait ? width * 9 / 16 : metrics.heightPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        if (portrait) {
            params.addRule(RelativeLayout.BELOW, R.id.action_bar_layout);
        }
        return params;
    }

    /** How far a picture scaled by scaleX, scaleY moves from the root's centre to the target view's. */
    protected int[] calculateTranslationForSnapshotAnimation(View root, float scaleX, float scaleY, View target) {
        if (root == null || target == null) {
            return new int[]{0, 0};
        }
        int[] rootAt = new int[2];
        int[] targetAt = new int[2];
        root.getLocationInWindow(rootAt);
        target.getLocationInWindow(targetAt);
        int x = targetAt[0] + target.getWidth() / 2 - (rootAt[0] + root.getWidth() / 2);
        int y = targetAt[1] + target.getHeight() / 2 - (rootAt[1] + root.getHeight() / 2);
        return new int[]{x, y};
    }

    protected void switchToLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    protected void switchToPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
