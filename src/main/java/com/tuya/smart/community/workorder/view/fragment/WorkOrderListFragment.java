/*
 * Shows a pull-to-refresh, paged list of work orders for one status tab, with an empty-state
 * layout when there are none. onCreate reads the status, project and space arguments, turns the
 * status into a filter string and hands all of them to a WorkOrderListPresenter. onViewCreated
 * starts the first load, and the presenter answers through showWorkOrders and setHasMore.
 * Pull-to-refresh, the load-more scroll listener and order-changed events from the SDK event bus
 * start further loads; the bus is registered in onCreateView and unregistered in onDestroyView.
 * Rating an order goes through a separate WorkOrderEvaluatePresenter, which reports success as a
 * toast and failure as a one-button dialog.
 */
package com.tuya.smart.community.workorder.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.event.IWorkOrderStateChangeEvent;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderEvaluateView;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderListView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.WorkOrderDelegateAdapter;
import unnamed.OrderChangedEvent;
import unnamed.WorkOrderEvaluatePresenter;
import unnamed.WorkOrderListPresenter;
import unnamed.LoadMoreScrollListener4;
import unnamed.ToastUtils;

/**
 * 工单列表fragment
 *
 */
public class WorkOrderListFragment extends BaseFragment  implements View.OnClickListener, IWorkOrderStateChangeEvent,IWorkOrderEvaluateView, IWorkOrderListView {

    RecyclerView recyclerView;
    TextView emptyText;

    View emptyLayout;
    private SwipeRefreshLayout refreshLayout;
    private LoadMoreScrollListener4 loadMoreListener;
    private WorkOrderDelegateAdapter adapter;
    private WorkOrderListPresenter presenter;

  
    private WorkOrderEvaluatePresenter evaluatePresenter;
    private String projectId;
 
    String statusFilter;
    int status;

