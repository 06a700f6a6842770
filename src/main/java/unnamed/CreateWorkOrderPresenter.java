/*
 * Drives a work-order creation screen. readIntentExtras stores the project and room ids from the
 * launching Intent, and setRegion can replace the default region. submit then fills the caller's
 * bean with those values and the view's text, and sends it through WorkOrderListModel along with
 * the view's tags. On success the returned string is shown in the view; on failure a confirm
 * dialog appears if there is a message. loadCategories fetches categories for the stored project
 * and region. readIntentExtras must run before submit, because an empty room id makes submit
 * return without sending anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.community.base.utils.StatHelper;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.work.order.domain.callback.WorkOrderResultCallBack;
import com.tuya.smart.community.workorder.bean.CategoryBean;
import com.tuya.smart.community.workorder.bean.WorkOrderRequestBean;
import com.tuya.smart.community.workorder.data.WorkOrderDataRepository;
import com.tuya.smart.community.workorder.view.activity.CreateWorkOrderActivity;
import com.tuya.smart.community.workorder.view.viewinterface.ICreateWorkOrderView;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateWorkOrderPresenter extends BasePresenter {

    public String projectId = "";

    public String roomId = "";

    /**
     * Starts at 3. fillRequest copies it into the bean and loadCategories sends it.
     */
    public int region =3;

    Activity activity;

    ICreateWorkOrderView view;

    private WorkOrderListModel repository;

    public CreateWorkOrderPresenter(Activity activity, ICreateWorkOrderView view) {
        this.activity = activity;
        WorkOrderDataRepository dataRepository = new WorkOrderDataRepository();
        repository = new WorkOrderListModel(dataRepository);
        this.view = view;
    }

    public void submit(WorkOrderRequestBean bean) {

        // This report is sent before any checks, so it counts attempts that return early as well.
        StatHelper.report("ty_xmc13kwigcn7z8idq5r1c4dg1kdpnag9");

        WorkOrderRequestBean request = fillRequest(bean);
        // Stops when fillRequest gave null, meaning there is no room id, or when the activity is
        // gone. This way no loading dialog is shown on a window that is closing.
        if (null == request || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        LoadingDialogUtils.show(activity);
        // request and bean are the same object, so bean.getRegion() is the region that fillRequest
        // just set.
        repository.createWorkOrder(request.getProjectId(), request.getRoomId(),
                bean.getRegion(),
                request.getCategoryId(), request.getOrderContent(), request.getExpireStartDate(),
                request.getExpireEndDate(),
                getSelectedItems(), new WorkOrderResultCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LoadingDialogUtils.dismiss();
                        view.setText(result);

                        StatHelper.report("ty_5ivnapj463uki2eqe6tz8o0jch94npfw");
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        LoadingDialogUtils.dismiss();
                        // An empty message shows no dialog, so the failure only closes the loading
                        // indicator.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            FamilyDialogUtils.showConfirmDialog(activity, "", errorMsg, new FamilyDialogUtils.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {

                                }
                            });
                        }
                    }
                });
    }

    protected List<String> getSelectedItems() {
        List<String> selectedItems = view.getTags();
        return selectedItems;
    }

    public void loadCategories(final Business.ResultListener<ArrayList<CategoryBean>> listener) {
        repository.getCategoryList(projectId, region, new WorkOrderResultCallBack<ArrayList<CategoryBean>>() {
            @Override
            public void onSuccess(ArrayList<CategoryBean> result) {
                // The first argument is null and the third is an empty string. The failure path
                // drops errorCode and passes only the message.
                listener.onSuccess(null, result, "");
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                listener.onFailure(null, null, errorMsg);
            }
        });

    }

    public void readIntentExtras(Intent intent) {
        // A missing extra leaves roomId null, which TextUtils.isEmpty treats as empty, so submit
        // would then do nothing.
        projectId = intent.getStringExtra(CreateWorkOrderActivity.EXTRA_PROJECT_ID);
        roomId = intent.getStringExtra(CreateWorkOrderActivity.EXTRA_ROOM_ID);
        if (view == null) {
            return;
        }
    }

    /**
     * Changes and returns the same bean, with source always 1. Returns null when roomId is empty.
     * Order content is copied only if a view is attached.
     */
    public WorkOrderRequestBean fillRequest(WorkOrderRequestBean bean) {
        if (TextUtils.isEmpty(roomId)) {
            return null;
        }

        bean.setProjectId(projectId);
        bean.setRoomId(roomId);
        bean.setSource(1);
        bean.setRegion(region);
        if(null !=view) {
            bean.setOrderContent(view.getText());
        }


        return bean;
    }

    public void setRegion(int region) {
        this.region = region;
    }
}
