package com.tuya.community.base.mvvm;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

/**
 * The data-binding screen under the name some modules use, its view model named first; the page is
 * set up in onPageCreate.
 */
public abstract class CommunityBaseMvvmActivity<VM extends CommunityBaseViewModel, B extends ViewDataBinding>
        extends CommunityBaseActivity<B, VM> {

    @Override
    protected final void initPage(Bundle savedInstanceState) {
        onPageCreate(savedInstanceState);
    }

    /** Sets up the page once its layout and view model are there. */
    protected abstract void onPageCreate(Bundle savedInstanceState);
}
