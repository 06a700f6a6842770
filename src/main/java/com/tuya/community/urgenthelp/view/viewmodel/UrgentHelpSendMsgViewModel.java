/*
 * Backs the urgent-help send screen. initArgs takes the project, house and home ids from the
 * launching intent or from the current home, and every later repository call uses them.
 * getContactLiveData starts a config load that fills the tone, shake and selected-device settings
 * and the contact list; sendToContacts writes the chosen contacts back with those settings and
 * reloads the config. sendMessage sends the bound location and text, posts a result bean on the
 * SDK event bus and, if tone is allowed, raises the send-success event. initArgs must run first,
 * because until then every id is empty or zero.
 */
package com.tuya.community.urgenthelp.view.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpSendResultBean;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;
import com.tuya.community.urgenthelp.model.UrgentHelpMemberData;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveValue;
import unnamed.MutableValue;
import unnamed.AppContextProvider;
import unnamed.ToastUtils;
import unnamed.UrgentHelpDataMapper;
import unnamed.UrgentHelpRepositoryImpl;

public class UrgentHelpSendMsgViewModel extends CommunityBaseViewModel {

    public UrgentHelpSendMsgViewModel(@NonNull Application application) {
        super(application);
    }

    private LiveValue<List<ContactInfo>> contactLiveData;
    private LiveValue<UrgentHelpConfig> configLiveData = new LiveValue<>();
    /**
     * Empty strings and zero until initArgs runs; every repository call reads these.
     */
    private String projectId = "";
    private long homeId = 0;
    private String houseId = "";
    public LiveValue<List<UrgentHelpMemberData>> memberLiveData;
    public final MutableValue<String> messageText = new MutableValue<>();
    public final MutableValue<String> extraText = new MutableValue<>();
    public final MutableValue<Double> longitude = new MutableValue<>();
    public final MutableValue<Double> latitude  = new MutableValue<>();

    public final MutableValue<Boolean> toneLiveData = new MutableValue<>() ;
    public final MutableValue<Boolean> sendSuccessData = new MutableValue<>() ;
    /**
     * Copied from the last loaded config; sendToContacts sends them back unchanged, and
     * toneAllowed gates the send-success event.
     */
    private boolean toneAllowed = false;
    private boolean shakeable = false;
    /**
     * Devices from the last loaded config, never null; their ids are resent with each settings
     * update.
     */
    private List<UrgentHelpDeviceBean> selectedDevices = new ArrayList<>();
    /**
     * Kept separate from sendSuccessData: it is raised only on success with tone allowed and is
     * cleared by resetSendState.
     */
    private final LiveValue<Boolean> sendSuccessEvent = new LiveValue<>();
    private final UrgentHelpRepositoryImpl repository = new UrgentHelpRepositoryImpl();

    public LiveValue<Boolean> getSendSuccessLiveData() {
        return sendSuccessEvent;
    }

    private UrgentHelpDataMapper memberMapper = new UrgentHelpDataMapper();

    public void initArgs(Activity activity) {
        Intent intent = activity.getIntent();
        // The presence of project_id selects the explicit ids; the homeId extra must then be a
        // decimal string, otherwise Long.parseLong throws NumberFormatException.
        if (intent.hasExtra("project_id")) {
            projectId = intent.getStringExtra("project_id");
            houseId = intent.getStringExtra("room_id");
            homeId = Long.parseLong(intent.getStringExtra("homeId"));
        } else {
            // Otherwise the ids come from the current home; if the service or the home is missing,
            // the defaults stay.
            familyService = (AbsCommunityFamilyService) AppContextProvider
                    .getService(AbsCommunityFamilyService.class.getName());
            if (familyService != null) {
                TuyaCommunityHomeBean homeBean = familyService.getCurrentHome();
                if (homeBean != null) {
                    projectId = homeBean.getProjectId();
                    homeId = homeBean.getHomeId();
                    houseId = homeBean.getHouseId();
                }
            }
        }
    }

    AbsCommunityFamilyService familyService;

    public LiveValue<List<ContactInfo>> getContactLiveData() {
        // A fresh config holder is created on every call, but the defaults and the load below run
        // only on the first call, while contactLiveData is still null.
        configLiveData = new LiveValue<>();
        if (contactLiveData == null) {
            configLiveData.update(new UrgentHelpConfig());
            toneLiveData.setValue(false);
            contactLiveData = new LiveValue<>();
            loadConfig(true);
        }

        return contactLiveData;
    }

