/*
 * Drives a social group detail screen. initialize reads the block and group ids from the
 * arguments, and loadGroupDetail fetches the group through the interactor, then publishes a mapped
 * GroupInfo wrapped in UiState on the detail LiveData. The raw item is cached in groupInfo. Join
 * and quit requests change the cached item locally (joined flag and member count), publish it
 * again and broadcast a NeighborEvent on the shared neighbor event channel. Click handlers choose
 * between settings, join and a confirmed quit from the cached item, so they do nothing until a
 * load has succeeded.
 */
package com.tuya.smart.community.interaction.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.activity.CommunityNeighborPostCreateActivity;
import com.tuya.smart.community.interaction.activity.CommunitySocialGroupCreateOrSettingActivity;
import com.tuya.smart.community.interaction.activity.CommunitySocialMembersListActivity;
import com.tuya.smart.community.interaction.domain.callback.ICommunityNeighborCallback;
import com.tuya.smart.community.interaction.events.CommunityNeighborEventManager;
import com.tuya.smart.community.interaction.events.NeighborEvent;
import com.tuya.smart.widget.common.dialog.TYCommonDialog;
import com.tuya.smart.widget.common.dialog.api.ITYCommonDialog;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import unnamed.BundleKeys;
import unnamed.CommunityNeighborItem;
import unnamed.CommunitySocialInteractor;
import unnamed.GroupInfo;
import unnamed.GroupDetailMapper;
import unnamed.NeighborEventType;
import unnamed.NeighborRemoteSource;
import unnamed.PostType;
import unnamed.TextPair;

public class CommunitySocialGroupDetailViewModel extends CommunityHouseStatusCheckViewModel {
    String socialGroupId;
    String blockId;
    /**
     * Only this class writes to detailData; observers get the read-only detail view of the same
     * object.
     */
    private final MutableLiveData<UiState<GroupInfo>> detailData = new MutableLiveData<>();
    public LiveData<UiState<GroupInfo>> detail = detailData;
    CommunitySocialInteractor interactor = new CommunitySocialInteractor(new NeighborRemoteSource());
    GroupDetailMapper itemMapper = new GroupDetailMapper();
    /**
     * Null until the first successful load; the join and quit callbacks change this same instance
     * in place rather than fetching it again.
     */
    private CommunityNeighborItem groupInfo;

    public CommunitySocialGroupDetailViewModel(Application application) {
        super(application);
    }

    @Override
    public void initialize(Bundle arguments) {
        super.initialize(arguments);
        // The two keys follow different naming styles, and a missing key leaves the field null;
        // both values are passed unchanged into every request and screen launch.
        socialGroupId = arguments.getString("socialGroupId");
        blockId = arguments.getString("block_id");
    }

