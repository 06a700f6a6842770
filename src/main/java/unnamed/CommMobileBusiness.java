/*
 * Sends the company contacts request: it builds the API call with the home and project ids, marks
 * it as needing a logged-in session, and lets the base class run it asynchronously, parsing the
 * reply into CommMobileData for the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.mobile.domain.bean.CommMobileData;

public class CommMobileBusiness extends Business {
    /**
     * 获取企业通讯录
     */
    public void getCompanyContacts(String projectId, String homeId, ResultListener<CommMobileData> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.property.company.contacts.list", "1.0");
        apiParams.putPostData("homeId", homeId);
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CommMobileData.class, listener);
    }
}
