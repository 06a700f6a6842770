/*
 * Drives the community dashboard card. It asks two models for dashboard entries and weather, and
 * the models answer through the shared mHandler, whose messages handleMessage turns into view
 * calls. A home reaches checkHomeInfo either from the family observer or from the view, and a home
 * without coordinates gets a greeting tip instead of any request. The presenter also listens on
 * the SDK event bus for lists posted by DeviceInfoSortPresenter. registerFamilyObserver must run
 * before openFamilyLocationSetting can act, and onDestroy releases the models, the bus
 * registration and the observer.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.community.dashboard.R;
import com.tuya.smart.community.dashboard.activity.DeviceDetailsActivity;
import com.tuya.smart.community.dashboard.bean.DashBoardBean;
import com.tuya.smart.community.dashboard.bean.WeatherBean;
import com.tuya.smart.community.dashboard.event.UpdateEvent;
import com.tuya.smart.community.dashboard.view.IDashBoardView;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.home.sdk.BuildConfig;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.home.HomeTipBean;

import java.util.ArrayList;
import java.util.Calendar;

public class DashBoardPresenter extends BasePresenter implements UpdateEvent {
    private final IDashBoardView view;

    private DashBoardModel dashBoardModel;
    private WeatherModel weatherModel;
    private final Activity activity;
    private AbsFamilyService familyService;
    private AbsCommunityUrlInterceptorService urlInterceptorService;


    /**
     * Reloads whenever the family service reports details for a home, with code type 10 and no
     * extra JSON. It fires only after registerFamilyObserver has added it.
     */
    OnFamilyDetailObserver familyDetailObserver = new OnFamilyDetailObserver() {
        @Override
        public void onFamilyDetail(HomeBean homeBean) {
            L.i("DashBoardPresenter", "onGetCurrentFamilyDetail ");
            checkHomeInfo(homeBean.getHomeId(), 10, null);
        }
    };


    /**
     * Both models get the presenter's mHandler, so their results come back as messages to
     * handleMessage. The event bus registration made here is undone in onDestroy.
     */
    public DashBoardPresenter(Activity activity, IDashBoardView iview) {
        this.activity = activity;
        this.view = iview;
        dashBoardModel = new DashBoardModel(activity, mHandler);
        weatherModel = new WeatherModel(activity, mHandler);
        urlInterceptorService = (AbsCommunityUrlInterceptorService) MicroContext.getServiceManager().findServiceByInterface(AbsCommunityUrlInterceptorService.class.getName());
        TuyaSdk.getEventBus().register(this);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Codes 1 and 2 are the weather model's success and failure, and 101 and 201 are the
        // dashboard model's. Any other code does nothing here, and the base handler runs after
        // every case, handled or not.
        switch (msg.what) {
            case 1:
                view.updateWeather((WeatherBean)((Result) msg.obj).getObj());

                break;
            case 2:
                view.getWeatherFail();
                if (BuildConfig.DEBUG) {
                    ToastUtils.showToast(activity, "tuya.p.weather.city.aggregate" + ((Result) msg.obj).getError());
                }
                break;

            case 101:
                try {
                    // The dashboard result is a JSON array in text form. If it fails to parse, the
                    // exception is only printed and the view gets no update.
                    ArrayList<DashBoardBean> beans =  (ArrayList<DashBoardBean>) JSON.parseArray(((Result) msg.obj).getObj().toString(), DashBoardBean.class);
                    view.updateDashboardView(beans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                 break;
            case 201:
                view.getDashBoardFail();
                if (BuildConfig.DEBUG) {
                    ToastUtils.showToast(activity, "tuya.m.location.dashboard.list:" + ((Result) msg.obj).getError());
                }
                break;

            default:
                break;
        }
        return super.handleMessage(msg);
    }


    public void openDeviceDetails() {
        ActivityNavigator.startActivity(activity, DeviceDetailsActivity.class, 0, false);
        DashBoardStatUtils.trackEvent("49jzyd5q6gNluU4TMNWfZ");
    }


    public void loadDashBoard(long gid, int codeType, JSONObject jsonObject) {
        dashBoardModel.getDeviceDetails(gid, codeType, jsonObject);
    }

    public void loadWeather(double longitude, double latitude) {
        weatherModel.getWeather(longitude, latitude);
    }

    public void showHomeTip(){
        HomeTipBean bean = new HomeTipBean();
        bean.setTimeText(DateUtils.getTimeText());
        bean.setGreetText(DateUtils.getGreetText(activity, Calendar.getInstance()));
        // The picture follows DayNightUtils, which counts 08:00 to 19:59 as daytime.
        if (DayNightUtils.isDaytime(activity)){
            bean.setImageId(R.drawable.homepage_dashboard_sunlight);
        }else {
            bean.setImageId(R.drawable.homepage_dashboard_night);
        }
        view.showHomeTip(bean);
    }

    @Override
    public void onDestroy() {
        // Besides the base cleanup, everything taken in the constructor or in
        // registerFamilyObserver is released here. The observer is removed only when the family
        // service was found.
        super.onDestroy();
        dashBoardModel.onDestroy();
        weatherModel.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        if (familyService != null) {
            familyService.unregisterFamilyDetailObserver(familyDetailObserver);
        }
    }

    @Override
    public void onEventMainThread(DashBoardUpdateEvent event) {
        // Only type 1003 carries a dashboard list. DeviceInfoSortPresenter posts it after fetching
        // entries, so the card follows what the sorting screen loaded.
        if (event.getType() == 1003) {
            view.updateDashboardView(event.getData());
        }
    }


    public void registerFamilyObserver() {
        familyService = (AbsFamilyService) MicroContext.getServiceManager().findServiceByInterface(AbsFamilyService.class.getName());
        if (familyService != null)
            familyService.registerFamilyDetailObserver(familyDetailObserver);
    }

    public void checkHomeInfo(long id, int codeType, JSONObject jsonObject) {
        L.i("DashBoardPresenter", "gid :" + id);
        // Zero is not a usable home id, so nothing is loaded for it.
        if (id == 0) {
            return;
        }

        HomeBean HomeBean = TuyaHomeSdk.newHomeInstance(id).getHomeBean();
        if (HomeBean != null) {
            L.i("DashBoardPresenter", "cache  checkoutHomeInfo homebean name:" + HomeBean.getName() + " location  :" + HomeBean.getLat() + " " + HomeBean.getLon());
            // A zero in either coordinate counts as no location set. A home at lat 31.2, lon 0
            // gets the tip and no weather or dashboard request. Weather takes longitude first.
            if (HomeBean.getLon() == 0 || HomeBean.getLat() == 0) {
                showHomeTip();
            } else {
                loadDashBoard(id, codeType, jsonObject);
                loadWeather(HomeBean.getLon(), HomeBean.getLat());
            }
        } else {
            L.i("DashBoardPresenter", "homebean = null");
        }
    }

    /**
     * Acts only once registerFamilyObserver has found the family service. Checks run in a fixed
     * order and the first match shows its dialog and stops: guest house, audit status 0, audit
     * status 3, then a non-admin member. Only an admin matching none of these reaches the location
     * setting page.
     */
    public void openFamilyLocationSetting(Activity activity) {
        if (familyService != null) {
            long homeId = familyService.getCurrentHomeId();
            if (homeId == 0) {
                return;
            }

            HomeBean cHomebean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
            if (cHomebean == null) {
                return;
            }

            if (cHomebean.isGuestHouse()) {
                if (urlInterceptorService != null) {
                    urlInterceptorService.showCertificationDialog(activity);
                }
                return;
            }

            if (cHomebean.getAuditStatus() == 0) {
                if (urlInterceptorService != null) {
                    urlInterceptorService.showBindRoomDialog(activity);
                }
                return;
            } else if (cHomebean.getAuditStatus() == 3) {
                if (urlInterceptorService != null) {
                    urlInterceptorService.showMovedOutDialog(activity);
                }
                return;
            } else if (!cHomebean.isAdmin()) {
                FamilyDialogUtils.showDefaultConfirmDialog(activity, activity.getResources().getString(R.string.ty_member_not_operate), activity.getResources().getString(R.string.ty_contact_manager), null);
                return;
            }

            // The setting page gets the home's name and id, plus a flag marking this as a family
            // location edit.
            RouteRequest routeRequest = new RouteRequest(activity, "family_location_setting");
            Bundle bundle = new Bundle();
            bundle.putString("familyName", cHomebean.getName());
            bundle.putLong("homeId", homeId);
            bundle.putBoolean("is_family_location", true);
            routeRequest.setExtras(bundle);
            Router.route(routeRequest);
        }
    }
}
