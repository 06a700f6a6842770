/*
 * Presenter for an access-control device list. The constructor wraps the shared visual-speak
 * manager in a device repository and an access-control repository. loadDeviceList fetches devices
 * and hands them to the view between showLoading and hideLoading. checkDevice asks whether a
 * device's video may be viewed, reporting success to the view and failures as toasts. onDestroy
 * drops the view reference so callbacks that arrive later do nothing.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;
import com.tuya.community.visualspeak.ui.api.VisualSpeakDeviceListContract;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;

import java.util.List;

public class VisualSpeakDeviceListPresenter extends BasePresenter implements VisualSpeakDeviceListContract.Presenter {

    private Context context;
    private VisualSpeakDeviceListContract.View view;
    private ITuyaCommunityVisualSpeak visualSpeakApi;
    private AccessControlRepository2 ipcControl;
    private DeviceListRepository DeviceListLoader;
    private AbsPanelCallerService panelCaller;

    public VisualSpeakDeviceListPresenter(Context context, VisualSpeakDeviceListContract.View view) {
        super(context);
        this.context = context;
        this.view = view;
        visualSpeakApi = com.tuya.community.internal.sdk.android.visualspeak.VisualSpeakManager.getInstance();
        // Both repositories are created only when the manager instance is non-null; otherwise they
        // stay null.
        if (visualSpeakApi != null) {
            ipcControl = new AccessControlRepository2(new com.tuya.community.visualspeak.data.AccessControlRepositoryImpl(visualSpeakApi.getAccessControlManager()));
            DeviceListLoader = new DeviceListRepository(new com.tuya.community.visualspeak.data.VisualSpeakDeviceRepositoryImpl(visualSpeakApi));
        }
    }

    @Override
    public void loadDeviceList(String communityId, String houseId) {
        if (view != null) {
            view.showLoading();
        }
        // Limits the query to devices of the ACCESS_CONTROL type for the given community and
        // house.
        GetVisualSpeakDeviceListRequest request = new GetVisualSpeakDeviceListRequest(communityId, houseId, DeviceTypeInfo.ACCESS_CONTROL);
        DeviceListLoader.getDeviceList(request, new ICommunityVisualSpeakResultCallback<List<com.tuya.community.visualspeak.domain.VisualSpeakDevice>>() {
            @Override
            public void onSuccess(List<com.tuya.community.visualspeak.domain.VisualSpeakDevice> deviceList) {
                // A null view means onDestroy already ran, so the result is dropped.
                if (view != null) {
                    view.hideLoading();
                    view.onDeviceListLoaded(deviceList);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (view != null) {
                    view.hideLoading();
                    // The failure code is ignored here; only the message is shown.
                    view.showToast(message);
                }
            }
        });
    }

    @Override
    public void checkDevice(String communityId, String houseId, com.tuya.community.visualspeak.domain.VisualSpeakDevice device) {
        // The value from device.getDeviceId() goes second, between the community and house ids.
        ViewableTimesParams params = new ViewableTimesParams(communityId, device.getDeviceId(), houseId);
        ipcControl.checkViewableTimes(params, new ICommunityVisualSpeakCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    // The checked device is passed back so the view knows which one succeeded.
                    view.onCheckDeviceResult(true, device);
                }

            }

            @Override
            public void onFailure(String code, String message) {
                // For these three codes the server message is shown as-is; any other code gets the
                // fixed ipc_video_not_available text. This path toasts through the context, not
                // the view, so it runs even after onDestroy and the view is never told of the
                // failure.
                if (code.equals("19030208") || code.equals("19030206") || code.equals("19030207")) {
                    com.tuya.smart.utils.ToastUtils.showToast(context, message);
                } else {
                    com.tuya.smart.utils.ToastUtils.showToastRes(context, com.tuya.community.visualspeak.ui.R.string.ipc_video_not_available);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the view turns view updates from pending callbacks into no-ops.
        view = null;
        if (ipcControl != null) {
            ipcControl = null;
        }
        if (DeviceListLoader != null) {
            DeviceListLoader = null;
        }
        if (panelCaller != null) {
            panelCaller.onDestroy();
        }

    }
}
