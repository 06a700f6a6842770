/*
 * Sends one session-bound request for a room's community info and passes the parsed
 * CommunityInfoBean to the listener asynchronously; the room id goes in the post field named
 * homeId.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;

public class CommunityBusiness extends Business {
    public void requestRoomInfo(String roomId, ResultListener<CommunityInfoBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.family.room.info", "1.0");
        apiParams.putPostData("homeId", roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CommunityInfoBean.class, resultListener);
    }
    
}
