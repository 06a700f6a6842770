/*
 * Implements the visitor interface by forwarding every call to one VisitorApi and adapting its
 * listener to the caller's callback. On failure the callback gets the response's error code and
 * message. On success it gets the parsed object exactly as delivered. Visitor record pages,
 * QR-code info, generated visitor ids, visitor details and car queries all follow that same path.
 * No argument is changed on the way through. Callbacks are invoked without a null check, so one
 * must always be passed.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visitor.api.ITuyaCommunityVisitor;
import com.tuya.community.android.visitor.bean.CarQueryBean;
import com.tuya.community.android.visitor.bean.VisitorInfoBean;
import com.tuya.community.android.visitor.bean.VisitorRecordListBean;
import com.tuya.community.android.visitor.bean.VisitorResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.Map;

public class VisitorService implements ITuyaCommunityVisitor {

    /**
     * Built together with the instance and shared by every request this service sends.
     */
    private VisitorApi visitorApi = new VisitorApi();

    /**
     * The single instance comes from SingletonHolder and is built when this method first reads it.
     */
    public static VisitorService getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void getVisitorRecordList(String projectId, String type, int page, int size,
                                     int isInvalid,
                                     final ITuyaCommunityResultCallback<VisitorRecordListBean> callback) {
        // The paging values page and size, and the isInvalid flag, are forwarded as plain ints
        // with no checks.
        visitorApi.queryRecordList(projectId, type, page, size, isInvalid, new Business.ResultListener<VisitorRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse,
                                  VisitorRecordListBean visitorListResponse, String s) {
                // The parsed bean and the raw string are ignored on failure; only code and message
                // go out.
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse,
                                  VisitorRecordListBean visitorListResponse, String s) {
                callback.onSuccess(visitorListResponse);
            }
        });
    }

    @Override
    public void getVisitorQRCodeInfo(String qrCode, final ITuyaCommunityResultCallback<Map<String, String>> callback) {
        // The result is a string map taken from the response, and none of its keys are read here.
        visitorApi.queryQrCodeInfo(qrCode, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> result, String s) {

                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> result, String s) {

                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void generateVisitorId(String projectId, String communityRoomId, VisitorInfoBean visitorInfoBean,
                                  final ITuyaCommunityResultCallback<Map<String, String>> callback) {
        // Both ids and visitorInfoBean are passed on as given. The map of generated values is
        // returned without changes.
        visitorApi.generateVisitorId(projectId, communityRoomId, visitorInfoBean, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> result, String s) {

                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> result, String s) {

                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void getVisitorInfo(String visitorId, final ITuyaCommunityResultCallback<VisitorResponseBean> callback) {
        // Looks up one visitor by id; the parsed VisitorResponseBean goes straight to the caller.
        visitorApi.queryVisitorInfo(visitorId, new Business.ResultListener<VisitorResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse,
                                  VisitorResponseBean visitResponse, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse,
                                  VisitorResponseBean visitResponse, String s) {
                callback.onSuccess(visitResponse);
            }
        });
    }

    @Override
    public void getVisitorHasCar(String visitorId, final ITuyaCommunityResultCallback<CarQueryBean> callback) {
        // Same path as getVisitorInfo, except the response is parsed as CarQueryBean.
        visitorApi.queryHasCar(visitorId, new Business.ResultListener<CarQueryBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse,
                                  CarQueryBean hasCarResponse, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse,
                                  CarQueryBean hasCarResponse, String s) {
                callback.onSuccess(hasCarResponse);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Forwards teardown only when visitorApi is present. The field is not cleared afterwards.
        if (visitorApi != null) {
            visitorApi.onDestroy();
        }
    }

    /**
     * Loaded on the first getInstance call, which creates the single service and its VisitorApi.
     */
    static class SingletonHolder {
        private static final VisitorService instance = new VisitorService();
    }
}
