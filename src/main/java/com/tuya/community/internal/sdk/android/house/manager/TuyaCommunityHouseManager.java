package com.tuya.community.internal.sdk.android.house.manager;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.api.ITuyaCommunityHouseManager;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * Asks the cloud for the resident's houses.
 */
public class TuyaCommunityHouseManager extends Business implements ITuyaCommunityHouseManager {

    @Override
    public void getHouseInfo(long houseId, final ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.location.detail", "1.0");
        params.putPostData("gid", houseId);
        asyncRequest(params, TuyaCommunityHouseBean.class, new ResultListener<TuyaCommunityHouseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityHouseBean bizResult, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityHouseBean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }
}
