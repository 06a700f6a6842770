/*
 * Presenter for the entry sorting screen. Three models report through the shared mHandler, and
 * handleMessage maps their codes to view calls. Dashboard lists from codes 101 and 1500 are also
 * posted on the SDK event bus as type 1003 DashBoardUpdateEvents, which DashBoardPresenter uses to
 * refresh the dashboard card. The bus registration made in the constructor is undone in onDestroy.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.dashboard.bean.DashBoardBean;
import com.tuya.smart.community.dashboard.bean.UnitBean;
import com.tuya.smart.community.dashboard.bean.WeatherBean;
import com.tuya.smart.community.dashboard.event.UpdateEvent;
import com.tuya.smart.community.dashboard.model.IGetDeviceDetailsModel;
import com.tuya.smart.community.dashboard.view.IDeviceInfoSortView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;

public class DeviceInfoSortPresenter extends BasePresenter implements UpdateEvent {
    private IDeviceInfoSortView view;

    private DeviceInfoModel deviceInfoModel;
    private WeatherModel weatherModel;
    private IGetDeviceDetailsModel deviceDetailsModel;

    public DeviceInfoSortPresenter(Context context, IDeviceInfoSortView iNoticeView) {
        deviceInfoModel = new DeviceInfoModel(context, mHandler);
        deviceDetailsModel = new DashBoardModel(context, mHandler);
        view = iNoticeView;
        TuyaSdk.getEventBus().register(this);
        weatherModel = new WeatherModel(context, mHandler);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Handled codes return true, and unknown codes go to the base handler. Code 201 and a
        // failed parse under 101 both give the view an empty list. Code 2, the weather failure,
        // and code 1501 are ignored.
        switch (msg.what) {
            case 201:
                view.setDeviceInfoList(new ArrayList<DashBoardBean>());
                break;

            case 1:
                view.updateWeatherView((WeatherBean)((Result) msg.obj).getObj());
                break;
            case 2:
                break;

            case 301:
                UnitBean unitBeans = (UnitBean) ((Result) msg.obj).getObj();
                view.showUnitChooser(unitBeans);
                break;

            case 302:
                view.hideLoading();
                break;
            case 1501:
                break;

            case 101:
                try {
                    ArrayList<DashBoardBean> beans =  (ArrayList<DashBoardBean>) JSON.parseArray(((Result) msg.obj).getObj().toString(), DashBoardBean.class);
                    view.setDeviceInfoList(beans);
                    // The parsed list is broadcast so the dashboard card shows the same entries.
                    TuyaSdk.getEventBus().post(new DashBoardUpdateEvent(1003, beans));
                } catch (Exception e) {
                    e.printStackTrace();
                    view.setDeviceInfoList(new ArrayList<DashBoardBean>());
                }
                break;
            case 1500:
                try {
                    // Unlike 101, this result only reaches listeners on the bus and leaves the
                    // sorting list untouched. A parse failure is only printed.
                    ArrayList<DashBoardBean> beans =  (ArrayList<DashBoardBean>) JSON.parseArray(((Result) msg.obj).getObj().toString(), DashBoardBean.class);
                    TuyaSdk.getEventBus().post(new DashBoardUpdateEvent(1003, beans));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                return super.handleMessage(msg);
        }
        return true;
    }


    public void requestDeviceInfoList(long gid, int codeType, JSONObject jsonObject) {
        deviceDetailsModel.getDeviceDetails(gid, codeType, jsonObject);
    }

    public void saveDeviceSort(ArrayList<DashBoardBean> beans) {
        deviceInfoModel.setDeviceInfoList(beans);
    }

    @Override
    public void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
        deviceInfoModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(DashBoardUpdateEvent event) {

    }

    public void requestWeather(double longitude, double latitude) {
        weatherModel.getWeather(longitude, latitude);
    }

    public void requestUnitList(String fieldName) {
        deviceInfoModel.getUnitList(fieldName);
    }

    public void loadDeviceDetailsById(String id) {
        deviceDetailsModel.getDeviceDetailsById(id);
    }
}
