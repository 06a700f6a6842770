/*
 * Shows the user's own rental listings in a pull-to-refresh, endlessly scrolling list and lets
 * them start publishing a house. initPage registers for bus events, wires the view models, views
 * and listeners, then requests the first page with the loading dialog shown. The loadingMore flag
 * is shared state: pull-to-refresh, the rent-operation event and the scroll listener each set it
 * before calling loadData, and handleListResponse reads it to decide how rows are handed to the
 * adapter and whether the empty view may appear. Publishing first queries releasable houses, then
 * passes the first one to the releasable-house view model.
 */
package com.tuya.smart.community.renthouse.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.base.mvvm.BaseMvvmActivity;
import com.tuya.smart.community.renthouse.domain.bean.CommunityMyRentHouseListBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityMyRentHouseListResp;
import com.tuya.smart.community.renthouse.domain.bean.CommunityReleaseableHouse;
import com.tuya.smart.community.renthouse.view.adapter.RentHouseListAdapter;
import com.tuya.smart.community.renthouse.view.event.RentOperateEvent;
import com.tuya.smart.community.renthouse.view.event.CommunityRentOperateSuccessEvent;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityMyRentHouseListViewModel;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityReleaseableHouseViewModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.ProgressUtils;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuya.smart.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.EndlessScrollListener;
import unnamed.SpacingItemDecoration2;
import unnamed.RecordListBinding;

public class CommunityMyRentHouseListActivity extends BaseMvvmActivity<RecordListBinding, CommunityMyRentHouseListViewModel> implements CommunityRentOperateSuccessEvent {

    private CommunityReleaseableHouseViewModel releaseableHouseViewModel;

    /**
     * True only after onLoadMore asked for a further page; the refresh and event paths set it back
     * to false before loading.
     */
    private boolean loadingMore = false;
    private RentHouseListAdapter adapter;

    @Override
    protected CommunityMyRentHouseListViewModel createViewModel() {
        return new CommunityMyRentHouseListViewModel(getApplication());
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            ProgressUtils.showLoading(this);
        } else {
            ProgressUtils.hideLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_my_renthouse_list;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEvent can reload the list while the
        // activity lives.
        TuyaSdk.getEventBus().register(this);
        bindViewModel();
        initReleaseableViewModel();
        initView();
        initClickListeners();
        initRecyclerView();
        // The first load shows the loading dialog; later refreshes pass false and rely on the
        // swipe layout's indicator.
        loadData(true);
    }

    @Override
    protected String getPageName() {
        return "MyRenthouseListActivity";
    }

    private void initRecyclerView() {
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration2(this));
        adapter = new RentHouseListAdapter(this, this::onHouseClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void initClickListeners() {
        ClickThrottle.setOnClickListener(binding.titleText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                publishRentHouse();
            }
        });

        ClickThrottle.setOnClickListener(binding.subtitleText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                publishRentHouse();
            }
        });
    }

    private void bindViewModel() {
        viewModel.initData(this);
    }

    private void initReleaseableViewModel() {
        releaseableHouseViewModel = new CommunityReleaseableHouseViewModel(getApplication());
    }

    private void initView() {
        initToolbar();
        hideTitleBarLine();
        setDisplayHomeAsUpEnabled();

        binding.swipeToLoadLayout.setTargetView(binding.recyclerView);
        binding.swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
        binding.swipeToLoadLayout.setRefreshing(false);
        binding.swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                loadData(false);
            }
        });
        // The swipe layout's own load-more is off; paging is driven by loadMoreListener on the
        // RecyclerView instead.
        binding.swipeToLoadLayout.setLoadMoreEnabled(false);
        binding.recyclerView.addOnScrollListener(loadMoreListener);
    }

    private void loadData(boolean showLoading) {
        // Each call observes the LiveData returned for this request with the activity as lifecycle
        // owner, and its result goes through handleListResponse.
        viewModel.loadHouseList(loadingMore, showLoading).observe(this, new Observer<CommunityMyRentHouseListResp>() {
            @Override
            public void onChanged(CommunityMyRentHouseListResp resp) {
                handleListResponse(resp);
            }
        });
    }

    private void handleListResponse(CommunityMyRentHouseListResp resp) {
        finishLoading();
        // A non-empty page hides the empty view and passes !loadingMore to the adapter, true for a
        // first load or refresh and false for a further page. An empty or null result on a refresh
        // shows the empty view, but on a further page leaves the current rows and views untouched.
        if (resp != null && resp.data != null && !resp.data.isEmpty()) {
            showEmptyView(false);
            adapter.setData(resp.data, !loadingMore);
        } else {
            if (!loadingMore) {
                showEmptyView(true);
            }
        }
    }

    /**
     * Runs before the result is checked, so both indicators stop even when the response is empty
     * or null.
     */
    private void finishLoading() {
        stopRefresh();
        stopLoadMore();
    }

    private void stopRefresh() {
        binding.swipeToLoadLayout.setRefreshing(false);
    }

    private void stopLoadMore() {
        // Clears the scroll listener's loading state after every response so another onLoadMore
        // can follow.
        loadMoreListener.setLoading(false);
        binding.swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * A field initializer, so it exists before initPage runs and initView can attach it; the
     * activity is passed through a WeakReference.
     */
    EndlessScrollListener loadMoreListener = new EndlessScrollListener(new WeakReference<>(this)) {
        @Override
        public void onLoadMore() {
            loadingMore = true;
            loadData(true);
        }
    };

    private void onHouseClick(CommunityMyRentHouseListBean bean) {
        openHouseDetail(bean);
    }

    private void openHouseDetail(CommunityMyRentHouseListBean bean) {
        // Opens the detail page with the list view model's community id and the tapped row's rent
        // id.
        CommunityRentHouseDetailActivity.start(this, viewModel.getCommunityId(), bean.getHouseRentId());
    }

    private void publishRentHouse() {
        showLoading(true);
        // The community id is copied over before each query so the releasable lookup uses the same
        // community as the list.
        releaseableHouseViewModel.setCommunityId(viewModel.getCommunityId());
        releaseableHouseViewModel.getReleaseableHouses().observe(this, new Observer<List<CommunityReleaseableHouse>>() {
            @Override
            public void onChanged(List<CommunityReleaseableHouse> list) {
                CommunityMyRentHouseListActivity.this.showLoading(false);
                // With nothing releasable only a toast is shown; otherwise just the first house in
                // the list is used.
                if (list == null || list.isEmpty()) {
                    ToastUtils.showToast(CommunityMyRentHouseListActivity.this, R.string.ty_community_rent_no_publishable_house);
                } else {
                    CommunityReleaseableHouse releaseableHouse = list.get(0);
                    showPublishDialog(releaseableHouse);
                }
            }
        });
    }

    public void showPublishDialog(CommunityReleaseableHouse releaseableHouse) {
        releaseableHouseViewModel.releaseHouse(this, releaseableHouse);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(RentOperateEvent event) {
        // Any rent operation reloads from the start without the loading dialog, the same path as
        // pull-to-refresh.
        loadingMore = false;
        loadData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The two layouts are toggled opposite each other, and the title is set again on every call.
     */
    public void showEmptyView(boolean needShow) {
        binding.constraintLayout.setVisibility(needShow ? View.VISIBLE : View.GONE);
        binding.linearLayout.setVisibility(needShow ? View.GONE : View.VISIBLE);
        setTitle(getResources().getString(R.string.ty_community_my_house_resource));
    }
}
