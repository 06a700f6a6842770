/*
 * Keeps a cached copy of the security mode settings for two kinds of defence zone and sends each
 * change to the backend through the security use case. loadDefenceZoneModes replaces the two
 * cached beans, the getters read them through getSetting, and the setters write the cache and then
 * send an update keyed by the cached mode id. Until the first successful load, both beans are
 * freshly constructed ones. Each asynchronous outcome is passed on through BaseModel's
 * resultSuccess or resultError with a fixed code per operation. loadMembers fetches members
 * separately and converts each response item into a FamilyMemberBean.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.SecurityUseCaseProvider;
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

public class SecurityModeSettingModel extends BaseModel implements ISecurityModeSettingModel {
    /**
     * The use case comes from the provider's shared instance when the model is constructed, and
     * onDestroy releases it.
     */
    private ISecurityModeSettingUseCase useCase = SecurityUseCaseProvider.getInstance().getSecurityModeSettingUseCase();

    /**
     * Holds the settings for zone type 1; loadDefenceZoneModes swaps in a new object rather than
     * mutating this one.
     */
    CommunitySecurityModeSettingBean primarySetting = new CommunitySecurityModeSettingBean();

    /**
     * Holds the settings for every zone type other than 1, so only one non-primary mode can be
     * cached at a time.
     */
    CommunitySecurityModeSettingBean secondarySetting = new CommunitySecurityModeSettingBean();

    public SecurityModeSettingModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void setDelaySetTime(String groupId, int zoneType, final int delaySetTime) {
        // The cache is written before the request is sent, so getDelaySetTime returns the new
        // value at once, without waiting for the callback.
        getSetting(zoneType).delaySetTime = delaySetTime;
        // The mode id is read from the same cached bean, so a zone whose settings were never
        // loaded is sent whatever id that bean holds, or an empty string.
        useCase.updateDelaySetTime(groupId, getDefenceZoneModeId(zoneType),
                delaySetTime, new ICommunityHouseSecurityResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        resultSuccess(1102, result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        resultError(1103, errorCode, errorMessage);
                    }
                });
    }

    @Override
    public long getDelaySetTime(int zoneType) {
        // The stored int is widened to long for the interface's return type.
        return getSetting(zoneType).delaySetTime;
    }

    @Override
    public void setDelayAlarmTime(String groupId, int zoneType, final int delayAlarmTime) {
        // As with the delay set time, the cached value changes before the server has answered.
        getSetting(zoneType).delayAlarmTime = delayAlarmTime;
        useCase.updateDelayAlarmTime(groupId, getDefenceZoneModeId(zoneType), delayAlarmTime, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                resultSuccess(1102, result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(1103,
                        errorCode, errorMessage);
            }
        });
    }

    @Override
    public long getDelayAlarmTime(int zoneType) {
        return getSetting(zoneType).delayAlarmTime;
    }

    @Override
    public void setNotifyProperty(String groupId, int zoneType, final int notifyProperty) {
        // Cached first, then sent; success and failure are reported with the same codes as the
        // other setters.
        getSetting(zoneType).notifyProperty = notifyProperty;
        useCase.updateNotifyProperty(groupId, getDefenceZoneModeId(zoneType),
                notifyProperty, new ICommunityHouseSecurityResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        resultSuccess(1102, result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        resultError(1103, errorCode, errorMessage);
                    }
                });
    }

    @Override
    public int getNotifyProperty(int zoneType) {
        return getSetting(zoneType).notifyProperty;
    }

    @Override
    public void saveMembers(String groupId, int zoneType, List<CommunitySecurityModeSettingBean.MemberBean> memberBeanList) {

        // The ids are collected in the list's own order, so an empty list sends an empty id list.
        // A null list fails at the loop.
        List<String> uids = new ArrayList<>();

        for (CommunitySecurityModeSettingBean.MemberBean member : memberBeanList) {
            uids.add(member.userId);
        }
        // The caller's list object itself is cached, so later changes the caller makes to it show
        // up in getMembers.
        getSetting(zoneType).userIdNameDtos = memberBeanList;
        useCase.updateMembers(groupId, getDefenceZoneModeId(zoneType), uids, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // Unlike the other setters, success reports the zone type rather than the server
                // result, so the receiver can tell which zone's members were saved.
                resultSuccess(1102, zoneType);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(1103, errorCode, errorMessage);
            }
        });
    }

    @Override
    public List<CommunitySecurityModeSettingBean.MemberBean> getMembers(int zoneType) {
        // A null cache is never stored back; each such call returns a new empty list, and adding
        // to it does not change the setting.
        List<CommunitySecurityModeSettingBean.MemberBean> userIdNameDtos = getSetting(zoneType).userIdNameDtos;
        if (userIdNameDtos == null) {
            userIdNameDtos = new ArrayList<>();
        }
        return userIdNameDtos;
    }

    @Override
    public String getDefenceZoneModeId(int zoneType) {
        String defenceZoneModeId = getSetting(zoneType).defenceZoneModeId;
        // An absent id becomes an empty string so the update calls never pass null.
        return defenceZoneModeId == null ? "" : defenceZoneModeId;
    }

    @Override
    public int getDefenceConfigNum(int zoneType) {
        return getSetting(zoneType).defenceConfigNum;
    }


    @Override
    public void loadDefenceZoneModes(String groupId, String groupName) {
        useCase.queryDefenceZoneModes(groupId, groupName, new ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>>() {

            @Override
            public void onSuccess(ArrayList<TuyaCommunityHouseSecurityModeBean> result) {
                // A null parsed list leaves both cached settings untouched, but success is still
                // reported with that null.
                List<CommunitySecurityModeSettingBean> list = HouseSecurityDataParser.toModeSettingBeans(result);
                if (list != null) {
                    // Later entries overwrite earlier ones. For example, types [1, 2, 3] leave
                    // primary with the type-1 bean and secondary with the type-3 bean.
                    for (int i = 0; i < list.size(); i++) {
                        CommunitySecurityModeSettingBean setting = list.get(i);
                        // zone type 1 is kept as the primary setting, every other type as the secondary one
                        if (setting.defenceZoneType == 1) {
                            primarySetting = setting;
                        } else {
                            secondarySetting = setting;
                        }
                    }
                }
                resultSuccess(1108, list);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(1109, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void loadMembers(String groupId, String roleId, final int zoneType) {
        useCase.queryMembers(groupId, roleId, new ICommunityHouseSecurityResultCallback<MemberWrapResponseBean>() {
            @Override
            public void onSuccess(MemberWrapResponseBean result) {
                List<FamilyMemberBean> familyMemberBeans = new ArrayList<>();
                // A null response, a null data list or an empty data list all produce an empty
                // member list instead of an error.
                if (result != null && result.data != null && !result.data.isEmpty()) {
                    for (int i = 0; i < result.data.size(); i++) {
                        MemberResponseBean responseBean = result.data.get(i);
                        familyMemberBeans.add(toFamilyMember(responseBean));
                    }
                }

                // The requested zone type travels with the members so the receiver knows which
                // zone they were loaded for.
                CommunitySecurityMemberWrapBean wrapBean = new CommunitySecurityMemberWrapBean(familyMemberBeans, zoneType);
                resultSuccess(32, wrapBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(33, errorCode, errorMessage);
            }
        });
    }


    /**
     * Copies fields one by one from the response into a new bean, renaming where they differ
     * (userDisplay to name, headPic to avatar URL, id to member id). It expects a non-null
     * element.
     */
    private FamilyMemberBean toFamilyMember(MemberResponseBean responseBean) {
        FamilyMemberBean memberBean = new FamilyMemberBean();
        memberBean.setUid(responseBean.uid);
        memberBean.setName(responseBean.userDisplay);
        memberBean.setUserTypeCode(responseBean.userTypeCode);
        memberBean.setUserTypeName(responseBean.userTypeName);
        memberBean.setRoleId(responseBean.role);
        memberBean.setRoomUserId(responseBean.roomUserId);
        memberBean.setAuditStatus(responseBean.audit);
        memberBean.setAvatarUrl(responseBean.headPic);
        memberBean.setHomeId(responseBean.homeId);
        memberBean.setAdmin(responseBean.admin);
        memberBean.setMemberId(responseBean.id);
        memberBean.setAccount(responseBean.account);
        memberBean.setCountryCode(responseBean.countryCode);
        memberBean.setActiveStatus(responseBean.activeStatus);
        return memberBean;
    }

    public CommunitySecurityModeSettingBean getSetting(int zoneType) {
        // Any value other than 1 selects the secondary bean. For example, 0 and 2 both map to
        // secondarySetting.
        return zoneType == 1 ? primarySetting : secondarySetting;
    }

    @Override
    public void onDestroy() {
        // Guards the release call so teardown works whenever the field is null.
        if (useCase != null) {
            useCase.onDestroy();
        }
    }
}
