/*
 * Lets the user create a new defence zone or edit an existing one: set its name, pick its devices,
 * save it, or remove it. The lifecycle hooks read the extras, build the detail and edit
 * presenters, and bind the views. initEvents then either queries the zone's detail when a config
 * id is present, or shows an empty state. Device picking is handed to
 * HouseSecurityDefenceDevicesActivity, and the picked list comes back as a DeviceListHolder on the
 * SDK event bus, handled in onEvent. The shared devices list and zoneName drive
 * updateSaveButtonState, which gates saving; presenter callbacks either finish the page with a
 * StringHolder event or show an error dialog.
 */
package com.tuya.smart.community.house.security.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityDeviceBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.event.ISelectSecurityDeviceListEvent;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.community.house.security.view.adapter.SecurityDeviceAdapter;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDefanceZoneDetailView;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDefanceZoneEditView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.DeviceListHolder;
import unnamed.HouseSecurityDefanceZoneDetailPresenter;
import unnamed.HouseSecurityDefanceZoneEditPresenter;
import unnamed.LoadingDialogUtils;
import unnamed.SecurityBeanMapper;
import unnamed.SpacingItemDecoration2;
import unnamed.StringHolder;
import unnamed.ToastUtils;
import unnamed.ToolbarActivity;
import unnamed.ViewClickUtils;

/**
 * 新增/修改防区页面
 */
