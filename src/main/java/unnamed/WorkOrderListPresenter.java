/*
 * Pages through a filtered work-order list. loadOrders(false) restarts at page 1 and replaces the
 * accumulated orders, while loadOrders(true) fetches the next page of 15 and appends it. Both push
 * the whole list, together with the server's hasMore flag, to the list view. The project, category
 * and status filters set beforehand go with every request. The presenter registers on the event
 * bus at construction and unregisters in onDestroy, and an evaluation event for a listed order
 * triggers a fresh reload.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderRecordListBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.workorder.bean.TramFormData;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateEvent;
import com.tuya.smart.community.workorder.view.activity.WorkOrderDetailActivity1;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderListView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderListPresenter extends BasePresenter {
    boolean refreshing;
    /**
     * Two views are held. viewRef comes from the constructor and receives item changes. listView
     * is set later and receives list results; while it is null, results are still stored but not
     * shown.
     */
    private final IWorkOrderListView viewRef;
    private IWorkOrderListView listView;
    String projectId = "";
    String categoryId = "";
    String statusFilter = "";
    int pageNo = 0;
    /**
     * Starts true so the first load-more is allowed, and is updated only from a successful
     * response.
     */
    boolean hasMore = true;
    List<WorkOrderBean> orders;
    private Context context;

    public WorkOrderListPresenter(Context context, IWorkOrderListView viewRef) {
        this.context = context;
        this.viewRef = viewRef;
        this.orders = new ArrayList<>();
        TuyaSdk.getEventBus().register(this);
    }

    public void setProjectAndCategory(String projectId, String categoryId) {
        this.projectId = projectId;
        this.categoryId = categoryId;
    }

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    public void setListView(IWorkOrderListView listView) {
        this.listView = listView;
    }

    public void loadOrders(boolean isLoadMore) {
        if (isLoadMore) {
            if (hasMore) {
                // The page number advances before the request, and a failure rolls it back, so
                // a failed page is requested again on the next load-more.
                pageNo++;
            } else {
                // With no more pages, a load-more returns without a request or callback, so the
                // view gets no update.
                return;
            }
        } else {
            // A refresh resets the page even after several load-mores. hasMore is left as is until
            // the response replaces it.
            pageNo = 1;
        }
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().getOrderList(projectId, categoryId, statusFilter, pageNo, 15,
                new ITuyaCommunityResultCallback<TuyaCommunityWorkOrderRecordListBean>() {
                    @Override
                    public void onSuccess(TuyaCommunityWorkOrderRecordListBean bean) {
                        onPageLoaded(bean);
                    }

                    public void onPageLoaded(TuyaCommunityWorkOrderRecordListBean bean) {
                        // hasMore is taken from every successful response, even one whose data is
                        // null and changes nothing else.
                        hasMore = bean.isHasMore();
                        if (bean.getData() != null) {
                            // The list is cleared only once a refresh succeeds, so the old items
                            // stay visible until the new first page arrives.
                            if (!isLoadMore) {
                                orders.clear();
                            }
                            // The new page is converted and appended without checking for orders
                            // already in the list.
                            orders.addAll(TramFormData.orderListToWorkOrderBean(bean.getData()));
                            refreshState();
                            handleOrders(refreshing, orders);
                            if (listView != null) {
                                listView.showWorkOrders(orders, hasMore);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        if (isLoadMore) {
                            pageNo--;
                        }
                        if (listView != null) {
                            // After a failure a refresh empties the list, while a load-more keeps
                            // what is loaded. The clear and the toast both happen only when a list
                            // view is attached.
                            if (!isLoadMore) {
                                orders.clear();
                            }
                            ToastUtils.show(context, errorMsg);
                            listView.showWorkOrders(orders, hasMore);
                        }
                    }
                }

        );
    }

    private void refreshState() {
    }

    public void handleOrders(boolean refreshOrders, List<WorkOrderBean> workOrderBeans) {
        if (workOrderBeans == null) {
            return;
        }
        for (WorkOrderBean order : workOrderBeans) {
        }
    }

    public void openDetail(WorkOrderBean bean) {
        // The project id comes from this presenter's filter, not from the bean. The bean supplies
        // the order id and status.
        WorkOrderDetailActivity1.start(context, projectId, bean.getServiceOrderId(), bean.getStatus());
    }

    public void onItemChanged(int position, WorkOrderBean bean, int action) {
        viewRef.submitEvaluation(position, bean, action);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    public void onEventMainThread(WorkOrderEvaluateEvent event) {
        if (orders == null) return;
        // The loop does not stop at the first match, so the list reloads once for every order
        // that has the evaluated id.
        for (WorkOrderBean bean : orders) {
            if (TextUtils.equals(bean.getServiceOrderId(), event.getServiceNoId())) {
                // A reload happens only while a list view is attached to show it.
                if (listView != null) {
                    loadOrders(false);
                }
            }
        }
    }
}
