/*
 * Sends the community service list query to the backend and returns the result asynchronously as a
 * list of CommunityServiceTypeBean. The caller supplies the project id and two display filters.
 * Each is posted as a field of a version 3.0 call that needs a logged-in session. The listener
 * receives the outcome through the Business base class.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;

import java.util.ArrayList;

public class CommunityServiceListBusiness extends Business {
    public static final String API_COMMUNITY_LIST = "tuya.industry.estate.app.community.list.query";
    /**
     * Version string sent with API_COMMUNITY_LIST; the request is built from these two values
     * together.
     */
    public static final String API_VERSION_C_3 = "3.0";
    public static final String API_Data_Key_ProjectId = "projectId";
    public static final String API_Data_Key_ServicePageShow = "servicePageShow";
    public static final String API_Data_Key_HomeShow = "homeShow";


    /**
     * All three arguments go into the post body unchanged under the key constants above, so a null
     * or empty filter is passed on exactly as given.
     */
    public void queryCommunityList(String projectId,String servicePageShow,String homeShow,ResultListener<ArrayList<CommunityServiceTypeBean>> resultListener){
        ApiParams apiParams = new ApiParams(API_COMMUNITY_LIST, API_VERSION_C_3);
        apiParams.putPostData(API_Data_Key_ProjectId, projectId);
        apiParams.putPostData(API_Data_Key_ServicePageShow, servicePageShow);
        apiParams.putPostData(API_Data_Key_HomeShow, homeShow);
        // Marks the call as needing the user's session.
        apiParams.setSessionRequire(true);
        // 异步请求
        asyncArrayList(apiParams, CommunityServiceTypeBean.class, resultListener);
    }
}
