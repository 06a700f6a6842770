/*
 * Backs the weather page with LiveData. The page's calls go to a DeviceInfoSortPresenter built
 * with the app context. The presenter answers through the IDeviceInfoSortView methods, and each
 * answer is posted to its LiveData. postValue lets replies come on any thread, and observers
 * receive them on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.dashboard.bean.DashBoardBean;
import com.tuya.smart.community.dashboard.bean.UnitBean;
import com.tuya.smart.community.dashboard.bean.WeatherBean;
import com.tuya.smart.community.dashboard.bean.WeatherUnit;
import com.tuya.smart.community.dashboard.view.IDeviceInfoSortView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard weather page's data: the current home's weather and readings, the units a reading
 * offers, and whether the user may reorder them (the home's administrator). It asks through the
 * detail page's presenter and posts what comes back.
 */
public class WeatherDetailViewModel extends ViewModel implements IDeviceInfoSortView {
    private final MutableLiveData<Boolean> operateEnabled = new MutableLiveData<>();
    private final MutableLiveData<WeatherBean> weather = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<DashBoardBean>> dashBoardList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> locationState = new MutableLiveData<>();
    private final MutableLiveData<WeatherUnit> weatherUnit = new MutableLiveData<>();
    private final DeviceInfoSortPresenter presenter;
    /**
     * Set by loadUnit and read when the unit answer or hideLoading arrives. If loadUnit runs again
     * before the first answer, both answers are tagged with the newer name.
     */
    private String unitFieldName;

    public WeatherDetailViewModel() {
        presenter = new DeviceInfoSortPresenter(AppContextProvider.getAppContext(), this);
    }

    public MutableLiveData<Boolean> operateEnabled() {
        return operateEnabled;
    }

    public MutableLiveData<WeatherBean> weather() {
        return weather;
    }

    public MutableLiveData<ArrayList<DashBoardBean>> dashBoardList() {
        return dashBoardList;
    }

    public MutableLiveData<Boolean> locationState() {
        return locationState;
    }

    public MutableLiveData<WeatherUnit> weatherUnit() {
        return weatherUnit;
    }

    private AbsFamilyService familyService() {
        return AppContextProvider.getService(AbsFamilyService.class.getName());
    }

    /** 0 when there is no current home. */
    public long currentHomeId() {
        AbsFamilyService familyService = familyService();
        return familyService == null ? 0 : familyService.getCurrentHomeId();
    }

    /** The weather at the current home's location; a home without one has none (0 longitude or latitude). */
    public void loadWeather() {
        long homeId = currentHomeId();
        // 0 means there is no family service or no current home, so there is no location to ask
        // about.
        if (homeId == 0) {
            locationState.postValue(false);
            return;
        }
        // The cached home is used when present. Only when it is null is the home fetched with
        // getHomeDetail, and the result is then handled the same way.
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        if (homeBean != null) {
            requestWeather(homeBean);
            return;
        }
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                requestWeather(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                locationState.postValue(false);
            }
        });
    }

    private void requestWeather(HomeBean homeBean) {
        // The administrator flag is posted before the location check, so it reaches the page even
        // when the home has no location.
        operateEnabled.postValue(homeBean.isAdmin());
        // A longitude or latitude of exactly 0 counts as no location, so a home at 0,0 gets no
        // weather either.
        if (homeBean.getLon() == 0 || homeBean.getLat() == 0) {
            locationState.postValue(false);
            return;
        }
        presenter.requestWeather(homeBean.getLon(), homeBean.getLat());
    }

    public void loadDashBoardList() {
        // The first load is the same request as updateUnit, for the current home with code type 0
        // and an empty unit object.
        updateUnit(currentHomeId(), 0, new JSONObject());
    }

    /** Asks for the readings again, in the units that {@code units} changes. */
    public void updateUnit(long homeId, int codeType, JSONObject units) {
        // With no current home the request is skipped, and dashBoardList keeps its old value.
        if (homeId != 0) {
            presenter.requestDeviceInfoList(homeId, codeType, units);
        }
    }

    public void loadUnit(String fieldName) {
        unitFieldName = fieldName;
        presenter.requestUnitList(fieldName);
    }

    public void saveSort(List<DashBoardBean> list) {
        // The list is copied into a new ArrayList, so later changes to the caller's list don't
        // reach what the presenter saves.
        presenter.saveDeviceSort(new ArrayList<>(list));
    }

    @Override
    public void setDeviceInfoList(ArrayList<DashBoardBean> deviceInfoList) {
        dashBoardList.postValue(deviceInfoList);
    }

    @Override
    public void showToast(String content) {
        ToastUtils.show(AppContextProvider.getAppContext(), content);
    }

    @Override
    public void updateWeatherView(WeatherBean weatherBean) {
        weather.postValue(weatherBean);
    }

    @Override
    public void showUnitChooser(UnitBean unitBean) {
        weatherUnit.postValue(new WeatherUnit(unitFieldName, unitBean));
    }

    @Override
    public void hideLoading() {
        // hideLoading also posts to weatherUnit, with a null unit, so weatherUnit's observers must
        // accept a WeatherUnit that has none.
        weatherUnit.postValue(new WeatherUnit(unitFieldName, null));
    }

    @Override
    protected void onCleared() {
        // The presenter is destroyed along with the ViewModel, so its work ends when the page's
        // scope ends.
        presenter.onDestroy();
        super.onCleared();
    }
}
