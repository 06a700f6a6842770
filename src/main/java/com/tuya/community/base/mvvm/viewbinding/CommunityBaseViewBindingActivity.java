package com.tuya.community.base.mvvm.viewbinding;

import androidx.viewbinding.ViewBinding;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;

/** The view-binding base screen, under the name the community's social group screens extend. */
public abstract class CommunityBaseViewBindingActivity<B extends ViewBinding, VM extends CommunityBaseViewModel>
        extends BaseViewBindingActivity<B, VM> {
}
