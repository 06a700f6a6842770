/*
 * Discards a work order after the user confirms. confirmDiscard shows a confirm-and-cancel dialog,
 * and only the confirm button calls discardOrder, which sends the request through the community
 * SDK. On success it posts an OrderChangedEvent on the event bus so other screens can reload,
 * shows a success toast, and reports the result to the view. On failure it passes the error code
 * and message to the view.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderInvalidView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class WorkOrderDiscardPresenter extends BasePresenter {
    private Context context;
    private IWorkOrderInvalidView view;

    public WorkOrderDiscardPresenter(Context context, IWorkOrderInvalidView view) {
        super(context);
        this.context = context;
        this.view = view;
    }

    public void discardOrder(String projectId, String orderId, String revisitId) {
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().discardWorkOrder(projectId, orderId, revisitId, new ITuyaCommunityResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                onDiscarded(aBoolean);
            }

            public void onDiscarded(Boolean aBoolean) {
                // The success path runs for any Boolean the SDK returns. The change event and
                // toast go out before the view hears the value, even when that value is false.
                TuyaSdk.getEventBus().post(new OrderChangedEvent());
                ToastUtils.show(context, context.getResources().getString(R.string.ty_community_work_order_discard_success));
                view.onInvalidResult(aBoolean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                view.showInvalidDialog(errorCode, errorMsg);
            }
        });
    }

    public void confirmDiscard(String projectId, String orderId, String revisitId){
        // The title is empty. The three ids are captured and passed unchanged to discardOrder, so
        // cancelling sends no request at all.
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "",
                context.getResources().getString(R.string.work_order_confirm_delete),
                context.getString(R.string.ty_confirm), context.getString(R.string.ty_cancel), false,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        discardOrder(projectId, orderId, revisitId);
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });
    }
}
