/*
 * Fetches the home list for one home ID through the given service and records the outcome the
 * callback reports: the result bean on success, or an error code and message on failure. run()
 * starts the request. The callback writes the outcome into volatile fields, which getListData()
 * and getError() expose. It then calls complete() from a finally block, so that call happens even
 * if storing or logging throws.
 */
package unnamed;

import android.text.TextUtils;

import androidx.core.util.Supplier;

import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityListDataBean;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListCallback;
import com.tuya.smart.android.common.utils.L;

public class HomeDetailInfoRequest extends BaseRequest implements Runnable, Supplier<TuyaCommunityListDataBean> {

    private final long homeId;
    private HomeListBusiness service;
    /**
     * Stays null until onSuccess runs, and error stays null unless onFailure runs, so a caller can
     * tell the two outcomes apart once the request has finished.
     */
    private volatile TuyaCommunityListDataBean listData;
    private volatile ErrorInfo error;

    public HomeDetailInfoRequest(HomeListBusiness service, long homeId) {
        this.service = service;
        this.homeId = homeId;
    }


    public TuyaCommunityListDataBean getListData(){
        return listData;
    }

    final ErrorInfo getError() {
        return error;
    }


    @Override
    public void run() {
        service.getHomeList(homeId, new TuyaGetHomeListCallback<TuyaCommunityListDataBean>() {
            @Override
            public void onSuccess(TuyaCommunityListDataBean bean) {
                try {
                    listData = bean;
                } catch (Throwable T) {
                    L.e("HomeDetailInfoRequest", T.getMessage(), T);
                } finally {
                    complete();
                }

            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                try {
                    L.e("HomeDetailInfoRequest", String.format("getHomeDetailInfo error. errCode: %s, errMsg: %s", errCode, errMsg));
                    error = new ErrorInfo(errCode, errMsg);
                    // Only the exact code PERMISSION_DENIED triggers the extra call with homeId,
                    // and TextUtils.equals handles a null errCode without throwing.
                    if (TextUtils.equals(errCode, "PERMISSION_DENIED")) {
                        com.tuya.community.internal.sdk.android.house.event.a.a(homeId);
                    }
                } catch (Throwable T) {
                    L.e("HomeDetailInfoRequest", T.getMessage(), T);
                } finally {
                    complete();
                }
            }
        });
    }

    public static class ErrorInfo {
        String errCode;
               String errMsg;

        public ErrorInfo(String errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }
    }

}