    /**
     * The argument keys "status", "project_id" and "room_id" must match the keys read in onCreate;
     * status is a tab index from 0 to 4, mapped in buildStatusFilter.
     */
    public static WorkOrderListFragment newInstance(int status, String projectId, String spaceId){
        WorkOrderListFragment fragment = new WorkOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("project_id", projectId);
        bundle.putString("room_id", spaceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both presenters are created before the arguments are checked, so they exist even without
        // arguments; in that case the list presenter never gets a project, space or status filter.
        presenter = new WorkOrderListPresenter(getContext(), this);
        evaluatePresenter = new WorkOrderEvaluatePresenter(getContext(), this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getInt("status");
            projectId = arguments.getString("project_id");
            String spaceId = arguments.getString("room_id");
            // Must run after status is read and before setStatusFilter, because that call passes
            // the field this method fills.
            buildStatusFilter();
            presenter.setProjectAndCategory(projectId, spaceId);
            presenter.setStatusFilter(statusFilter);
        }

        presenter.setListView(this);
    }

    /**
     * Maps the tab index to a comma-separated list of status names; for example 1 gives
     * "WaitingForDistribute,Pending" and 0 gives an empty filter for all orders. Any other value
     * leaves statusFilter unchanged, which is null on a new fragment.
     */
    private void buildStatusFilter() {
        switch (status){
            case 0://全部
                statusFilter = "";
                break;
            case 1://待处理
                statusFilter = "WaitingForDistribute,Pending";
                break;
            case 2://处理中
                statusFilter = "Processing";
                break;
            case 3://已完成
                statusFilter = "Completed,Closed";
                break;
            case 4://无效单
                statusFilter = "Cancelled,Discarded";
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Paired with the unregister in onDestroyView, so order-changed events reach the fragment
        // only while its view exists.
        TuyaSdk.getEventBus().register(this);
        View view = inflater.inflate(R.layout.fragment_work_order_list, null);
        recyclerView = view.findViewById(R.id.rv_record_list);
        emptyText = view.findViewById(R.id.tv_empty);
        emptyLayout = view.findViewById(R.id.rl_empty);
        refreshLayout = view.findViewById(R.id.refresh_message);
        refreshLayout.setEnabled(true);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load of the list; false is also what pull-to-refresh passes, while load-more
        // passes true.
        presenter.loadOrders(false);
    }

    private void initViews() {
        String emptyHint = getResources().getString(R.string.ty_community_work_order_list_empty);
        emptyText.setText(emptyHint);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyLayout.setVisibility(View.GONE);
        adapter = new WorkOrderDelegateAdapter(getActivity(), presenter);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadOrders(false);
            }
        });
        // Every scroll state change disables the adapter, and setHasMore is the only place that
        // can enable it again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                adapter.setEnabled(false);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The activity is passed through a weak reference, so the listener does not keep it alive;
        // onLoadMore asks for the next page with true.
        loadMoreListener = new LoadMoreScrollListener4(new WeakReference<>(getActivity())) {
            @Override
            public void onLoadMore() {
                if (presenter != null) {
                    presenter.loadOrders(true);
                }
            }
        };
        recyclerView.addOnScrollListener(loadMoreListener);
        // The adapter starts disabled until the presenter calls setHasMore.
        adapter.setEnabled(false);
    }

    @Override
    public void showWorkOrders(List<WorkOrderBean> beans, boolean hasMore) {
        // Ends both the refresh spinner and the listener's loading state after any result;
        // load-more stays on only while hasMore is true.
        refreshLayout.setRefreshing(false);
        loadMoreListener.setLoading(false);
        loadMoreListener.setLoadMoreEnabled(hasMore);
        // A null or empty list shows the empty layout, but the adapter still receives the list,
        // even when it is null.
        if (beans == null || beans.size() == 0) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }
        
        adapter.setItems(beans);
        adapter.notifyDataSetChanged();
    }

    
    @Override
    public void setHasMore(boolean hasMore) {
        // Toggles the adapter's enabled flag and redraws every row.
        adapter.setEnabled(hasMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitEvaluation(int position, WorkOrderBean workOrderBean, int rate) {
        // Only the bean's service order id is used, together with the fragment's project id;
        // position is ignored and rate only sets up the dialog.
        evaluatePresenter.setIds(projectId, workOrderBean.getServiceOrderId());
        evaluatePresenter.showEvaluateDialog(rate);
    }

    

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the list presenter when the fragment is destroyed.
        presenter.onDestroy();
    }

    private void setEmptyVisible(boolean isEmpty) {
        // emptyLayout is assigned only in onCreateView, so a result that arrives before then
        // changes nothing.
        if (emptyLayout == null) return;
        emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEvaluateSuccess() {
        // getContext is null once the fragment is detached, and in that case no toast is shown.
        if (getContext() != null) {
            ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.ty_community_work_order_comment_success));
        }
    }

    @Override
    public void showErrorDialog(String errorCode, String errorMessage) {
        if (getContext() != null) {
            // The error code is ignored; the message is shown with an empty title and a single
            // "got it" button, and both handlers only return true.
            FamilyDialogUtils.showConfirmAndCancelDialog(getContext(), errorMessage, "", getContext().getResources().getString(R.string.got_it), "", new BooleanConfirmAndCancelListener() {
                @Override
                public boolean onCancel(Object o) {
                    return true;
                }

                @Override
                public boolean onConfirm(Object o) {
                    return true;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TuyaSdk.getEventBus().unregister(this);
    }



    @Override
    public void onEvent(OrderChangedEvent orderChangedEvent) {
        // The reload is posted on emptyText with a one-second delay; the null check means it is
        // scheduled only once the view has been created.
        if (presenter != null && emptyText != null) {
            emptyText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadOrders(false);
                }
            }, 1000);
        }
    }

    @Override
    public String getTitle() {
        // This fragment supplies no title.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only forwards the click to the view tracker.
        ViewTrackerAgent.onClick(v);
    }

}
