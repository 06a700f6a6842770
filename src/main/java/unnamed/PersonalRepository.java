package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.MessageHasNew;
import com.tuya.smart.personal.base.bean.ServiceStatusBean;
import com.tuya.smart.personal.base.bean.ThirdIntegrationBean;

import java.util.ArrayList;

/**
 * The personal centre's cloud calls: unread messages, the tab's red point, third-party services and
 * the community services shown on the page.
 */
public class PersonalRepository extends Business {

    /** Whether there are new alarm, family or notification messages. */
    public void hasNewMessage(ResultListener<MessageHasNew> listener) {
        ApiParams params = new ApiParams("tuya.m.msg.new", "1.0");
        asyncRequest(params, MessageHasNew.class, listener);
    }

    /** Whether the personal tab has something new. */
    public void hasPersonalCenterNew(ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.personal.center.has.new", "1.0");
        asyncRequest(params, Boolean.class, listener);
    }

    /** The third-party services the app integrates. */
    public void getThirdIntegrationList(ResultListener<ArrayList<ThirdIntegrationBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.third.integration.list", "1.0");
        asyncArrayList(params, ThirdIntegrationBean.class, listener);
    }

    /** Whether the community {@code projectId} shows the service named {@code serviceName}. */
    public void getServiceStatusList(String projectId, String serviceName, ResultListener<ArrayList<ServiceStatusBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.service.status.list", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("serviceName", serviceName);
        asyncArrayList(params, ServiceStatusBean.class, listener);
    }
}
