package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.dashboard.bean.UnitBean;
import com.tuya.smart.community.dashboard.bean.WeatherBean;

/**
 * The dashboard's cloud APIs: a home's readings, the units of a reading, the readings' order, and
 * the weather at a place.
 */
public class DashBoardBusiness extends Business {

    /** The readings of home gid, in the units asked for (units may be null: the user's own units). */
    public void getDashBoardList(long gid, int codeType, JSONObject units, ResultListener<JSONArray> listener) {
        ApiParams params = new ApiParams("tuya.m.location.dashboard.list", "1.0");
        params.putPostData("gid", gid);
        params.putPostData("codeType", codeType);
        if (units != null) {
            for (String key : units.keySet()) {
                params.putPostData(key, units.get(key));
            }
        }
        asyncRequest(params, JSONArray.class, listener);
    }

    /** The units a reading of this field can be shown in. */
    public void getUnitList(String fieldName, ResultListener<UnitBean> listener) {
        ApiParams params = new ApiParams("tuya.m.location.dashboard.unit.list", "1.0");
        params.putPostData("fieldName", fieldName);
        asyncRequest(params, UnitBean.class, listener);
    }

    /** Keeps the order of home gid's readings: their field names, comma separated. */
    public void saveSort(long gid, String fieldNames, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.location.dashboard.sort", "1.0");
        params.putPostData("gid", gid);
        params.putPostData("fieldNames", fieldNames);
        asyncRequest(params, Boolean.class, listener);
    }

    public void getWeather(double lon, double lat, ResultListener<WeatherBean> listener) {
        ApiParams params = new ApiParams("tuya.p.weather.city.aggregate", "2.0");
        params.putPostData("lon", lon + "");
        params.putPostData("lat", lat + "");
        asyncRequest(params, WeatherBean.class, listener);
    }
}
