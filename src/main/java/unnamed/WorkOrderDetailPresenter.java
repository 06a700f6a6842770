/*
 * Presenter for an order detail screen. loadExtras reads the project id and service number id from
 * the launching Intent, and loadOrderDetail and openEvaluation reuse both, so loadExtras must run
 * first. The presenter registers on the SDK event bus in the constructor and unregisters in
 * onDestroy. While registered, an evaluation event whose service number matches asks the attached
 * view to refresh its bottom area. A failed detail load shows its error message as a toast when
 * the message is not empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderDetailBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateEvent;
import com.tuya.smart.community.workorder.view.activity.MyEvaluationActivity;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderDetailView;
import com.tuya.smart.sdk.TuyaSdk;

public class WorkOrderDetailPresenter extends BasePresenter {
    Context context;
    WorkOrderModel model;
    String orderId;
    String projectId = "";
    String serviceNoId = "";
    IWorkOrderDetailView view;

    public WorkOrderDetailPresenter(Context context) {
        this.context = context;
        model = new WorkOrderModel();
        TuyaSdk.getEventBus().register(this);
    }

    public void loadExtras(Intent intent) {
        // getStringExtra returns null for an absent key, which replaces the "" defaults of both
        // fields.
        projectId = intent.getStringExtra("project_id");
        serviceNoId = intent.getStringExtra("service_no_id");
    }

    public boolean isEvaluable() {
        // throws NullPointerException while orderId is unset
        orderId.getClass();
        return false;
    }

    public String getStatusLabel() {
        // throws NullPointerException while orderId is unset
        orderId.getClass();
        return "";
    }

    public boolean isRevisitable() {
        // throws NullPointerException while orderId is unset
        orderId.getClass();
        return false;
    }

    public void openEvaluation() {
        Intent intent = new Intent(context, MyEvaluationActivity.class);
        intent.putExtra("service_no_id", serviceNoId);
        intent.putExtra("project_id", projectId);
        // The cast requires the constructor's context to be an Activity. The evaluation screen
        // receives the same two ids this presenter was loaded with.
        ActivityNavigator.navigate((Activity) context, intent, 0, false);
    }

    public void setView(IWorkOrderDetailView view) {
        this.view = view;
    }

    public void loadOrderDetail() {
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().getOrderDetail(projectId, serviceNoId, new ITuyaCommunityResultCallback<TuyaCommunityWorkOrderDetailBean>() {
            @Override
            public void onSuccess(TuyaCommunityWorkOrderDetailBean bean) {
                onDetailReceived(bean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(context, errorMsg);
                }
            }

            public void onDetailReceived(TuyaCommunityWorkOrderDetailBean bean) {
            }
        });
    }

    public void onLoad() {

    }

    public void onEventMainThread(WorkOrderEvaluateEvent event) {
        // TextUtils.equals treats two nulls as equal, so an event without an id also matches when
        // serviceNoId was never supplied.
        if (TextUtils.equals(event.getServiceNoId(), serviceNoId)) {
            // The view is null until setView is called, and events arriving before that are
            // dropped.
            if (view != null) {
                view.updateBottomView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in the constructor. Without it the event bus would keep
        // delivering to this presenter after the screen is gone.
        TuyaSdk.getEventBus().unregister(this);
    }
}
