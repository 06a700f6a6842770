package com.tuya.smart.homepage.view;

import androidx.fragment.app.Fragment;

import com.tuya.smart.homepage.view.api.AbsHomePageViewService;

/**
 * Gives the smart-home tab its device home page, one for as long as the tab lives.
 */
public class HomePageViewServiceImpl extends AbsHomePageViewService {
    private HomePageFragment fragment;

    @Override
    public Fragment getHomepageFragment() {
        if (fragment == null) {
            fragment = new HomePageFragment();
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        fragment = null;
    }
}
