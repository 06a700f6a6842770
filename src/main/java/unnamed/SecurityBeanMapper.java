/*
 * Converts SDK security beans into the app's domain beans by copying fields one by one: the
 * security summary, alarm records, zone lists, zone detail with its devices, and mode settings
 * with their members. Every method is static and keeps no state, and each call builds new domain
 * objects and new lists. The single-object converters return null for null input. The list
 * converters iterate their argument directly, so a null list throws NullPointerException. Nested
 * device and member lists that are null or empty become empty lists.
 */
package unnamed;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityModeUserItemBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityDeviceBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 安防领域实体类转换
 */
public class SecurityBeanMapper {

    /**
     * 转换HouseSecurityHomeBean
     *
     * @param securityBean 安防核心
     * @return 安防核心实体
     */
    public static HouseSecurityHomeBean toHomeBean(TuyaCommunitySecurityBean securityBean) {
        if (null == securityBean) {
            return null;
        }
        // Only these eight fields are copied, so any other field the SDK bean carries is dropped.
        HouseSecurityHomeBean homeBean = new HouseSecurityHomeBean();
        homeBean.houseHolder = securityBean.isHouseHolder();
        homeBean.alarmAddNum = securityBean.getAlarmAddNum();
        homeBean.inDefenceZoneModeId = securityBean.getInDefenceZoneModeId();
        homeBean.initFlag = securityBean.isInitFlag();
        homeBean.lastDelayDefenceTime = securityBean.getLastDelayDefenceTime();
        homeBean.lastRequestTime = securityBean.getLastRequestTime();
        homeBean.outDefenceZoneModeId = securityBean.getOutDefenceZoneModeId();
        homeBean.userDefenceStatus = securityBean.getUserDefenceStatus();

        return homeBean;
    }

    /**
     * 转换HouseSecurityAlarmRecordBean
     *
     * @param alarmBeans 报警列表
     * @return 报警记录列表
     */
    public static ArrayList<HouseSecurityAlarmRecordBean> toAlarmRecordBeans(List<TuyaCommunitySecurityAlarmBean> alarmBeans) {
        // The result has one entry per input element, in input order, and an empty input gives an
        // empty list.
        ArrayList<HouseSecurityAlarmRecordBean> recordBeans = new ArrayList<>();
        // Each element is only read through its getters, and the input list is not modified.
        for (TuyaCommunitySecurityAlarmBean alarmBean : alarmBeans) {
            HouseSecurityAlarmRecordBean recordBean = new HouseSecurityAlarmRecordBean();
            recordBean.setAlarmHappenTime((alarmBean.getAlarmHappenTime()));
            recordBean.setDefenceAreaName((alarmBean.getDefenceAreaName()));
            recordBean.setAlarmRecordId((alarmBean.getAlarmRecordId()));
            recordBean.setAlarmType((alarmBean.getAlarmType()));
            recordBean.setDeviceName((alarmBean.getDeviceName()));
            recordBean.setDisplayIcon((alarmBean.getDisplayIcon()));

            // Year and month come from the same alarmHappenTime copied above, via
            // DateTimeUtils.formatYear and formatMonth.
            recordBean.setYear(DateTimeUtils.formatYear(alarmBean.getAlarmHappenTime()));
            recordBean.setMonth(DateTimeUtils.formatMonth(alarmBean.getAlarmHappenTime()));
            // Every converted record gets type 0; this mapper never sets any other type.
            recordBean.setType(0);
            recordBeans.add(recordBean);
        }
        return recordBeans;
    }

    /**
     * 转换CommunitySecurityPlaceConfigBean
     *
     * @param zoneBeans 防区列表
     * @return 防区配置列表
     */
    public static ArrayList<CommunitySecurityPlaceConfigBean> toPlaceConfigBeans(List<TuyaCommunityDefenceZoneBean> zoneBeans) {
        // This builds one config bean per zone, in input order. The zones' device lists are not
        // copied, only the counts deviceNum and removeDeviceNum.
        ArrayList<CommunitySecurityPlaceConfigBean> placeConfigBeans = new ArrayList<CommunitySecurityPlaceConfigBean>();
        for (TuyaCommunityDefenceZoneBean zoneBean : zoneBeans) {
            CommunitySecurityPlaceConfigBean configBean = new CommunitySecurityPlaceConfigBean();
            configBean.deviceProvider = zoneBean.getDeviceProvider();
            configBean.defenceZoneConfigId = zoneBean.getDefenceZoneConfigId();
            configBean.deviceNum = zoneBean.getDeviceNum();
            configBean.enable = zoneBean.getEnable();
            configBean.name = zoneBean.getName();
            configBean.removeDeviceNum = zoneBean.getRemoveDeviceNum();
            placeConfigBeans.add(configBean);
        }
        return placeConfigBeans;
    }

