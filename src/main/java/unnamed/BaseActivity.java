package unnamed;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.uispecs.component.tab.PagerTab;

import com.tuyasmart.stencil.R;

/**
 * A screen whose title bar is the toolbar its layout includes (layout/framework_toolbar): the
 * window's own bar is dropped, and initToolbar makes the toolbar the action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The layout's toolbar, once initToolbar has found it. */
    protected Toolbar mToolBar;

    /** The text button setDisplayRightBlackText put in the title bar; later calls give it again. */
    private TextView mRightBlackText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isDefaultScreenOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initSystemBarColor();
    }

    /** Whether the screen keeps the app's portrait orientation. */
    protected boolean isDefaultScreenOrientation() {
        return true;
    }

    /** Colours the status bar; screens that draw their own top override it. */
    public void initSystemBarColor() {
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    /** Colours the title bar's title and back arrow. */
    protected void setToolBarColor(int color) {
        mToolBar.setTitleTextColor(color);
        if (mToolBar.getNavigationIcon() != null) {
            mToolBar.getNavigationIcon().setTint(color);
        }
    }

    /** Puts a back arrow at the left end of the title bar, which does what the listener does. */
    protected ImageView setDisplayLeftFirstIcon(View.OnClickListener listener) {
        ImageView icon = new ImageView(this);
        icon.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        icon.setOnClickListener(listener);
        mToolBar.addView(icon, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        return icon;
    }

    /** Puts an icon button at the right end of the title bar. */
    protected ImageView setDisplayRightIconFirst(int iconRes, View.OnClickListener listener) {
        ImageView icon = new ImageView(this);
        icon.setImageResource(iconRes);
        icon.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.framework_title_padding), 0);
        icon.setOnClickListener(listener);
        mToolBar.addView(icon, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        return icon;
    }

    /** Makes the layout's toolbar this screen's action bar; setTitle then shows on it. */
    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            mToolBar = toolbar;
            setSupportActionBar(toolbar);
        }
    }

    /** Shows the back arrow; tapping it goes back. */
    protected void setDisplayHomeAsUpEnabled() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Shows the title bar's "cancel" text (tv_cancel, where the layout has one) in place of the back arrow. */
    public void setDisplayHomeAsCancel() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        View cancel = mToolBar == null ? null : mToolBar.findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the line under the title bar. */
    protected void hideTitleBarLine() {
        View line = findViewById(R.id.v_title_down_line);
        if (line != null) {
            line.setVisibility(View.GONE);
        }
    }

    /** Shows or hides the line under the title bar. */
    protected void setMenuLine(boolean show) {
        View line = findViewById(R.id.v_title_down_line);
        if (line != null) {
            line.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the back arrow; tapping it does what the listener does. */
    protected void setDisplayHomeAsUpEnabled(View.OnClickListener listener) {
        setDisplayHomeAsUpEnabled();
        if (mToolBar != null) {
            mToolBar.setNavigationOnClickListener(listener);
        }
    }

    /** Shows the title bar's save button (tv_right_color); the caller sets its text and look. */
    protected TextView setDisplayRightRedSave(View.OnClickListener listener) {
        TextView text = mToolBar.findViewById(R.id.tv_right_color);
        text.setVisibility(View.VISIBLE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(listener);
        return text;
    }

    /** Puts a text button at the right end of the title bar, once; the caller sets its text. */
    protected TextView setDisplayRightBlackText(View.OnClickListener listener) {
        if (mRightBlackText == null) {
            mRightBlackText = new TextView(this);
            mRightBlackText.setTextColor(getResources().getColor(R.color.framework_title_text));
            mRightBlackText.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.framework_title_padding), 0);
            mToolBar.addView(mRightBlackText, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        mRightBlackText.setOnClickListener(listener);
        return mRightBlackText;
    }

    /** Puts a text button at the left end of the title bar; the caller sets its text. */
    protected TextView setDisplayLeftTitle(View.OnClickListener listener) {
        TextView text = new TextView(this);
        text.setTextColor(getResources().getColor(R.color.framework_title_text));
        text.setPadding(getResources().getDimensionPixelSize(R.dimen.framework_title_padding), 0, 0, 0);
        text.setOnClickListener(listener);
        mToolBar.addView(text, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        return text;
    }

    /** Shows tabs for the pager's pages in the title bar, in place of the title. */
    protected PagerTab setPagerTabShow(ViewPager viewPager) {
        PagerTab pagerTab = new PagerTab(this);
        pagerTab.setViewPager(viewPager);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolBar.addView(pagerTab, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return pagerTab;
    }

    public void showToast(int messageResId) {
        showToast(getString(messageResId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows the loading dialog over this screen. */
    public void showLoading() {
        LoadingDialogUtils.showLoading(this);
    }

    /** Hides the loading dialog. */
    public void hideLoading() {
        LoadingDialogUtils.dismissLoading();
    }

    public void finishActivity() {
        finish();
    }

    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    /** The page's name for view tracking. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** True where the screen keeps the theme its manifest entry gives it. */
    protected boolean isUseCustomTheme() {
        return false;
    }

    /** Whether the screen is for a signed-in user; a guest's page (sign-up's experience page) answers false. */
    public boolean needLogin() {
        return true;
    }
}
