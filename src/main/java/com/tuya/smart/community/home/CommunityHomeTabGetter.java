/*
 * Supplies the community tab by handing both the tab view and the fragment to the registered
 * AbsCommunityHomeService. It forwards tab-selected and tab-ready events to that fragment if it is
 * a CommunityHomeFragment.
 */
package com.tuya.smart.community.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.community.home.api.AbsCommunityHomeService;
import com.tuya.smart.community.home.fragment.CommunityHomeFragment;

import unnamed.ServiceManager;

/**
 * Community 版本的 tab
 */
public class CommunityHomeTabGetter extends BaseTabWidget {
    /**
     * Kept from getFragment so tab callbacks can reach it. It stays null until a registered
     * service supplies one.
     */
    Fragment fragment;
    /**
     * Returns null when no community home service is registered.
     */
    @Override
    public View getTabView(Context context) {
        AbsCommunityHomeService service = (AbsCommunityHomeService) ServiceManager.getInstance().findService(AbsCommunityHomeService.class.getName());
        if (null != service) {
            return service.createView(context);
        }
        return null;
    }

    @Override
    public Fragment getFragment() {
        AbsCommunityHomeService service = (AbsCommunityHomeService) ServiceManager.getInstance().findService(AbsCommunityHomeService.class.getName());
        if (null != service) {
            // Each call asks the service for a fragment and replaces the kept one. Later tab
            // events go to whichever fragment was returned last.
            fragment = service.getFragment();
            return fragment;
        }
        return null;
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        // The instanceof check alone already fails for null. Without a fragment, the event only
        // reaches the base class.
        if (fragment != null && fragment instanceof CommunityHomeFragment) {
            ((CommunityHomeFragment) fragment).refreshStatusBar();
        }
    }

    @Override
    public void onTabReady() {
        super.onTabReady();
        // Lets the fragment start its own work once the tab reports it is ready.
        if (fragment != null && fragment instanceof CommunityHomeFragment) {
            ((CommunityHomeFragment) fragment).onUiReady();
        }
    }

}
