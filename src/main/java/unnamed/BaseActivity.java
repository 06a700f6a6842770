package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tuyasmart.stencil.R;

/**
 * A screen whose title bar is the toolbar its layout includes (layout/framework_toolbar): the
 * window's own bar is dropped, and initToolbar makes the toolbar the action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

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

    /** Colours the status bar; the theme's colour stays unless a screen sets its own. */
    public void initSystemBarColor() {
    }

    /** Makes the layout's toolbar this screen's action bar; setTitle then shows on it. */
    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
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

    /** The page's name for view tracking. */
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
