package unnamed;

import com.tuya.community.android.communityservice.bean.CommunityServiceTypeBean;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;

import java.util.ArrayList;

/**
 * The community business requests under the name PropertyService and ServiceConfigList use: each member hands
 * on to the request of CommunityBusiness2 that sends the same API.
 */
public class BusinessClient extends CommunityBusiness2 {
    public void requestRecentAnnounceList(String projectId, String roomId, ResultListener<ArrayList<CommAnnounceResponseBean>> resultListener) {
        queryRollAnnounceList(projectId, roomId, resultListener);
    }

    public void requestCommunityServiceList(String projectId, String servicePageShow, String homeShow, ResultListener<ArrayList<CommunityServiceTypeBean>> resultListener) {
        queryCommunityServiceList(projectId, servicePageShow, homeShow, resultListener);
    }
}
