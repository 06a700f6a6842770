/*
 * Collects and submits a work-order evaluation. setIds stores the project id and service order id,
 * and showEvaluateDialog opens a bottom evaluation dialog. The dialog's choice callback passes the
 * filled request bean to submitEvaluation. The dialog is built once and reused on later calls,
 * with this presenter bound to it each time it shows. A successful submit posts an
 * OrderChangedEvent and tells the view; a failure shows the error through the view.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderEvaluateView;
import com.tuya.smart.sdk.TuyaSdk;

public class WorkOrderEvaluatePresenter extends BasePresenter {
    private String serviceOrderId;
    private String projectId;
    private Context context;
    private IWorkOrderEvaluateView view;
    public int rating;
    private Dialog dialog;

    public WorkOrderEvaluatePresenter(Context context, IWorkOrderEvaluateView view) {
        super(context);
        this.context = context;
        this.view = view;
    }

    public void submitEvaluation(WorkOrderEvaluateRequestBean bean) {
        // Whatever ids the bean held are overwritten with the stored ones, so setIds must be
        // called first or both are sent as null.
        bean.setProjectId(projectId);
        bean.setServiceOrderId(serviceOrderId);
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().evaluteWorkOrder(projectId, serviceOrderId,
                bean.getContent(), null, bean.getServiceEvaluate(), new ITuyaCommunityResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        onSubmitted(aBoolean);
                    }

                    public void onSubmitted(Boolean aBoolean) {
                        TuyaSdk.getEventBus().post(new OrderChangedEvent());
                        view.onEvaluateSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        view.showErrorDialog(errorCode, errorMsg);
                    }
                });
    }

    public void showEvaluateDialog(int rating) {
        // The rating is recorded on every call, even when the existing dialog is reused, before
        // the dialog shows and the presenter is bound to it.
        this.rating = rating;
        if (dialog == null) {
            // 360 dp is converted to pixels for the window height. Because the dialog is created
            // only when the field is null, the callback below always refers to this same dialog.
            dialog = DialogFactory.createEvaluateDialog(context, DensityUtils.dpToPx(context, 360.0F), this, new IDataChooseCallBack<WorkOrderEvaluateRequestBean>() {
                @Override
                public void onDataChosen(WorkOrderEvaluateRequestBean workOrderEvaluateRequestBean) {
                    // A null bean leaves the dialog open and sends nothing.
                    if (workOrderEvaluateRequestBean == null) return;
                    submitEvaluation(workOrderEvaluateRequestBean);
                    // Dismissal happens right after the request starts. The result arrives later
                    // through the SDK callback, not while the dialog is still showing.
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    public void setIds(String projectId, String serviceOrderId) {
        this.projectId = projectId;
        this.serviceOrderId = serviceOrderId;
    }
}
