/*
 * Shows the current home's dashboard items in a drag-sortable list under a weather header, and
 * lets the user change measurement units. onCreate builds the views first and then the presenter,
 * which loads the item list and the weather; results come back through the IDeviceInfoSortView
 * methods. Only home admins can reorder items, and the order is saved when a drag ends. Choosing a
 * unit stores it locally and reloads the list with the unit as a parameter. A location event from
 * the event bus reloads both weather and list; the bus registration made in onCreate is removed in
 * onDestroy.
 */
package com.tuya.smart.community.dashboard.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.dashboard.R;
import com.tuya.smart.community.dashboard.bean.DashBoardBean;
import com.tuya.smart.community.dashboard.bean.UnitBean;
import com.tuya.smart.community.dashboard.bean.WeatherBean;
import com.tuya.smart.community.dashboard.event.ChangeFaimilyLocationSuccessEvent;
import com.tuya.smart.community.dashboard.view.IDeviceInfoSortView;
import com.tuya.smart.community.dashboard.view.IUnitClickListenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemMoveListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemStateChangedListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import unnamed.AppContextProvider;
import unnamed.BaseActivity;
import unnamed.DeviceInfoSortPresenter;
import unnamed.DeviceSortAdapter;
import unnamed.LoadingDialogUtils;
import unnamed.LocationUpdateEvent;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.TemperatureUnitStore;
import unnamed.ToastUtils;
import unnamed.WeatherUnitUtils;

public class DeviceDetailsActivity extends BaseActivity implements View.OnClickListener, ChangeFaimilyLocationSuccessEvent, IDeviceInfoSortView {

