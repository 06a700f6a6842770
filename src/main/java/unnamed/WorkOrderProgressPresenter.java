/*
 * Drives the order progress screen. loadDetail fetches the order detail behind a loading dialog
 * and hands the converted bean to the view. createInitBean maps the order status to header
 * colours, icon, label and a trailing placeholder step. setProgressList marks up the step list and
 * feeds it to the adapter, folding it when it is long. createInitBean must run before
 * setProgressList because it sets pendingProgress and statusCode, which setProgressList reads.
 * setAdapter must run before setProgressList or applyFold.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderDetailBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.TramFormData;
import com.tuya.smart.community.workorder.bean.WorkOrderDetailInitBean;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderDetailView1;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderProgressPresenter extends BasePresenter {
    private WorkOrderProgressAdapter adapter;
    private final IWorkOrderDetailView1 view;
    /**
     * Holds the caller's list itself, and setProgressList appends steps to it in place.
     */
    private List<WorkOrderProgressBean> progressList;
    private List<WorkOrderProgressBean> foldedList;
    private WorkOrderProgressBean pendingProgress;
    /**
     * Stays 0 until createInitBean matches a status. It is then 1 for pending, 2 for processing, 3
     * for completed or closed, and 4 for cancelled or discarded.
     */
    private int statusCode;
    private final Context context;

    public WorkOrderProgressPresenter(Context context, IWorkOrderDetailView1 view) {
        super(context);
        this.context = context;
        this.view = view;
        this.foldedList = new ArrayList<>();
    }

    public void loadDetail(String projectId, String serviceId) {
        LoadingDialogUtils.show(context);
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().getOrderDetail(projectId, serviceId, new ITuyaCommunityResultCallback<TuyaCommunityWorkOrderDetailBean>() {
            @Override
            public void onSuccess(TuyaCommunityWorkOrderDetailBean bean) {
                onDetailReceived(bean);
            }

            public void onDetailReceived(TuyaCommunityWorkOrderDetailBean bean) {
                // The loading dialog is dismissed on both the success and failure paths before the
                // view is updated.
                LoadingDialogUtils.dismiss();
                view.showOrderDetail(TramFormData.transformToWorkOrderBean(bean));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                LoadingDialogUtils.dismiss();
                view.showToast(errorCode, errorMsg);
            }
        });

    }

    public void copyOrderNum(String orderNum) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label; only the order number text is placed on the clipboard.
        ClipData clip = ClipData.newPlainText(null, orderNum);
        clipboard.setPrimaryClip(clip);
        LoadingDialogUtils.showToast(context, R.string.order_num_copy_success, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public WorkOrderDetailInitBean createInitBean(String status) {
        WorkOrderDetailInitBean initBean = new WorkOrderDetailInitBean();
        // Switching on a null String throws NullPointerException. An unmatched status returns
        // default bean values and keeps the earlier pendingProgress and statusCode.
        switch (status) {
            case "Pending":
            case "WaitingForDistribute":
                initBean.topBackground = R.color.work_order_list_undeal_normal_color;
                initBean.middleBackground = R.drawable.shape_work_order_detail_undeal_bg;
                initBean.showCancle = true;
                initBean.statusName = R.string.ty_community_work_order_category_appending;
                initBean.statusIcon = R.drawable.work_order_status_untreat;
                // This placeholder step is appended to the end of the list by setProgressList,
                // typed as the step that follows: "unsubmit" while waiting and "complete" while
                // processing.
                pendingProgress = new WorkOrderProgressBean();
                pendingProgress.setOperationType("unsubmit");
                statusCode = 1;
                break;
            case "Processing":
                initBean.topBackground = R.color.work_order_list_dealing_normal_color;
                initBean.middleBackground = R.drawable.shape_work_order_detail_dealing_bg;
                initBean.showCancle = true;
                initBean.statusName = R.string.ty_community_work_order_category_processing;
                initBean.statusIcon = R.drawable.work_order_status_dealing;
                pendingProgress = new WorkOrderProgressBean();
                pendingProgress.setOperationType("complete");
                statusCode = 2;
                break;
            case "Completed":
            case "Closed":
                initBean.topBackground = R.color.work_order_list_finished_normal_color;
                initBean.middleBackground = R.drawable.shape_work_order_detail_finished_bg;
                initBean.showCancle = false;
                initBean.statusName = R.string.ty_community_work_order_flow_complete;
                initBean.statusIcon = R.drawable.work_order_status_finished;
                // Finished orders get no trailing placeholder step.
                pendingProgress = null;
                statusCode = 3;
                break;
            case "Cancelled":
            case "Discarded":
                initBean.topBackground = R.color.work_order_list_cancled_normal_color;
                initBean.middleBackground = R.drawable.shape_work_order_detail_cancled_bg;
                initBean.showCancle = false;
                initBean.statusName = R.string.ty_community_work_order_category_discard;
                initBean.statusIcon = R.drawable.work_order_status_cancled;
                pendingProgress = null;
                statusCode = 4;
                break;
        }
        return initBean;
    }

    public void applyFold(boolean isFolding) {
        foldedList.clear();
        if (isFolding) {
            // keep only the first two and the last two entries
            for (int i = 0; i < progressList.size(); i++) {
                // For example, with 7 entries, indices 0, 1, 5 and 6 are kept and 2 to 4 are
                // skipped. With 4 or fewer entries, nothing is skipped.
                if (i > 1 && i < progressList.size() - 2) {
                } else {
                    foldedList.add(progressList.get(i));
                }
            }
            adapter.setItems(foldedList);
            adapter.notifyDataSetChanged();
        } else {
            // Unfolded, the adapter still gets foldedList, now a full copy, so it holds foldedList
            // after every applyFold call.
            foldedList.addAll(progressList);
            adapter.setItems(foldedList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setAdapter(WorkOrderProgressAdapter adapter) {
        this.adapter = adapter;
    }

    public void setProgressList(List<WorkOrderProgressBean> progressList) {
        this.progressList = progressList;
        // Scanning from the end marks only the latest step that has a worker phone number. An
        // empty list skips the loop, but the lines below then index position -1.
        for (int i = this.progressList.size() - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(this.progressList.get(i).getWorkerPhoneNum())) {
                this.progressList.get(i).setShowPhoneIcon(true);
                break;
            }
        }

        // When the last step is already a revisit, every step is marked evaluated.
        if (progressList.get(progressList.size() - 1).getOperationType().equals("revisit")) {
            for (WorkOrderProgressBean bean : progressList) {
                bean.setEvaluated(true);
            }
        }

        // A completed order without a trailing revisit gets one appended, and every step is marked
        // not evaluated.
        if (!progressList.get(progressList.size() - 1).getOperationType().equals("revisit")) {
            if (statusCode == 3) {
                WorkOrderProgressBean workOrderProgressBean = new WorkOrderProgressBean();
                workOrderProgressBean.setOperationType("revisit");
                progressList.add(workOrderProgressBean);
                for (WorkOrderProgressBean bean : progressList) {
                    bean.setEvaluated(false);
                }
            }
        }

        // Checked after the step above, so for status 3 the list already ends in revisit. For
        // example, at status 2 with "complete" last, a revisit step is added here and the
        // "complete" placeholder follows it.
        if (progressList.get(progressList.size() - 1).getOperationType().equals("complete")) {
            WorkOrderProgressBean workOrderProgressBean = new WorkOrderProgressBean();
            workOrderProgressBean.setOperationType("revisit");
            progressList.add(workOrderProgressBean);
        }

        // The placeholder goes last, after any revisit step added above.
        if (pendingProgress != null) {
            progressList.add(pendingProgress);
        }


        // Only lists longer than 4 fold. For example, 7 entries give every bean a fold count of 3,
        // and applyFold then shows 4.
        if (progressList.size() > 4) {
            for (WorkOrderProgressBean bean : progressList) {
                bean.setProgressFoldStatus(2);
                bean.setFlodNum(progressList.size() - 4);
            }
            applyFold(true);
        } else {
            adapter.setItems(progressList);
            adapter.notifyDataSetChanged();
        }
    }
}
