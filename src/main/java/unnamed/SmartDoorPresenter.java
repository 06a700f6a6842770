/*
 * fetchCommunityInfo must succeed first. It keeps the house's community info and gives the door
 * api its project id, and loadAuthorizedDoors and unlockDoor send the room and community ids read
 * from that info, which are null before it. unlockDoor makes two requests, the opening and then
 * its result by access log id, and shows failure when either request fails. Failures of the
 * community and door list requests are toasted with the cloud's error message.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.smart_door_api.AbsSmartDoorBusinessService;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;
import com.tuya.smart.smartdoor.bean.CommunityAuthorizedDoorBean;
import com.tuya.smart.smartdoor.bean.CommunityOpenDoorRecordBean;
import com.tuya.smart.smartdoor.view.ISmartDoorMainView;

import java.util.ArrayList;
import java.util.Map;

/**
 * The door screen's work: the community and room of the current house, the doors that room may open, and
 * opening one. The cloud records each opening as an access log; its direction tells whether the door opened.
 */
public class SmartDoorPresenter extends BasePresenter {
    private final Context context;
    private final ISmartDoorMainView view;
    private final CommunityDoorApi doorApi = new CommunityDoorApi();
    private CommunityInfoBean communityInfo;

    public SmartDoorPresenter(Context context, ISmartDoorMainView view) {
        super(context);
        this.context = context;
        this.view = view;
    }

    /** Asks the current house's community and room; a house without a room asks the resident to bind one. */
    public void fetchCommunityInfo(final Business.ResultListener<CommunityInfoBean> listener) {
        // Both services are looked up by their abstract class name and used without a null check,
        // so both must be registered before this runs.
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        AbsSmartDoorBusinessService doorService = ServiceManager.getInstance().getService(AbsSmartDoorBusinessService.class.getName());
        // Each answer below hides the loading again, on failure or success.
        view.showLoading(true);
        doorService.getCommunityInfo(familyService.getCurrentHomeId(), new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityInfoBean info, String apiName) {
                view.showLoading(false);
                ToastUtils.showToast(context, response.getErrorMsg());
                listener.onFailure(response, info, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityInfoBean info, String apiName) {
                view.showLoading(false);
                // A successful answer with no room still counts as failure for the caller, with
                // the same response passed on; info kept from an earlier fetch is left as it was.
                if (info == null || TextUtils.isEmpty(info.getRoomId())) {
                    view.showBindRoomDialog();
                    listener.onFailure(response, info, apiName);
                    return;
                }
                communityInfo = info;
                // Set before the caller hears of success, so any door calls it makes next already
                // carry the community as project.
                doorApi.setProjectId(info.getCommunityId());
                listener.onSuccess(response, info, apiName);
            }
        });
    }

    public void loadAuthorizedDoors() {
        doorApi.listAuthorizedDoors(getRoomId(), new Business.ResultListener<ArrayList<CommunityAuthorizedDoorBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<CommunityAuthorizedDoorBean> doors, String apiName) {
                // A failure only toasts; the doors already shown stay as they were.
                ToastUtils.showToast(context, response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CommunityAuthorizedDoorBean> doors, String apiName) {
                view.showDoors(doors);
            }
        });
    }

    /** Opens the door, then asks the cloud for the result of that opening. */
    public void unlockDoor(CommunityAuthorizedDoorBean door) {
        view.showOpenDoorLoading();
        doorApi.openDoor(getRoomId(), door.getDeviceId(), getCommunityId(), door.getDeviceName(), new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse response, Map<String, String> result, String apiName) {
                view.showOpenDoorFail();
            }

            @Override
            public void onSuccess(BusinessResponse response, Map<String, String> result, String apiName) {
                // The opening's answer carries the id of the access log that the result request
                // asks about.
                doorApi.getOpenDoorResult(result.get("accessLogId"), new Business.ResultListener<Map<String, String>>() {
                    @Override
                    public void onFailure(BusinessResponse response, Map<String, String> result, String apiName) {
                        view.showOpenDoorFail();
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, Map<String, String> result, String apiName) {
                        // Only the fail direction counts as failure; any other value, or none at
                        // all, shows success.
                        if (String.valueOf(CommunityOpenDoorRecordBean.ACCESS_DIRECTION_FAIL).equals(result.get("accessDirection"))) {
                            view.showOpenDoorFail();
                        } else {
                            view.showOpenDoorSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * Null until a fetch has succeeded with a room.
     */
    public String getCommunityId() {
        return communityInfo == null ? null : communityInfo.getCommunityId();
    }

    public String getRoomId() {
        return communityInfo == null ? null : communityInfo.getRoomId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doorApi.onDestroy();
    }
}
