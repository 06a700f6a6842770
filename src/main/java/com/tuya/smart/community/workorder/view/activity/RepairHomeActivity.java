/*
 * Start screen for service requests: five tiles each open the new-order form with a numeric
 * category and its title, and a toolbar action opens the order record list. loadCommunityInfo asks
 * the presenter to load home info, then reads the current community home for the project id, room
 * id and address. Both kinds of navigation need these ids, so taps do nothing until a community
 * home has been found. showMessage combines the text it receives with the user's mobile number in
 * timeView.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.view.viewinterface.IRepaireHomeView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.RepairHomePresenter;
import unnamed.ServiceManager;

public class RepairHomeActivity extends BaseActivity implements View.OnClickListener, IRepaireHomeView {

    LinearLayout homeRepairLayout;
    LinearLayout commReportLayout;
    LinearLayout commHealthLayout;
    LinearLayout commGreenLayout;
    LinearLayout commSecurityLayout;

    TextView locationView;
    TextView timeView;

    RepairHomePresenter presenter;

    /**
     * Community id and house id of the current home; they stay null when there is no family
     * service, the home id is 0 or no community bean exists.
     */
    private String projectId;
    private String roomId;

    @Override
    public String getPageName() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_home);
        // initViews must run first because it creates the presenter that loadCommunityInfo calls.
        initViews();
        loadCommunityInfo();
        // Record-list action, guarded like the tiles by both ids being set.
        TextView rightText = setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(roomId)) {
                    Intent intent = new Intent(RepairHomeActivity.this, WorkOrderMainActivity.class);
                    intent.putExtra("project_id", projectId);
                    intent.putExtra("room_id", roomId);
                    ActivityNavigator.navigate(RepairHomeActivity.this, intent, 0, false);
                }
            }
        });
        if (null != rightText) {
            rightText.setText(R.string.work_order_record);
            rightText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    /**
     * The presenter load starts first; the ids and the address are then read directly from the
     * community home bean.
     */
    private void loadCommunityInfo() {

        presenter.loadHomeInfo();

        AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        if (familyService != null) {
            long homeId = familyService.getCurrentHomeId();
            // A home id of 0 is treated as no current home and skips the lookup.
            if (homeId != 0) {
                TuyaCommunityHomeBean communityHomeBean = TuyaCommunitySDK.newCommunityHomeInstance(homeId).getCommunityHomeBean();
                if (communityHomeBean != null) {
                    projectId = communityHomeBean.getCommunityId();
                    roomId = communityHomeBean.getHouseId();
                    locationView.setText(communityHomeBean.getHouseAddress());
                }
            }
        }
    }

    private void initViews() {
        initToolbar();
        setTitle(R.string.ty_community_work_order_title);
        setDisplayHomeAsUpEnabled();
        presenter = new RepairHomePresenter(this, this);

        homeRepairLayout = findViewById(R.id.ll_home_repair);
        homeRepairLayout.setOnClickListener(this);
        commReportLayout = findViewById(R.id.ll_comm_report);
        commReportLayout.setOnClickListener(this);
        commHealthLayout = findViewById(R.id.ll_comm_health);
        commHealthLayout.setOnClickListener(this);
        commGreenLayout = findViewById(R.id.ll_comm_green);
        commGreenLayout.setOnClickListener(this);
        commSecurityLayout = findViewById(R.id.ll_comm_security);
        commSecurityLayout.setOnClickListener(this);

        locationView = findViewById(R.id.tv_location);
        timeView = findViewById(R.id.tv_time);

    }

    /**
     * Passes project_id, room_id, category and category_title, the extras that
     * CreateWorkOrderActivity hands to its presenter.
     */
    private void openCreateWorkOrder(int category, String categoryTitle) {
        if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(roomId)) {
            Intent intent = new Intent(RepairHomeActivity.this, CreateWorkOrderActivity.class);
            intent.putExtra("project_id", projectId);
            intent.putExtra("room_id", roomId);
            intent.putExtra("category", category);
            intent.putExtra("category_title", categoryTitle);
            ActivityNavigator.navigate(RepairHomeActivity.this, intent, 0, false);
        }
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        // Tile to category code: home repair 1, community report 2, health 3, green 4, security 5;
        // each title comes from the tile's string resource.
        if (v.getId() == R.id.ll_home_repair) {
            openCreateWorkOrder(1, getString(R.string.work_order_repair_home));
        } else if (v.getId() == R.id.ll_comm_report) {
            openCreateWorkOrder(2, getString(R.string.work_order_repair_plot));
        } else if (v.getId() == R.id.ll_comm_health) {
            openCreateWorkOrder(3, getString(R.string.work_order_comm_health));
        } else if (v.getId() == R.id.ll_comm_green) {
            openCreateWorkOrder(4, getString(R.string.work_order_comm_green));
        } else if (v.getId() == R.id.ll_comm_security) {
            openCreateWorkOrder(5, getString(R.string.work_order_comm_security));
        }
    }

    @Override
    public void showMessage(String s) {
        // Joins the message and the user's mobile: when both are present the view shows
        // "message,mobile", e.g. "Mon-Fri" and "12345" give "Mon-Fri,12345"; when only one is
        // present it shows that one, and when neither is present it shows an empty line. With no
        // logged-in user the view is left unchanged.
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user != null) {
            String mobile = user.getMobile();
            if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(mobile)) {
                timeView.setText(user.getMobile());
            } else if (TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(s)) {
                timeView.setText(s);
            } else if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(s)) {
                timeView.setText(s + "," + user.getMobile());
            } else {
                timeView.setText("");
            }
        }
    }
}
