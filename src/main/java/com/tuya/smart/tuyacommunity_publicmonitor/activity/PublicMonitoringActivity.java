/*
 * Shows the public monitors of a project and room in a two-column grid, with pull to refresh and
 * tap handling. initData reads the ids from the intent, builds the presenter and adapter, and
 * starts the first load behind a loading dialog. A refresh repeats the load with the same ids. The
 * presenter answers through showList or showError, and both stop the refresh spinner and the
 * dialog. A tap on a device with status 0 shows a toast, and a tap on any other device asks the
 * presenter to load that monitor's info.
 */
package com.tuya.smart.tuyacommunity_publicmonitor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.tuyacommunity_publicmonitor.R;
import com.tuya.smart.tuyacommunity_publicmonitor.adapter.PublicMonitoringListAdapter;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;
import com.tuya.smart.tuyacommunity_publicmonitor.view.IPublicMonitorView;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.LoadingDialogUtils;
import unnamed.PublicMonitorPresenter;
import unnamed.ToastUtils;

public class PublicMonitoringActivity extends BaseActivity implements IPublicMonitorView {
    /**
     * Uses the fully qualified class name as the page name.
     */
    private static final String PAGE_NAME = PublicMonitoringActivity.class.getName();
    /**
     * Each instance holds its own adapter. It is set in
     * initData before initListeners uses it.
     */
    private PublicMonitoringListAdapter listAdapter;
    private Context context;
    private SwipeToLoadLayout swipeLayout;
    private PublicMonitorPresenter presenter;
    private RecyclerView recyclerView;
    private String projectId;
    private String roomId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_public_monitor);
        context = this;
        // The refresh listener set in initViews uses the presenter from initData. That works
        // because it only fires on a later user pull. initListeners must follow initData because
        // it needs listAdapter.
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.ty_community_public_monitor);
        recyclerView = (RecyclerView) findViewById(R.id.rv_community_monitor_list);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_container);
        // 设置刷新消失时间
        swipeLayout.setRefreshCompleteDelayDuration(100);
        // 设置刷新监听事件
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the ids stored by initData, so a refresh always targets the same
                // project and room.
                presenter.loadMonitorList(projectId, roomId);
            }
        });
        hideTitleBarLine();
    }

    public void hideLoading() {
        // The null check covers a call that arrives before initViews has found the layout.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        LoadingDialogUtils.dismissLoading();
    }

    private void initData() {
        Intent intent = getIntent();
        projectId = intent.getStringExtra("project_id");
        roomId = intent.getStringExtra("room_id");
        presenter = new PublicMonitorPresenter(this, this);
        listAdapter = new PublicMonitoringListAdapter();
        // The grid has two spans, and the adapter's lookup decides whether each row takes one span
        // or both.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(listAdapter.getSpanSizeLookup());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        // The dialog stays up until the presenter answers through showList or showError.
        LoadingDialogUtils.showLoading(this);
        presenter.loadMonitorList(projectId, roomId);
    }

    private void initListeners() {
        listAdapter.setOnMonitorClickListener(new PublicMonitoringListAdapter.OnMonitorClickListener() {
            @Override
            public void onItemClick(ItemBean itemBean, int position) {
                // A status of 0 blocks opening and only shows the abnormal-device toast. Any other
                // value passes the item's name and id to the presenter.
                if (itemBean.getmDeviceStatus() == 0) {
                    ToastUtils.showToast(context, getResources().getString(R.string.ty_community_deviece_abnormal));
                } else {
                    presenter.loadMonitorInfo(itemBean.getmName(), itemBean.getmId());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void showList(ArrayList<ItemBean> itemList) {
        hideLoading();
        LoadingDialogUtils.dismissLoading();
        // This replaces the whole list, then scrolls back to the top so a refresh starts at the
        // first row.
        listAdapter.setItems(itemList);
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // On error the spinner and dialog are stopped but the current rows stay on screen.
        hideLoading();
        ToastUtils.showToast(context, errorMsg);
    }
}