    public LiveValue<List<UrgentHelpMemberData>> getMemberLiveData() {
        if (memberLiveData == null) {
            memberLiveData = new LiveValue<>();
        }
        // Unlike contacts, members are reloaded on every call, and errors are shown as a toast.
        loadMembers(true);
        return memberLiveData;
    }

    /**
     * showLoading is false for the refresh after a settings update, so that refresh raises no
     * loading state of its own.
     */
    private void loadConfig(boolean showLoading) {
        if (showLoading) {
            setLoading(true);
        }

        repository.getHelpConfig(projectId, houseId, new ICommunityUrgentHelpResultCallback<UrgentHelpConfig>() {
            @Override
            public void onSuccess(UrgentHelpConfig urgentHelpConfig) {
                setLoading(false);
                // Settings are read back from the holder only if it holds a value; if the callback
                // passes null, contacts fall back to an empty list.
                configLiveData.update(urgentHelpConfig);
                if (configLiveData.getValue() != null) {
                    UrgentHelpConfig urgentHelpConfig1 = configLiveData.getValue();
                    toneAllowed = urgentHelpConfig1.isToneAllow();
                    shakeable = urgentHelpConfig1.isShakeable();
                    if (urgentHelpConfig1.getDevices() != null) {
                        selectedDevices = urgentHelpConfig1.getDevices();
                    } else {
                        selectedDevices = new ArrayList<>();
                    }
                }

                contactLiveData.update(urgentHelpConfig != null ? urgentHelpConfig.getContactList() : new ArrayList<>());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                setLoading(false);
                // Failures leave the previous config and contacts untouched and only show the
                // message.
                ToastUtils.showMessage(UrgentHelpSendMsgViewModel.this.getContext(), errorMsg);
            }
        });
    }

    public void sendMessage() {
        setLoading(true);
        // Coordinates become text by concatenation, so an unset longitude or latitude is sent as
        // the string "null".
        repository.sendUrgentHelp(projectId, houseId, "" + longitude.getValue(), "" + latitude.getValue(), messageText.getValue(), new ICommunityUrgentHelpCallback() {
            @Override
            public void onSuccess() {
                setLoading(false);
                // sendSuccessData reports every outcome, true or false, while sendSuccessEvent
                // fires only on success with tone allowed.
                sendSuccessData.setValue(true);
                TuyaSdk.getEventBus().post(new UrgentHelpSendResultBean());
                if (toneAllowed) {
                    sendSuccessEvent.update(true);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                setLoading(false);
                sendSuccessData.setValue(false);
                showToast(errorMsg);
            }
        });
    }

    public void loadMembers(boolean showTip) {
        setLoading(true);
        repository.getHouseMembers(projectId, homeId, new ICommunityUrgentHelpResultCallback<ArrayList<HouseMember>>() {
            @Override
            public void onSuccess(ArrayList<HouseMember> houseMembers) {
                setLoading(false);
                // Relies on memberLiveData already existing, which getMemberLiveData ensures
                // before it calls this; the mapper converts raw house members into display data.
                memberLiveData.update(memberMapper.toMemberDataList(houseMembers));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                setLoading(false);
                if (showTip) {
                    showToast(errorMsg);
                }
            }
        });
    }

    public void sendToContacts(List<ContactInfo> contactList) {
        List<String> contactIds = new ArrayList<>();
        // Only the contact ids are sent; an empty list sends no ids.
        for(int i = 0; i < contactList.size(); i++) {
            ContactInfo contact = contactList.get(i);
            contactIds.add(contact.getId());
        }

        setLoading(true);
        // Shake, tone and device settings are resent as last loaded, so only the contact list
        // changes; on success, the config is reloaded without raising loading again.
        repository.updateUrgentHelpSettings(projectId, houseId, contactIds, extractDeviceIds(selectedDevices), shakeable, toneAllowed, new ICommunityUrgentHelpCallback() {
            @Override
            public void onSuccess() {
                setLoading(false);
                loadConfig(false);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                setLoading(false);
                showToast(errorMsg);
            }
        });
    }

    public void reset() {
        // Calls notifyFinish before clearing the send-success event.
        notifyFinish();
        resetSendState();
    }

    public void resetSendState() {
        sendSuccessEvent.update(false);
    }

    /**
     * Null input gives an empty list, and the order follows the input. Example: devices d1 and d2
     * give ["d1", "d2"].
     */
    private List<String> extractDeviceIds(List<UrgentHelpDeviceBean> deviceBeans) {
        List<String> ids = new ArrayList<>();
        if (deviceBeans != null) {
            for (UrgentHelpDeviceBean bean : deviceBeans) {
                ids.add(bean.getDeviceId());
            }
        }

        return ids;
    }
}
