/*
 * Sends three session-bound cloud requests for monthly-card applications, each carrying the block
 * id from the BlockConfig given at construction: a paged list filtered by room and audit status,
 * one application's detail, and a withdrawal. Replies arrive asynchronously through the Business
 * base class; the list and detail replies are parsed into their bean classes and handed on through
 * listener, while the withdrawal reports only success or failure.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.carmanage.domain.CarRecordDetail;
import com.tuya.smart.community.carmanage.domain.OpenCardRecordPage;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarCallback;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;

/** A room's monthly card applications in one community, from the cloud: pages of them, one in full, withdrawing one. */
public class CarRepository extends Business {
    /**
     * The block id is read from this config on every request rather than kept here.
     */
    private final BlockConfig config;

    public CarRepository(BlockConfig config) {
        this.config = config;
    }

    public void queryRecords(RecordQuery query, ICommunityCarResultCallback<OpenCardRecordPage> callback) {
        ApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.apply.list", "1.0");
        api.putPostData("blockId", config.getBlockId());
        api.putPostData("roomId", query.roomId);
        api.putPostData("auditStatus", query.auditStatus);
        api.putPostData("pageNo", query.pageNo);
        api.putPostData("pageSize", query.pageSize);
        api.setSessionRequire(true);
        asyncRequest(api, OpenCardRecordPage.class, listener(callback));
    }

    /**
     * Fetches the detail of the application named by cardApplyId and parses the reply as
     * CarRecordDetail.
     */
    public void openCard(OpenCardRequest request, ICommunityCarResultCallback<CarRecordDetail> callback) {
        ApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.apply.detail", "1.0");
        api.putPostData("blockId", config.getBlockId());
        api.putPostData("cardApplyId", request.cardApplyId);
        api.setSessionRequire(true);
        asyncRequest(api, CarRecordDetail.class, listener(callback));
    }

    public void cancel(CancelRequest request, ICommunityCarCallback callback) {
        ApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.apply.cancel", "1.0");
        api.putPostData("blockId", config.getBlockId());
        api.putPostData("roomId", request.roomId);
        api.putPostData("cardApplyId", request.cardApplyId);
        api.setSessionRequire(true);
        // The reply's Boolean is not passed on: a successful response calls onSuccess with no
        // value, and a failure hands over the response's error code and message.
        asyncRequest(api, Boolean.class, new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Adapts the network layer's listener to the module's callback for any reply type, so
     * queryRecords and openCard share one success and failure mapping.
     */
    private static <T> ResultListener<T> listener(ICommunityCarResultCallback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                callback.onSuccess(result);
            }
        };
    }
}
