package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * Asks the cloud for the property feedback detail of a project; the answer's result is handed on as text.
 */
public class FeedbackService extends Business {

    public void fetchDetail(String projectId, ResultListener<String> listener) {
        ApiParams params = new ApiParams("tuya.industry.community.app.property.feedback.detail", "1.0");
        params.putPostData("projectId", projectId);
        params.setSessionRequire(true);
        asyncRequest(params, String.class, listener);
    }
}
