package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;

import java.util.ArrayList;

/**
 * A change is reported with the new enable value and the row's list position.
 */
public interface ISecurityDivideSettingView {
    void openOperate(CommunitySecurityPlaceConfigBean bean);
    void showDevices(ArrayList<TuyaCommunityDefenceZoneBean> configBeans);
    void hideSaveButton();
    void refreshItem(int result, int position);
    void updateItem(int result, int position);
}
