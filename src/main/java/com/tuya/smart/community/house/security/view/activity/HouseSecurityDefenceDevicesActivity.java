/*
 * Device chooser for a defence zone: it shows an "all devices" tab plus one tab per room of the
 * home, and each tab is a HouseSecurityDeviceListFragment given the shared selection. onCreate
 * binds the views, reads the extras, creates the presenter, adds the all-devices fragment and
 * requests the home detail; onRoomsLoaded or onRoomsLoadFailed then builds the pager. Selection
 * changes arrive as HouseSecurityDefenceDeviceItemBean events on the SDK event bus and update
 * selectedDevices and the count label. Leaving through the up arrow or back posts a
 * DeviceListHolder with the selection and closes the page.
 */
package com.tuya.smart.community.house.security.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.TuyaCommunityRoomBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityDeviceBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.event.ISelectDefenceDeviceEvent;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityChooseDeviceView;
import com.tuya.smart.community.house.security.view.fragment.HouseSecurityDeviceListFragment;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmStatic;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.DeviceListHolder;
import unnamed.HouseSecurityChooseDevicePresenter;
import unnamed.SecurityPagerAdapter;

public class HouseSecurityDefenceDevicesActivity extends BaseActivity implements ISelectDefenceDeviceEvent,
        IHouseSecurityChooseDeviceView {
    SecurityPagerAdapter pagerAdapter;
    HouseSecurityChooseDevicePresenter chooseDevicePresenter;
    private ScrollViewPager viewPager;
    private PagerTab pagerTab;
    private TextView selectedCountText;
    /**
     * Replaced in initData by the list taken from the intent; that list is given to every fragment
     * and posted back when the page closes.
     */
    List<CommunitySecurityDeviceBean> selectedDevices = new ArrayList<>();
    String projectId = "";
    String roomId = "";
    String homeId = "";
    String defenceZoneConfigId = "";

    /**
     * Index 0 holds the all-devices fragment, and room fragments follow in room order, matching
     * the pager titles.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_house_security_activity_defence_devices);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        initViews();
        initData();
        // Paired with the unregister call in onDestroy.
        TuyaSdk.getEventBus().register(this);
    }

    @JvmStatic
    public static void start(Context context, String projectId, String roomId, String homeId, String defenceZoneConfigId, List<CommunitySecurityDeviceBean> selectedDevices) {
        Intent intent = new Intent(context, HouseSecurityDefenceDevicesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("project_id", projectId);
        bundle.putString("home_id", homeId);
        bundle.putString("room_id", roomId);
        bundle.putString("defenceZoneConfigId", defenceZoneConfigId);
        // A null selection becomes an empty list. A non-null selection is cast to ArrayList, so
        // the caller must pass an ArrayList or get a ClassCastException.
        bundle.putParcelableArrayList("community_device_ids", selectedDevices == null ? new ArrayList<>() : (ArrayList<? extends Parcelable>) selectedDevices);
        intent.putExtras(bundle);
        ActivityNavigator.navigate((Activity) context, intent, 0, false);
    }

    private void initViews() {
        setTitle(getString(R.string.ty_community_security_select_device));
        // The right-hand text only displays the selected count, and clicking it just records the
        // click.
        selectedCountText = setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
            }
        });
        // The up arrow goes through finishWithResult so that the selection is posted before the
        // page closes.
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                finishWithResult();
            }
        });
        selectedCountText.setTextColor(getResources().getColor(R.color.gray_81828B));
        selectedCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        selectedCountText.setVisibility(View.GONE);
        viewPager = findViewById(R.id.swipe_target);
        pagerTab = findViewById(R.id.toolbar_pb_device);
    }

    private void initData() {
        projectId = getIntent().getStringExtra("project_id");
        roomId = getIntent().getStringExtra("room_id");
        homeId = getIntent().getStringExtra("home_id");
        defenceZoneConfigId = getIntent().getStringExtra("defenceZoneConfigId");
        // Relies on the page being opened through start, which always stores this list;
        // updateSelectedCount reads its size right after.
        selectedDevices = getIntent().getParcelableArrayListExtra("community_device_ids");
        updateSelectedCount();
        chooseDevicePresenter = new HouseSecurityChooseDevicePresenter(this, this);
        chooseDevicePresenter.setHomeId(homeId);
        setupViewPager();
    }

    private void updateSelectedCount() {
        // For example, 2 selected devices show the has-select text followed by " 2", and 0 hides
        // the label.
        if (selectedDevices.size() > 0) {
            selectedCountText.setVisibility(View.VISIBLE);
            selectedCountText.setText(getResources().getString(R.string.ty_community_security_has_select) + " " + selectedDevices.size());
        } else {
            selectedCountText.setVisibility(View.GONE);
        }
    }

    private void setupViewPager() {
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pagerTab.onPageSelected(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerAdapter = new SecurityPagerAdapter(this, getSupportFragmentManager());
        // The guard keeps a single all-devices fragment, which uses room id -1L.
        if (fragments.size() == 0) {
            fragments.add(HouseSecurityDeviceListFragment.newInstance(-1L, projectId, roomId, defenceZoneConfigId, selectedDevices));
        }
        // The pager is only bound later, in onRoomsLoaded or onRoomsLoadFailed.
        chooseDevicePresenter.loadHomeDetail();
    }

    @Override
    public void onRoomsLoaded(List<TuyaCommunityRoomBean> beans) {
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.ty_community_security_all_device));
        // Titles and fragments are added in the same loop, so tab i+1 shows room i.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                TuyaCommunityRoomBean roomBean = beans.get(i);
                titles.add(roomBean.getName());
                fragments.add(HouseSecurityDeviceListFragment.newInstance(roomBean.getRoomId(), projectId, roomId,defenceZoneConfigId, selectedDevices));
            }
        }
        setupPager(titles);
    }

    private void setupPager(List<String> titles) {
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        pagerTab.setViewPager(viewPager);
    }

    @Override
    public void onRoomsLoadFailed(String code, String error) {
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.ty_community_security_all_device));
        setupPager(titles);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the selection after the default back handling.
        finishWithResult();
    }

    private void finishWithResult() {
        // Posts the same list object that the fragments were given.
        TuyaSdk.getEventBus().post(new DeviceListHolder(selectedDevices));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(HouseSecurityDefenceDeviceItemBean selectDefenceDeviceBean) {
        // A selected device is added only if its deviceId is not already in the list, so there are
        // no duplicates. A deselected device removes the first match, and an unknown id changes
        // nothing.
        if (selectDefenceDeviceBean.isSelected) {
            boolean hasExist = false;
            for (int i = 0; i < selectedDevices.size(); i++) {
                if (selectDefenceDeviceBean.deviceId.equals(selectedDevices.get(i).getDeviceId())) {
                    hasExist = true;
                    break;
                }
            }
            if (!hasExist) {
                selectedDevices.add(new CommunitySecurityDeviceBean(selectDefenceDeviceBean.deviceId, selectDefenceDeviceBean.deviceName, selectDefenceDeviceBean.displayIcon));
            }
        } else {
            for (int j = 0; j < selectedDevices.size(); j++) {
                if (selectDefenceDeviceBean.deviceId.equals(selectedDevices.get(j).getDeviceId())) {
                    selectedDevices.remove(j);
                    break;
                }
            }
        }
        updateSelectedCount();
    }

    @Override
    public String getPageName() {
        return "HouseSecurityDefenceDevicesActivity";
    }
}
