/*
 * Lists a car's pass records in pages, with pull-to-refresh, loading more at the end of the
 * scroll, and an empty view. PassRecordListPresenter is set up with residentVehicleId and
 * projectId from the intent. loadData(false) is called first and on each refresh, and
 * loadData(true) when the list reaches its end. The presenter calls back showRecords,
 * setLoadMoreEnabled and showEmptyView.
 */
package com.tuya.smart.carmanage.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.view.IPassRecordView;
import com.tuya.smart.community.carmanage.domain.entity.PassRecordBean;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.EndlessScrollListener2;
import unnamed.PassRecordAdapter;
import unnamed.PassRecordListPresenter;
import unnamed.SpaceItemDecoration;

/**
 * 通行记录
 */
public class PassRecordActivity extends BaseActivity implements IPassRecordView {

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    RecyclerView recordList;
    PassRecordListPresenter presenter;
    PassRecordAdapter adapter;
    View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_record);
        initViews();
        initData();
    }

    private void initViews() {
        initToolbar();
        this.setTitle(R.string.pass_record_title);
        setDisplayHomeAsUpEnabled();
        setMenuLine(false);
        recordList = (RecyclerView) findViewById(R.id.pass_record_list);
        emptyView=findViewById(R.id.rl_empty);
        // refreshLayout and loadMoreListener are declared further down the class. Both are
        // assigned here, before initData runs.
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_message);
        refreshLayout.setEnabled(true);
        initListeners();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // presenter is null until initData, so an early pull or scroll does nothing.
                if (presenter != null) {
                    presenter.loadData(false);
                }
            }
        });
        loadMoreListener = new EndlessScrollListener2(new WeakReference<>(this)) {
            @Override
            public void onLoadMore() {
                if (presenter != null) {
                    presenter.loadData(true);
                }
            }
        };
        recordList.addOnScrollListener(loadMoreListener);
    }

    private void initData() {
        presenter = new PassRecordListPresenter(this);
        // Missing extras reach the presenter as null ids.
        presenter.setVehicleAndProject(getIntent().getStringExtra("residentVehicleId"), getIntent().getStringExtra("projectId"));
        presenter.setView(this);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.addItemDecoration(new SpaceItemDecoration(30, 0, false));
        adapter = new PassRecordAdapter();
        recordList.setAdapter(adapter);
        presenter.loadData(false);
    }

    private SwipeRefreshLayout refreshLayout;
    private EndlessScrollListener2 loadMoreListener;

    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
        loadMoreListener.updateLoading(false);
    }

    @Override
    public void showRecords(List<PassRecordBean> recordList, boolean hasMore) {
        finishRefresh();
        // Unlike the monthly list, this adapter also receives hasMore. notifyDataSetChanged then
        // redraws every row.
        adapter.setData(recordList, hasMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnabled(boolean hasMore) {
        // Passing false stops the scroll listener from calling onLoadMore.
        loadMoreListener.setAutoLoadEnabled(hasMore);
    }

    @Override
    public void showEmptyView(boolean visibility) {
        // true shows the empty view. false uses GONE, so the view takes no layout space.
        emptyView.setVisibility(visibility? View.VISIBLE:View.GONE);
    }
}
