package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tuyasmart.stencil.R;

/**
 * A screen whose title bar is the toolbar its layout includes (layout/framework_toolbar): the
 * window's own bar is dropped, and initToolbar makes the toolbar the action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The title bar once {@link #initToolbar()} found it. */
    protected Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Makes the layout's toolbar this screen's action bar; setTitle then shows on it. */
    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        mToolBar = toolbar;
    }

    /** Shows the back arrow; tapping it goes back. */
    protected void setDisplayHomeAsUpEnabled() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Hides the line under the title bar. */
    protected void hideTitleBarLine() {
        View line = findViewById(R.id.v_title_down_line);
        if (line != null) {
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    /** The colour of the title bar's title. */
    protected void setToolBarColor(int color) {
        if (mToolBar != null) {
            mToolBar.setTitleTextColor(color);
        }
    }

    /** Puts an icon at the right of the title bar that does what the listener does. */
    protected void setDisplayRightIconFirst(int iconResId, View.OnClickListener listener) {
        if (mToolBar != null) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(iconResId);
            icon.setOnClickListener(listener);
            mToolBar.addView(icon, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END));
        }
    }

    public void finishActivity() {
        finish();
    }

    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    /** The page's name for view tracking. */
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
