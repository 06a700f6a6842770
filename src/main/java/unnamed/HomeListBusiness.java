/*
 * Fetches a community home's devices, groups, meshes, products and related data by packing several
 * API requests into one batch call, then turns the per-API replies into one data bean for a
 * callback. getHomeList, getBasicHomeList and getSecondaryHomeList each build a list of ApiBean
 * requests with the build methods, send it through batchInvoke, and on success hand the reply list
 * to assembleHomeData or assembleSecondaryData through TuyaExecutor. The assemble methods pick
 * each reply by its API name, parse its JSON result with fastjson and stamp response times. A
 * negative house role makes assembleHomeData send one more request, getRuleDeviceList, before it
 * reports. The deprecated get methods send single requests straight to a ResultListener.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.community.internal.sdk.android.house.bean.CommunityMeshListResponseBean;
import com.tuya.community.internal.sdk.android.house.bean.DeviceSortResponseBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityHouseResponseBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityListDataBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunitySecondaryListDataBean;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListCallback;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.bean.ApiBean;
import com.tuya.smart.android.network.bean.ApiResponeBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;
import com.tuya.smart.sdk.bean.ShortCutBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HomeListBusiness extends Business {
    private static final ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);

    /**
     * Session-bound request with no gid parameter; assembleHomeData parses its reply into
     * shareDeviceList.
     */
    private ApiBean buildSharedDeviceApi() {
        ApiParams apiParams = new ApiParams("tuya.m.my.shared.device.list", "3.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * The gid travels as a string in the post body, so getHomeList turns gid 42 into "42"; the
     * reply becomes sortList in assembleHomeData.
     */
    private ApiBean buildGroupDeviceSortApi(String gid) {
        ApiParams apiParams = new ApiParams("tuya.m.my.group.device.sort.list", "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        ApiBean ab = new ApiBean(apiParams);
        return ab;
    }

    /**
     * Posts zigbeeGroup=true; the reply feeds productList, where single-entry shortcut switch
     * lists are copied to switchDp.
     */
    private ApiBean buildDeviceRefInfoApi() {
        ApiParams gidInfoRefList = new ApiParams("tuya.m.device.ref.info.my.list", "6.5");
        gidInfoRefList.setSessionRequire(true);
        gidInfoRefList.putPostData("zigbeeGroup", true);
        return new ApiBean(gidInfoRefList);
    }

    /**
     * Sets the gid on the request itself rather than in the post body. The productIds field is
     * posted as JSON text when the list is null or has entries, and is left out only for an empty
     * list; getSecondaryHomeList passes null, so its request carries the field.
     */
    private ApiBean buildProductRefApi(ArrayList<String> productIds, long gid) {
        ApiParams apiParamsProductRef = new ApiParams("tuya.m.device.product.ref.list", "1.0");
        apiParamsProductRef.setGid(gid);
        apiParamsProductRef.setSessionRequire(true);
        if (productIds == null || productIds.size() > 0) {
            apiParamsProductRef.putPostData("productIds", JSON.toJSONString(productIds));
        }

        return new ApiBean(apiParamsProductRef);
    }

    /**
     * Its reply becomes deviceRspList, the owned-device part of the home list.
     */
    private ApiBean buildGroupDeviceListApi() {
        ApiParams apiParamsGroupDeviceList = new ApiParams("tuya.m.my.group.device.list", "2.0");
        apiParamsGroupDeviceList.setSessionRequire(true);
        return new ApiBean(apiParamsGroupDeviceList);
    }

    /**
     * Its reply is the only one that assembleHomeData checks with isSuccess before parsing.
     */
    private ApiBean buildGroupDeviceGroupApi() {
        ApiParams apiParamsGroupDeviceGroupList = new ApiParams("tuya.m.my.group.device.group.list", "4.1");
        apiParamsGroupDeviceGroupList.setSessionRequire(true);
        return new ApiBean(apiParamsGroupDeviceGroupList);
    }

    /**
     * Its reply carries both a mesh list and a sigmesh list, which assembleHomeData splits into
     * meshList and sigMeshList.
     */
    private ApiBean buildGroupMeshApi() {
        ApiParams apiParamsGroupMeshList = new ApiParams("tuya.m.my.group.mesh.list", "2.0");
        apiParamsGroupMeshList.setSessionRequire(true);
        return new ApiBean(apiParamsGroupMeshList);
    }

    /**
     * Walks every reply once, switching on its API name, and fills local lists that start empty,
     * so any API missing from the batch leaves its list empty. When the iterator runs out, the
     * lists go into dataBean and the callback fires. A PERMISSION_DENIED location reply ends the
     * walk at once with onFailure, and anything parsed before it is dropped. Replies are matched
     * by name, not by their position in the list.
     */
    private void assembleHomeData(long gid, ArrayList<ApiResponeBean> beans, TuyaGetHomeListCallback<TuyaCommunityListDataBean> callback) {
        List<DeviceRespBean> deviceList = new ArrayList();
        List<DeviceRespBean> deviceRspList = new ArrayList();
        List<GroupRespBean> gourpList = new ArrayList();
        List<ProductBean> productList = new ArrayList();
        List<BlueMeshBean> meshList = new ArrayList();
        List<SigMeshBean> sigMeshList = new ArrayList();
        List<DeviceSortResponseBean> sortList = new ArrayList();
        TuyaCommunityHouseResponseBean houseResponseBean = new TuyaCommunityHouseResponseBean();
        List<DeviceRespBean> shareDeviceList = new ArrayList();
        List<GroupRespBean> shareGroupList = new ArrayList();
        TuyaCommunityListDataBean dataBean = new TuyaCommunityListDataBean();
        // Stays "" when no relation reply is present, as in getBasicHomeList, which sends only the
        // device list and device ref info requests.
        String relation = "";
        Iterator iterator = beans.iterator();

        // Loops until the iterator is empty; the only exits are the finishing branch below and the
        // PERMISSION_DENIED return.
        while(true) {
            if (!iterator.hasNext()) {
                // deviceList is still empty here, so it receives the owned devices first, and rule
                // devices may be appended after them later.
                if (!deviceRspList.isEmpty()) {
                    deviceList.addAll(deviceRspList);
                }

                dataBean.setDeviceRespBeen(deviceList);
                dataBean.setGroupBeen(gourpList);
                dataBean.setMeshBeen(meshList);
                dataBean.setSigMeshBeen(sigMeshList);
                dataBean.setProductBeen(productList);
                dataBean.setDeviceRespShareList(shareDeviceList);
                dataBean.setGroupRespShareList(shareGroupList);
                dataBean.setHomeResponseBean(houseResponseBean);
                dataBean.setRelation(relation);
                dataBean.setDeviceSortResponseBeans(sortList);
                // A negative role also pulls the rule device list before reporting success.
                if (callback != null && houseResponseBean != null && houseResponseBean.getRole() < 0) {
                    // dataBean is already filled at this point; the listener only decides whether
                    // rule devices join deviceList before onSuccess is called with that same bean.
                    this.getRuleDeviceList(gid, new Business.ResultListener<ArrayList<DeviceRespBean>>() {
                        public void notifySuccess(BusinessResponse bizResponse, ArrayList<DeviceRespBean> result, String apiName) {
                            callback.onSuccess(dataBean);
                        }

                        // Appends only a non-empty result to deviceList, the list already handed
                        // to dataBean, then reports success.
                        public void addDevicesAndNotify(BusinessResponse bizResponse, ArrayList<DeviceRespBean> result, String apiName) {
                            if (result != null && (!result.isEmpty())) {
                                deviceList.addAll(result);
                            }

                            callback.onSuccess(dataBean);
                        }

                        // A failed rule device request still counts as success for the home list;
                        // the bean goes out without rule devices.
                        public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceRespBean> result, String apiName) {
                            this.notifySuccess(bizResponse, result, apiName);
                        }

                        // Routes the reply to addDevicesAndNotify so rule devices are merged in.
                        public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceRespBean> result, String apiName) {
                            this.addDevicesAndNotify(bizResponse, result, apiName);
                        }
                    });
                } else if (callback != null) {
                    // Covers a role of zero or more, where no extra request is made.
                    callback.onSuccess(dataBean);
                }

                return;
            }

            ApiResponeBean bean = (ApiResponeBean)iterator.next();

            // Each reply is parsed inside its own try, so a malformed result only stops handling
            // for that reply. The variable it was filling keeps whatever value it held before, and
            // the walk goes on to the next reply.
            try {
                Iterator beanIterator;
                BlueMeshBean blueMeshBean;
                String errorCode;
                switch(bean.getApi()) {
                case "tuya.industry.community.app.location.detail":
                    errorCode = bean.getErrorCode();
                    // Only this one error code aborts the whole assembly; other location errors
                    // fall through and their result is parsed like a success.
                    if (TextUtils.equals(errorCode, "PERMISSION_DENIED")) {
                        if (callback != null) {
                            callback.onFailure(bean.getErrorCode(), bean.getErrorMsg());
                        }
                        return;
                    } else {
                        // A null parse is replaced by a fresh bean so the getRole check at the end
                        // still has an object to read.
                        houseResponseBean = (TuyaCommunityHouseResponseBean)JSON.parseObject(bean.getResult(), TuyaCommunityHouseResponseBean.class);
                        if (houseResponseBean == null) {
                            houseResponseBean = new TuyaCommunityHouseResponseBean();
                        }
                        break;
                    }
                case "tuya.m.my.group.device.list":
                    // No isSuccess check here: the result is parsed whatever the status, and a
                    // null parse becomes an empty list.
                    deviceRspList = JSON.parseArray(bean.getResult(), DeviceRespBean.class);
                    if (deviceRspList == null) {
                        deviceRspList = Collections.EMPTY_LIST;
                    }
                    break;
                case "tuya.m.my.group.device.group.list":
                    // On failure the group list stays empty. The session codes
                    // USER_SESSION_INVALID and USER_SESSION_LOSS also call
                    // TuyaSmartNetWork.needLogin with "request_failure_1".
                    if (bean.isSuccess()) {
                        gourpList = JSON.parseArray(bean.getResult(), GroupRespBean.class);
                        if (gourpList == null) {
                            gourpList = Collections.EMPTY_LIST;
                        }

                        beanIterator = ((List)gourpList).iterator();

                        while(beanIterator.hasNext()) {
                            GroupRespBean respBean = (GroupRespBean)beanIterator.next();
                            // Every group is stamped with the reply's time from getT, the same
                            // stamping that shared groups, meshes and products get.
                            respBean.setResptime(bean.getT());
                        }
                    } else {
                        errorCode = bean.getErrorCode();
                        if (TextUtils.equals(errorCode, "USER_SESSION_INVALID") || TextUtils.equals(errorCode, "USER_SESSION_LOSS")) {
                            TuyaSmartNetWork.needLogin("request_failure_1");
                        }
                    }
                    break;
                case "tuya.m.my.shared.device.list":
                    shareDeviceList = JSON.parseArray(bean.getResult(), DeviceRespBean.class);
                    if (shareDeviceList == null) {
                        shareDeviceList = Collections.EMPTY_LIST;
                    }
                    break;
                case "tuya.m.my.shared.device.group.list":
                    shareGroupList = JSON.parseArray(bean.getResult(), GroupRespBean.class);
                    if (shareGroupList == null) {
                        shareGroupList = Collections.EMPTY_LIST;
                    }

                    beanIterator = ((List)shareGroupList).iterator();

                    while(beanIterator.hasNext()) {
                        GroupRespBean groupRespBean = (GroupRespBean)beanIterator.next();
                        groupRespBean.setResptime(bean.getT());
                    }
                    break;
                case "tuya.m.my.group.mesh.list":
                    // Either sub-list may be null and is then skipped; entries from both are
                    // appended to the lists that start empty, each stamped with the reply time.
                    CommunityMeshListResponseBean meshListResponseBean = (CommunityMeshListResponseBean)JSON.parseObject(bean.getResult(), CommunityMeshListResponseBean.class);
                    if (meshListResponseBean != null && meshListResponseBean.getMesh() != null) {
                        beanIterator = meshListResponseBean.getMesh().iterator();

                        while(beanIterator.hasNext()) {
                            blueMeshBean = (BlueMeshBean)beanIterator.next();
                            blueMeshBean.setResptime(bean.getT());
                            meshList.add(blueMeshBean);
                        }
                    }

                    if (meshListResponseBean != null && meshListResponseBean.getSigmesh() != null) {
                        beanIterator = meshListResponseBean.getSigmesh().iterator();

                        while(beanIterator.hasNext()) {
                            SigMeshBean sigMeshBean = (SigMeshBean)beanIterator.next();
                            sigMeshBean.setResptime(bean.getT());
                            sigMeshList.add(sigMeshBean);
                        }
                    }
                    break;
                case "tuya.m.device.ref.info.my.list":
                    // A null parse becomes an empty list, so the loop below never sees null.
                    productList = JSON.parseArray(bean.getResult(), ProductBean.class);
                    if (productList == null) {
                        productList = Collections.EMPTY_LIST;
                    }

                    String productListMessage = "product list: " + productList.size();
                    beanIterator = ((List)productList).iterator();

                    while(beanIterator.hasNext()) {
                        ProductBean productBean = (ProductBean)beanIterator.next();
                        productBean.setResptime(bean.getT());
                        ShortCutBean shortCutBean = productBean.getShortcut();
                        // Only a shortcut with exactly one switch dp is changed: switchDps [1]
                        // sets switchDp to 1, while [1, 2] or an empty list leaves switchDp
                        // untouched.
                        if (shortCutBean != null && shortCutBean.getSwitchDps() != null && shortCutBean.getSwitchDps().size() == 1) {
                            shortCutBean.setSwitchDp((Integer)shortCutBean.getSwitchDps().get(0));
                        }
                    }
                    break;
                case "tuya.m.my.group.device.sort.list":
                    // Taken as parsed, without the empty-list fallback that the other lists get.
                    sortList = JSON.parseArray(bean.getResult(), DeviceSortResponseBean.class);
                    break;
                case "tuya.m.my.group.device.relation.list":
                    // The raw result string is kept unparsed; a null or empty result is normalised
                    // to "".
                    relation = bean.getResult();
                    if (TextUtils.isEmpty(relation)) {
                        relation = "";
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same walk as assembleHomeData for the three product-level APIs, but it never aborts: every
     * reply is handled, and onSuccess always follows when a callback is given. Lists whose API is
     * absent or fails to parse keep their earlier value, which starts as an empty ArrayList.
     */
    private void assembleSecondaryData(long gid, ArrayList<ApiResponeBean> beans, TuyaGetHomeListCallback<TuyaCommunitySecondaryListDataBean> callback) {
        List<ProductRefBean> productRefBeans = new ArrayList();
        List<DeviceBizPropBean> bizPropBeans = new ArrayList();
        List<ProductStandardConfig> configBeans = new ArrayList();
        TuyaCommunitySecondaryListDataBean dataBean = new TuyaCommunitySecondaryListDataBean();
        Iterator iterator = beans.iterator();

        while(true) {
            while(iterator.hasNext()) {
                ApiResponeBean bean = (ApiResponeBean)iterator.next();

                try {
                    // apiIndex stays -1 for any API name other than the three below, and such a
                    // reply is ignored.
                    byte apiIndex = -1;
                    // The hash case only narrows the candidates; the equals check inside each case
                    // decides, so an unrelated name with the same hash still leaves apiIndex at
                    // -1.
                    switch(bean.getApi().hashCode()) {
                    case 555729130:
                        if (bean.getApi().equals("tuya.m.device.product.ref.list")) {
                            apiIndex = 0;
                        }
                        break;
                    case 717979870:
                        if (bean.getApi().equals("tuya.m.product.standard.config.list")) {
                            apiIndex = 2;
                        }
                        break;
                    case 1595376828:
                        if (bean.getApi().equals("tuya.m.device.biz.prop.list")) {
                            apiIndex = 1;
                        }
                    }

                    switch(apiIndex) {
                    case 0:
                        // The result is parsed without checking the reply's success flag; a null
                        // parse becomes an empty list before the resptime stamping.
                        productRefBeans = JSON.parseArray(bean.getResult(), ProductRefBean.class);
                        if (productRefBeans == null) {
                            productRefBeans = Collections.EMPTY_LIST;
                        }

                        Iterator refIterator = ((List)productRefBeans).iterator();

                        while(refIterator.hasNext()) {
                            ProductRefBean productRef = (ProductRefBean)refIterator.next();
                            productRef.setResptime(bean.getT());
                        }

                        String productRefMessage = "product ref list: " + productRefBeans.size();
                        break;
                    case 1:
                        bizPropBeans = JSON.parseArray(bean.getResult(), DeviceBizPropBean.class);
                        if (bizPropBeans == null) {
                            bizPropBeans = Collections.EMPTY_LIST;
                        }

                        String bizPropMessage = "device biz prop list: " + bizPropBeans.size();
                        break;
                    case 2:
                        configBeans = JSON.parseArray(bean.getResult(), ProductStandardConfig.class);
                        if (configBeans == null) {
                            configBeans = Collections.EMPTY_LIST;
                        }

                        String configMessage = "product standard config list: " + ((List)configBeans).size();
                    }
                } catch (Exception e) {
                    // Unlike assembleHomeData, which prints the stack trace, errors here go to the
                    // L logger under the "Business" tag.
                    L.e("Business", e.getMessage(), e);
                }
            }

            // Runs only after every reply has been seen; lists missing from the batch go out as
            // empty lists.
            dataBean.setProductStandardConfigs((List)configBeans);
            dataBean.setDeviceBizPropBeans((List)bizPropBeans);
            dataBean.setProductRefBeans((List)productRefBeans);
            if (callback != null) {
                callback.onSuccess(dataBean);
            }

            return;
        }
    }

    /**
     * Its reply is kept as a raw string in dataBean's relation.
     */
    private ApiBean buildRelationApi() {
        ApiParams apiParamsGroupDeviceRelationList = new ApiParams("tuya.m.my.group.device.relation.list", "2.0");
        apiParamsGroupDeviceRelationList.setSessionRequire(true);
        return new ApiBean(apiParamsGroupDeviceRelationList);
    }

    /**
     * Shared groups are stamped with the reply time, like owned groups.
     */
    private ApiBean buildSharedDeviceGroupApi() {
        ApiParams apiParamsSharedDeviceGroupList = new ApiParams("tuya.m.my.shared.device.group.list", "3.0");
        apiParamsSharedDeviceGroupList.setSessionRequire(true);
        return new ApiBean(apiParamsSharedDeviceGroupList);
    }

    /**
     * Public so callers can add it to their own batch; it sets the gid on the request rather than
     * in the post body.
     */
    public ApiBean buildStandardConfigApi(long gid) {
        ApiParams configListApiParams = new ApiParams("tuya.m.product.standard.config.list", "1.0");
        configListApiParams.setGid(gid);
        configListApiParams.setSessionRequire(true);
        return new ApiBean(configListApiParams);
    }

    /**
     * Wraps the ApiBean list in one tuya.m.api.batch.invoke request. The reply is read as an array
     * of ApiResponeBean, one per inner API, carrying its name, result, error code and time.
     * onFailure on the listener means the batch itself failed; per-API errors arrive inside a
     * successful reply.
     */
    public void batchInvoke(long gid, List<ApiBean> apis, Business.ResultListener<ArrayList<ApiResponeBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.api.batch.invoke", "1.0");
        apiParams.putPostData("apis", apis);
        if (L.getLogStatus()) {
            String result = "apiBatch: " + JSON.toJSONString(apis);
        }

        // The gid is set on the outer batch request as well as on those inner requests that set it
        // themselves.
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        this.asyncArrayList(apiParams, ApiResponeBean.class, resultListener);
    }

    /**
     * Takes a boxed Long, so a null gid reaches setGid unchanged.
     */
    public ApiBean buildBizPropApi(Long gid) {
        ApiParams apiParamsDeviceBizPropList = new ApiParams("tuya.m.device.biz.prop.list", "1.0");
        apiParamsDeviceBizPropList.setSessionRequire(true);
        apiParamsDeviceBizPropList.setGid(gid);
        return new ApiBean(apiParamsDeviceBizPropList);
    }

    @Deprecated
    public void getBizProps(Long gid, Business.ResultListener<ArrayList<DeviceBizPropBean>> resultListener) {
        ApiParams apiParamsDeviceBizPropList = new ApiParams("tuya.m.device.biz.prop.list", "1.0");
        apiParamsDeviceBizPropList.setSessionRequire(true);
        apiParamsDeviceBizPropList.setGid(gid);
        this.asyncArrayList(apiParamsDeviceBizPropList, DeviceBizPropBean.class, resultListener);
    }

    /**
     * Sends nine requests in one batch and builds the full home bean from the replies. A
     * batch-level failure goes to callback.onFailure with the response's error code and message.
     * Success is assembled off the network listener through TuyaExecutor.
     */
    public void getHomeList(long gid, TuyaGetHomeListCallback<TuyaCommunityListDataBean> callback) {
        List<ApiBean> apis = new ArrayList();
        apis.add(this.buildRelationApi());
        apis.add(this.buildGroupDeviceSortApi(gid + ""));
        apis.add(this.buildGroupDeviceListApi());
        apis.add(this.buildGroupMeshApi());
        apis.add(this.buildGroupDeviceGroupApi());
        // The location detail reply supplies the house bean whose role decides whether rule
        // devices are fetched, and a PERMISSION_DENIED reply here fails the whole call.
        apis.add(this.buildLocationDetailApi(gid));
        apis.add(this.buildDeviceRefInfoApi());
        apis.add(this.buildSharedDeviceApi());
        apis.add(this.buildSharedDeviceGroupApi());
        this.batchInvoke(gid, apis, new Business.ResultListener<ArrayList<ApiResponeBean>>() {
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                this.notifyFailure(bizResponse, apiResponeBeans, s);
            }

            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                this.dispatchSuccess(bizResponse, apiResponeBeans, s);
            }

            public void notifyFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

            }

            public void dispatchSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                // Assembly, JSON parsing included, is handed to TuyaExecutor's
                // excutorCallerRunsPolicy instead of running inline in onSuccess.
                TuyaExecutor.getInstance().excutorCallerRunsPolicy(() -> {
                    this.assembleAndReturn(gid, apiResponeBeans, callback);
                });
            }

            private void assembleAndReturn(long gid, ArrayList<ApiResponeBean> apiResponeBeans, TuyaGetHomeListCallback<TuyaCommunityListDataBean> callback) {
                assembleHomeData(gid, apiResponeBeans, callback);
            }
        });
    }

    @Deprecated
    public void getProductRefs(ArrayList<String> productIds, long gid, Business.ResultListener<ArrayList<ProductRefBean>> listener) {
        ApiParams apiParamsProductRef = new ApiParams("tuya.m.device.product.ref.list", "1.0");
        apiParamsProductRef.setGid(gid);
        if (productIds == null || productIds.size() > 0) {
            apiParamsProductRef.putPostData("productIds", JSON.toJSONString(productIds));
        }

        apiParamsProductRef.setSessionRequire(true);
        this.asyncArrayList(apiParamsProductRef, ProductRefBean.class, listener);
    }

    /**
     * Fetches the product ref, biz prop and standard config lists for the gid in one batch.
     * Failures are reported the same way as in getHomeList.
     */
    public void getSecondaryHomeList(long gid, TuyaGetHomeListCallback<TuyaCommunitySecondaryListDataBean> callback) {
        List<ApiBean> apis = new ArrayList();
        // Passing null means the productIds field is still posted, following the rule in
        // buildProductRefApi.
        apis.add(this.buildProductRefApi((ArrayList)null, gid));
        apis.add(this.buildBizPropApi(gid));
        apis.add(this.buildStandardConfigApi(gid));
        this.batchInvoke(gid, apis, new Business.ResultListener<ArrayList<ApiResponeBean>>() {
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

            }

            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                this.dispatchSuccess(bizResponse, apiResponeBeans, s);
            }

            public void dispatchSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                TuyaExecutor.getInstance().excutorCallerRunsPolicy(() -> {
                    this.assembleAndReturn(gid, apiResponeBeans, callback);
                });
            }

            private void assembleAndReturn(long gid, ArrayList<ApiResponeBean> apiResponeBeans, TuyaGetHomeListCallback<TuyaCommunitySecondaryListDataBean> callback) {
                assembleSecondaryData(gid, apiResponeBeans, callback);
            }
        });
    }

    @Deprecated
    public void getStandardConfigs(long spaceId, Business.ResultListener<ArrayList<ProductStandardConfig>> listener) {
        ApiParams requestBean = new ApiParams("tuya.m.product.standard.config.list", "1.0");
        requestBean.setGid(spaceId);
        requestBean.setSessionRequire(true);
        this.asyncArrayList(requestBean, ProductStandardConfig.class, listener);
    }

    /**
     * A lighter batch with only owned devices and device ref info. It still runs assembleHomeData,
     * so groups, meshes, shared lists, sort list and relation come back empty, and the house bean
     * is a fresh default object.
     */
    public void getBasicHomeList(long gid, TuyaGetHomeListCallback<TuyaCommunityListDataBean> callback) {
        List<ApiBean> apis = new ArrayList();
        apis.add(this.buildGroupDeviceListApi());
        apis.add(this.buildDeviceRefInfoApi());
        this.batchInvoke(gid, apis, new Business.ResultListener<ArrayList<ApiResponeBean>>() {
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                this.notifyFailure(bizResponse, apiResponeBeans, s);
            }

            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                this.dispatchSuccess(bizResponse, apiResponeBeans, s);
            }

            public void notifyFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

            }

            public void dispatchSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeans, String s) {
                TuyaExecutor.getInstance().excutorCallerRunsPolicy(() -> {
                    this.assembleAndReturn(gid, apiResponeBeans, callback);
                });
            }

            private void assembleAndReturn(long gid, ArrayList<ApiResponeBean> apiResponeBeans, TuyaGetHomeListCallback<TuyaCommunityListDataBean> callback) {
                assembleHomeData(gid, apiResponeBeans, callback);
            }
        });
    }

    /**
     * The gid goes in the post body rather than through setGid. The reply sets the house bean, and
     * a PERMISSION_DENIED error code aborts assembly.
     */
    public ApiBean buildLocationDetailApi(long gid) {
        ApiParams locationDetailApi = new ApiParams("tuya.industry.community.app.location.detail", "1.0");
        locationDetailApi.putPostData("gid", gid);
        return new ApiBean(locationDetailApi);
    }

    /**
     * Called by assembleHomeData when the house role is negative; its devices are appended after
     * the owned devices.
     */
    public void getRuleDeviceList(long groupId, Business.ResultListener<ArrayList<DeviceRespBean>> resultListener) {
        ApiParams apiParamsDevListV1 = new ApiParams("tuya.m.my.rule.device.list", "1.0");
        apiParamsDevListV1.setGid(groupId);
        apiParamsDevListV1.setSessionRequire(true);
        this.asyncArrayList(apiParamsDevListV1, DeviceRespBean.class, resultListener);
    }
}
