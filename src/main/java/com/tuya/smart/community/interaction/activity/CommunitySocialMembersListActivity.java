/*
 * Shows a social group's members in a four-column grid. The static start method puts a block id
 * and a group id into the launch intent. initData sets up the toolbar and grid, passes those
 * extras to the view model, asks it to load members with an empty argument, and observes its
 * state. Each state change switches the loading indicator and either puts the returned page into
 * the adapter or shows a toast. Tapping a member sends its index back to the view model, which
 * opens that member's profile.
 */
package com.tuya.smart.community.interaction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.base.mvvm.DataResult;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.community.base.mvvm.viewbinding.BaseViewBindingActivity;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.adapter.CommunitySocialMemberAdapter;
import com.tuya.smart.community.interaction.viewmodel.CommunitySocialMembersViewModel;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommunityMember;
import unnamed.CommunitySocialMembersListBinding;

public class CommunitySocialMembersListActivity extends BaseViewBindingActivity {
    private CommunitySocialMemberAdapter memberAdapter;

    /**
     * The extras are stored under the keys "block_id" and "socialGroupId", and the view model
     * reads them back in parseArguments.
     */
    public static void start(Activity activity, String str, String str2) {
        Intent intent = new Intent(activity, CommunitySocialMembersListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("block_id", str);
        bundle.putString("socialGroupId", str2);
        intent.putExtras(bundle);
        ActivityNavigator.startActivity(activity, intent, 0, false);
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected CommunityBaseViewModel createViewModel() {
        return newViewModel();
    }

    @Override
    protected ViewBinding createViewBinding() {
        return inflateViewBinding();
    }

    /**
     * createViewModel and createViewBinding hand off to these typed factories, so the rest of the
     * class casts getViewModel() and getBinding() to these two types.
     */
    protected CommunitySocialMembersViewModel newViewModel() {
        return new CommunitySocialMembersViewModel(getApplication());
    }

    protected CommunitySocialMembersListBinding inflateViewBinding() {
        return CommunitySocialMembersListBinding.inflate(getLayoutInflater());
    }

    /**
     * The layout manager must be set before the adapter is attached, or the grid has no layout.
     */
    private void initViews() {
        initToolbar();
        setTitle(getResources().getString(R.string.ty_social_user_list_title));
        getToolBar().setBackgroundColor(getResources().getColor(R.color.ty_theme_color_b2));
        hideTitleBarLine();
        setDisplayHomeAsUpEnabled();
        ((CommunitySocialMembersListBinding) getBinding()).binding.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void initData(Bundle bundle) {
        Intent intent = getIntent();
        initViews();
        ((CommunitySocialMembersViewModel) getViewModel()).parseArguments(intent != null ? intent.getExtras() : null);
        ((CommunitySocialMembersViewModel) getViewModel()).loadMembers("");
        // The loading indicator is shown as soon as the request starts, and the observed state
        // hides it again.
        showLoading(true);
        observeViewModel();

        memberAdapter = new CommunitySocialMemberAdapter(this);
        ((CommunitySocialMembersListBinding) getBinding()).binding.setAdapter(memberAdapter);
        // The listener gets the tapped item's position and passes it on unchanged.
        memberAdapter.setItemMoreClickListener(i -> onMemberClicked(i));
    }

    private void onMemberClicked(int i) {
        ((CommunitySocialMembersViewModel) getViewModel()).openMemberProfile(this, i);
    }

    private void observeViewModel() {
        ((CommunitySocialMembersViewModel) getViewModel()).state.observe(this, uiState -> onStateChanged(uiState));
    }

    /**
     * Success hides loading and renders the data, and Loading shows the indicator. Any other state
     * hides loading and shows its message as a toast.
     */
    private void onStateChanged(UiState uiState) {
        if (uiState instanceof UiState.Success) {
            showLoading(false);
            showMembers((DataResult) uiState.getData());
        } else if (uiState instanceof UiState.Loading) {
            showLoading(true);
        } else {
            showLoading(false);
            showToast(uiState.getMessage());
        }
    }

    private void showMembers(DataResult<ArrayList<CommunityMember>> dataResult) {
        // A null result changes nothing on screen.
        if (dataResult != null) {
            List<CommunityMember> list = dataResult.getList();
            if (list != null) {
                // A non-empty list shows the grid and an empty list shows the empty view. A null
                // list also shows the empty view.
                setEmptyVisible(!list.isEmpty());
                // The first page replaces the items, later pages are appended
                if (dataResult.getPage() == 1) {
                    memberAdapter.replaceItems(list);
                } else {
                    memberAdapter.appendItems(list);
                }
            } else {
                setEmptyVisible(false);
            }
        }
    }

    // Shows the member list when true, otherwise the empty view
    private void setEmptyVisible(boolean z) {
        ((CommunitySocialMembersListBinding) getBinding()).binding.setVisibility(z ? 0 : 8);
        // The empty view always takes the opposite visibility to the grid. For example, z = true
        // sets the grid to 0 (VISIBLE) and the empty view to 8 (GONE).
        View view = ((CommunitySocialMembersListBinding) getBinding()).emptyView;
        int i = 0;
        if (z) {
            i = 8;
        }
        view.setVisibility(i);
    }
}
