package com.tuya.smart.community.interaction.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.base.mvvm.DataResult;
import com.tuya.community.base.mvvm.UiState;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommunityListItem;
import unnamed.CommunityListQueryParams;
import unnamed.CommunityMember;
import unnamed.CommunityResponseResult;
import unnamed.CommunitySocialInteractor;
import unnamed.NeighborRemoteSource;

/**
 * Backs the members list of a social group: pages of members from the cloud, the members shown so
 * far ending with a "more members" entry (id "-1") while more follow; tapping it loads the next page.
 */
public class CommunitySocialMembersViewModel extends CommunityBaseViewModel {
    private static final int PAGE_SIZE = 20;
    private final MutableLiveData<UiState<DataResult<ArrayList<CommunityMember>>>> stateData = new MutableLiveData<>();
    public final LiveData<UiState<DataResult<ArrayList<CommunityMember>>>> state = stateData;
    private final CommunitySocialInteractor interactor = new CommunitySocialInteractor(new NeighborRemoteSource());
    private final ArrayList<CommunityMember> members = new ArrayList<>();
    private String blockId;
    private String socialGroupId;

    public CommunitySocialMembersViewModel(Application application) {
        super(application);
    }

    public void parseArguments(Bundle arguments) {
        if (arguments != null) {
            blockId = arguments.getString("block_id");
            socialGroupId = arguments.getString("socialGroupId");
        }
    }

    /** Loads the page after the member lastRowId names (empty: the first page). */
    public void loadMembers(String lastRowId) {
        stateData.setValue(new UiState.Loading<>());
        CommunityListQueryParams query = new CommunityListQueryParams();
        query.setBlockId(blockId);
        query.setGroupId(socialGroupId);
        query.setLastRowId(lastRowId);
        query.setPageSize(PAGE_SIZE);
        interactor.fetchItemList(query, new ITuyaCommunityResultCallback<CommunityResponseResult<List<CommunityListItem>>>() {
            @Override
            public void onSuccess(CommunityResponseResult<List<CommunityListItem>> result) {
                if (lastRowId == null || lastRowId.isEmpty()) {
                    members.clear();
                }
                if (result.getData() != null) {
                    members.addAll(result.getData());
                }
                ArrayList<CommunityMember> shown = new ArrayList<>(members);
                if (result.hasMore()) {
                    CommunityMember more = new CommunityMember();
                    more.setId("-1");
                    shown.add(more);
                }
                // The list shown is always the whole one, so it replaces what the screen holds.
                stateData.setValue(new UiState.Success<>(new DataResult<>(shown, false, !result.hasMore(), 1, PAGE_SIZE,
                        result.getTotal())));
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                stateData.setValue(new UiState.Error<>(errorMessage));
            }
        });
    }

    /** A tap on the "more members" entry at position: the next page. */
    public void openMemberProfile(Activity activity, int position) {
        if (!members.isEmpty() && position == members.size()) {
            loadMembers(members.get(members.size() - 1).getId());
        }
    }
}
