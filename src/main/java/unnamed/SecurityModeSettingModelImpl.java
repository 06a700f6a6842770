/*
 * Keeps a home's two defence mode settings in memory and syncs them with the server through the
 * mode setting use case. queryModeSettings fills the primary (zone type 1) and secondary settings.
 * Each update method first writes the new value into the chosen setting, then sends it with that
 * setting's mode id and posts 1102 or 1103. Getters read straight from the cached beans, and the
 * interface aliases at the end only forward to these methods. Member lists are queried separately
 * and posted with 32 or 33.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityMemberWrapBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.FamilyMemberBean;
import com.tuya.smart.community.house.security.domain.bean.MemberResponseBean;
import com.tuya.smart.community.house.security.domain.bean.MemberWrapResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityModeSettingUseCase;
import com.tuya.smart.community.house.security.model.ISecurityModeSettingModel;

import java.util.ArrayList;
import java.util.List;

public class SecurityModeSettingModelImpl extends BaseModel implements ISecurityModeSettingModel {

    /**
     * Both settings start as empty beans so every getter works before the first query; a query
     * replaces them with the server's beans.
     */
    CommunitySecurityModeSettingBean primarySetting;
    CommunitySecurityModeSettingBean secondarySetting;

    private ISecurityModeSettingUseCase useCase;

    public SecurityModeSettingModelImpl(Context mContext, SafeHandler mHandler) {
        super(mContext, mHandler);
        useCase = HouseSecurityManagerImpl.create().getModeSettingUseCase();
        primarySetting = new CommunitySecurityModeSettingBean();
        secondarySetting = new CommunitySecurityModeSettingBean();
    }

    @Override
    public void queryModeSettings(String communityId, String buildingId) {
        useCase.queryModeSettings(communityId, buildingId, new ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityHouseSecurityModeBean> result) {
                List<CommunitySecurityModeSettingBean> list = SecurityBeanMapper.toModeSettingBeans(result);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        CommunitySecurityModeSettingBean it = list.get(i);
                        // A zone type of 1 goes to primarySetting and anything else to
                        // secondarySetting; when two beans land in one slot, the later one wins.
                        // Example: [A type 1, B type 2] gives primary A and secondary B, so
                        // getSetting(2) returns B.
                        if (it.defenceZoneType == 1) {
                            primarySetting = it;
                        } else {
                            secondarySetting = it;
                        }
                    }
                }
                // The mapped list is posted with 1108 even when it is null; a null list leaves
                // both cached settings as they were.
                resultSuccess(1108, list);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(1109, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void updateNotifyProperty(String communityId, int settingType, int notifyProperty) {
        // The cached value changes before the request and stays changed if it fails, so after a
        // 1103 the getters still show the new value.
        CommunitySecurityModeSettingBean setting = getSetting(settingType);
        setting.notifyProperty = notifyProperty;

        // A mode id that isn't loaded yet is sent as an empty string, because getDefenceZoneModeId
        // maps null to "".
        useCase.updateNotifyProperty(communityId, getDefenceZoneModeId(settingType), notifyProperty, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                resultSuccess(1102, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(1103, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void setMembers(String communityId, int settingType, List<CommunitySecurityModeSettingBean.MemberBean> members) {

        // Ids are collected in member order; members must not be null, or the for-each throws.
        List<String> currentMemberIds = new ArrayList<>();

        for (CommunitySecurityModeSettingBean.MemberBean it : members) {
            currentMemberIds.add(it.userId);
        }

        CommunitySecurityModeSettingBean setting = getSetting(settingType);
        // The cache keeps the caller's list itself, not a copy, so later changes to that list show
        // through getMembers.
        setting.userIdNameDtos = members;

        useCase.updateMembers(communityId, getDefenceZoneModeId(settingType), currentMemberIds, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // Unlike the other updates, success posts the setting type rather than the use
                // case's result.
                resultSuccess(1102, settingType);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(1103, errorCode, errorMessage);
            }
        });
    }

    @Override
    public List<CommunitySecurityModeSettingBean.MemberBean> getMembers(int settingType) {
        // A missing list gives a new empty list on each call, so additions to it aren't stored; a
        // stored list is returned as is.
        return getSetting(settingType).userIdNameDtos == null ? new ArrayList<CommunitySecurityModeSettingBean.MemberBean>() : getSetting(settingType).userIdNameDtos;
    }

    @Override
    public void queryMembers(String communityId, String buildingId, final int memberType) {
        // memberType is only carried into the wrapper, and it is final because the anonymous
        // callback reads it.
        useCase.queryMembers(communityId, buildingId, new ICommunityHouseSecurityResultCallback<MemberWrapResponseBean>() {
            @Override
            public void onSuccess(MemberWrapResponseBean result) {
                List<FamilyMemberBean> list = new ArrayList<>();
                // Both branches post code 32 with a wrapper; null or empty data just yields an
                // empty list.
                if (result != null && result.data != null && !result.data.isEmpty()) {
                    for (int i = 0; i < result.data.size(); i++) {
                        MemberResponseBean it = result.data.get(i);
                        list.add(toFamilyMember(it));
                    }
                    CommunitySecurityMemberWrapBean wrapper = new CommunitySecurityMemberWrapBean(list, memberType);
                    resultSuccess(32, wrapper);
                } else {
                    CommunitySecurityMemberWrapBean wrapper = new CommunitySecurityMemberWrapBean(list, memberType);
                    resultSuccess(32, wrapper);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(33, errorCode, errorMessage);
            }
        });
    }


    @Override
    public void updateDelaySetTime(String communityId, int settingType, int delaySetTime) {
        // Uses the same order as updateNotifyProperty: cache first, then request. The 1102/1103
        // codes are shared by all update calls, so the code alone doesn't say which field was
        // saved.
        getSetting(settingType).delaySetTime = delaySetTime;
        useCase.updateDelaySetTime(communityId, getDefenceZoneModeId(settingType), delaySetTime, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                resultSuccess(1102, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(1103, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void updateDelayAlarmTime(String communityId, int settingType, int delayAlarmTime) {
        // Stores the value in the cache before sending, like updateDelaySetTime, and posts the
        // same 1102/1103 codes.
        getSetting(settingType).delayAlarmTime = delayAlarmTime;
        useCase.updateDelayAlarmTime(communityId, getDefenceZoneModeId(settingType), delayAlarmTime, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                resultSuccess(1102, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(1103, errorCode, errorMessage);
            }
        });
    }

    @Override
    public long getDelaySetTime(int settingType) {
        return getSetting(settingType).delaySetTime;
    }

    @Override
    public long getDelayAlarmTime(int settingType) {
        return getSetting(settingType).delayAlarmTime;
    }

    @Override
    public String getDefenceZoneModeId(int settingType) {
        return getSetting(settingType).defenceZoneModeId == null ? "" : getSetting(settingType).defenceZoneModeId;
    }

    @Override
    public int getNotifyProperty(int settingType) {
        return getSetting(settingType).notifyProperty;
    }

    // Zone type 1 uses the primary setting, every other type the secondary one
    public CommunitySecurityModeSettingBean getSetting(int settingType) {
        return settingType == 1 ? primarySetting : secondarySetting;
    }

    @Override
    public int getDefenceConfigNum(int settingType) {
        return getSetting(settingType).defenceConfigNum;
    }

    /**
     * Copies response fields one by one, renaming several: userDisplay to name, headPic to
     * avatarUrl, role to roleId, audit to auditStatus and id to memberId.
     */
    private FamilyMemberBean toFamilyMember(MemberResponseBean dto) {
        FamilyMemberBean bean = new FamilyMemberBean();
        bean.setUid(dto.uid);
        bean.setName(dto.userDisplay);
        bean.setUserTypeCode(dto.userTypeCode);
        bean.setUserTypeName(dto.userTypeName);
        bean.setRoleId(dto.role);
        bean.setRoomUserId(dto.roomUserId);
        bean.setAuditStatus(dto.audit);
        bean.setAvatarUrl(dto.headPic);
        bean.setHomeId(dto.homeId);
        bean.setAdmin(dto.admin);
        bean.setMemberId(dto.id);
        bean.setAccount(dto.account);
        bean.setCountryCode(dto.countryCode);
        bean.setActiveStatus(dto.activeStatus);
        return bean;
    }

    @Override
    public void onDestroy() {
        // Only the use case is released; the cached settings remain until the model itself is
        // dropped.
        if (useCase != null) {
            useCase.onDestroy();
        }
    }

    // The names the interface and the mode settings presenter use, on the settings above.

    @Override
    public void loadModeSettings(String communityId, String houseId) {
        // houseId is passed through as the building id.
        queryModeSettings(communityId, houseId);
    }

    /** The alarm option the presenter shows in the mode's place. */
    @Override
    public long getModeId(int settingType) {
        // Returns the notify property widened to long.
        return getNotifyProperty(settingType);
    }

    /** The number of defence zones the presenter shows first. */
    @Override
    public long getModeTime(int settingType) {
        // Returns defenceConfigNum widened to long.
        return getDefenceConfigNum(settingType);
    }

    @Override
    public String getModeName(int settingType) {
        // Returns the defence zone mode id rather than a separate name field, so it is "" before a
        // query.
        return getDefenceZoneModeId(settingType);
    }

    @Override
    public long getEntryDelay(int settingType) {
        return getDelaySetTime(settingType);
    }

    @Override
    public long getAlarmDuration(int settingType) {
        return getDelayAlarmTime(settingType);
    }

    @Override
    public List<CommunitySecurityModeSettingBean.MemberBean> getModeMembers(int settingType) {
        return getMembers(settingType);
    }

    @Override
    public void setModeTimer(String communityId, int settingType, int delay) {
        // setModeTimer and updateEntryDelay both go to updateDelaySetTime, so both change the same
        // cached delay.
        updateDelaySetTime(communityId, settingType, delay);
    }

    @Override
    public void updateEntryDelay(String communityId, int settingType, int seconds) {
        updateDelaySetTime(communityId, settingType, seconds);
    }

    @Override
    public void updateAlarmDuration(String communityId, int settingType, int duration) {
        updateDelayAlarmTime(communityId, settingType, duration);
    }

    @Override
    public void setModeOption(String communityId, int settingType, int notifyProperty) {
        updateNotifyProperty(communityId, settingType, notifyProperty);
    }

    @Override
    public void updateMemberType(String communityId, String settingType, int notifyProperty) {
        // Integer.parseInt means "1" selects the primary setting and any other number the
        // secondary one; a non-numeric string throws NumberFormatException before anything
        // changes.
        updateNotifyProperty(communityId, Integer.parseInt(settingType), notifyProperty);
    }

    @Override
    public void setModeMemberList(String communityId, int settingType, List<CommunitySecurityModeSettingBean.MemberBean> members) {
        // setModeMemberList and updateMembers both forward to setMembers, so both store the list
        // and post the setting type on success.
        setMembers(communityId, settingType, members);
    }

    @Override
    public void updateMembers(String communityId, int settingType, List<CommunitySecurityModeSettingBean.MemberBean> members) {
        setMembers(communityId, settingType, members);
    }
}
