/*
 * Collects the inputs for a new work order and sends them through the community SDK: project and
 * room ids from an Intent, a region code, and the text and tags from the view. It also loads the
 * work order categories for the same project. Region 3 maps to an indoor location and any other
 * value to outdoor, for both submitting and loading. readIntentExtras must run before
 * submitWorkOrder, because prepareRequest returns null while roomId is empty, and submitWorkOrder
 * then does nothing. While a submit is running, a loading dialog is shown, and it is hidden on
 * both success and failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.choose_pic.ChoosePicManager;
import com.tuya.smart.community.workorder.bean.CategoryBean;
import com.tuya.smart.community.workorder.bean.TramFormData;
import com.tuya.smart.community.workorder.bean.WorkOrderRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.ICreateWorkOrderView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter extends BasePresenter {

    ChoosePicManager picManager;
    WorkOrderModel myInfoBusiness;
    /**
     * Intent.getStringExtra returns null when the extra is absent, so after readIntentExtras these
     * ids may be null, not empty.
     */
    public String projectId = "";
    public String roomId = "";
    int lastIndex = -1;
    int pendingIndex = -1;
    Activity activity;

    /**
     * The default of 3 makes requests indoor until setRegion changes it.
     */
    public int region = 3;
    ICreateWorkOrderView view;


    public CategoryPresenter(Activity activity, ICreateWorkOrderView view) {
        this.activity = activity;
        picManager = new ChoosePicManager(this.activity, null);
        myInfoBusiness = new WorkOrderModel();
        this.view = view;
    }

    public void readIntentExtras(Intent data) {
        projectId = data.getStringExtra("project_id");
        roomId = data.getStringExtra("room_id");
        if (view == null) {

        }
    }

    /**
     * 提交请求
     */
    public void submitWorkOrder(WorkOrderRequestBean workOrderBean) {
        // prepareRequest fills in and returns the same object it was given, so
        // workOrderBean.getRegion() below already holds the presenter's region.
        final WorkOrderRequestBean request = prepareRequest(workOrderBean);
        // Returning here before showLoading keeps the dialog from opening for an invalid request
        // or an activity that is finishing or destroyed.
        if (request == null || activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        LoadingDialogUtils.showLoading(activity);
        LocationType locationType = LocationType.outdoor;
        // For example, region 3 sends the indoor location; region 1 or 2 sends outdoor.
        if (workOrderBean.getRegion() == 3) {
            locationType = LocationType.indoor;
        }
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().addWorkOrder(request.getProjectId(), request.getRoomId(), locationType, request.getCategoryId(), request.getOrderContent(), request.getExpireStartDate(), request.getExpireEndDate(), getSelectedImages(), new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The SDK's success value is cast to String and treated as the new work order id.
                handleSuccess((String) data);
            }

            public void handleSuccess(String workId) {
                LoadingDialogUtils.hideLoading();
                view.setText(workId);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                LoadingDialogUtils.hideLoading();
                // The error dialog needs a non-empty message and a live activity; otherwise the
                // failure only hides the loading dialog.
                if (!TextUtils.isEmpty(errorMessage) && !activity.isFinishing() && !activity.isDestroyed()) {
                    FamilyDialogUtils.showConfirmAndCancelDialog(activity, "", errorMessage, new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {

                        }
                    });
                }
            }
        });
    }

    public WorkOrderRequestBean prepareRequest(WorkOrderRequestBean request) {
        // TextUtils.isEmpty treats null and "" alike, so a missing room id stops the whole submit.
        if (TextUtils.isEmpty(roomId)) return null;
        request.setProjectId(projectId);
        request.setRoomId(roomId);
        request.setSource(1);
        request.setRegion(region);
        // Without a view, the order content keeps whatever value the caller placed in the request.
        if (view != null) {
            request.setOrderContent(view.getText());
        }
        return request;
    }

    protected List<String> getSelectedImages() {
        // The view's tags are what is sent as the work order's image list.
        return view.getTags();
    }

    // 请求数据
    public void loadCategories(Business.ResultListener<ArrayList<CategoryBean>> listener) {
        // The location follows the current region field, so call setRegion before loading to get
        // the other list.
        LocationType location = LocationType.outdoor;
        if (region == 3) {
            location = LocationType.indoor;
        }
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().getWorkOrderCategory(projectId, location, new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleCategories((ArrayList<TuyaCommunityWorkOrderCategoryBean>) data);
            }

            public void handleCategories(ArrayList<TuyaCommunityWorkOrderCategoryBean> result) {
                // The SDK's category beans are converted to CategoryBean before the listener sees
                // them; the response argument is null and the api name is empty.
                listener.onSuccess(null, (ArrayList<CategoryBean>) TramFormData.tranToCategoryBean(result), "");
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // On failure only the error message reaches the listener; the response and result
                // are both null.
                listener.onFailure(null, null, errorMessage);
            }
        });
    }

    public void setRegion(int region) {
        this.region = region;
    }
}
