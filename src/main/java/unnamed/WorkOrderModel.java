/*
 * Sends the session-bound "my info" request for a project and room, and parses the reply into
 * GetMyInfoBean for the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.workorder.bean.GetMyInfoBean;

public class WorkOrderModel extends Business {

    public void queryMyInfo(String projectId, String roomId, Business.ResultListener<GetMyInfoBean> listener) {
        ApiParams api = new ApiParams("tuya.industry.estate.app.community.my.info", "1.0");
        api.setSessionRequire(true);
        api.putPostData("projectId", projectId);
        api.putPostData("roomId", roomId);
        api.putPostData("mobile", "");
        // asyncRequest runs the call off the caller's thread and reports through the listener's
        // onSuccess or onFailure.
        asyncRequest(api, GetMyInfoBean.class, listener);
    }
}
