/*
 * Shows one defence zone, with its name and its list of devices. onCreate sets up the views and
 * device adapter, creates the presenter with the project, mode and config ids from the intent,
 * requests the zone and shows a loading dialog. The loaded and failed callbacks close that dialog.
 * Tapping the name row opens an input dialog. A confirmed name is shown at once and sent to the
 * presenter with the intent's defence_enable flag, and onDefenceZoneUpdated then reloads the zone.
 */
package com.tuya.smart.community.house.security.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.community.house.security.view.adapter.SecurityDeviceAdapter;
import com.tuya.smart.community.house.security.view.api.view.ISecurityPlaceDetailView;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.SecurityBeanMapper;
import unnamed.SecurityPlaceDetailPresenter;
import unnamed.SpacingItemDecoration2;
import unnamed.LoadingDialogUtils;
import unnamed.ToastUtils;
import unnamed.BaseActivity;

public class HouseSecurityPlaceDetailActivity extends BaseActivity implements ISecurityPlaceDetailView {

    private NestedScrollView scrollView;
    private RelativeLayout placeNameLayout;
    private TextView placeNameLabel;
    private ImageView placeNameArrow;
    private TextView placeNameText;
    private CardView deviceCard;
    private RelativeLayout addDeviceLayout;
    private TextView deviceLabel;
    private TextView deviceNumText;
    private ImageView addDeviceIcon;
    private View deviceLine;
    private TextView deviceTipText;
    private SwipeMenuRecyclerView deviceList;

    SecurityPlaceDetailPresenter detailPresenter;
    SecurityDeviceAdapter deviceAdapter;

    Context activityContext = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_security_activity_place_detail);
        initToolbar();
        initViews();
        initDeviceList();
        initPlaceNameClick();
        detailPresenter = new SecurityPlaceDetailPresenter(this, this);
        // The launcher must supply the extras "project_id", "defenceZoneModeId" and
        // "defenceZoneConfigId"; absent extras arrive here as null.
        detailPresenter.setDefenceZoneInfo(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("defenceZoneModeId"), getIntent().getStringExtra("defenceZoneConfigId"));
        detailPresenter.loadDefenceZone();
        // The dialog is shown after the load request, and onDefenceZoneLoaded or
        // onDefenceZoneLoadFailed dismisses it.
        LoadingDialogUtils.show(HouseSecurityPlaceDetailActivity.this);
    }

    private void initViews() {
        setDisplayHomeAsUpEnabled();
        setTitle(getString(R.string.ty_community_security_setting_look_defence));
        scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        placeNameLayout = (RelativeLayout) findViewById(R.id.rl_place_name);
        placeNameLabel = (TextView) findViewById(R.id.txt);
        placeNameArrow = (ImageView) findViewById(R.id.iv_name_arrow_time);
        placeNameText = (TextView) findViewById(R.id.tv_place_name);
        deviceCard = (CardView) findViewById(R.id.cv_device);
        addDeviceLayout = (RelativeLayout) findViewById(R.id.add_device_lay);
        deviceLabel = (TextView) findViewById(R.id.tv_device);
        deviceNumText = (TextView) findViewById(R.id.tv_device_num);
        addDeviceIcon = (ImageView) findViewById(R.id.add_device);
        deviceLine = findViewById(R.id.device_line);
        deviceTipText = (TextView) findViewById(R.id.device_tip);
        deviceList = (SwipeMenuRecyclerView) findViewById(R.id.device_list);
    }

    private void initDeviceList() {
        deviceAdapter = new SecurityDeviceAdapter(this);
        deviceList.setAdapter(deviceAdapter);
        deviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceList.addItemDecoration(new SpacingItemDecoration2(0, 0, false));
    }

    private void initPlaceNameClick() {
        placeNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                FamilyDialogUtils.showInputNotEmptyDialog(activityContext, getString(R.string.ty_community_security_place_name), "", "", placeNameText.getText().toString(), new FamilyDialogUtils.SaveListener() {
                    @Override
                    public boolean onConfirm(String context) {
                        // The blank check trims, but the saved name does not, so surrounding
                        // spaces are kept. Whitespace-only input returns false. A name over 20
                        // characters shows a toast and keeps only its first 20, so a 25-character
                        // entry is saved as its first 20. defence_enable defaults to 0 when the
                        // extra is absent, and null is passed as the third argument.
                        if (TextUtils.isEmpty(context.trim())) {
                            return false;
                        } else if (context.length() > 20) {
                            ToastUtils.showToast(activityContext, getString(R.string.ty_community_security_place_name_20));
                            placeNameText.setText(context.substring(0, 20));
                            detailPresenter.updateDefenceZone(context.substring(0, 20), getIntent().getIntExtra("defence_enable", 0), null);
                            return true;
                        } else {
                            placeNameText.setText(context);
                            detailPresenter.updateDefenceZone(context, getIntent().getIntExtra("defence_enable", 0), null);
                            return true;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDefenceZoneLoaded(TuyaCommunityDefenceZoneBean model) {
        LoadingDialogUtils.dismiss();
        CommunitySecurityPlaceDetailBean bean = SecurityBeanMapper.toPlaceDetailBean(model);
        // The card and name row are shown and filled only when the mapped bean exists and has at
        // least one device. Otherwise the name is not set and both views keep their layout
        // visibility. The count text is the list size, for example "3" for three devices.
        if (bean != null && bean.deviceDtos != null && bean.deviceDtos.size() > 0) {
            deviceCard.setVisibility(View.VISIBLE);
            placeNameLayout.setVisibility(View.VISIBLE);
            setPlaceName(bean.name);
            deviceNumText.setText(bean.deviceDtos.size() + "");
            deviceAdapter.setDeviceList(bean.deviceDtos);
        }
    }

    /**
     * 设置防区名称
     */
    public void setPlaceName(String name) {
        placeNameText.setText(name);
    }

    @Override
    public void onDefenceZoneLoadFailed() {
        LoadingDialogUtils.dismiss();
    }

    @Override
    public String getPageName() {
        return "SecurityPlaceDetailActivity";
    }

    @Override
    public void onDefenceZoneUpdated() {
        // The reload after an update shows no loading dialog; its result arrives through
        // onDefenceZoneLoaded as before.
        detailPresenter.loadDefenceZone();
    }
}
