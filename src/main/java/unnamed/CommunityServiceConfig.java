/*
 * Fetches the community service list for a project, filtered by the servicePageShow and homeShow
 * values the caller passes, and returns the parsed list through the caller's callback. It owns a
 * CommunityBusiness2 separate from the one in CommunityProperty and releases it in onDestory.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.bean.CommunityServiceTypeBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class CommunityServiceConfig implements ITuyaCommunityServiceConfigurationList {

    private final CommunityBusiness2 business = new CommunityBusiness2();


    private static class InstanceHolder {
        private static final CommunityServiceConfig INSTANCE = new CommunityServiceConfig();
    }

    public static CommunityServiceConfig getInstance(){
        return CommunityServiceConfig.InstanceHolder.INSTANCE;
    }

    private CommunityServiceConfig(){

    }

    @Override
    public void getTuyaCommunityServicList(String projectId, String servicePageShow, String homeShow, ITuyaCommunityResultCallback<ArrayList<CommunityServiceTypeBean>> resultCallback) {
        // A null resultCallback silences both outcomes, but the request is still sent.
        business.queryCommunityServiceList(projectId, servicePageShow, homeShow, new Business.ResultListener<ArrayList<CommunityServiceTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityServiceTypeBean> communityServiceTypeBeans, String s) {
                if(resultCallback != null){
                    // Only the error code and message reach the caller; any list and the
                    // listener's third argument are dropped.
                    resultCallback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityServiceTypeBean> communityServiceTypeBeans, String s) {
                if(resultCallback != null){
                    resultCallback.onSuccess(communityServiceTypeBeans);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        if(business != null) business.onDestroy();
    }
}
