/*
 * Enum singleton whose public fields hold the mall entrance state: whether the entrance is shown,
 * plus two mall URLs. init runs only when the launcher agent is active. It restores the shown flag
 * from preferences (true if nothing is stored), clears both URLs, then starts two asynchronous
 * domain queries and a site-access check, and each callback later overwrites its own field. The
 * URLs stay empty until those callbacks arrive, and reset puts all three fields back to these
 * defaults.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.tuyamall.api.IGetMallUrlCallback;

public enum MallEntranceManager {

    instance;

    public boolean mallEntranceShown = false;

    public String mallUrl = "";
    public String personalCenterUrl = "";
    SiteAccessBusiness siteBusiness = new SiteAccessBusiness();

    public void init(Context context) {

        if (LauncherApplicationAgent.getInstance().isActive()){
            // The cached result of the last successful site check keeps the entrance state steady
            // until the new check returns.
            mallEntranceShown = PreferencesUtil.getBoolean("show_mall_entrance",true);
            mallUrl = "";
            personalCenterUrl = "";
            loadMallUrl(null);
            loadPersonalCenterUrl(null);
            loadMallEntrance();
        }
    }

    public void reset(){
        mallEntranceShown = false;
        mallUrl = "";
        personalCenterUrl = "";
    }

    /**
     * The field is set only on success; on error it keeps its value and only the callback, if one
     * is given, is told. init passes null, so there only the field is updated.
     */
    public void loadMallUrl(final IGetMallUrlCallback urlCallback){
        TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKey("smart_mall", "home", new IQurryDomainCallback() {
            @Override
            public void onSuccess(String domain) {
                mallUrl = domain;
                if (urlCallback != null){
                    urlCallback.onSuccess(mallUrl);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (urlCallback != null){
                    urlCallback.onError(errorCode,error);
                }
            }
        });
    }

    public void loadPersonalCenterUrl(final IGetMallUrlCallback urlCallback){
        TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKey("smart_mall", "personalCenter", new IQurryDomainCallback() {
            @Override
            public void onSuccess(String domain) {
                personalCenterUrl = domain;
                if (urlCallback != null){
                    urlCallback.onSuccess(personalCenterUrl);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (urlCallback != null){
                    urlCallback.onError(errorCode,error);
                }
            }
        });
    }

    void loadMallEntrance(){
        // Skipped when logged out or when there is no user, leaving the flag as restored from
        // preferences.
        if (TuyaHomeSdk.getUserInstance().isLogin() && TuyaHomeSdk.getUserInstance().getUser() != null){
            String phoneCode = TuyaHomeSdk.getUserInstance().getUser().getPhoneCode();
            siteBusiness.checkSiteAccess(phoneCode, new Business.ResultListener<Boolean>() {
                // Failures are ignored, so the flag keeps its cached value.
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {

                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    // The result is written to both the field and preferences, so the next init
                    // starts from it.
                    mallEntranceShown = aBoolean;
                    PreferencesUtil.set("show_mall_entrance",aBoolean.booleanValue());
                }
            });
        }

    }

}
