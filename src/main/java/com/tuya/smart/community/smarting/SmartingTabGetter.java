/*
 * Tab widget that gets AbsSmartingHomeService from ServiceManager to build its tab view and
 * fragment. getFragment keeps a weak reference to the fragment it creates. reloadTab and
 * onTabReady then forward to that fragment only while it is still alive and is a
 * SmartingHomeFragment.
 */
package com.tuya.smart.community.smarting;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.community.smarting.api.AbsSmartingHomeService;
import com.tuya.smart.community.smarting.view.SmartingHomeFragment;

import java.lang.ref.WeakReference;

import unnamed.ServiceManager;

public class SmartingTabGetter extends BaseTabWidget {
    /**
     * Weak, so the tab does not keep the fragment alive. Only getFragment sets it, and reloadTab
     * and onTabReady dereference it, so getFragment must run before either.
     */
    private WeakReference<Fragment> fragmentRef;

    @Override
    public View getTabView(Context context) {
        // Returns null when no service is registered under that class name.
        AbsSmartingHomeService service = (AbsSmartingHomeService) ServiceManager.getInstance().getService(AbsSmartingHomeService.class.getName());
        if (service != null) {
            return service.createHomeView(context);
        }
        return null;
    }

    @Override
    public Fragment getFragment() {
        AbsSmartingHomeService service = (AbsSmartingHomeService) ServiceManager.getInstance().getService(AbsSmartingHomeService.class.getName());
        if (service != null) {
            Fragment fragment = service.createHomeFragment();
            fragmentRef = new WeakReference<Fragment>(fragment);
            return fragment;
        }
        return null;
    }

    @Override
    public void reloadTab() {
        super.reloadTab();
        // get() yields null once the fragment has been collected, and the check below then skips
        // the reload.
        Fragment fragment = fragmentRef.get();
        if (null != fragment && fragment instanceof SmartingHomeFragment) {
            SmartingHomeFragment smartingHomeFragment = (SmartingHomeFragment) fragment;
            smartingHomeFragment.reloadHome();
        }
    }

    @Override
    public void onTabReady() {
        super.onTabReady();
        Fragment fragment = fragmentRef.get();
        if (null != fragment && fragment instanceof SmartingHomeFragment) {
            SmartingHomeFragment smartingHomeFragment = (SmartingHomeFragment) fragment;
            smartingHomeFragment.onHomeReady();
        }
    }
}
