/*
 * Issues the member-list API request through the Business base class. It posts projectId and
 * houseId and lets asyncRequest parse the reply into MemberWrapResponseBean for the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.house.security.domain.bean.MemberWrapResponseBean;

public class MemberListBusiness extends Business {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public void loadMemberList(String projectId, String houseId, ResultListener<MemberWrapResponseBean> memberWrapResponseBeanResultListener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.member.list", "1.0");
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("houseId",houseId);
        // Marks the call as requiring a session before it is sent.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, MemberWrapResponseBean.class, memberWrapResponseBeanResultListener);
    }
}
