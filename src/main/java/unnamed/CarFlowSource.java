/*
 * Builds one paged cloud request for monthly card orders. The community comes from the
 * constructor, while the payment states and paging come from the query. The cloud's answer is
 * relayed to a car result callback.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.carmanage.domain.OrderPageResult;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;

import java.util.ArrayList;
import java.util.List;

/** A community's monthly card orders from the cloud (the payment states sent as a comma-separated list). */
public class CarFlowSource extends Business {
    private final String communityId;

    public CarFlowSource(String communityId) {
        this.communityId = communityId;
    }

    public void queryOrders(CarFlowQuery query, ICommunityCarResultCallback<OrderPageResult> callback) {
        // Each state is sent by its enum constant name; for example PENDING and SUCCESS are joined
        // into "PENDING,SUCCESS".
        List<String> states = new ArrayList<>();
        for (CarAuditStatus status : query.statusList) {
            states.add(status.name());
        }
        ApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.order.list", "1.0");
        // The block id is this source's own communityId, given at construction.
        api.putPostData("blockId", communityId);
        api.putPostData("payStatus", TextUtils.join(",", states));
        api.putPostData("pageNo", query.pageNo);
        api.putPostData("pageSize", query.pageSize);
        // The request needs a logged-in session.
        api.setSessionRequire(true);
        asyncRequest(api, OrderPageResult.class, new ResultListener<OrderPageResult>() {
            @Override
            public void onFailure(BusinessResponse response, OrderPageResult result, String apiName) {
                // A failure passes on the response's error code and message; the parsed result is
                // dropped.
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, OrderPageResult result, String apiName) {
                callback.onSuccess(result);
            }
        });
    }
}
