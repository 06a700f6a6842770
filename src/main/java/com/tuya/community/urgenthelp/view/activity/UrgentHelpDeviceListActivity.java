/*
 * Shows the devices that trigger an urgent-help alert, lets the user replace that selection
 * through a device chooser, and saves the result. `start` opens the screen for a result and passes
 * the project, room and home ids plus an `UrgentHelpConfig` in extras. `initView` builds the views
 * and the adapter first and only then reads the intent, because `showDevices` writes to both. A
 * chooser result replaces the `devices` field wholesale. Saving sends the device ids and contact
 * ids to `UrgentHelpDelegate.saveConfig`, and on success hands the device list back to the caller.
 */
package com.tuya.community.urgenthelp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.adapter.SecurityDeviceAdapter;
import com.tuya.community.urgenthelp.view.api.view.IUrgentHelpDeviceListView;
import com.tuya.community.urgenthelp.view.viewmodel.UrgentHelpDeviceListViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseMvvmActivity;
import unnamed.ActivityNavigator;
import unnamed.LoadingDialogUtils;
import unnamed.ViewClickUtils;
import unnamed.ToastUtils;
import unnamed.SpacingItemDecoration;
import unnamed.UrgentHelpDelegate;
import unnamed.UrgentHelpRepositoryImpl;

public class UrgentHelpDeviceListActivity extends BaseMvvmActivity implements IUrgentHelpDeviceListView {
    private TextView deviceCountText;
    private ImageView addDeviceView;
    private TextView deviceTipView;
    private RecyclerView deviceListView;
    SecurityDeviceAdapter deviceAdapter;
    UrgentHelpConfig config;
    /**
     * The current selection. It is read by save and by the chooser launch, and it is replaced (not
     * merged) by `loadIntentData` and by a chooser result.
     */
    List<UrgentHelpDeviceBean> devices = new ArrayList<>();
    /**
     * The id defaults are overwritten in `loadIntentData` by `getStringExtra`, which yields null
     * when the caller omitted the key.
     */
    String projectId = "";
    String roomId = "";
    String homeId = "";

    @Override
    public CommunityBaseViewModel getViewModel(){
        return createViewModel();
    }

    /**
     * Must run after `initViews` and `initDeviceList`, since `showDevices` uses their views and
     * adapter. Without a config extra a fresh `UrgentHelpConfig` is used. Its device list may be
     * null, and `showDevices` treats null as empty.
     */
    private void loadIntentData() {
        projectId = getIntent().getStringExtra("project_id");
        roomId = getIntent().getStringExtra("room_id");
        homeId = getIntent().getStringExtra("homeId");
        config = getIntent().hasExtra("community_config") ? (UrgentHelpConfig) getIntent().getParcelableExtra("community_config") : new UrgentHelpConfig();
        devices = config.getDevices();

        showDevices(devices);
    }

    /**
     * The context is cast to `Activity` for the result launch, so callers must pass an `Activity`.
     * The extra keys here must match the ones read in `loadIntentData`.
     */
    public static void start(Context mCtx, String projectId, String roomId, String homeId, UrgentHelpConfig config) {
        Intent intent = new Intent(mCtx, UrgentHelpDeviceListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("project_id", projectId);
        bundle.putString("homeId", homeId);
        bundle.putString("room_id", roomId);
        bundle.putParcelable("community_config", config);
        intent.putExtras(bundle);
        // request code 100
        ActivityNavigator.startForResult((Activity) mCtx, intent, 100, 0, false);
    }

    private void initViews() {
        hideTitleBarLine();
        setDisplayHomeAsUpEnabled();
        setTitle(getString(R.string.ty_community_urgent_help_device_trigger));
        deviceCountText = (TextView) findViewById(R.id.tv_device_num);
        addDeviceView = (ImageView) findViewById(R.id.add_device);
        deviceTipView = (TextView) findViewById(R.id.device_tip);
        deviceListView = (RecyclerView) findViewById(R.id.device_list);
        addDeviceView.setOnClickListener(this::onAddDeviceClick);
        deviceTipView.setOnClickListener(this::onDeviceTipClick);
        ViewClickUtils.setOnClickListener(findViewById(R.id.tv_save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                submitUrgentHelp();
            }
        });
    }

