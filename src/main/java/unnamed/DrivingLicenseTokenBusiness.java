/*
 * Requests an upload token for a driving licence image by posting its subject type to the file
 * upload token API. The parsed TokenInfoBean reaches the listener asynchronously.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.common.bean.TokenInfoBean;

public class DrivingLicenseTokenBusiness extends Business {

    public void requestUploadToken(ResultListener<TokenInfoBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.file.upload.token", "1.0");
        apiParams.putPostData("subjectType", "estate_drivingLicenseImg");
        this.asyncRequest(apiParams, TokenInfoBean.class, resultListener);
    }
}