    private static final String TAG = "DeviceDetailsActivity";
    private SwipeMenuRecyclerView recyclerView;
    private DeviceSortAdapter adapter;
    private TextView cityView;
    private TextView conditionView;
    private Context context;
    /**
     * Items backing the list in their shown order. Drag swaps change this list in place, and
     * saveDeviceSort sends it as the new order.
     */
    private ArrayList<DashBoardBean> dashBoardList = new ArrayList<>();
    private SimpleDraweeView weatherView;
    private DeviceInfoSortPresenter presenter;
    /**
     * Field name of the last tapped unit, read later by the unit chooser callback to decide which
     * unit to change. Because it is static, every instance of this activity shares it.
     */
    private static String selectedFieldName;
    private AbsFamilyService familyService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_activity_device_details);
        context = this;
        // The family service must be fetched before initViews, because isFamilyAdmin decides there
        // whether drag sorting is enabled.
        familyService = (AbsFamilyService) AppContextProvider.getService(AbsFamilyService.class.getName());
        initToolbar();
        initHomeUp();
        // Views and the adapter are created before the presenter, whose callbacks write to them,
        // and before initListeners, which attaches to the adapter.
        initViews();
        initPresenter();
        initListeners();
        // Registers for the location events handled in onEventMainThread; onDestroy unregisters.
        TuyaSdk.getEventBus().register(this);
    }

    private void initPresenter() {
        // Loads the item list first and then the weather for the home's coordinates; both results
        // arrive through the view callbacks.
        presenter = new DeviceInfoSortPresenter(this, this);
        refreshDeviceData();
        requestHomeLocation();
    }

    /**
     * Asks the presenter for the current home's item list. flush carries unit parameters such as
     * {"tempUnit":2} and is empty for a plain reload. Nothing is requested when the family service
     * is missing.
     */
    private void requestDeviceData(JSONObject flush) {

        if (null != familyService) {
            presenter.requestDeviceInfoList(familyService.getCurrentHomeId(),0, flush);
        }
    }

    private void refreshDeviceData() {
        if (presenter != null) {
            requestDeviceData(new JSONObject());
        }

    }

    private void initListeners() {
        recyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                L.i(TAG, "onItemMove");
                // Only admins may reorder the items
                if (!familyService.getCurrentHome().getHomeBean().isAdmin()) {
                    // No swap happens here, so the backing list keeps its order.
                    return true;
                }
                // Swaps the two entries in the backing list (dragging row 1 onto row 2 exchanges
                // entries 1 and 2), hands the list to the adapter, and rebinds both positions.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                Collections.swap(dashBoardList, fromPosition, toPosition);
                adapter.setData(dashBoardList);
                adapter.notifyItemMoved(fromPosition, toPosition);
                adapter.notifyItemRangeChanged(fromPosition, 1);
                adapter.notifyItemRangeChanged(toPosition, 1);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                L.i(TAG, "onItemDismiss");
            }
        });

        adapter.setOnUnitClickListener(new IUnitClickListenter() {
            @Override
            public void onUnitClick(int adapterPosition, View v, int position) {
                // The field name is stored before the unit check, so a tap on a row without a
                // unit, or with a percent unit, still replaces the selected field.
                selectedFieldName = dashBoardList.get(position).getFieldName();
                String unit = dashBoardList.get(position).getUnit();
                // Rows with no unit or a "%" unit have nothing to choose, so no unit list is
                // requested.
                if (TextUtils.isEmpty(unit) || unit.equals("%")) {
                    return;
                }
                // The loading dialog is dismissed in showUnitChooser or hideLoading once the
                // presenter answers.
                LoadingDialogUtils.showLoading(context);
                presenter.requestUnitList(selectedFieldName);

            }

        });

    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_device_sort);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceSortAdapter(this);
        conditionView = findViewById(R.id.tv_condition);
        cityView = findViewById(R.id.tv_city_info);
        cityView.setOnClickListener(this);
        cityView.setVisibility(View.GONE);
        weatherView = findViewById(R.id.iv_weather);
        recyclerView.setAdapter(adapter);
        // Drag sorting and its state listener are set up only if the user is an admin when the
        // screen is created.
        if (isFamilyAdmin()) {
            recyclerView.setLongPressDragEnabled(true);
            recyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
                @Override
                public void onItemStateChanged(RecyclerView.ViewHolder srcHolder, int actionState) {
                    // State 0 is taken as the end of a drag, so the current order is sent to be
                    // saved.
                    if (actionState == 0) {
                        presenter.saveDeviceSort(dashBoardList);
                    }
                    if (actionState == 2) {
                        // The admin check runs again against the current home at the moment state
                        // 2 is reported.
                        if (!familyService.getCurrentHome().getHomeBean().isAdmin()) {
                            FamilyDialogUtils.showDefaultConfirmDialog((Activity) context, context.getString(R.string.ty_member_not_operate),
                                    context.getString(R.string.ty_contact_manager), null);

                        }
                    }

                }
            });
        }
    }

    private void initHomeUp() {
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public String getPageName() {
        return "DeviceDetailsActivity";
    }


    private boolean isFamilyAdmin() {
        // Each link of the chain is null-checked, so a missing service, home or home bean counts
        // as not admin.
        return null != familyService && null != familyService.getCurrentHome() &&
                null != familyService.getCurrentHome().getHomeBean() && familyService.getCurrentHome().getHomeBean().isAdmin();
    }


    @Override
    public void setDeviceInfoList(ArrayList<DashBoardBean> deviceInfoList) {
        // The backing list is refilled from the result. An empty result hides the list instead of
        // showing an empty adapter.
        dashBoardList.clear();
        dashBoardList.addAll(deviceInfoList);
        if (dashBoardList.size() > 0) {
            adapter.setData(deviceInfoList);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtils.show(this, content);
    }

    @Override
    public void updateWeatherView(WeatherBean weatherBean) {
        L.i(TAG, "updateWeatherView");
        // A null result leaves the header unchanged, and the city label stays hidden as set in
        // initViews.
        if (weatherBean == null) {
            return;
        }
        conditionView.setText(weatherBean.getCondition());
        cityView.setVisibility(View.VISIBLE);
        weatherView.setImageURI(weatherBean.getInIconUrl());
        // The city label text comes from the home's geo name, not from the weather result. Without
        // a home id, only the condition and the icon are updated.
        long familyId = null == familyService ? 0 : familyService.getCurrentHomeId();
        if (familyId == 0) {
            return;
        }
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyId).getHomeBean();
        if (homeBean != null) {
            cityView.setText(homeBean.getGeoName() + " ");
        }
    }

    @Override
    public void showUnitChooser(UnitBean unitBean) {
        LoadingDialogUtils.dismissLoading();
        // The loading dialog closes first, so it also disappears when the unit map is missing or
        // empty.
        if (unitBean == null || unitBean.getMap() == null || unitBean.getMap().size() == 0) {
            return;
        }
        // The map keys become the choice labels, in the map's iteration order.
        String[] strings = new String[unitBean.getMap().size()];
        Iterator<String> iterator = unitBean.getMap().keySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object key = iterator.next();
            strings[i] = (String) key;
            i++;
        }
        FamilyDialogUtils.showBottomChooseDialog(context, unitBean.getTitle(), null, strings, new FamilyDialogUtils.SingleChooseListener() {
            @Override
            public void onChoose(int position) {
                // Values are listed in the same iteration order as the keys, so the chosen
                // position picks the value paired with the key shown to the user.
                ArrayList<String> values = new ArrayList<>(unitBean.getMap().values());
                JSONObject tempUnit = new JSONObject();
                // The case comes from the stored field name plus "Unit"; for example, field "temp"
                // gives "tempUnit". A field that matches no case leaves the parameters empty, and
                // the list is simply reloaded.
                switch (selectedFieldName + "Unit") {
                    case "tempUnit":
                        // For temperature the chosen key is stored, while pressure and wind speed
                        // store the value. The code sent with the reload is read back from the
                        // stored setting: 2 for Fahrenheit, 1 for Celsius.
                        WeatherUnitUtils.setTemperatureUnit(new ArrayList<String>(unitBean.getMap().keySet()).get(position));
                        TempUnitEnum tempUnitEnum;
                        if (TemperatureUnitStore.isFahrenheit()) {
                            tempUnitEnum = TempUnitEnum.Fahrenheit;
                            tempUnit.put("tempUnit", 2);
                        } else {
                            tempUnitEnum = TempUnitEnum.Celsius;
                            tempUnit.put("tempUnit", 1);
                        }
                        // The account's temperature unit is updated asynchronously. Either outcome
                        // is only logged and does not hold back the list reload below.
                        TuyaHomeSdk.getUserInstance().setTempUnit(tempUnitEnum, new IResultCallback() {
                            @Override
                            public void onError(String code, String errorMsg) {
                                L.i(TAG, "errorMsg is: " + errorMsg);
                            }

                            @Override
                            public void onSuccess() {
                                L.i(TAG, "onSuccess");
                            }
                        });
                        break;
                    case "pressureUnit":
                        String pressureUnit = values.get(position);
                        WeatherUnitUtils.setPressureUnit(pressureUnit);
                        tempUnit.put("pressureUnit", pressureUnit);
                        break;
                    case "windspeedUnit":
                        String windspeedUnit = values.get(position);
                        WeatherUnitUtils.setWindSpeedUnit(windspeedUnit);
                        tempUnit.put("windspeedUnit", windspeedUnit);
                        break;
                }
                // Reloads the list with the chosen unit as a parameter, for example
                // {"pressureUnit": chosen value}.
                requestDeviceData(tempUnit);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and removes the event bus registration made in onCreate.
        presenter.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    private void requestHomeLocation() {
        // Weather is requested only when a home id exists and both coordinates are nonzero; a
        // longitude or latitude of exactly 0 is treated as unset.
        long familyId = null == familyService ? 0 : familyService.getCurrentHomeId();
        if (familyId == 0) {
            return;
        }
        // Uses the cached home bean when present. Otherwise the home detail is fetched, and the
        // same coordinate check runs in its callback.
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyId).getHomeBean();
        if (homeBean != null) {
            if (homeBean.getLon() == 0 || homeBean.getLat() == 0) {
                return;
            }
            presenter.requestWeather(homeBean.getLon(), homeBean.getLat());

        } else {
            TuyaHomeSdk.newHomeInstance(familyId).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    if (bean.getLon() == 0 || bean.getLat() == 0) {
                        return;
                    }
                    presenter.requestWeather(bean.getLon(), bean.getLat());
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    // A failed detail fetch only logs the code, so no weather is requested.
                    L.e(TAG, errorCode);
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_city_info) {
            long familyId = null == familyService ? 0 : familyService.getCurrentHomeId();
            if (familyId == 0) {
                return;
            }
            // Non-admins get a notice instead of opening location settings.
            if (!isFamilyAdmin()) {
                String message = context.getResources().getString(R.string.ty_member_not_operate);
                String leftButton = context.getResources().getString(R.string.ty_contact_manager);
                FamilyDialogUtils.showDefaultConfirmDialog((Activity) context, message, leftButton, null);
                return;
            }

            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyId).getHomeBean();
            if (homeBean == null) {
                return;
            }
            // Opens the family location setting page, passing the home's name and id.
            RouteRequest request = new RouteRequest(context, "family_location_setting");
            Bundle bundle = new Bundle();
            bundle.putString("familyName", homeBean.getName());
            bundle.putLong("homeId", familyId);
            bundle.putBoolean("is_family_location", true);
            request.setExtras(bundle);
            Router.open(request);
        }
    }

    @Override
    public void onEventMainThread(LocationUpdateEvent event) {
        L.i(TAG, "onEventMainThread");
        // A location change refreshes the weather for the new coordinates. It also reloads the
        // list with the current temperature unit code, 2 for Fahrenheit and 1 for Celsius, the
        // same codes the unit chooser sends.
        presenter.requestWeather(event.getLongitude().doubleValue(), event.getLatitude().doubleValue());
        JSONObject tempUnit = new JSONObject();
        int param = TemperatureUnitStore.isFahrenheit() ? 2 : 1;
        tempUnit.put("tempUnit", param);
        if (null != familyService) {
            presenter.requestDeviceInfoList(familyService.getCurrentHomeId(),0, tempUnit);
        }
    }

    @Override
    public void initSystemBarColor() {
        StatusBarUtils.setStatusBarColor(this, 0, false, true);
    }

}
