/*
 * Serves the community's list of common contact phone numbers as a process-wide singleton.
 * getCommunityCommonMobile hands projectId and roomId to one shared ContactsBusiness and relays
 * its result or error to the caller's callback. onDestory forwards teardown to that same
 * ContactsBusiness, so it affects every user of the singleton.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.community.android.commonmobile.bean.CommMobileData;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * @description: 常用电话
 */
public class CommunityCommonMobile implements ITuyaCommunityCommonMobile {

    private ContactsBusiness contactsBusiness;

    /**
     * Private so that the only instance is the one InstanceHolder creates.
     */
    private CommunityCommonMobile() {
        contactsBusiness = new ContactsBusiness();
    }

    public static CommunityCommonMobile getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void getCommunityCommonMobile(String projectId, String roomId, final ITuyaCommunityResultCallback<CommMobileData> resultCallback) {
        contactsBusiness.requestContacts(projectId, roomId, new Business.ResultListener<CommMobileData>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CommMobileData bizResult, String apiName) {
                // A null callback is allowed; the outcome is then dropped.
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CommMobileData bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        if (contactsBusiness != null) {
            contactsBusiness.onDestroy();
        }
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * guarantees it is created once, even across threads.
     */
    static class InstanceHolder {
        private static final CommunityCommonMobile INSTANCE = new CommunityCommonMobile();
    }
}
