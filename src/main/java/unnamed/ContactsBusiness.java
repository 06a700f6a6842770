/*
 * Builds and sends the contacts-list request. requestContacts posts the project and house ids,
 * marks the call as needing a session, and lets the inherited asyncRequest deliver a
 * CommMobileData to the listener.
 */
package unnamed;

import com.tuya.community.android.commonmobile.bean.CommMobileData;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * @description: 请求联系人
 */
public class ContactsBusiness extends Business {

    public ContactsBusiness() {
    }

    /**
     * 联系人
     */
    public void requestContacts(String projectId, String houseId, ResultListener<CommMobileData> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.property.company.contacts.list", "1.0");
        params.putPostData("projectId", projectId);
        // The houseId argument is posted under the key homeId.
        params.putPostData("homeId", houseId);
        params.setSessionRequire(true);
        asyncRequest(params, CommMobileData.class, listener);
    }
}
