package com.tuya.smart.homepage.view.api;

import androidx.fragment.app.Fragment;

import unnamed.BaseService;

/**
 * The device home page that the smart-home tab shows as a page.
 */
public abstract class AbsHomePageViewService extends BaseService {

    public abstract Fragment getHomepageFragment();
}
