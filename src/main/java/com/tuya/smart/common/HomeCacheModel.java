package com.tuya.smart.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.home.bean.HomeResponseBean;
import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;

/**
 * A home's detail: asked from the cloud (the home with its rooms, its devices, its groups), kept by the SDK's
 * data manager and saved as the home's local cache.
 */
public class HomeCacheModel extends BaseModel implements CallBackOwner {
    public final Business business = new Business();

    public HomeCacheModel(Context context) {
        super(context);
    }

    /** Asks the cloud for the home, then its devices, then its groups; the loader hands the detail on. */
    public void getHomeDetail(long homeId, ActionCallback<HomeBean> callback) {
        HomeDetailLoader loader = new HomeDetailLoader(this, callback, homeId);
        TuyaListDataBean bean = new TuyaListDataBean();
        TuyaApiParams home = new ApiParams("tuya.m.location.get", "3.1");
        home.putPostData("gid", homeId);
        home.setSessionRequire(true);
        business.asyncRequest(home, HomeResponseBean.class, new Failing<HomeResponseBean>(loader) {
            @Override
            public void onSuccess(BusinessResponse response, HomeResponseBean homeResponseBean, String apiName) {
                bean.setHomeResponseBean(homeResponseBean);
                TuyaApiParams devices = new ApiParams("tuya.m.my.group.device.list", "2.0");
                devices.setGid(homeId);
                devices.setSessionRequire(true);
                business.asyncArrayList(devices, DeviceBean.class, new Failing<ArrayList<DeviceBean>>(loader) {
                    @Override
                    public void onSuccess(BusinessResponse response, ArrayList<DeviceBean> deviceBeans, String apiName) {
                        bean.setDeviceBeen(deviceBeans);
                        TuyaApiParams groups = new ApiParams("tuya.m.my.group.device.group.list", "4.1");
                        groups.setGid(homeId);
                        groups.setSessionRequire(true);
                        business.asyncArrayList(groups, GroupBean.class, new Failing<ArrayList<GroupBean>>(loader) {
                            @Override
                            public void onSuccess(BusinessResponse response, ArrayList<GroupBean> groupBeans, String apiName) {
                                bean.setGroupBeen(groupBeans);
                                loader.onSuccess(bean);
                            }
                        });
                    }
                });
            }
        });
    }

    /** The data manager keeps the detail's home; the callback gets it on the main thread. */
    public static void updateHomeDetail(HomeCacheModel model, TuyaListDataBean bean, ActionCallback callback) {
        HomeBean homeBean = HomeBeanConverter.toHomeBean(bean.getHomeResponseBean());
        homeBean.setDeviceList(bean.getDeviceBeen());
        homeBean.setGroupList(bean.getGroupBeen());
        ((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).putHomeDetail(homeBean);
        new Handler(Looper.getMainLooper()).post(new HomeResultRunnable(model, homeBean, callback));
    }

    /** The home's local cache, or null. */
    public static String readCachedHomeJson(HomeCacheModel model, long homeId) {
        return PreferencesUtil.getString("s_home_data" + homeId);
    }

    /** A cached detail is kept and handed on as a fresh one is. */
    public static void parseHomeData(HomeCacheModel model, TuyaListDataBean bean, ActionCallback callback) {
        updateHomeDetail(model, bean, callback);
    }

    /** Saves the detail as the home's local cache. */
    public static void updateHomeDetail(HomeCacheModel model, long homeId, TuyaListDataBean bean) {
        PreferencesUtil.set("s_home_data" + homeId, JSON.toJSONString(bean));
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }

    /** A request of the detail whose failure ends the load. */
    private abstract static class Failing<T> implements Business.ResultListener<T> {
        private final HomeDetailLoader loader;

        Failing(HomeDetailLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onFailure(BusinessResponse response, T result, String apiName) {
            loader.onFailure(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
