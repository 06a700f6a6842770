/*
 * Callbacks for the security home screen, with its bean or an error.
 */
package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;

public interface IHouseSecurityHomeView {
    void onHomeSuccess(TuyaCommunitySecurityBean response);
    void onHomeFailure(String errorCode, String errorMessage);
}
