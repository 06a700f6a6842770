/*
 * Sends one asynchronous request for a home's room information, keyed by homeId and needing a
 * session, and hands the reply, parsed as CommunityInfoBean, to the caller's listener.
 */
package unnamed;

import com.tuya.community.visitor.bean.CommunityInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class CommunityInfoBusiness extends Business {

    public void requestRoomInfo(String homeId, ResultListener<CommunityInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.family.room.info", "1.0");
        apiParams.putPostData("homeId", homeId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CommunityInfoBean.class, listener);
    }
}
