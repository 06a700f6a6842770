/*
 * Backs the urgent-help settings screen. It loads the room's help config and house members, keeps
 * an editable selection of contacts, devices and the shake and tone switches, and saves that
 * selection back. loadFromIntent must run first, since every request reads projectId, roomId or
 * homeId. loadConfig seeds both contacts (the saved list) and selectedContacts (the working copy)
 * from the server. saveSettings sends the selection and, on success, copies it into contacts,
 * stores the shake flag and posts a ShakeableChangedEvent.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;
import com.tuya.community.urgenthelp.model.UrgentHelpMemberData;
import com.tuya.community.urgenthelp.view.activity.UrgentHelpDeviceListActivity;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpSettingViewModel extends BaseViewModel {
    private final UrgentHelpRepositoryImpl repository;
    private UrgentHelpDataMapper mapper;
    public LiveValue<UrgentHelpConfig> config;
    public LiveValue<List<ContactInfo>> contacts = new LiveValue();
    public LiveValue<String> errorMessage = new LiveValue();
    public LiveValue<List<ContactInfo>> selectedContacts = new LiveValue();
    public LiveValue<List<UrgentHelpDeviceBean>> selectedDevices = new LiveValue();
    public LiveValue<List<UrgentHelpMemberData>> members;
    public LiveValue<Boolean> shakeable = new LiveValue();
    public LiveValue<Boolean> toneAllow = new LiveValue();
    public final ObservableValue<String> projectId = new ObservableValue();
    public final ObservableValue<String> roomId = new ObservableValue();
    public final ObservableValue<String> homeId = new ObservableValue();

    public UrgentHelpSettingViewModel(Application application) {
        super(application);
        repository = new UrgentHelpRepositoryImpl();
        mapper = new UrgentHelpDataMapper();
    }

    public void loadFromIntent(Activity activity) {
        Intent intent = activity.getIntent();
        projectId.set(intent.getStringExtra("project_id"));
        roomId.set(intent.getStringExtra("room_id"));
        homeId.set(intent.getStringExtra("homeId"));
    }

    public LiveValue<Boolean> getShakeable() {
        if (shakeable == null) {
            shakeable = new LiveValue();
            shakeable.postValue(false);
        }
        return shakeable;
    }

    public LiveValue<Boolean> getToneAllow() {
        if (toneAllow == null) {
            toneAllow = new LiveValue();
            toneAllow.postValue(false);
        }
        return toneAllow;
    }

    /**
     * The first call empties contacts before the load, so observers see an empty list until the
     * config arrives.
     */
    public LiveValue<UrgentHelpConfig> getConfig() {
        if (config == null) {
            config = new LiveValue<>();
            contacts.postValue(new ArrayList());
            loadConfig();
        }
        return config;
    }

    /**
     * Unlike getConfig, this fetches members on every call, not just the first.
     */
    public LiveValue<List<UrgentHelpMemberData>> getMembers() {
        if (members == null) {
            members = new LiveValue<>();
        }
        fetchMembers();
        return members;
    }

    public void fetchMembers() {
        // homeId must hold a decimal number: a null or non-numeric value makes parseLong throw
        // NumberFormatException before any request is sent.
        repository.getHouseMembers(projectId.get(), Long.parseLong(homeId.get()),
                new ICommunityUrgentHelpResultCallback<ArrayList<HouseMember>>() {
            @Override
            public void onSuccess(final ArrayList<HouseMember> result) {
                members.setValue(mapper.toMemberDataList(result));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                errorMessage.setValue(errorMsg);
            }
        });
    }

    /**
     * The id lists are built fresh on each call and are empty, not null, when nothing is selected.
     */
    public void saveSettings() {
        // The contact ids come from selectedContacts and the device ids from selectedDevices. The
        // two switches may be null if the config never loaded.
        repository.updateUrgentHelpSettings(projectId.get(), roomId.get(), getContactIds(), getDeviceIds(),
                getShakeable().getValue(), getToneAllow().getValue(),
                new ICommunityUrgentHelpCallback() {

            @Override
            public void onSuccess() {
                // The selected contacts only become the saved ones once the server accepts them.
                contacts.postValue(selectedContacts.getValue());
                // The shake flag is stored under sp_urgent_help_shakeable and posted on the SDK
                // event bus, so other listeners learn the new value without reloading the config.
                PreferencesUtil.set("sp_urgent_help_shakeable", shakeable.getValue());
                TuyaSdk.getEventBus().post(new ShakeableChangedEvent(shakeable.getValue()));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                errorMessage.postValue(errorMsg);
            }
        });
    }

    public void openDeviceList(Context context) {
        // A fresh UrgentHelpConfig is filled from the current selection, so the device list screen
        // gets the unsaved choices rather than the loaded config.
        UrgentHelpConfig model = new UrgentHelpConfig();
        model.setContactList(selectedContacts.getValue());
        model.setDevices(selectedDevices.getValue());
        model.setShakeable(shakeable.getValue());
        model.setToneAllow(toneAllow.getValue());
        UrgentHelpDeviceListActivity.start(context, projectId.get(), roomId.get(), homeId.get(), model);
    }

    public void loadConfig() {
        repository.getHelpConfig(projectId.get(), roomId.get(),
                new ICommunityUrgentHelpResultCallback<UrgentHelpConfig>() {
            @Override
            public void onSuccess(final UrgentHelpConfig result) {
                // A null config returns without posting anything, not even errorMessage.
                if (result == null) {
                    return;
                }
                config.postValue(result);
                shakeable.postValue(result.isShakeable());
                toneAllow.postValue(result.isToneAllow());
                if (result.getContactList() != null) {
                    List<ContactInfo> contactList = result.getContactList();
                    List<String> contactNames = new ArrayList<>();
                    for (ContactInfo item : contactList) {
                        contactNames.add(item.getName());
                    }
                    // The same server list becomes both the working selection and the saved list,
                    // so the two start out equal.
                    selectedContacts.postValue(result.getContactList());
                    contacts.postValue(result.getContactList());
                }
                if (result.getDevices() != null) {
                    selectedDevices.setValue(result.getDevices());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                errorMessage.setValue(errorMsg);
            }
        });
    }

    /**
     * Ids keep the order of selectedContacts; getDeviceIds below follows the same pattern using
     * getDeviceId.
     */
    private List<String> getContactIds() {
        List<String> result = new ArrayList<>();
        if (selectedContacts.getValue() != null) {
            for (ContactInfo item : selectedContacts.getValue()) {
                result.add(item.getId());
            }
        }
        return result;
    }

    private List<String> getDeviceIds() {
        List<String> result = new ArrayList<>();
        if (selectedDevices.getValue() != null) {
            for (UrgentHelpDeviceBean item : selectedDevices.getValue()) {
                result.add(item.getDeviceId());
            }
        }
        return result;
    }

    /**
     * Names are joined with the 、 separator, with none after the last name. Contacts A, B, C give
     * A、B、C, one contact gives just its name, and none give an empty string.
     */
    public String getContactNames() {
        if (selectedContacts.getValue() != null && !selectedContacts.getValue().isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedContacts.getValue().size(); i++) {
                if (i == selectedContacts.getValue().size() - 1) {
                    builder.append(selectedContacts.getValue().get(i).getName());
                } else {
                    builder.append(selectedContacts.getValue().get(i).getName());
                    builder.append("、");
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Three selected contacts give (3); none, or a null list, give an empty string.
     */
    public String getContactCountLabel() {
        if (selectedContacts.getValue() == null || selectedContacts.getValue().isEmpty()) {
            return "";
        }
        return "(" + selectedContacts.getValue().size() + ")";
    }
}
