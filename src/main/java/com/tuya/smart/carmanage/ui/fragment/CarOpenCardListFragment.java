/*
 * Shows open-card records in a pull-to-refresh, paged RecyclerView driven by
 * OpenCardRecordListViewModel. The ViewModel is initialised from the fragment arguments. Refresh,
 * load-more, row clicks and pay clicks all call into the ViewModel. It answers through two
 * LiveData streams: list states, which toggle the loading indicator and fill the adapter, and
 * navigation events, which open the detail activity or route to a URL. The blocking loading dialog
 * is skipped while the pull-to-refresh spinner is already showing, so only one indicator appears
 * at a time.
 */
package com.tuya.smart.carmanage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.community.base.mvvm.CommunityBaseBindingFragment;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.base.mvvm.DataResult;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.community.base.utils.RecyclerViewLoadMoreHelper;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.adapter.OpenCardRecordListAdapter;
import com.tuya.smart.carmanage.ui.CarOpenCardRecordDetailActivity;
import com.tuya.smart.carmanage.viewmodel.OpenCardRecordListViewModel;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import java.util.List;

import unnamed.AuditStatusBean;
import unnamed.CardDetailEvent;
import unnamed.CarItemBean;
import unnamed.FragmentCarOpenCardRecordBinding;
import unnamed.H5PageEvent;
import unnamed.Router;

/**
 * 开卡记录列表 Fragment
 */
public class CarOpenCardListFragment extends CommunityBaseBindingFragment {

    /**
     * Created in setupViews; handleUiState and showRecords use it, so they depend on setupViews
     * having run.
     */
    private OpenCardRecordListAdapter recordAdapter;
    private RecyclerViewLoadMoreHelper loadMoreHelper;

