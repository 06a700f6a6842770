/*
 * Shows the defence zones of one community security mode as a list, with a save button that opens
 * the zone operate screen. The static start method packs the project, home, room and mode ids into
 * the intent. onCreate reads them back, passes the project and mode ids to the presenter and has
 * it load zones. The presenter answers through the view callbacks showDevices, refreshItem,
 * updateItem, hideSaveButton and openOperate. The activity is on the SDK event bus from onCreate
 * until onDestroy, and a StringHolder event whose value is empty or not this page's name triggers
 * a reload.
 */
package com.tuya.smart.community.house.security.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.event.IEditDefenceZoneEvent;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.community.house.security.view.api.view.ISecurityDivideSettingView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.PlaceListAdapter;
import unnamed.SecurityBeanMapper;
import unnamed.SecurityDivideSettingPresenter;
import unnamed.SpacingItemDecoration2;
import unnamed.StringHolder;
import unnamed.ToastUtils;
import unnamed.ViewClickUtils;

public class HouseSecurityPlaceSettingActivity extends BaseActivity implements IEditDefenceZoneEvent, ISecurityDivideSettingView {
    private PlaceListAdapter adapter;
    private RecyclerView recyclerView;
    private TextView saveButton;
    private TextView emptyView;
    /**
     * Whether the save button may open the operate screen. It is set in showDevices and read both
     * by the click handler and by setSaveButtonVisible, which uses it to pick the enabled or
     * disabled background.
     */
    private boolean canSave;
    /**
     * Returned by getPageName and used as the tag on posted StringHolder events, so onEvent can
     * tell this page's own posts apart and skip reloading for them.
     */
    private String pageName = "SecurityDivideSettingActivity";

    private SecurityDivideSettingPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_security_activity_divide_setting);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(getString(R.string.ty_community_security_divide_setting));
        // initViews must come before initAdapter, which attaches to recyclerView. initPresenter
        // must also come before initAdapter, which hands the presenter to the adapter and starts
        // the first load.
        initViews();
        initPresenter();
        initAdapter();
        // Registered only after views, presenter and adapter exist, so an event that reloads zones
        // finds them ready. It is unregistered in onDestroy.
        TuyaSdk.getEventBus().register(this);
    }

    /**
     * The extra keys written here are the same strings read back in initPresenter and openOperate,
     * so a key renamed in only one place yields null there.
     */
    public static void start(Activity activity, String project_id, String home_id, String room_id, String defenceZoneModeId) {
        Intent intent = new Intent(activity, HouseSecurityPlaceSettingActivity.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("home_id", home_id);
        intent.putExtra("room_id", room_id);
        intent.putExtra("defenceZoneModeId", defenceZoneModeId);
        ActivityNavigator.startActivity(activity, intent, 0, false);
    }


    private void initPresenter() {
        presenter = new SecurityDivideSettingPresenter(this, this);
        presenter.setIds(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("defenceZoneModeId"));
    }

    private void initAdapter() {
        adapter = new PlaceListAdapter(this, presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration2(0, 0, false));
        presenter.loadDefenceZones();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.action_list);
        saveButton = (TextView) findViewById(R.id.tv_bottom_save);
        emptyView = (TextView) findViewById(R.id.tv_empty);

        ViewClickUtils.setClickListener(saveButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // When saving is not allowed only a notice appears. Otherwise the operate screen
                // opens with no existing zone config.
                if (!canSave) {
                    ToastUtils.showNotice(HouseSecurityPlaceSettingActivity.this, "xxxx");
                } else {
                    openOperate(null);
                }
            }
        });
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void refreshItem(int result, int position) {
        // Posting this page's name lets other subscribers reload, while onEvent here ignores it.
        // This list is instead patched at the single position.
        TuyaSdk.getEventBus().post(new StringHolder(getPageName()));
        adapter.setEnableQuietly(result, position);
    }


    @Override
    public void showDevices(ArrayList<TuyaCommunityDefenceZoneBean> defenceZoneBeans) {


        // A null or empty result still allows saving. It shows the empty text and makes the list
        // INVISIBLE rather than GONE, and the adapter is not given a new list.
        if (defenceZoneBeans == null || defenceZoneBeans.size() <= 0) {

            canSave = true;
            setSaveButtonVisible(true);
            setEmptyState(true);
        } else {
            adapter.setPlaces(SecurityBeanMapper.toPlaceConfigBeans(defenceZoneBeans));
            // Saving is allowed only below 20 zones, so 19 zones gives true and 20 gives false.
            // canSave must be set before setSaveButtonVisible, because that method reads it to
            // choose the background.
            canSave = defenceZoneBeans.size() < 20;
            setSaveButtonVisible(true);
            setEmptyState(false);
        }
    }

    @Override
    public void hideSaveButton() {
        setSaveButtonVisible(false);
    }

    private void setEmptyState(boolean isEmpty) {
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    private void setSaveButtonVisible(boolean isVisible) {
        // The background follows canSave while visibility follows the argument, so the button can
        // be visible yet drawn with the disabled shape.
        saveButton.setBackgroundResource(canSave ? R.drawable.community_security_shape_button_radius_26_enable : R.drawable.community_security_shape_button_radius_26_disable);
        saveButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateItem(int result, int position) {
        // Unlike refreshItem, this skips the update when no adapter exists yet.
        if (adapter != null) {
            adapter.updateEnable(result, position);
        }
    }

    @Override
    public void openOperate(CommunitySecurityPlaceConfigBean configBean) {
        // A null bean, as sent by the save button, passes an empty config id, provider 0 and
        // enable 1. Otherwise the bean's own config id, provider and enable values follow the four
        // intent ids.
        CommunityHouseSecurityDefanceZoneOperateActivity.start(this, getIntent().getStringExtra("project_id"), getIntent().getStringExtra("home_id"), getIntent().getStringExtra("room_id"), getIntent().getStringExtra("defenceZoneModeId"), configBean == null ? "" : configBean.defenceZoneConfigId, configBean == null ? 0 : configBean.deviceProvider, configBean == null ? 1 : configBean.enable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(StringHolder holder) {
        // Reloads for an empty value or any page name other than this one. The event posted by
        // refreshItem therefore never reloads this activity itself.
        if (TextUtils.isEmpty(holder.value) || !holder.value.equals(getPageName())) {
            presenter.loadDefenceZones();
        }
    }
}
