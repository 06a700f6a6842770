/*
 * Service contract for the community service tab: one method builds the tab view, the other builds
 * its page fragment.
 */
package com.tuya.smart.community.service.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.BaseService;

public abstract class AbsCommServiceService extends BaseService {
    public abstract View createTabView(Context context);

    public abstract Fragment createFragment();
}
