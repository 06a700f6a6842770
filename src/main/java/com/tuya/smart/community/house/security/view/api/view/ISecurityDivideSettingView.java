package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;

import java.util.ArrayList;

/**
 * A change is reported by divide id, but a selection by list position. Each carries an int result.
 */
public interface ISecurityDivideSettingView {
    void showPlaceConfig(CommunitySecurityPlaceConfigBean bean);
    void showZoneList(ArrayList<TuyaCommunityDefenceZoneBean> configBeans);
    void showLoading();
    void onDivideChanged(int divideId, int result);
    void onDivideSelected(int position, int result);
}
