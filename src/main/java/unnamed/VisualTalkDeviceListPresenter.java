/*
 * Lists the callable intercom devices of a project room, places video calls to them and opens a
 * device's panel, passing each server result on to the view. onDestroy releases the business model
 * and panel service and drops context and view, so callbacks that arrive later skip their view
 * updates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.visual.R;
import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;
import com.tuya.smart.community.visual.presenter.IVisualTalkDeviceListPresenter;
import com.tuya.smart.community.visual.view.IVisualTalkDeviceListView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

public class VisualTalkDeviceListPresenter extends BasePresenter implements IVisualTalkDeviceListPresenter {
    private Context context;

    private IVisualTalkDeviceListView view;

    private VisualTalkBusiness deviceListModel;

    /**
     * Looked up lazily on the first openPanel and kept for later calls; destroyed in onDestroy.
     */
    private AbsPanelCallerService panelService;

    public VisualTalkDeviceListPresenter(Context context, IVisualTalkDeviceListView view) {
        super(context);
        this.context = context;
        this.view = view;
        deviceListModel = new VisualTalkBusiness();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deviceListModel != null) {
            deviceListModel.onDestroy();
        }

        if (panelService != null) {
            panelService.onDestroy();
        }

        context = null;
        view = null;
    }

    @Override
    public void callDevice(String projectId, String roomId, final VisualTalkDeviceBean visualTalkDeviceBean) {
        deviceListModel.callVideoNumber(visualTalkDeviceBean.getDeviceId(), projectId, roomId, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object bizObj, String apiName) {
                // Failures with no error code show nothing; CLOUDTALK_VIDEO_LIMIT gets the
                // video-limit message in a loading dialog, and any other code gets the generic
                // not-available toast.
                if (bizResponse != null && !TextUtils.isEmpty(bizResponse.getErrorCode())) {
                    if (bizResponse.getErrorCode().equals("CLOUDTALK_VIDEO_LIMIT")) {
                        LoadingDialogUtils.show(context, R.string.ipc_video_call_video_limit, 1000);
                    } else {
                        ToastUtils.showToast(context, R.string.ipc_video_not_available);
                    }
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object bizObj, String apiName) {
                // Only success is reported to the view; failures are shown to the user directly.
                if (view != null) {
                    view.onCallResult(true, visualTalkDeviceBean);
                }
            }
        });
    }

    @Override
    public void loadDeviceList(final String projectId, String roomId) {
        // The loading state is hidden on both success and failure, so every load ends with
        // hideLoading while a view is still attached.
        if (view != null) {
            view.showLoading();
        }
        deviceListModel.getCallList(projectId, roomId, new Business.ResultListener<ArrayList<VisualTalkDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<VisualTalkDeviceBean> bizObj, String apiName) {
                if (view != null) {
                    view.hideLoading();
                }

                // Failure text comes from the server message and is shown only when it is
                // non-empty.
                if (bizResponse != null && !TextUtils.isEmpty(bizResponse.getErrorMsg())) {
                    ToastUtils.showToast(context, bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<VisualTalkDeviceBean> bizObj, String apiName) {
                if (view != null) {
                    view.hideLoading();
                    // The server list goes to the view as received, without filtering.
                    view.showDevices(bizObj);
                }
            }
        });
    }

    @Override
    public void openPanel(String projectId, String roomId, final VisualTalkDeviceBean visualTalkDeviceBean) {
        // Returns without any feedback when the device or either id is missing.
        if (visualTalkDeviceBean == null) {
            return;
        }

        if (projectId == null || roomId == null) {return;}
        if (panelService == null) {
            // Cached once found; if the lookup fails it is tried again on the next call.
            panelService = (AbsPanelCallerService) ServiceManager.getInstance().findService(AbsPanelCallerService.class.getName());
        }

        if (panelService != null) {
            String deviceId = visualTalkDeviceBean.getDeviceId();
            // The device comes from the local cache by id and may be null if unknown there; it is
            // passed on unchanged.
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            Bundle bundle = new Bundle();
            bundle.putString("projectId", projectId);
            // projectId and roomId travel in the bundle under those exact keys; context must be an
            // Activity for the cast.
            bundle.putString("roomId", roomId);
            panelService.goPanel((Activity) context, deviceBean, bundle);
        }
    }
}