    /**
     * Only the record's status is passed on, under "audit_status"; a null record gives an empty
     * Bundle, which initViews hands to the ViewModel as is.
     */
    public static CarOpenCardListFragment newInstance(AuditStatusBean record) {
        CarOpenCardListFragment fragment = new CarOpenCardListFragment();
        Bundle bundle = new Bundle();
        if (record != null) {
            bundle.putInt("audit_status", record.getStatus());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_open_card_record;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // 绑定 ViewModel 到布局
        ((FragmentCarOpenCardRecordBinding) getBinding()).setViewModel((OpenCardRecordListViewModel) getViewModel());
        
        // 根据传递的审核状态初始化ViewModel
        OpenCardRecordListViewModel viewModel = (OpenCardRecordListViewModel) getViewModel();
        // Runs before any observer is attached, so the ViewModel has its arguments before the
        // fragment listens to its output.
        viewModel.init(getArguments());
        
        // Must come before observeData, because the observers reach recordAdapter and
        // loadMoreHelper, which are only created in setupViews.
        setupViews();
        observeData();
    }
    
    private void setupViews() {
        // 配置下拉刷新：将 RecyclerView 作为目标视图，设置 1 秒延时关闭加载动画
        ((FragmentCarOpenCardRecordBinding) getBinding()).refreshLayout.setTargetView(((FragmentCarOpenCardRecordBinding) getBinding()).recyclerView);
        ((FragmentCarOpenCardRecordBinding) getBinding()).refreshLayout.setRefreshCompleteDelayDuration(1000);
        ((FragmentCarOpenCardRecordBinding) getBinding()).refreshLayout.setRefreshing(false);
        ((FragmentCarOpenCardRecordBinding) getBinding()).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((OpenCardRecordListViewModel) getViewModel()).refresh();
            }
        });
        ((FragmentCarOpenCardRecordBinding) getBinding()).refreshLayout.setLoadMoreEnabled(false);
        
        // 初始化加载更多助手类
        loadMoreHelper = new RecyclerViewLoadMoreHelper();
        
        // 初始化适配器
        recordAdapter = new OpenCardRecordListAdapter(getContext());
        ((FragmentCarOpenCardRecordBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((FragmentCarOpenCardRecordBinding) getBinding()).recyclerView.addItemDecoration(new OpenCardRecordListAdapter.ItemSpacingDecoration(getContext()));
        ((FragmentCarOpenCardRecordBinding) getBinding()).recyclerView.setAdapter(recordAdapter);
        
        // 配置加载更多助手类
        loadMoreHelper.attachRecyclerView(((FragmentCarOpenCardRecordBinding) getBinding()).recyclerView);
        // Paging is handled by this helper rather than by the refresh layout, whose own load-more
        // is disabled above. handleUiState calls setLoadComplete(true) on both success and error,
        // so a failed page still ends the helper's load.
        loadMoreHelper.setOnLoadMoreListener(new RecyclerViewLoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((OpenCardRecordListViewModel) getViewModel()).loadMore();
            }
        });

        // The row and pay listeners pass only the adapter position to the ViewModel; the pay
        // handler also passes the Context.
        recordAdapter.setOnItemClickListener(new OpenCardRecordListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ((OpenCardRecordListViewModel) getViewModel()).openCardDetail(position);
            }
        });

        recordAdapter.setOnPayButtonClickListener(new OpenCardRecordListAdapter.OnPayButtonClickListener() {
            @Override
            public void onPayButtonClick(int position) {
                ((OpenCardRecordListViewModel) getViewModel()).openCardOrderPage(getContext(), position);
            }
        });
    }
    
        /**
         * Both streams are observed with this fragment as the lifecycle owner, so updates stop
         * when the fragment is no longer active.
         */
        private void observeData() {
        ((OpenCardRecordListViewModel)getViewModel()).result.observe(this, new Observer<UiState<DataResult<List<CarItemBean>>>>() {
            @Override
            public void onChanged(UiState<DataResult<List<CarItemBean>>> state) {
                handleUiState(state);
            }
        });
        
        // 监听页面跳转事件
        ((OpenCardRecordListViewModel)getViewModel()).getResultEvent().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                // Any event that is neither a CardDetailEvent nor an H5PageEvent is ignored.
                if (result instanceof CardDetailEvent) {
                    // 跳转到开卡记录详情页
                    Bundle mBundle = ((CardDetailEvent) result).getBundle();
                    Intent intent = new Intent(getActivity(), CarOpenCardRecordDetailActivity.class);
                    // The detail activity receives the event's whole Bundle as its extras.
                    intent.putExtras(mBundle);
                    ActivityNavigator.start(getActivity(), intent, 0, false);
                } else if (result instanceof H5PageEvent) {
                    Router.open(getActivity(), ((H5PageEvent) result).getUrl());
                }
            }
        });
    }
    
    /**
     * 处理UI状态变化
     */
    private void handleUiState(UiState<DataResult<List<CarItemBean>>> state) {
        // Success and Error both hide the indicators and end the helper's pending load. Loading
        // only shows an indicator, and any other state type is ignored.
        if (state instanceof UiState.Success) {
            setLoading(false);
            showRecords(state.getData());
            loadMoreHelper.setLoadComplete(true);
        } else if (state instanceof UiState.Loading) {
            setLoading(true);
        } else if (state instanceof UiState.Error) {
            setLoading(false);
            showToast(state.getMessage());
            loadMoreHelper.setLoadComplete(true);
        }
    }
    
    private void showRecords(DataResult<List<CarItemBean>> data) {
        // A result with no list hides the loading view and changes neither the adapter nor
        // the has-more flag.
        if (data == null || data.getData() == null) {
            setLoadingVisible(false);
            return;
        }
        List<CarItemBean> records = data.getData();
        
        // A load-more page is appended only if it is non-empty, so an empty page leaves the list
        // unchanged. In both branches the result's message is then passed to setHasMore.
        if (data.isLoadMore()) {
            // 加载更多：不刷新数据，只添加新数据
            if (!records.isEmpty()) {
                recordAdapter.addData(records);
            }
        } else {
            // 正常刷新：替换数据，并告知 ViewModel 数据是否为空
            ((OpenCardRecordListViewModel) getViewModel()).setDialogShown(records.isEmpty());
            // Unlike load-more, an empty refresh result replaces the current list and clears it.
            // The ViewModel is told about the emptiness before the adapter changes.
            recordAdapter.setData(records);
        }
        
        // 设置是否还有更多数据
        loadMoreHelper.setHasMore(data.getMessage());
    }

    @Override
    protected CommunityBaseViewModel createViewModel() {
        // Delegates to a protected factory so that a subclass can supply its own ViewModel.
        return createRecordListViewModel();
    }

    protected OpenCardRecordListViewModel createRecordListViewModel() {
        // Uses the hosting activity's Application, so the fragment must be attached when this is
        // called.
        return new OpenCardRecordListViewModel(getActivity().getApplication());
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        ((OpenCardRecordListViewModel) getViewModel()).refresh();
    }
    
    @Override
    public void setLoading(boolean bool) {
        // For example, a pull-to-refresh calls refresh(); the Loading state that follows finds the
        // spinner running and shows no dialog. The next Success or Error dismisses the dialog and
        // stops the spinner.
        if (bool) {
            if (!((FragmentCarOpenCardRecordBinding) getBinding()).refreshLayout.isRefreshing()) {
                LoadingDialogUtils.show(getContext());
            }
        } else {
            // The dialog is dismissed on every call, even if it was never shown.
            LoadingDialogUtils.dismiss();
            if (((FragmentCarOpenCardRecordBinding) getBinding()).refreshLayout.isRefreshing()) {
                ((FragmentCarOpenCardRecordBinding) getBinding()).refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected String getPageName() {
        // Fixed name this fragment reports to its base class for the page.
        return "CarOpenCardRecordListFragment";
    }

}
