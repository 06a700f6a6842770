/*
 * Makes two asynchronous notice API calls through Business. fetchNotices posts a time and parses
 * the reply into NoticeMsgBean for the listener. confirmNotice posts a notice id.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.login_privacy.bean.NoticeMsgBean;

public class NoticeBusiness extends Business {

    public void fetchNotices(Business.ResultListener<NoticeMsgBean> listener, String time) {
        TuyaApiParams params = new ApiParams("tuya.m.notice.new.get", "1.0");
        params.putPostData("time", time);
        asyncRequest(params, NoticeMsgBean.class, listener);
    }

    public void confirmNotice(long noticeId) {
        TuyaApiParams params = new ApiParams("tuya.m.notice.user.confirm", "1.0");
        params.putPostData("noticeId", noticeId);
        // Sent without a result class or listener, so callers never learn the outcome.
        asyncRequest(params);
    }
}
