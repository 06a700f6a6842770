/*
 * Turns a network reply carrying a cloud config into sweeper file paths for the caller's result
 * callback. A failure passes the server's error code and message straight through. A success must
 * carry a config whose common path is not empty; two file paths are then built from that common
 * prefix and delivered.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.sweeper.bean.CloudConfigBean;
import com.tuya.smart.android.sweeper.bean.PathConfig;
import com.tuya.smart.android.sweeper.bean.SweeperPathBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class CloudPathCallback implements Business.ResultListener {
    public final ITuyaResultCallback resultCallback;

    public CloudPathCallback(CloudConfigBusiness cloudConfigBusiness, ITuyaResultCallback iTuyaResultCallback) {
        this.resultCallback = iTuyaResultCallback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        CloudConfigBean cloudConfigBean = (CloudConfigBean) obj;
        this.resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        CloudConfigBean cloudConfigBean = (CloudConfigBean) obj;
        // A null config still counts as an error for the caller and is reported with the code
        // "-1001".
        if (cloudConfigBean == null) {
            this.resultCallback.onError("-1001", "cloudConfigBean empty");
            return;
        }
        PathConfig pathConfig = cloudConfigBean.getPathConfig();
        // The common prefix is required because both paths are built on it, and an empty one is
        // rejected with the same "-1001" code.
        if (pathConfig == null || TextUtils.isEmpty(pathConfig.getCommon())) {
            this.resultCallback.onError("-1001", "pathConfig empty");
            return;
        }
        SweeperPathBean sweeperPathBean = new SweeperPathBean();
        // Example: a common value of "abc" gives "abc/layout/lay.bin" here and "abc/route/rou.bin"
        // for the route path.
        sweeperPathBean.setMapPath(pathConfig.getCommon() + "/layout/lay.bin");
        sweeperPathBean.setRoutePath(pathConfig.getCommon() + "/route/rou.bin");
        this.resultCallback.onSuccess(sweeperPathBean);
    }
}
