/*
 * Shows a house's members in two tabs, each a HouseMemberListFragment built from the "param_house"
 * parcelable, with the community name and address above them. HouseMemberListPresenter loads
 * member info from the house's project id and room user id, and its showMemberState callback
 * decides whether the add button shows and which member it carries. The add button opens
 * HouseHoldAddActivity with that member and the house. A HouseMemberChangedEvent on the event bus
 * makes every tab reload, and most other view callbacks do nothing.
 */
package com.tuya.community.family.management.view.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.view.IHouseMemberListView;
import com.tuya.community.family.management.view.view.fragment.HouseMemberListFragment;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.NoScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.HouseMemberInfo;
import unnamed.HouseMemberListPresenter;
import unnamed.HouseMemberChangedEvent;
import unnamed.HousePagerAdapter;

/**
 * 家庭成员列表
 */
public class HouseMemberListActivity extends BaseActivity implements IHouseMemberListView {

    private PagerTab pagerTab;
    private NoScrollViewPager viewPager;
    private TextView addMemberButton;
    private TextView addressText;
    private HouseMemberListPresenter presenter;
    /**
     * Set only by showMemberState; the add button needs both this and house to be non-null.
     */
    private HouseMember selectedMember;
    private HousePagerAdapter pagerAdapter;
    /**
     * Assigned in initData, which runs after initViews; that is why createFragments reads the
     * house from the intent itself.
     */
    private House house;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_management_activity_house_member_list);
        TuyaSdk.getEventBus().register(this);
        setupToolbar();
        initViews();
        initData();
        bindClickListeners();
    }

    protected void setupToolbar() {
        initToolbar();
        hideTitleBarLine();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.ty_family_member_list_title);
    }

    protected void initViews() {
        pagerTab = findViewById(R.id.pt_house_member);
        viewPager = findViewById(R.id.vp_house_member);
        addMemberButton = findViewById(R.id.btn_house_member_add);
        addressText = findViewById(R.id.tv_house_address);
        // The fragments are built before the presenter exists.
        pagerAdapter = new HousePagerAdapter(this, getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(pagerAdapter);
        pagerTab.setViewPager(viewPager);
    }


    protected void initData() {
        presenter = new HouseMemberListPresenter(this);
        // A missing intent, extras bundle or house leaves the address blank and loads nothing.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                house = bundle.getParcelable("param_house");
                if (house != null) {
                    // The two parts are joined with no separator, so "Park" and "Block 3" display
                    // as "ParkBlock 3".
                    addressText.setText(house.getCommunityName() + house.getHouseAddress());
                    presenter.loadMemberInfo(house.getProjectId(), house.getRoomUserId());
                }
            }
        }
    }

    protected void bindClickListeners() {
        addMemberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                // Clicks do nothing until both showMemberState and initData have supplied their
                // values.
                if (selectedMember != null && house != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("member_bean", selectedMember);
                    bundle.putParcelable("house_bean", house);
                    openAddHousehold(bundle);
                }
            }
        });
    }

    @Override
    public String getPageName() {
        return getLocalClassName();
    }

    @Override
    public void showMemberList(List<HouseMemberInfo> memberInfo) {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMemberCount(int number) {

    }

    @Override
    public void showMemberState(HouseMember self, boolean isInvite) {
        // The member is stored even when the button is hidden.
        addMemberButton.setVisibility(isInvite ? View.VISIBLE : View.GONE);
        selectedMember = self;
    }

    @Override
    public void showMemberArgs(Bundle args) {
        // Do nothing.
    }

    public void openAddHousehold(Bundle extras) {
        Intent intent = new Intent(HouseMemberListActivity.this, HouseHoldAddActivity.class);
        intent.putExtras(extras);
        ActivityNavigator.start(this, intent, 0, false);
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();

        Bundle bundle = null;
        House house = null;
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                house = bundle.getParcelable("param_house");
            }
        }

        // Without a house the list stays empty and the pager has no pages; otherwise tab 0 and tab
        // 1 get fragments built with those indexes.
        if (house != null) {
            Fragment fragment1 = HouseMemberListFragment.newInstance(0, house);
            Fragment fragment2 = HouseMemberListFragment.newInstance(1, house);
            fragments.add(fragment1);
            fragments.add(fragment2);
        }

        return fragments;
    }

    public void onEvent(HouseMemberChangedEvent removeEvent) {
        // A finishing activity ignores the event; otherwise each page that is a
        // HouseMemberListFragment reloads.
        if (!isFinishing()) {
            if (pagerAdapter != null) {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    Fragment fragment = pagerAdapter.getFragment(i);
                    if (fragment instanceof HouseMemberListFragment) {
                        ((HouseMemberListFragment) fragment).reload();
                    }
                }
            }
        }
    }


    @Override
    public void showMemberAction(String ret, String error, int pos, HouseMember member) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released before the activity unregisters from the event bus.
        presenter.release();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void showTitle(String id) {

    }

    @Override
    public void showError(String title, String desc) {

    }

    @Override
    public void showEmpty(String status) {
    }

    @Override
    public void onMemberListChanged() {

    }

    @Override
    public void showMessage(String status) {
    }

    @Override
    public void showHouseMember(House house, HouseMember member) {

    }
}
