/*
 * Fetches the public-area monitor list for a project and room, posting both ids and letting
 * Business.asyncArrayList parse the reply into an ArrayList of PublicMonitorListBean.
 */
package unnamed;

import com.tuya.community.android.publicmonitor.bean.PublicMonitorListBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class PublicMonitorApi extends Business {

    //公共区域监控列表获取
    public void getPublicMonitorList(String projectId, String roomId, ResultListener<ArrayList<PublicMonitorListBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.public.monitor.list", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        asyncArrayList(params, PublicMonitorListBean.class, listener);
    }
}
