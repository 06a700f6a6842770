/*
 * Sends the site-access request: the phone code goes into a JSON object under "site", posted as
 * "input" with a session required, and the reply is parsed as a Boolean for the listener.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

final class SiteAccessBusiness extends Business {

    void checkSiteAccess(String phoneCode, final ResultListener<Boolean> listener) {
        JSONObject obj = new JSONObject();
        obj.put("site", phoneCode);
        ApiParams apiParams = new ApiParams("tuya.mall.app.site.app.access", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("input", obj);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
