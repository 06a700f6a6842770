/*
 * View model for the urgent-help device list that holds a repository instance in a field named
 * presenter and exposes no methods beyond its constructor.
 */
package com.tuya.community.urgenthelp.view.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;

import unnamed.UrgentHelpRepositoryImpl;

public class UrgentHelpDeviceListViewModel extends CommunityBaseViewModel {
    private final UrgentHelpRepositoryImpl presenter = new UrgentHelpRepositoryImpl();

    public UrgentHelpDeviceListViewModel(@NonNull Application application) {
        super(application);
    }


}
