/*
 * Adapts an ActionCallback for a HomeBean to the home SDK result callback. A failure passes on the
 * error code and message. A success is passed on first, and then a product-reference list request
 * for the group is sent through the cache model's Business instance.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public class HomeResultAdapter implements ActionCallback<HomeBean> {

    public final ITuyaHomeResultCallback callback;
    public final GroupManager context;

    public HomeResultAdapter(GroupManager groupManager, ITuyaHomeResultCallback l) {
        this.context = groupManager;
        callback = l;
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        if (callback != null) {
            callback.onError(errCode, errMsg);
        }
    }

    @Override
    public void onSuccess(HomeBean result) {
        if (callback != null) {
            callback.onSuccess(result);
            // The refresh runs only when a callback is present, and only after that callback has
            // been told of the success. Its results go to a ProductRefCallback bound to the same
            // cache model.
            HomeCacheModel deviceCacheModel = context.cloudModel;
            Business business = deviceCacheModel.business;
            ProductRefCallback productRefCallback = new ProductRefCallback(deviceCacheModel);
            // refresh the product references of the group
            TuyaApiParams params = new ApiParams("tuya.m.device.product.ref.list", "1.0");
            params.setGid(context.groupId);
            params.putPostData("productIds", JSON.toJSONString(null));
            params.setSessionRequire(true);
            business.asyncArrayList(params, ProductRefBean.class, productRefCallback);
        }
    }
}