public class CommunityHouseSecurityDefanceZoneOperateActivity extends ToolbarActivity implements ISelectSecurityDeviceListEvent,
        IHouseSecurityDefanceZoneDetailView, IHouseSecurityDefanceZoneEditView {

    private TextView nameText;
    private TextView deviceTotalText;
    private ConstraintLayout addDeviceLayout;
    private TextView addDeviceTipText;
    private RecyclerView deviceListView;
    private TextView saveText;
    private ImageView addDeviceIcon;
    private ConstraintLayout nameLayout;
    /**
     * Shared selection: it is replaced by onDefenceZoneLoaded and onEvent, handed to the device
     * chooser, handed to the adapter as the same object, and read by collectDeviceIds and
     * updateSaveButtonState.
     */
    private ArrayList<CommunitySecurityDeviceBean> devices = new ArrayList<>();
    private SecurityDeviceAdapter deviceAdapter;
    private String defenceZoneModeId;
    private String defenceZoneConfigId;
    private String projectId;
    private String homeId;
    private String roomId;
    /**
     * Stays null until the zone is loaded or renamed, and saving needs it to be non-empty.
     */
    private String zoneName;
    /**
     * Only the value 0 shows the add-device icon, the delete button and the create title, and lets
     * the add-device row open the chooser.
     */
    private int deviceProvider;
    /**
     * Passed unchanged to saveDefenceZoneDetail when an existing zone is saved.
     */
    private int defenceEnable;
    private HouseSecurityDefanceZoneDetailPresenter detailPresenter;
    private HouseSecurityDefanceZoneEditPresenter editPresenter;

    /**
     * Opens the zone page. The extra keys must match the ones read in initExtras. An empty or
     * null defenceZoneConfigId means a new zone is being created, and any other value means an
     * existing zone is being edited.
     */
    public static void start(Context context, String projectId, String homeId, String roomId, String defenceZoneModeId, String defenceZoneConfigId, int deviceProvider, int defenceEnable) {
        Intent intent = new Intent(context, CommunityHouseSecurityDefanceZoneOperateActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("homeId", homeId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("defenceZoneModeId", defenceZoneModeId);
        intent.putExtra("defenceZoneConfigId", defenceZoneConfigId);
        intent.putExtra("deviceProvider", deviceProvider);
        intent.putExtra("defenceEnable", defenceEnable);
        // The cast requires context to be an Activity; any other Context type throws
        // ClassCastException here.
        ActivityNavigator.navigate((Activity) context, intent, 0, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_house_security_activity_create_defance;
    }

    @Override
    public void initExtras() {
        Intent intent = getIntent();
        projectId = intent.getStringExtra("projectId");
        homeId = intent.getStringExtra("homeId");
        roomId = intent.getStringExtra("roomId");
        defenceZoneModeId = intent.getStringExtra("defenceZoneModeId");
        defenceZoneConfigId = intent.getStringExtra("defenceZoneConfigId");
        // Missing int extras default to 0, so a caller that omits deviceProvider gets the full
        // editing controls.
        deviceProvider = intent.getIntExtra("deviceProvider", 0);
        defenceEnable = intent.getIntExtra("defenceEnable", 0);
    }

    @Override
    public void initViews() {
        // Both presenters get this page as their view, so their results come back through the
        // callback methods below.
        detailPresenter = new HouseSecurityDefanceZoneDetailPresenter(this, this);
        editPresenter = new HouseSecurityDefanceZoneEditPresenter(this, this);
    }

    @Override
    public void initWidgets() {
        // Lets onEvent receive the DeviceListHolder posted when the chooser closes.
        TuyaSdk.getEventBus().register(this);
        setDisplayHomeAsUpEnabled();
        // The create title needs both deviceProvider 0 and no config id; for example,
        // deviceProvider 1 with no config id still shows the edit title.
        setTitle(((deviceProvider == 0) && TextUtils.isEmpty(defenceZoneConfigId)) ? getResources().getString(R.string.ty_community_security_create_def) : getResources().getString(R.string.ty_community_security_edit_def));
        hideTitleBarLine();
        initDeleteButton();
        nameText = (TextView) findViewById(R.id.tv_defance_zone_name);
        deviceTotalText = (TextView) findViewById(R.id.tv_device_total_num);
        addDeviceLayout = findViewById(R.id.csl_add_device);
        addDeviceTipText = findViewById(R.id.tv_add_device_tip);
        deviceListView = findViewById(R.id.rv_selected_device_list);
        saveText = findViewById(R.id.tv_save);
        addDeviceIcon = findViewById(R.id.iv_add_device);
        nameLayout = findViewById(R.id.cls_defance_name);
        addDeviceIcon.setVisibility(deviceProvider == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the red delete text on the right of the toolbar, only for an existing zone whose
     * deviceProvider is 0.
     */
    private void initDeleteButton() {
        if (!TextUtils.isEmpty(defenceZoneConfigId)) {
            //编辑状态才需要删除
            if (deviceProvider == 0) {
                View.OnClickListener deleteListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewTrackerAgent.onClick(view);
                        showDeleteDialog();
                    }
                };
                TextView deleteText = setDisplayRightRedSave(deleteListener);
                ViewClickUtils.setClickListener(deleteText, deleteListener);
                deleteText.setText(R.string.ty_community_security_delete);
            }
        }

    }

    private void showDeleteDialog() {
        // Cancelling only closes the dialog; confirming passes the project, mode and config ids to
        // the edit presenter.
        FamilyDialogUtils.showConfirmAndCancelDialog(this, getResources().getString(R.string.ty_community_delete_defence_confirm_title), getResources().getString(R.string.ty_community_delete_defence_confirm_message), getResources().getString(R.string.ty_confirm), getResources().getString(R.string.ty_cancel), false, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                if (editPresenter != null) {
                    editPresenter.saveDefenceZone(projectId, defenceZoneModeId, defenceZoneConfigId);
                }
                return true;
            }

            @Override
            public boolean onCancel(Object o) {
                return true;
            }
        });
    }

    @Override
    public void initListeners() {
        ViewClickUtils.setClickListener(addDeviceLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (deviceProvider == 0) {
                    // Hands over the current devices so the chooser starts from this selection and
                    // posts its result back to onEvent.
                    HouseSecurityDefenceDevicesActivity.start(CommunityHouseSecurityDefanceZoneOperateActivity.this, projectId, roomId, homeId, defenceZoneConfigId, devices);
                }
            }
        });
        ViewClickUtils.setClickListener(saveText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // updateSaveButtonState both repaints the button and returns whether a name and at
                // least one device exist; saving goes ahead only when both are present.
                if (updateSaveButtonState()) {
                    // With no config id, the zone is created without an enable flag; otherwise the
                    // existing zone is updated and keeps defenceEnable.
                    if (TextUtils.isEmpty(defenceZoneConfigId)) {
                        editPresenter.saveDefenceZoneDevices(projectId, defenceZoneModeId, zoneName, collectDeviceIds());
                    } else {
                        editPresenter.saveDefenceZoneDetail(projectId, defenceZoneModeId, defenceZoneConfigId, zoneName, defenceEnable, collectDeviceIds());
                    }
                }
            }
        });
        ViewClickUtils.setClickListener(addDeviceTipText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                //跳转选择设备界面
                HouseSecurityDefenceDevicesActivity.start(CommunityHouseSecurityDefanceZoneOperateActivity.this, projectId, roomId, homeId, defenceZoneConfigId, devices);
            }
        });
        ViewClickUtils.setClickListener(nameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The dialog is prefilled with the current name text.
                showRenameDialog();
            }
        });
    }

    private void showRenameDialog() {
        FamilyDialogUtils.showInputNotEmptyDialog(this, getString(R.string.ty_update_name), "", "",
                nameText.getText().toString(), new FamilyDialogUtils.SaveListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public boolean onConfirm(String name) {
                        // A name that is empty or only whitespace returns false and leaves
                        // zoneName unchanged.
                        if (!TextUtils.isEmpty(name.trim())) {
                            // A name over 20 characters shows an error, and only the first 20
                            // characters are kept as zoneName and put into the text view.
                            if (name.length() > 20) {
                                ToastUtils.showError(CommunityHouseSecurityDefanceZoneOperateActivity.this,
                                        getString(R.string.ty_community_security_place_name_20));
                                zoneName = name.substring(0, 20);
                                nameText.setText(zoneName);
                                updateSaveButtonState();
                            } else {
                                zoneName = name;
                                nameText.setText(name);
                                updateSaveButtonState();
                            }
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * When isEmpty is true, shows the add tip, hides the list and sets the count to "0";
     * otherwise, for example with 3 devices, it shows the list and "3".
     */
    private void updateDeviceViews(boolean isEmpty) {
        addDeviceTipText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        deviceListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        deviceTotalText.setText(isEmpty ? "0" : String.valueOf(devices.size()));
    }

    @Override
    public void initOptional() {
        // The adapter is built here, after initWidgets has found deviceListView.
        deviceAdapter = new SecurityDeviceAdapter(this);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        deviceListView.addItemDecoration(new SpacingItemDecoration2(0, 0, false));
    }

    @Override
    public void initEvents() {
        // When editing, the result arrives in onDefenceZoneLoaded or onDefenceZoneLoadFailed. When
        // creating, the count shows 0 and the save button gets the disabled style, because
        // zoneName is null and devices is empty.
        if (!TextUtils.isEmpty(defenceZoneConfigId)) {
            detailPresenter.queryDefenceZoneDetail(projectId, defenceZoneConfigId);
        } else {
            deviceTotalText.setText("0");
            updateSaveButtonState();
        }
    }

    @Override
    public void onDefenceZoneLoaded(TuyaCommunityDefenceZoneBean bean) {
        // Hides the loading dialog before the views are updated.
        LoadingDialogUtils.hide();
        // Clearing first means a reload replaces the selection instead of adding to it.
        devices.clear();
        CommunitySecurityPlaceDetailBean placeBean = SecurityBeanMapper.toPlaceDetailBean(bean);
        // The name is taken from the response whenever it is present. When the zone has no
        // devices, the empty-list views are shown.
        if (placeBean != null) {
            zoneName = placeBean.name;
            nameText.setText(zoneName);
        }
        if (placeBean != null && placeBean.deviceDtos != null && !placeBean.deviceDtos.isEmpty()) {
            devices.addAll(placeBean.deviceDtos);
            deviceAdapter.setItems(devices);
            refreshDeviceState();
        } else {
            updateDeviceViews(true);
        }
        updateSaveButtonState();
    }

    @Override
    public void onDefenceZoneLoadFailed(String code, String error) {
        // On failure, the empty device state is shown under the error dialog.
        updateDeviceViews(true);
        showErrorDialog(error);
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showSuccess(this, getResources().getString(R.string.ty_community_security_delete_success));
        // Closes the page once the presenter reports success.
        finishWithEvent();
    }

    @Override
    public void onDeleteFailed(String code, String error) {
        showErrorDialog(error);
    }

    @Override
    public void onSaveDevicesSuccess() {
        ToastUtils.showSuccess(this, getResources().getString(R.string.save_success));
        finishWithEvent();
    }

    @Override
    public void onSaveDevicesFailed(String code, String error) {
        showErrorDialog(error);
    }

    @Override
    public void onSaveSuccess(Boolean success) {
        ToastUtils.showSuccess(this, getResources().getString(R.string.save_success));
        finishWithEvent();
    }

    @Override
    public void onSaveFailed(String code, String error) {
        showErrorDialog(error);
    }

    /**
     * Returns the ids in the same order as devices, and an empty list when no devices are
     * selected.
     */
    private List<String> collectDeviceIds() {
        List<String> deviceIds = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            deviceIds.add(devices.get(i).deviceId);
        }
        return deviceIds;
    }

    /**
     * Hides the loading dialog, posts a StringHolder carrying this page's name on the event bus,
     * then closes the page.
     */
    private void finishWithEvent() {
        LoadingDialogUtils.hide();
        TuyaSdk.getEventBus().post(new StringHolder(getPageName()));
        finish();
    }

    private void showErrorDialog(String message) {
        LoadingDialogUtils.hide();
        // Shows the presenter's error text in a dialog that has no confirm listener, after hiding
        // the loading dialog.
        FamilyDialogUtils.showConfirmAndCancelDialog(this, message, null, (FamilyDialogUtils.ConfirmListener) null).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initWidgets, so this page stops getting
        // DeviceListHolder events after it is destroyed.
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(DeviceListHolder holder) {
        // A null holder keeps the current selection; a non-null one replaces it with the chooser's
        // list. In both cases the device views and the save button are refreshed.
        if (null != holder) {
            devices.clear();
            devices.addAll(holder.devices);
            deviceAdapter.setItems(devices);
        }
        refreshDeviceState();
        updateSaveButtonState();
    }

    private void refreshDeviceState() {
        updateDeviceViews(devices.isEmpty());
    }

    public boolean updateSaveButtonState() {
        // The enabled drawable is used only when the same two conditions that the return value
        // checks are both met.
        saveText.setBackgroundResource(!TextUtils.isEmpty(zoneName) && !devices.isEmpty() ? R.drawable.community_security_shape_button_radius_26_enable
                : R.drawable.community_security_shape_button_radius_26_disable);
        return !TextUtils.isEmpty(zoneName) && !devices.isEmpty();
    }

    @Override
    public String getPageName() {
        return "CommunityHouseSecurityDefanceZoneOperateActivity";
    }
}
