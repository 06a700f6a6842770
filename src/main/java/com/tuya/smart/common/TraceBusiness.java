package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The device data manager's requests: one device's record and the products of devices, each marked with the
 * trace id and business domain the manager was given.
 */
public class TraceBusiness extends Business {
    public String traceId;
    public String bizDm;

    /** The cloud's record of one device; a trace id of -1 leaves the manager's own. */
    public void queryDevice(long traceId, String devId, Business.ResultListener<DeviceRespBean> listener) {
        TuyaApiParams params = new ApiParams("tuya.m.device.get", "1.0");
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        params.setBizDM(bizDm);
        params.setCtId(traceId == -1 ? this.traceId : String.valueOf(traceId));
        asyncRequest(params, DeviceRespBean.class, listener);
    }

    /** The products (with their schemas) of the ids given. */
    public void queryProducts(List<String> productIds, Business.ResultListener<ArrayList<ProductBean>> listener) {
        TuyaApiParams params = new ApiParams("tuya.m.device.product.ref.list", "1.0");
        params.putPostData("productIds", JSON.toJSONString(productIds));
        params.setSessionRequire(true);
        params.setBizDM(bizDm);
        params.setCtId(traceId);
        asyncArrayList(params, ProductBean.class, listener);
    }
}
