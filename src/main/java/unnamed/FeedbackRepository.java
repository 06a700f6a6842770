package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * Asks the cloud about the user's feedback: the answer's result is the number of unread replies.
 */
public class FeedbackRepository extends Business {

    public void getUnreadFeedbackCount(ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.industry.community.app.property.feedback.unread.count", "1.0");
        asyncRequest(params, Boolean.class, listener);
    }
}
