/*
 * Sends the property company contact list request for one project and home, posting both ids under
 * the named API action at version "1.0" with a logged-in session required. asyncRequest runs it in
 * the background, parses the reply into PropertyPhoneListBean and reports success or failure to
 * the given listener.
 */
package unnamed;

import com.tuya.community.family.management.data.entity.PropertyPhoneListBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class PropertyContactsBusiness extends Business {

    public void queryPropertyContacts(String projectId, long homeId, ResultListener<PropertyPhoneListBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.property.company.contacts.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("homeId", homeId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, PropertyPhoneListBean.class, listener);

    }
}
