package com.tuya.community.base.mvvm;

import androidx.databinding.ViewDataBinding;

/** The data-binding screen under the name some modules use: the same as CommunityBaseActivity. */
public abstract class BaseMvvmActivity<B extends ViewDataBinding, VM extends CommunityBaseViewModel>
        extends CommunityBaseActivity<B, VM> {
}
