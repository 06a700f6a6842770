/*
 * Lists a community's rental policies. initPage sets the title and empty text, then asks the view
 * model to load policies for the block id that start put in the intent. Each returned policy
 * becomes a two-line row of title and source. Tapping a row opens a confirm dialog with that
 * policy's title and content. The list layout and binding are the same ones the house picker
 * screen uses.
 */
package com.tuya.smart.community.renthouse.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.community.base.mvvm.CommunityBaseActivity;
import com.tuya.smart.community.renthouse.domain.bean.CommunityPolicyItemBean;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityPolicyListViewModel;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommunityRentListBinding;

/** The community's rental policies: their titles and sources; a tap shows a policy's text. */
public class CommunityPolicyListActivity extends CommunityBaseActivity<CommunityRentListBinding, CommunityPolicyListViewModel> {

    /**
     * The context must be an Activity because it is cast for the navigator. The block id travels
     * under RentHouseConstants.primaryKey, where initPage reads it back.
     */
    public static void start(Context context, String blockId) {
        Intent intent = new Intent(context, CommunityPolicyListActivity.class);
        intent.putExtra(RentHouseConstants.primaryKey, blockId);
        ActivityNavigator.startActivity((Activity) context, intent, 0, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_rent_list;
    }

    @Override
    protected CommunityPolicyListViewModel createViewModel() {
        return new CommunityPolicyListViewModel(getApplication());
    }

    @Override
    protected String getPageName() {
        return "CommunityPolicyListActivity";
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(getString(R.string.ty_community_rent_policy));
        binding.emptyText.setText(R.string.ty_community_rent_no_policy);
        // Each emission rebuilds every row from the list it delivers. The tap handler indexes that
        // same list, so row positions always match policy positions.
        viewModel.loadPolicies(getIntent().getStringExtra(RentHouseConstants.primaryKey)).observe(this, policies -> {
            List<CharSequence> rows = new ArrayList<>();
            for (CommunityPolicyItemBean policy : policies) {
                // The row text is the title, a line break, then the source: a title "Rules" with
                // source "Office" gives "Rules\nOffice".
                rows.add(policy.getPolicyTitle() + "\n" + policy.getInformationSources());
            }
            // A tap takes the policy at the tapped position from this emission's list. The null
            // last argument goes to the dialog helper as is.
            binding.setRows(rows, position -> FamilyDialogUtils.showDefaultConfirmDialog(this,
                    policies.get(position).getPolicyTitle(), policies.get(position).getPolicyContent(), null));
        });
    }
}
