/*
 * Sets up a data-bound screen in onCreate. After the base screen's setup, it locks portrait
 * orientation unless a subclass opts out, binds the layout and obtains the view model. It then
 * wires the view model's loading, toast and finish signals to the screen before the subclass's
 * initView runs.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.base.mvvm.ViewBehavior;

/**
 * A screen whose layout is data-bound to its view model: the view model's loading, toast and finish
 * signals reach the screen.
 */
public abstract class BaseMvvmActivity extends BaseActivity implements ViewBehavior {
    protected CommunityBaseViewModel viewModel;
    protected ViewDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isDefaultScreenOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // layout.
        binding.setLifecycleOwner(this);
        CommunityBaseViewModel created = createViewModel();
        // ViewModelProvider returns the model it already keeps for that class when one exists, so
        // after a configuration change the freshly created instance may go unused.
        viewModel = new ViewModelProvider(this, CommunityBaseViewModel.createFactory(created)).get(created.getClass());
        viewModel.getLoading().observe(this, this::setLoading);
        viewModel.getToast().observe(this, event -> {
            Object content = event.getContent();
            // Toast events whose content is not a String are ignored.
            if (content instanceof String) {
                showToast((String) content);
            }
        });
        viewModel.getFinishEvent().observe(this, finish -> goBack());
        // initView runs last, so the subclass can use binding and viewModel there.
        initView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract CommunityBaseViewModel createViewModel();

    protected abstract void initView(Bundle savedInstanceState);

    public CommunityBaseViewModel getViewModel() {
        return viewModel;
    }

    /** Whether the screen keeps the app's portrait orientation. */
    protected boolean isDefaultScreenOrientation() {
        return true;
    }

    public void setRefreshing(boolean refreshing) {
    }

    public void showEmptyView() {
    }

    public void hideEmptyView() {
    }

    /** Leaves the screen. */
    public void goBack() {
        finish();
    }
}
