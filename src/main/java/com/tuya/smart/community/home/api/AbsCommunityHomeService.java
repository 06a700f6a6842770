package com.tuya.smart.community.home.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.BaseService;

/**
 * Supplies the community home screen either as a Fragment or as a plain View.
 */
public abstract class AbsCommunityHomeService extends BaseService {

    public abstract Fragment getFragment();

    public abstract View createView(Context context);

    /** Asks whether the service of the given link is open in the current house's community. */
    public abstract void checkServiceOpen(String serviceLink, IServiceOpenCallback callback);

}
