/*
 * Implements the emergency-help interface by adapting each call onto UrgentHelpApi and its
 * listener onto the caller's callback. Every method sends exactly one request. When the response
 * arrives, it passes either the error code and message or the parsed result. The save and
 * help-message calls drop the server's Boolean and report plain success. Only saveUrgentHelpConfig
 * reshapes its input, turning the contact and device lists into comma-separated strings. Callbacks
 * are called without a null check, so callers have to supply one.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpService;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDeviceBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpService implements ITuyaCommunityUrgentHelpService {

    /**
     * The single request object that every method of this singleton uses, built once in the
     * constructor.
     */
    private UrgentHelpApi urgentHelpApi;

    /**
     * Private so that SingletonHolder's instance is the only one, and with it the only
     * UrgentHelpApi.
     */
    private UrgentHelpService(){
        this.urgentHelpApi = new UrgentHelpApi();
    }

    /**
     * The holder idiom builds the service on first call; class initialization makes that happen
     * once even across threads.
     */
    public static UrgentHelpService getInstance() {
        return UrgentHelpService.SingletonHolder.instance;
    }

    @Override
    public void saveUrgentHelpConfig(String projectId, String roomId, List<String> contacts,
                                     List<String> devices, boolean shakeable, boolean toneAllow, final ISuccessFailureCallback callback) {

        // Both builders start empty, so a null or empty list reaches the API as "".
        StringBuilder contactsBuilder = new StringBuilder();
        StringBuilder devicesBuilder = new StringBuilder();

        if (contacts != null && contacts.size() > 0) {

            // A comma is written after every element except the last. For example, ["5","8","9"]
            // becomes "5,8,9", and a single ["5"] becomes "5" with no comma. A null element is
            // written as the text "null" by StringBuilder.append.
            for (int i=0; i< contacts.size(); i+=1) {
                if (i == contacts.size() -1) {
                    contactsBuilder.append(contacts.get(i));
                } else {
                    contactsBuilder.append(contacts.get(i));
                    contactsBuilder.append(",");
                }
            }
        }

        if (devices != null && devices.size() > 0) {

            // Joined the same way as contacts; for example, ["12","30"] becomes "12,30".
            for (int i=0; i< devices.size(); i+=1) {
                if (i == devices.size() -1) {
                    devicesBuilder.append(devices.get(i));
                } else {
                    devicesBuilder.append(devices.get(i));
                    devicesBuilder.append(",");
                }
            }
        }


        // The joined strings and both flags go to saveConfig. The Boolean in the response is never
        // read, so success means only that the request succeeded.
        urgentHelpApi.saveConfig(projectId, roomId, contactsBuilder.toString(), devicesBuilder.toString(), shakeable,
                toneAllow, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Only the error code and message reach the caller; the parsed Boolean and the raw
                // string are dropped.
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void queryUrgentHelpConfig(String projectId, String roomId, final ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpConfigBean> callback) {
        // Both ids are forwarded unchanged; the parsed config bean is handed over as it arrives.
        urgentHelpApi.queryConfig(projectId, roomId, new Business.ResultListener<TuyaCommunityUrgentHelpConfigBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityUrgentHelpConfigBean tuyaCommunityUrgentHelpConfigBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityUrgentHelpConfigBean tuyaCommunityUrgentHelpConfigBean, String s) {
                callback.onSuccess(tuyaCommunityUrgentHelpConfigBean);
            }
        });
    }

    @Override
    public void sendUrgentHelpMessage(String projectId, String roomId, String lon, String lat, String position,
                                      final ISuccessFailureCallback callback) {
        // lon, lat and position are forwarded untouched. UrgentHelpApi drops all three when
        // position is empty.
        urgentHelpApi.askForHelp(projectId, roomId, lon, lat, position, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void getUrgentHelpRecord(String projectId, String roomId, String recordId, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpRecordBean> callback) {
        // recordId and pageSize pass through unchanged; the record bean from the server goes
        // straight to the callback.
        urgentHelpApi.queryRecord(projectId, roomId, recordId, pageSize, new Business.ResultListener<TuyaCommunityUrgentHelpRecordBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityUrgentHelpRecordBean tuyaCommunityUrgentHelpRecordBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityUrgentHelpRecordBean tuyaCommunityUrgentHelpRecordBean, String s) {
                callback.onSuccess(tuyaCommunityUrgentHelpRecordBean);
            }
        });
    }

    @Override
    public void getConfigurableDevice(String projectId, String roomId, long communityRoomId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityUrgentHelpDeviceBean>> callback) {
        // The long communityRoomId is autoboxed to the Long that queryDevices takes. The device
        // list arrives already parsed.
        urgentHelpApi.queryDevices(projectId, roomId, communityRoomId, new Business.ResultListener<ArrayList<TuyaCommunityUrgentHelpDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityUrgentHelpDeviceBean> tuyaCommunityUrgentHelpDeviceBeans, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityUrgentHelpDeviceBean> tuyaCommunityUrgentHelpDeviceBeans, String s) {
                callback.onSuccess(tuyaCommunityUrgentHelpDeviceBeans);
            }
        });
    }

    /**
     * Loaded on first use of getInstance, which is when the single service and its UrgentHelpApi
     * are built.
     */
    static class SingletonHolder {
        private static final UrgentHelpService instance = new UrgentHelpService();
    }
}
