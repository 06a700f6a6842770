/*
 * Lists the open-door records of one room, using the projectId and roomId extras that the door
 * screen passes in. onCreate builds the views and refresh handling, creates the CommunityDoorApi
 * with the project id, attaches the adapter and then loads. Each pull-to-refresh reloads the same
 * room. Success fills the adapter and toggles the empty view, and failure toasts the server
 * message. Both paths stop the spinner and hide the loading dialog through stopRefreshing.
 */
package com.tuya.smart.smartdoor.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.smartdoor.R;
import com.tuya.smart.smartdoor.bean.CommunityOpenDoorRecordBean;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CommunityDoorApi;
import unnamed.LoadingDialogUtils;
import unnamed.OpenDoorRecordAdapter;
import unnamed.ToastUtils;

/**
 * 开门记录界面
 */

public class SmartDoorOpenRecordActivity extends BaseActivity{

    RecyclerView recordList;
    SwipeToLoadLayout swipeLayout;
    View emptyView;
    CommunityDoorApi presenter;
    OpenDoorRecordAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_door_activity_open_record);
        initToolbar();
        initViews();
        initRefresh();
        setTitle(R.string.open_door_record);
        setDisplayHomeAsUpEnabled();
        presenter = new CommunityDoorApi();
        // The project id is read once here, while the room id is read from the intent again on
        // every load.
        presenter.setProjectId(getIntent().getStringExtra("projectId"));
        adapter = new OpenDoorRecordAdapter(this);
        // This must follow initViews, which assigns recordList and gives it its linear layout
        // manager.
        recordList.setAdapter(adapter);
        loadRecords();
    }


    private void initViews() {
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        View childView = View.inflate(this,R.layout.smart_door_activity_open_record_container,null);
        swipeLayout.addView(childView);
        // The inflated container is set as the swipe target, and its empty view and list are then
        // found through the activity.
        swipeLayout.setTargetView(childView);
        emptyView = findViewById(R.id.rl_empty);
        recordList = (RecyclerView) findViewById(R.id.rv_doors_open_record);
        recordList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initRefresh() {
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        swipeLayout.setRefreshing(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
    }

    private void loadRecords() {
        // A missing extra yields null, which is passed to the API unchanged.
        String roomId = getIntent().getStringExtra("roomId");
        // The dialog is shown on every load, pull-to-refresh included; both result paths hide it
        // again through stopRefreshing.
        LoadingDialogUtils.show(this);
        presenter.listOpenDoorRecords(roomId, new Business.ResultListener<ArrayList<CommunityOpenDoorRecordBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityOpenDoorRecordBean> communityOpenDoorRecordBeans, String s) {
                handleFailure(businessResponse, communityOpenDoorRecordBeans, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityOpenDoorRecordBean> communityOpenDoorRecordBeans, String s) {
                handleSuccess(businessResponse, communityOpenDoorRecordBeans, s);
            }

            private void handleSuccess(BusinessResponse businessResponse, ArrayList<CommunityOpenDoorRecordBean> communityOpenDoorRecordBeans, String s) {
                // Null and empty lists both show the empty view; the adapter still receives the
                // list as passed.
                if (communityOpenDoorRecordBeans == null || communityOpenDoorRecordBeans.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }

                adapter.setRecords(communityOpenDoorRecordBeans);
                // The spinner and dialog are cleared only after the adapter holds the new records.
                stopRefreshing();
            }

            private void handleFailure(BusinessResponse businessResponse, ArrayList<CommunityOpenDoorRecordBean> communityOpenDoorRecordBeans, String s) {
                stopRefreshing();
                // Only the message is shown; the adapter keeps its previous records and the empty
                // view keeps its previous state.
                ToastUtils.show(SmartDoorOpenRecordActivity.this, businessResponse.getErrorMsg());
            }
        });
    }

    public void stopRefreshing() {
        if (swipeLayout != null){
            swipeLayout.setRefreshing(false);
        }
        // Hidden unconditionally, since loadRecords shows the dialog on every load.
        LoadingDialogUtils.hideLoading();
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The API object is released only if onCreate got far enough to create it.
            presenter.onDestroy();
        }
    }
}