    /**
     * Builds the zone detail from the same six scalar fields as toPlaceConfigBeans, plus a
     * converted device list.
     */
    public static CommunitySecurityPlaceDetailBean toPlaceDetailBean(TuyaCommunityDefenceZoneBean zoneBean) {
        if (zoneBean == null) {
            return null;
        }

        CommunitySecurityPlaceDetailBean placeDetailBean = new CommunitySecurityPlaceDetailBean();
        placeDetailBean.defenceZoneConfigId = zoneBean.getDefenceZoneConfigId();
        placeDetailBean.name = zoneBean.getName();
        placeDetailBean.removeDeviceNum = zoneBean.getRemoveDeviceNum();
        placeDetailBean.deviceNum = zoneBean.getDeviceNum();
        placeDetailBean.enable = zoneBean.getEnable();
        placeDetailBean.deviceProvider = zoneBean.getDeviceProvider();
        // The list starts empty, so deviceDtos on the result is never null even when the SDK bean
        // has no devices.
        List<CommunitySecurityDeviceBean> deviceBeans = new ArrayList<>();
        if (null != zoneBean.getDeviceDtos() && !zoneBean.getDeviceDtos().isEmpty()) {
            for (TuyaCommunitySecurityDeviceBean deviceBean : zoneBean.getDeviceDtos()) {
                CommunitySecurityDeviceBean wrapDeviceBean = new CommunitySecurityDeviceBean();
                wrapDeviceBean.deviceId = deviceBean.getDeviceId();
                wrapDeviceBean.deviceName = deviceBean.getDeviceName();
                // The SDK getter is getDeviceIcon but the domain field is displayIcon; only id,
                // name and icon are copied for each device.
                wrapDeviceBean.displayIcon = deviceBean.getDeviceIcon();
                deviceBeans.add(wrapDeviceBean);
            }
        }
        // deviceDtos is assigned even when the list is empty.
        placeDetailBean.deviceDtos = deviceBeans;
        return placeDetailBean;
    }

    /**
     * Returns one setting bean per mode, in input order. modeBeans must not be null, and
     * getDefenceZoneType() must return non-null for every element, or a NullPointerException is
     * thrown.
     */
    public static List<CommunitySecurityModeSettingBean> toModeSettingBeans(List<TuyaCommunityHouseSecurityModeBean> modeBeans) {
        List<CommunitySecurityModeSettingBean> beans = new ArrayList<>();
        for (int i = 0; i < modeBeans.size(); i++) {
            TuyaCommunityHouseSecurityModeBean modeBean = modeBeans.get(i);
            CommunitySecurityModeSettingBean modeSettingBean = new CommunitySecurityModeSettingBean();
            modeSettingBean.delaySetTime = modeBean.getDelaySetTime();
            modeSettingBean.defenceConfigNum = modeBean.getDefenceConfigNum();
            // defenceZoneModeId is filled from getDefenceModeId, because the field names differ
            // between the two beans.
            modeSettingBean.defenceZoneModeId = modeBean.getDefenceModeId();
            // The SDK zone-type object is reduced to an int: values 1 and 2 are kept, and anything
            // else, for example 0 or 3, becomes 0.
            if (modeBean.getDefenceZoneType().getValue() == 1) {
                modeSettingBean.defenceZoneType = 1;
            } else if (modeBean.getDefenceZoneType().getValue() == 2) {
                modeSettingBean.defenceZoneType = 2;
            } else {
                modeSettingBean.defenceZoneType = 0;
            }
            modeSettingBean.delayAlarmTime = modeBean.getDelayAlarmTime();
            modeSettingBean.notifyProperty = modeBean.getNotifyProperty();
            // Each member is rebuilt as a MemberBean from userId and userName only, and a null or
            // empty SDK list leaves an empty, non-null list.
            List<CommunitySecurityModeSettingBean.MemberBean> memberBeans = new ArrayList<>();
            if (null != modeBean.getUserIdNameDtos() && !modeBean.getUserIdNameDtos().isEmpty()) {
                for (int j = 0; j < modeBean.getUserIdNameDtos().size(); j++) {
                    TuyaCommunitySecurityModeUserItemBean userItemBean = modeBean.getUserIdNameDtos().get(j);
                    CommunitySecurityModeSettingBean.MemberBean memberBean = new CommunitySecurityModeSettingBean.MemberBean(userItemBean.getUserId(), userItemBean.getUserName());
                    memberBeans.add(memberBean);
                }
            }
            modeSettingBean.userIdNameDtos = memberBeans;
            beans.add(modeSettingBean);
        }
        return beans;
    }
}
