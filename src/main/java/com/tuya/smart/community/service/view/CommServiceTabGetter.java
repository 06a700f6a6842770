/*
 * Tab widget that asks the registered AbsCommServiceService for the tab view and the fragment,
 * looking the service up by class name through ServiceManager. Either result is null when no such
 * service is registered. getFragment keeps a weak reference to the fragment it made. onTabSelected
 * uses that reference to make a ServiceFragment reload when its list is empty, so getFragment must
 * run before the first selection.
 */
package com.tuya.smart.community.service.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.community.service.api.AbsCommServiceService;
import com.tuya.smart.community.service.view.fragment.ServiceFragment;

import java.lang.ref.WeakReference;

import unnamed.ServiceManager;

public class CommServiceTabGetter extends BaseTabWidget {

    private WeakReference<Fragment> fragmentRef;
    /**
     * Strong reference to the latest fragment, kept alongside the weak one.
     */
    private Fragment fragment;

    @Override
    public View getTabView(Context context) {
        AbsCommServiceService communityService = (AbsCommServiceService) ServiceManager.getInstance().getService(AbsCommServiceService.class.getName());
        if (null != communityService) {
            return communityService.createTabView(context);
        }
        return null;
    }

    @Override
    public Fragment getFragment() {
        AbsCommServiceService communityService = (AbsCommServiceService) ServiceManager.getInstance().getService(AbsCommServiceService.class.getName());
        if (null != communityService) {
            fragment = communityService.createFragment();
            fragmentRef = new WeakReference<>(fragment);
            return fragment;
        }
        return null;
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        Fragment fragment = fragmentRef.get();
        if (fragment != null && fragment instanceof ServiceFragment) {
            ((ServiceFragment) fragment).reloadIfEmpty();
        }
    }
}
