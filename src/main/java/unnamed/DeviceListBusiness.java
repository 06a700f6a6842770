/*
 * Fetches a device group id and, in one batched request, the device list, product info and mesh
 * lists for a group id. loadDeviceList builds three API descriptors and sends them through
 * batchInvoke as a single batch call. On success the per-API results are parsed on a background
 * thread via AsyncTask.execute before the callback runs; on failure the response's error code and
 * message are forwarded. parseBatchResult fills a TuyaListDataBean with devices, products,
 * Bluetooth mesh and sig mesh entries, tagging products and meshes with the response's time value.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.sdk.home.bean.MeshListResponseBean;
import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.bean.ApiBean;
import com.tuya.smart.android.network.bean.ApiResponeBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.device.bean.WrapperDeviceRespBean;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceListBusiness extends Business {
    /**
     * Posts projectId and deviceType with a session required; the result arrives as a String
     * through the listener.
     */
    public void fetchDeviceGroupId(String projectId, int deviceType, Business.ResultListener<String> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.deviceGroupId", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("deviceType", deviceType);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, callback);

    }

    public void loadDeviceList(long gid, ITuyaCommunityResultCallback<TuyaListDataBean> callback) {
        List<ApiBean> apiBeans = new ArrayList<>();
        apiBeans.add(buildDeviceListApi());
        apiBeans.add(buildDeviceRefInfoApi());
        apiBeans.add(buildMeshListApi());

        // The listener is raw-typed, so both callbacks cast the result to the list of per-API
        // responses that batchInvoke requests.
        batchInvoke(gid, apiBeans, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String s) {
                onFailureResult(response, (ArrayList<ApiResponeBean>)result, s);
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String s) {
                onSuccessResult(response, (ArrayList<ApiResponeBean>)result, s);
            }

            public void onFailureResult(BusinessResponse res, ArrayList<ApiResponeBean> result, String s) {
                // A null callback is allowed, and the error is then dropped.
                if (callback != null) {
                    callback.onFailure(res.getErrorCode(), res.getErrorMsg());
                }
            }

            public void onSuccessResult(BusinessResponse res, final ArrayList<ApiResponeBean> result, String s) {
                // Parsing runs off the calling thread, so the callback's onSuccess is also invoked
                // from that background thread.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        parseBatchResult(result, callback);
                    }
                });

            }
        });

    }

    private ApiBean buildDeviceListApi() {
        ApiParams apiParams = new ApiParams("tuya.m.dg.device.list", "1.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    private ApiBean buildDeviceRefInfoApi() {
        ApiParams apiParams = new ApiParams("tuya.m.dg.device.ref.info.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("zigbeeGroup", true);
        return new ApiBean(apiParams);
    }

    private ApiBean buildMeshListApi() {
        ApiParams apiParams = new ApiParams("tuya.m.dg.mesh.list", "1.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * Wraps the descriptors in one batch API call scoped to the group id, logs them as JSON, and
     * has the response parsed as a list of ApiResponeBean, one per API.
     */
    public void batchInvoke(long gid, List<ApiBean> apiBeans, Business.ResultListener<ArrayList<ApiResponeBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.api.batch.invoke", "1.0");
        apiParams.putPostData("apis", apiBeans);
        L.d("Business", "apiBatch: " + JSON.toJSONString(apiBeans));
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ApiResponeBean.class, callback);
    }


    private void parseBatchResult(ArrayList<ApiResponeBean> result, ITuyaCommunityResultCallback<TuyaListDataBean> callback) {
        // Becomes the result's device list; it stays empty unless devices were parsed.
        List wrapperDeviceRespBeanList = new ArrayList<>();


        List<BlueMeshBean> meshBeans = new ArrayList<>();
        List<SigMeshBean> sigMeshBeans = new ArrayList<>();
        // Each list starts empty, so a missing or failed API response leaves an empty list rather
        // than null in the result.
        List<WrapperDeviceRespBean> deviceRespBeen = new ArrayList<>();
        List<ProductBean> productBeen = new ArrayList<>();
        TuyaListDataBean tuyaListDataBean = new TuyaListDataBean();
        for (ApiResponeBean apiResponeBean : result) {
            // Each response is parsed inside its own try, so one malformed result is printed and
            // skipped while the others are still used.
            try {
                // Responses are matched by API name, so their order in the batch does not matter
                // and unknown names are ignored.
                switch (apiResponeBean.getApi()) {
                    case "tuya.m.dg.device.list":
                        deviceRespBeen = JSONObject.parseArray(apiResponeBean.getResult(),
                                WrapperDeviceRespBean.class);
                        // fastjson's parseArray returns null for empty text, so an empty list is
                        // substituted and the later isEmpty check and loops never see null.
                        if (deviceRespBeen == null) {
                            deviceRespBeen = Collections.emptyList();
                        }
                        break;
                    // 产品
                    case "tuya.m.dg.device.ref.info.list":
                        productBeen = JSONObject.parseArray(apiResponeBean.getResult(),
                                ProductBean.class);
                        if (productBeen == null) {
                            productBeen = Collections.emptyList();
                        }
                        for (ProductBean productBean : productBeen) {
                            // Every product is stamped with the response's time value.
                            productBean.setResptime(apiResponeBean.getT());
                        }
                        L.d("Business", "product list: " + productBeen.size());
                        break;
                    case "tuya.m.dg.mesh.list":
                        MeshListResponseBean meshListResponseBean = JSON.parseObject(apiResponeBean.getResult(), MeshListResponseBean.class);
                        // Bluetooth mesh and sig mesh entries come from the same response; each
                        // group is read only when present and tagged with the response time.
                        if (meshListResponseBean != null && meshListResponseBean.getMesh() != null) {
                            for (BlueMeshBean blueMeshBean : meshListResponseBean.getMesh()) {
                                blueMeshBean.setResptime(apiResponeBean.getT());
                                meshBeans.add(blueMeshBean);
                            }
                        }

                        if (meshListResponseBean != null && meshListResponseBean.getSigmesh() != null) {
                            for (SigMeshBean blueMeshBean : meshListResponseBean.getSigmesh()) {
                                blueMeshBean.setResptime(apiResponeBean.getT());
                                sigMeshBeans.add(blueMeshBean);
                            }
                        }

                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Second pass over the parsed devices: a device with a mesh id gets the Wi-Fi protocol
        // version found on the first device sharing that mesh id, and switchData receives null
        // otherwise.
        if (!deviceRespBeen.isEmpty()) {
            for (WrapperDeviceRespBean deviceRespBean : deviceRespBeen) {
                String version = null;
                if (!TextUtils.isEmpty(deviceRespBean.getMeshId())) {
                    version = findWifiProtocolVersion(deviceRespBean.getMeshId(), deviceRespBeen);
                }
                deviceRespBean.switchData(version);
            }
            wrapperDeviceRespBeanList.addAll(deviceRespBeen);
        }
        tuyaListDataBean.setDeviceRespBeen(wrapperDeviceRespBeanList);
        tuyaListDataBean.setMeshBeen(meshBeans);
        tuyaListDataBean.setSigMeshBeen(sigMeshBeans);
        tuyaListDataBean.setProductBeen(productBeen);
        if (callback != null) {
            callback.onSuccess(tuyaListDataBean);
        }
    }


    /**
     * Returns the wifi pv of the first device whose mesh id equals meshId and whose module map has
     * a wifi entry, or null when none matches. The list includes the device being processed, so
     * that device can supply its own version.
     */
    private String findWifiProtocolVersion(String meshId, List<WrapperDeviceRespBean> deviceRespBeen) {
        for (WrapperDeviceRespBean deviceRespBean : deviceRespBeen) {
            if (!TextUtils.isEmpty(deviceRespBean.getMeshId()) && deviceRespBean.getMeshId().equals(meshId) && deviceRespBean.getModuleMap() != null) {
                if (deviceRespBean.getModuleMap().wifi != null) {
                    return deviceRespBean.getModuleMap().wifi.pv;
                }
            }
        }
        return null;
    }
}
