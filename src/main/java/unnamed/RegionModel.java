/*
 * Wraps user SDK calls about regions and common config and reports each outcome under a fixed
 * code. fetchRegionList builds messages with MessageFactory and sends them to mHandler directly:
 * 15 on success and 14 on failure. The other methods use resultSuccess and resultError: 16 with
 * the service URL, 17 with the privacy URL, 18 for either config failure, and 19 and 20 for
 * switching regions. fetchPrivacyConfig also stores the privacy and FAQ URLs in PreferenceStore
 * before reporting.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.api.IGetRegionCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.Region;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class RegionModel extends BaseModel {

    private LoginBusiness loginBusiness = new LoginBusiness();

    public RegionModel(Context ctx, SafeHandler mHandler) {
        super(ctx, mHandler);
    }

    @Override
    public void onDestroy() {
        loginBusiness.onDestroy();
    }


    public void fetchRegionList(String devId) {
        // devId is passed as the country-code argument of getRegionListWithCountryCode.
        TuyaHomeSdk.getUserInstance().getRegionListWithCountryCode(devId, new IGetRegionCallback() {
            @Override
            public void onSuccess(Region o) {
                Message msg = MessageFactory.getResultMessage(15, o);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String code, String error) {
                Message msg = MessageFactory.getCallFailMessage(14, code, error);
                mHandler.sendMessage(msg);
            }
        });
    }

    public void fetchServiceConfig(String countryCode){
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                // Only the service URL is forwarded; the rest of the bean is dropped.
                String url = commonConfigBean.getService_url();
                resultSuccess(16, url);
            }

            @Override
            public void onError(String code, String message) {
                // Both config fetches report failure under 18, so a listener cannot tell from the
                // code alone which one failed.
                resultError(18, code, message);
            }
        });
    }

    public void fetchPrivacyConfig(String countryCode){
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                String privacyURL = commonConfigBean.getPrivacy();
                // The privacy URL is stored on every success, even when it has not changed.
                PreferenceStore.set("common_config_privacy", privacyURL);
                String oldURL = PreferenceStore.getString("common_config_faq");
                String faqUrl = commonConfigBean.getFaq();
                // The FAQ URL is written only when it differs from the stored one.
                // TextUtils.equals counts two nulls as equal, so a null FAQ against a null stored
                // value causes no write.
                if (!TextUtils.equals(oldURL, faqUrl)){
                    PreferenceStore.set("common_config_faq", faqUrl);
                }
                resultSuccess(17, privacyURL);
            }

            @Override
            public void onError(String code, String message) {
                resultError(18, code, message);
            }
        });
    }

    public void switchRegion(String countryId){
        TuyaHomeSdk.getUserInstance().switchUserRegion(countryId, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                // The returned User is discarded, and a placeholder object marks success under 19.
                resultSuccess(19, new Object());
            }

            @Override
            public void onError(String code, String error) {
                resultError(20, code, error);
            }
        });
    }
}
