/*
 * Issues two POST requests to the estate app gateway, each at version 2.0, and hands the parsed
 * array to the caller's listener. One returns the rolling announcements of a room, the other the
 * service list of a project. The inherited asyncArrayList parses each response as a list of the
 * given bean class.
 */
package unnamed;

import com.tuya.community.android.communityservice.bean.CommunityServiceTypeBean;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class CommunityBusiness2 extends Business {
    public CommunityBusiness2() {
    }

    public void queryRollAnnounceList(String projectId, String roomId, ResultListener<ArrayList<CommAnnounceResponseBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.announce.roll.list.query", "2.0");
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomId",roomId);
        // The request is marked session-required, like the service list query below, and all
        // parameters are set before asyncArrayList sends them.
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CommAnnounceResponseBean.class, resultListener);
    }

    public void queryCommunityServiceList(String projectId, String servicePageShow, String homeShow, ResultListener<ArrayList<CommunityServiceTypeBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.community.list.query", "2.0");
        apiParams.putPostData("projectId",projectId);
        // servicePageShow and homeShow are forwarded as given, with no check or default here.
        apiParams.putPostData("servicePageShow",servicePageShow);
        apiParams.putPostData("homeShow",homeShow);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CommunityServiceTypeBean.class, resultListener);
    }
}
