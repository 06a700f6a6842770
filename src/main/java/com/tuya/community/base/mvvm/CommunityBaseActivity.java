package com.tuya.community.base.mvvm;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import unnamed.BaseActivity;
import unnamed.Event;

/**
 * A screen whose layout is bound to its view model: the layout is set through data binding, the
 * view model comes from createViewModel, and its loading, toast and finish signals reach the
 * screen. Subclasses set up the page in initPage.
 */
public abstract class CommunityBaseActivity<B extends ViewDataBinding, VM extends CommunityBaseViewModel>
        extends BaseActivity {

    protected B binding;
    protected VM viewModel;
    /** The view model under the name the tenant pages read it by. */
    protected VM modePopup;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        CommunityBaseViewModel created = createViewModel();
        viewModel = (VM) new ViewModelProvider(this, CommunityBaseViewModel.createFactory(created)).get(created.getClass());
        modePopup = viewModel;
        getLifecycle().addObserver(viewModel);
        viewModel.getLoading().observe(this, this::setLoading);
        viewModel.getToast().observe(this, event -> {
            Object content = event.getContent();
            if (content instanceof String) {
                showToast((String) content);
            }
        });
        viewModel.getFinishEvent().observe(this, any -> finishActivity());
        initPage(savedInstanceState);
        setTitleBarVisible(true);
    }

    protected abstract int getLayoutId();

    protected abstract CommunityBaseViewModel createViewModel();

    /** Sets up the page once its layout and view model are there (initViews, then onPageCreated). */
    protected void initPage(Bundle savedInstanceState) {
        initViews(savedInstanceState);
        onPageCreated(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void onPageCreated(Bundle savedInstanceState) {
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    /** Shows or hides the title bar; pages that draw their own top leave it as it is. */
    protected void setTitleBarVisible(boolean isShow) {
        if (getToolBar() != null) {
            getToolBar().setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /** Hears the view model's loading state. */
    public void setLoading(boolean show) {
        showLoading(show);
    }

    /** Shows the loading dialog while the view model loads. */
    public void showLoading(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /** Shows the back button with the given icon; a listener, where given, replaces going back. */
    protected void setDisplayHomeAsUpEnabled(int iconResId, boolean showTitle, View.OnClickListener listener) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(iconResId);
        }
        if (listener != null && getToolBar() != null) {
            getToolBar().setNavigationOnClickListener(listener);
        }
    }
}