    /**
     * The add icon and the empty-state tip both open the chooser, seeded with the current
     * selection.
     */
    private void onAddDeviceClick(View view) {
        UrgentHelpChooseDevicesActivity.start(this, projectId, roomId, homeId, devices);
    }

    private void onDeviceTipClick(View v) {
        UrgentHelpChooseDevicesActivity.start(this, projectId, roomId, homeId, devices);
    }

    /**
     * The local `devices` shadows the field and holds only ids: a selection of two beans yields
     * two id strings. Contacts are mapped to ids too, and a null contact list yields an empty
     * list. The shake and tone flags pass through unchanged from the config.
     */
    private void submitUrgentHelp() {
        List<String> devices = new ArrayList<>();
        for (int i = 0; i < this.devices.size(); i++) {
            devices.add(this.devices.get(i).getDeviceId());
        }

        List<String> contacts = new ArrayList<>();
        if (config.getContactList() != null) {
            for (int i = 0; i < config.getContactList().size(); i++) {
                contacts.add(config.getContactList().get(i).getId());
            }
        }

        // The loading dialog is dismissed in both callbacks, so it never outlives the request.
        LoadingDialogUtils.showLoading(this);
        UrgentHelpDelegate model = new UrgentHelpDelegate(new UrgentHelpRepositoryImpl());
        model.saveConfig(projectId, roomId, contacts, devices, config.isShakeable(), config.isToneAllow(), new ICommunityUrgentHelpCallback() {
            @Override
            public void onSuccess() {
                LoadingDialogUtils.dismissLoading();
                Intent intent = new Intent();
                // The full bean list is returned under this key. The raw cast expects the field to
                // hold an `ArrayList`, as the initializer and chooser results do.
                intent.putParcelableArrayListExtra("community_device_ids", (ArrayList) UrgentHelpDeviceListActivity.this.devices);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String code, String info) {
                LoadingDialogUtils.dismissLoading();
                ToastUtils.showToast(UrgentHelpDeviceListActivity.this, info);
            }
        });

    }

    /**
     * The adapter must exist before `loadIntentData`, because `showDevices` calls `setDevices` on
     * it.
     */
    private void initDeviceList() {
        deviceAdapter = new SecurityDeviceAdapter(this);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        deviceListView.addItemDecoration(new SpacingItemDecoration(0, 0, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null or empty list shows "0", reveals the tip and hides the list without clearing the
     * adapter. A list of three devices hides the tip, shows the list and sets the count to "3".
     */
    public void showDevices(List<UrgentHelpDeviceBean> deviceList) {
        if (deviceList == null || deviceList.size() <= 0) {
            deviceCountText.setText("0");
            deviceTipView.setVisibility(View.VISIBLE);
            deviceListView.setVisibility(View.GONE);
        } else {
            deviceTipView.setVisibility(View.GONE);
            deviceListView.setVisibility(View.VISIBLE);
            deviceAdapter.setDevices(deviceList);
            deviceCountText.setText("" + deviceList.size());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_urgent_help_device_list;
    }

    protected UrgentHelpDeviceListViewModel createViewModel() {
        return new UrgentHelpDeviceListViewModel(getApplication());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The order matters: views and adapter first, intent data last.
        initToolbar();
        initViews();
        initDeviceList();
        loadIntentData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: result of the device chooser
        if (resultCode == RESULT_OK && requestCode == 101) {
            List<UrgentHelpDeviceBean> newDevices = data.getParcelableArrayListExtra("community_device_ids");
            if (newDevices != null) {
                devices = newDevices;
                showDevices(newDevices);
            }
        }
    }

    /**
     * Loading is shown directly through `LoadingDialogUtils` in `submitUrgentHelp`, so this
     * callback does nothing.
     */
    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public String getPageName() {
        return "SecurityPlaceDetailActivity";
    }

}
