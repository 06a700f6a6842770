/*
 * Sends requests to two session-bound community property feedback APIs: one adds a repair report
 * and the other lists reports a page at a time. Each method builds an ApiParams with the API name
 * and version "1.0". It then puts its arguments in as post fields and marks the request as needing
 * a session. Finally it passes the request to the asyncRequest inherited from Business, together
 * with the class the reply is parsed into. The class keeps no fields of its own, so the two
 * methods share no state and can be called in any order.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.community.internal.sdk.android.feedback.bean.FeedbackRecordListBean;

/**
 * @api {} 反馈
 */
public class FeedbackBusiness extends Business {

    /**
     * api:"tuya.industry.community.app.property.feedback.add", v:"1.0", sessionRequired:true
     * 说明:添加报修
     */
    public void addFeedback(String blockId, String roomId, int type, String feedback, String feedbackImg, final Business.ResultListener<Object> listener) {
        // The API name string and the version "1.0" are the only values that name the operation,
        // so changing either one targets a different endpoint.
        TuyaApiParams apiParams = new ApiParams("tuya.industry.community.app.property.feedback.add", "1.0");
        // blockId and roomId are posted under these exact keys, and the method checks none of its
        // arguments before posting them.
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        // type is posted as an int rather than a string, and nothing in this method limits its
        // range.
        apiParams.putPostData("type", type);
        apiParams.putPostData("feedback", feedback);
        // feedbackImg goes in as one plain string field, and this method does no encoding or
        // splitting of it.
        apiParams.putPostData("feedbackImg", feedbackImg);
        // Marking the session as required matches sessionRequired:true in the Javadoc above, so
        // the call is tied to the logged-in user's session.
        apiParams.setSessionRequire(true);
        // The method returns void, so any result or error reaches the caller only through
        // listener; because the reply is parsed into Object.class, the caller gets no typed model
        // for the add result.
        asyncRequest(apiParams, Object.class, listener);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
    }

    /**
     * api:"tuya.industry.community.app.property.feedback.list", v:"1.0", sessionRequired:true
     * 说明:报修列表
     */
    public void listFeedback(String blockId, String roomId, int pageNo, int pageSize, final Business.ResultListener<FeedbackRecordListBean> listener) {
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        // The build steps match addFeedback, with the paging fields in place of the report content
        // and this list API name in place of the add one.
        TuyaApiParams apiParams = new ApiParams("tuya.industry.community.app.property.feedback.list", "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        // pageNo and pageSize are posted exactly as given: nothing here sets whether pages count
        // from 0 or 1, and nothing bounds the page size.
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        // As in addFeedback, the request needs a session, so the list covers what the current
        // session may see.
        apiParams.setSessionRequire(true);
        // The listener receives the reply parsed as FeedbackRecordListBean, so any change to the
        // server's reply fields must also be made in that bean for parsing to keep working.
        asyncRequest(apiParams, FeedbackRecordListBean.class, listener);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.mark();
        Padding.mark();
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
        Padding.mark();
        Padding.markWith(0);
    }

}
