/*
 * Converts a list of community security mode beans into house security mode beans, one output per
 * input in the same order. Each field is copied across, except the defence zone type, whose raw
 * integer becomes a DefenceZoneType value. A null list yields null, and an empty list yields an
 * empty list.
 */
package unnamed;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityModeBean;

import java.util.ArrayList;
import java.util.List;

public class SecurityModeConverter {

    public static ArrayList<TuyaCommunityHouseSecurityModeBean> toHouseSecurityModes(List<TuyaCommunitySecurityModeBean> securityModeBeans) {
        if (securityModeBeans == null) {
            return null;
        }
        ArrayList<TuyaCommunityHouseSecurityModeBean> houseSecurityModeBeans = new ArrayList<>();
        for (int i = 0; i < securityModeBeans.size(); i++) {
            TuyaCommunitySecurityModeBean communitySecurityModeBean = securityModeBeans.get(i);

            TuyaCommunityHouseSecurityModeBean houseSecurityModeBean = new TuyaCommunityHouseSecurityModeBean();

            // The source's defence zone mode id feeds the target's defence mode id; the names
            // differ but the value is passed unchanged.
            houseSecurityModeBean.setDefenceModeId(communitySecurityModeBean.getDefenceZoneModeId());

            // 1 maps to In and 2 to Out; any other value falls back to Default, so a raw 0 or an
            // unexpected 5 both become Default.
            if (communitySecurityModeBean.getDefenceZoneType() == 1) {
                houseSecurityModeBean.setDefenceZoneType(DefenceZoneType.In);
            } else if (communitySecurityModeBean.getDefenceZoneType() == 2) {
                houseSecurityModeBean.setDefenceZoneType(DefenceZoneType.Out);
            } else {
                houseSecurityModeBean.setDefenceZoneType(DefenceZoneType.Default);
            }

            houseSecurityModeBean.setDefenceConfigNum(communitySecurityModeBean.getDefenceConfigNum());

            houseSecurityModeBean.setNotifyProperty(communitySecurityModeBean.getNotifyProperty());

            houseSecurityModeBean.setDelaySetTime(communitySecurityModeBean.getDelaySetTime());

            houseSecurityModeBean.setDelayAlarmTime(communitySecurityModeBean.getDelayAlarmTime());

            houseSecurityModeBean.setUserIdNameDtos(communitySecurityModeBean.getUserIdNameDtos());

            houseSecurityModeBeans.add(houseSecurityModeBean);
        }
        return houseSecurityModeBeans;
    }
}
