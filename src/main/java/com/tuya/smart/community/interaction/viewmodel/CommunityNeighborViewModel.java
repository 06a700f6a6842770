/*
 * View model for a community neighbor screen that exposes a read-only event stream backed by a
 * private mutable LiveData, and opens the neighbor post list screen.
 */
package com.tuya.smart.community.interaction.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.smart.community.interaction.activity.MyNeighborPostListActivity;
import com.tuyasmart.stencil.utils.ActivityNavigator;

public class CommunityNeighborViewModel extends CommunityBaseViewModel {

    public LiveData<UiState<?>> events;

    private final MutableLiveData<UiState<?>> mutableEvents;

    public CommunityNeighborViewModel(Application application) {
        super(application);
        mutableEvents = new MutableLiveData<UiState<?>>();
        // Both fields point to one object, so values set on mutableEvents reach observers of
        // events.
        events = mutableEvents;
    }

    public void initFromBundle(Bundle bundle) {
    }

    public void openPostList(Activity activity) {
        // The intent carries no extras.
        ActivityNavigator.startActivity(activity, new Intent(activity, MyNeighborPostListActivity.class), 0, false);
    }
}
