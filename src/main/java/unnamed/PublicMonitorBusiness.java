/*
 * Network wrapper for the public monitor list API, version 1.0. It posts the project and room ids
 * and lets the base Business parse the response into a list of PublicMonitorListBean for the
 * listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.PublicMonitorListBean;

import java.util.ArrayList;

public class PublicMonitorBusiness extends Business {
   public void requestMonitorList(String projectId, String roomId, Business.ResultListener<ArrayList<PublicMonitorListBean>> listener) {
      ApiParams params = new ApiParams("tuya.industry.estate.app.public.monitor.list", "1.0");
      params.putPostData("projectId", projectId);
      params.putPostData("roomId", roomId);
      this.asyncArrayList(params, PublicMonitorListBean.class, listener);
   }
}
