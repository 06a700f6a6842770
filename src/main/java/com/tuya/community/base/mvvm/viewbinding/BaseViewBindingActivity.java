package com.tuya.community.base.mvvm.viewbinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;

import unnamed.BaseActivity;

/**
 * A screen on view binding with a view model: the content is the binding's root, the view model
 * comes from createViewModel, its loading, toast and finish signals reach the screen, and the
 * subclass sets up the page in initData.
 */
public abstract class BaseViewBindingActivity<B extends ViewBinding, VM extends CommunityBaseViewModel>
        extends BaseActivity {
    private B binding;
    protected VM viewModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        CommunityBaseViewModel created = createViewModel();
        viewModel = (VM) new ViewModelProvider(this, CommunityBaseViewModel.createFactory(created)).get(created.getClass());
        getLifecycle().addObserver(viewModel);
        viewModel.getLoading().observe(this, this::setLoading);
        viewModel.getToast().observe(this, event -> {
            Object content = event.getContent();
            if (content instanceof String) {
                showToast((String) content);
            }
        });
        viewModel.getFinishEvent().observe(this, any -> finishActivity());
        initData(savedInstanceState);
    }

    /** The screen's binding, for screens that make it here rather than in createBinding. */
    protected B createViewBinding() {
        return null;
    }

    /** The screen's binding; createViewBinding's unless a screen makes it otherwise. */
    protected B createBinding() {
        return createViewBinding();
    }

    protected abstract VM createViewModel();

    /** Sets up the page once its views and view model are there (init, unless a screen overrides it). */
    protected void initData(Bundle savedInstanceState) {
        init(savedInstanceState);
    }

    protected void init(Bundle savedInstanceState) {
        onInit(savedInstanceState);
    }

    /** Sets up the page, for screens written on the base's other version (init's default). */
    protected void onInit(Bundle savedInstanceState) {
        onViewCreated(savedInstanceState);
    }

    /** Sets up the page, under the name the rental home uses (onInit's default). */
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    /** Tells the user a message. */
    public void showMessage(String message) {
        showToast(message);
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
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
}