    public void loadGroupDetail() {
        interactor.getGroupDetail(new TextPair(blockId, socialGroupId), new ITuyaCommunityResultCallback() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Failure is set with setValue, which LiveData only allows on the main thread,
                // while the success path uses postValue, which any thread may call.
                detailData.setValue(new UiState.Failure<>(errorMessage));
            }

            @Override
            public void onSuccess(Object data) {
                onGroupLoaded((CommunityNeighborItem) data);
            }

            void onGroupLoaded(CommunityNeighborItem data) {
                groupInfo = data;
                // The raw item is kept for later local updates, while observers only ever see the
                // mapped GroupInfo.
                detailData.postValue(new UiState.Success<>(itemMapper.map(groupInfo)));
            }
        });
    }

    public void openMembersList(Activity activity) {
        CommunitySocialMembersListActivity.start(activity, blockId, socialGroupId);
    }

    public void joinSocialGroup() {
        // The loader is shown before the request and hidden again in both the success and failure
        // callbacks.
        showLoading(true);
        interactor.joinGroup(new TextPair(blockId, socialGroupId), new ICommunityNeighborCallback() {
            @Override
            public void onSuccess() {
                showLoading(false);
                groupInfo.setJoined(true);
                // The count is adjusted locally instead of reloading; for example 5 members
                // becomes 6, and the event description below is formatted with that new value 6.
                groupInfo.setMemberCount(groupInfo.getMemberCount()+1);
                detailData.postValue(new UiState.Success<>(itemMapper.map(groupInfo)));
                NeighborEvent event = new NeighborEvent(NeighborEventType.JOIN, socialGroupId);
                event.setDescription(String.format(MicroContext.getApplication().getString(R.string.ty_neighbor_add_member), groupInfo.getMemberCount()));
                // Posting on the shared channel lets other screens that observe neighbor events
                // update without asking the server again.
                TuyaLiveBus.of(CommunityNeighborEventManager.class).neighborEventChannel().postValue(event);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                showLoading(false);
                showNormalToast(errorMsg);
            }
        });
    }


    /**
     * Only CUT and UPDATE events whose group id is non-empty and equal to this screen's group are
     * acted on. CUT calls requestRefresh from the parent class, UPDATE reloads the detail, and any
     * other type is ignored.
     */
    public void onGroupEvent(NeighborEvent event) {
        if (event.getType() == NeighborEventType.CUT) {
            if (!TextUtils.isEmpty(event.getGroupId()) && event.getGroupId().equals(socialGroupId))
                requestRefresh();
        } else if (event.getType() == NeighborEventType.UPDATE) {
            if (!TextUtils.isEmpty(event.getGroupId()) && event.getGroupId().equals(socialGroupId)) {
                loadGroupDetail();
            }
        }
    }

    public void onCloseGroupClick(Activity activity) {
        // No group has been loaded yet, so there is no joined state to check.
        if(groupInfo == null) {
            return;
        }
        // A member gets a confirmation dialog before quitting; a non-member only sees a toast.
        if(groupInfo.isJoined()) {
            showCloseConfirmDialog(activity, groupInfo);
        } else {
            showNormalToast(activity. getString(R.string.ty_neighbor_has_exited));
        }
    }
    /***
     * pop confirm dialog
     * @param activity
     */
    private void showCloseConfirmDialog(Activity activity, CommunityNeighborItem item) {
        if(item == null) {
            return;
        }
        String tipDesc = activity.getString(R.string.ty_close_the_social_group_tips);
        String cancelTxt = activity.getString(R.string.ty_close_the_social_group_cancel);
        String confirmTxt = activity.getString(R.string.ty_close_the_social_group_confirm);


        // Confirming runs the quit request. The cancel listener is empty, so cancelling just
        // closes the dialog.
        new TYCommonDialog.Builder(activity).setMessage(tipDesc).setConfirmButton(confirmTxt, new ITYCommonDialog.OnClickListener() {
            @Override
            public void onClick(ITYCommonDialog dialog, int which) {
                closeSocialGroup(activity, item);
            }
        }).setCancelButton(cancelTxt, new ITYCommonDialog.OnClickListener() {
            @Override
            public void onClick(ITYCommonDialog dialog, int which) {
            }
        }).create().show();
    }

    /***
     * ask sdk to close social group
     * @param activity
     */
    private void closeSocialGroup(Activity activity, CommunityNeighborItem item) {
        // The request pair takes the block id as its key and the item's house id as its value.
        TextPair pair = new TextPair();
        pair.setValue(item.getHouseId());
        pair.setKey(blockId);
        showLoading(true);
        ICommunityNeighborCallback callback = new ICommunityNeighborCallback() {
            @Override
            public void onSuccess() {
                showLoading(false);
                groupInfo.setJoined(false);
                // Mirrors the join path: the count is lowered locally, for example from 6 to 5,
                // and the mapped result is published again.
                groupInfo.setMemberCount(groupInfo.getMemberCount() - 1);
                detailData.postValue(new UiState.Success<>(itemMapper.map(groupInfo)));
                NeighborEvent event = new NeighborEvent(NeighborEventType.QUIT, item.getHouseId());
                event.setDescription(String.format(MicroContext.getApplication().getString(R.string.ty_neighbor_add_member), groupInfo.getMemberCount()));
                TuyaLiveBus.of(CommunityNeighborEventManager.class).neighborEventChannel().postValue(event);
                showNormalToast(MicroContext.getApplication().getString(R.string.ty_social_have_close));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                showLoading(false);
                showNormalToast(errorMsg);
            }
        };
        interactor.quitGroup(pair, callback);
    }

    /**
     * The checks run in order: a manager always opens the settings screen, even when joined.
     * Otherwise a non-member joins and a member goes through the close confirmation. Nothing
     * happens before a load.
     */
    public void onGroupActionClick(Activity activity) {
        if(groupInfo != null) {
            if(groupInfo.isManager()) {
                CommunitySocialGroupCreateOrSettingActivity.start(activity, blockId, socialGroupId);
            } else if(!groupInfo.isJoined()) {
                joinSocialGroup();
            } else {
                onCloseGroupClick(activity);
            }
        }
    }

    public void openCreatePost(Activity activity) {
        Intent intent = new Intent(activity, CommunityNeighborPostCreateActivity.class);
        Bundle bundle = new Bundle();
        // The post screen receives the SOCIAL post type together with the block id and group id,
        // so a new post is tied to this group.
        bundle.putSerializable("post_type", PostType.SOCIAL);
        bundle.putString(BundleKeys.blockIdKey(), blockId);
        bundle.putString("socialGroupId", socialGroupId);
        intent.putExtras(bundle);
        ActivityNavigator.startActivity(activity, intent, 0, false);
    }
}
