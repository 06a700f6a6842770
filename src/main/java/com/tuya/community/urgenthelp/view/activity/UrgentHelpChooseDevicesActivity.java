/*
 * Lets the user pick urgent-help devices across an all-devices tab and one tab per room, keeping a
 * single selection list that is returned to the caller. start packs the project, room and home ids
 * and the current selection into the intent, then launches for a result with request code 101.
 * onCreate builds the toolbar and views before reading the intent, because reading it updates the
 * count label, and then registers on the SDK event bus. Each select or deselect arriving through
 * onEvent updates the list and the label. Leaving by back or the toolbar home button puts the list
 * on the intent as the result.
 */
package com.tuya.community.urgenthelp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.TuyaCommunityRoomBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.api.view.IHouseSecurityChooseDeviceView;
import com.tuya.community.urgenthelp.view.event.ISelectDefenceDeviceEvent;
import com.tuya.community.urgenthelp.view.fragment.UrgentHelpDeviceListFragment;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.FragmentTabAdapter;
import unnamed.HouseSecurityChooseDevicePresenter2;

public class UrgentHelpChooseDevicesActivity extends BaseActivity implements IHouseSecurityChooseDeviceView, ISelectDefenceDeviceEvent {

    List<UrgentHelpDeviceBean> selectedDevices = new ArrayList<>();

    HouseSecurityChooseDevicePresenter2 presenter;

    String projectId = "";

    String roomId = "";

    String homeId = "";

    private ScrollViewPager viewPager;

    FragmentTabAdapter pagerAdapter;

    private PagerTab pagerTab;

    private TextView selectedCountText;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_urgent_help_activity_defence_devices);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        initViews();
        loadIntentData();
        TuyaSdk.getEventBus().register(this);
    }

    public static void start(Context context, String projectId, String roomId, String homeId, List<UrgentHelpDeviceBean> selectedDevices) {
        Intent intent = new Intent(context, UrgentHelpChooseDevicesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("project_id", projectId);
        bundle.putString("homeId", homeId);
        bundle.putString("room_id", roomId);
        // A null selection is sent as an empty list; a non-null one is cast, so it has to be an
        // ArrayList.
        bundle.putParcelableArrayList("community_device_ids", null == selectedDevices ? new ArrayList<UrgentHelpDeviceBean>() : (ArrayList<UrgentHelpDeviceBean>) selectedDevices);
        intent.putExtras(bundle);
        ActivityNavigator.startForResult((Activity) context, intent, 101, 0, false);
    }

    private void initViews() {
        setTitle(this.getString(R.string.ty_community_security_select_device));
        // The right-hand toolbar text only shows the selected count; its click does nothing beyond
        // tracking.
        selectedCountText = setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
            }
        });
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                finishWithResult();
            }
        });
        selectedCountText.setTextColor(getResources().getColor(R.color.ty_theme_color_b1_n3));
        selectedCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        selectedCountText.setVisibility(View.GONE);
        viewPager = findViewById(R.id.swipe_target);
        pagerTab = findViewById(R.id.toolbar_pb_device);
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        projectId = intent.getStringExtra("project_id");
        roomId = intent.getStringExtra("room_id");
        homeId = intent.getStringExtra("homeId");
        // This replaces the field's initial empty list with the list that start put in the intent,
        // and updateSelectedCount reads it straight away.
        selectedDevices = intent.getParcelableArrayListExtra("community_device_ids");
        updateSelectedCount();
        presenter = new HouseSecurityChooseDevicePresenter2(this, this);
        presenter.setHouseId(homeId);
        setupPager();
    }

    private void updateSelectedCount() {
        if (selectedDevices.size() > 0) {
            selectedCountText.setVisibility(View.VISIBLE);
            selectedCountText.setText(getResources().getString(R.string.ty_community_security_has_select) + " " + selectedDevices.size());
        } else {
            selectedCountText.setVisibility(View.GONE);
        }
    }

    private void setupPager() {
        // Keeps up to two pages on each side of the current one alive, so nearby room tabs are not
        // rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                pagerTab.onPageSelected(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        // first tab lists all devices
        if (fragments.size() == 0) {
            // The all tab is created with room id -1L and is given the same selectedDevices list
            // as every room fragment added later.
            fragments.add(UrgentHelpDeviceListFragment.newInstance(-1L, projectId, roomId, selectedDevices));
        }
        // Tabs are not attached here; setupTabs runs later from showRooms or onError.
        presenter.loadHouseDetail();
    }

    @Override
    public void showRooms(List<TuyaCommunityRoomBean> rooms) {
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.ty_community_security_all_device));
        // Titles and fragments stay aligned: index 0 is the all tab and room i becomes index i +
        // 1, so two rooms give three titles and three fragments.
        if (null != rooms && rooms.size() > 0) {
            for (int i = 0; i < rooms.size(); i++) {
                TuyaCommunityRoomBean item = rooms.get(i);
                titles.add(item.getName());
                fragments.add(UrgentHelpDeviceListFragment.newInstance(item.getRoomId(), projectId, roomId, selectedDevices));
            }
        }
        setupTabs(titles);
    }

    private void setupTabs(List<String> titles) {
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        pagerTab.setViewPager(viewPager);
    }

    @Override
    public void onError(String code, String error) {
        // Only the all tab is shown, which matches the single fragment added in setupPager.
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.ty_community_security_all_device));
        setupTabs(titles);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    private void finishWithResult() {
        Intent intent = getIntent();
        // The launching intent is reused as the result and carries the current selection under the
        // same key it arrived with.
        intent.putParcelableArrayListExtra("community_device_ids", (ArrayList<UrgentHelpDeviceBean>) selectedDevices);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the event-bus registration made in onCreate.
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(UrgentHelpDeviceBean deviceBean) {
        // A selected device is added as a new bean with its id, name and icon only if no entry has
        // the same deviceId, so selecting it twice keeps one entry. A deselect removes the first
        // entry with that id and ignores ids that are not in the list.
        if (deviceBean.isSelected) {
            boolean existed = false;
            for (int i = 0; i < selectedDevices.size(); i++) {
                if (deviceBean.deviceId.equals(selectedDevices.get(i).getDeviceId())) {
                    existed = true;
                    break;
                }
            }
            if (!existed) {
                selectedDevices.add(new UrgentHelpDeviceBean(deviceBean.deviceId, deviceBean.deviceName, deviceBean.deviceIcon));
            }
        } else {
            for (int i = 0; i < selectedDevices.size(); i++) {
                UrgentHelpDeviceBean item = selectedDevices.get(i);
                if (deviceBean.deviceId.equals(item.getDeviceId())) {
                    selectedDevices.remove(i);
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
