/*
 * Implements the contact repository on top of CommMobileBusiness: each load sends the network
 * request and turns the network listener's success or failure into the domain callback, passing
 * either the parsed data or the response's error code and message.
 */
package unnamed;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.mobile.domain.bean.CommMobileData;
import com.tuya.smart.community.mobile.domain.callback.ICommunityCommMobileResultCallback;
import com.tuya.smart.community.mobile.domain.repository.CommMobileRepository;

public class CommMobileRepositoryImpl implements CommMobileRepository {
    private final CommMobileBusiness business;

    public CommMobileRepositoryImpl() {
        this.business = new CommMobileBusiness();
    }

    @Override
    public void loadCommData(String projectId, String homeId, ICommunityCommMobileResultCallback<CommMobileData> callback) {
        if (null != business) {
            business.getCompanyContacts(projectId, homeId, new Business.ResultListener<CommMobileData>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, CommMobileData commMobileData, String s) {
                    // A null callback is allowed; the result is then dropped.
                    if (null != callback) {
                        // Only the response's code and message reach the caller; any data parsed
                        // alongside a failure is discarded.
                        callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, CommMobileData commMobileData, String s) {
                    if (null != callback)
                        callback.onSuccess(commMobileData);
                }
            });
        }
    }
}
