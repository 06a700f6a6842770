/*
 * Implements CommServiceRepository on top of CommunityServiceListBusiness. It turns the network
 * layer's ResultListener into the domain's ICommunityCommServiceResultCallback. Failures report
 * only the error code and message from the BusinessResponse. Successes report only the parsed
 * list.
 */
package unnamed;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.service.domain.callback.ICommunityCommServiceResultCallback;
import com.tuya.smart.community.service.domain.repository.CommServiceRepository;

import java.util.ArrayList;

public class CommunityServiceRepositoryImpl implements CommServiceRepository {

    /**
     * Created once in the constructor and reused for every query.
     */
    private CommunityServiceListBusiness business;

    public CommunityServiceRepositoryImpl() {
        business = new CommunityServiceListBusiness();
    }

    /**
     * A new listener is made per call and captures that call's callback, so overlapping queries
     * each report to their own caller.
     */
    @Override
    public void queryServiceList(String projectId, String servicePageShow, String homeShow, final ICommunityCommServiceResultCallback<ArrayList<CommunityServiceTypeBean>> callback) {
        if (business != null) {
            business.queryCommunityList(projectId, servicePageShow, homeShow, new Business.ResultListener<ArrayList<CommunityServiceTypeBean>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityServiceTypeBean> communityServiceTypeBeans, String s) {
                    notifyFailure(businessResponse, communityServiceTypeBeans, s);

                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityServiceTypeBean> communityServiceTypeBeans, String s) {
                    notifySuccess(businessResponse, communityServiceTypeBeans, s);
                }

                // Takes the error code and message from the response object and ignores the list
                // and string arguments.
                private void notifyFailure(BusinessResponse response, ArrayList<CommunityServiceTypeBean> ts, String errorMsg) {
                    if (callback != null) {
                        // A null callback means the outcome is dropped and nothing is reported.
                        callback.onFailure(response.errorCode, response.errorMsg);
                    }
                }

                // Passes on only the parsed list; the response and message string are not
                // forwarded.
                private void notifySuccess(BusinessResponse response, ArrayList<CommunityServiceTypeBean> ts, String str) {
                    if (callback != null) {
                        callback.onSuccess(ts);
                    }
                }
            });
        }
    }
}
