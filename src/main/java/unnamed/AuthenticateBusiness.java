/*
 * Wraps the cloud calls for real-name verification in a project: status, saved details,
 * submission, cancellation and file-upload tokens. Each method builds ApiParams from an API name
 * and version and adds POST fields. asyncRequest then parses the reply into the given class and
 * delivers it to the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateBean;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuya.smart.personal.estate_delegate.bean.TokenInfoBean;

public class AuthenticateBusiness extends Business {

    /**
     * Returns the project's verification state, parsed into AuthenticateStatusBean.
     */
    public void getAuthenticateStatus(String projectId,ResultListener<AuthenticateStatusBean> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.user.real.name.status","2.0");
        apiParams.putPostData("projectId",projectId);
        asyncRequest(apiParams, AuthenticateStatusBean.class,listener);
    }

    public void getAuthenticate(String projectId,ResultListener<AuthenticateBean> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.user.real.name.get","2.0");
        apiParams.putPostData("projectId",projectId);
        asyncRequest(apiParams, AuthenticateBean.class,listener);
    }

    /**
     * Sends the bean's six fields under fixed POST keys; the reply is delivered as a raw String.
     */
    public void submitAuthenticate(AuthenticateBean bean, ResultListener<String> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.user.real.name.identification","2.0");
        apiParams.putPostData("projectId",bean.getProjectId());
        apiParams.putPostData("certificateType",bean.getCertificateType());
        apiParams.putPostData("realName",bean.getRealName());
        apiParams.putPostData("iDNumber",bean.getiDNumber());
        apiParams.putPostData("identificationFront",bean.getIdentificationFront());
        apiParams.putPostData("identificationBack",bean.getIdentificationBack());
        asyncRequest(apiParams, String.class, listener);
    }

    /**
     * Withdraws the user's failed check in the project, so that it can be filled in anew.
     */
    public void cancelAuthenticate(String projectId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.user.real.name.cancel", "1.0");
        apiParams.putPostData("projectId", projectId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * The returned TokenInfoBean supplies the upload URL and token that
     * AuthenticatePresenter.uploadImage puts on its request; subjectType comes from the
     * presenter's uploadType.
     */
    public void getUploadToken(String subjectType, final ResultListener<TokenInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.file.upload.token", "1.0");
        apiParams.putPostData("subjectType", subjectType);
        asyncRequest(apiParams, TokenInfoBean.class, listener);
    }
}
