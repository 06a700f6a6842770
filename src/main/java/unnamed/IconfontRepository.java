/*
 * Wraps two session-bound API calls for icon fonts. One fetches the current version string, read
 * from the response's version field. The other fetches the CSS and font data for a given version
 * code, which is sent as the type post parameter.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.commonbiz.iconfont.bean.CssTtfBean;

public class IconfontRepository extends Business {
    public void fetchVersion(ResultListener<String> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.iconfont.version.get", "1.0");
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, String.class, "version", resultListener);
    }

    public void fetchCssTtf(String versionCode, ResultListener<CssTtfBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cssttf.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("type", versionCode);

        asyncRequest(apiParams, CssTtfBean.class ,listener);
    }
}
