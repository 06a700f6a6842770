package com.tuya.smart.camera.ipccamerasdk.cloud;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlBean;

import java.util.ArrayList;

/**
 * The camera SDK's cloud storage requests: the cloud's web hosts (the "ipc" one serves the storage pages).
 */
public class CloudBusiness extends Business {
    public void getCloudStorageUrl(ResultListener<ArrayList<CloudUrlBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.ipc.cloud.web.hosts", "1.0");
        params.setSessionRequire(true);
        asyncArrayList(params, CloudUrlBean.class, listener);
    }
}
