/*
 * Wraps an AMap location client behind the ILocation start and stop calls. a() creates the client
 * if needed, configures it and starts locating. b() stops the client, detaches this listener,
 * destroys it and clears the field, so the next a() builds a fresh one. A successful fix with both
 * coordinates above 0.05 has its coordinates passed through CoordinateConverter into a
 * LocationBean, which goes to the injected ILocationManager.
 */
package unnamed;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tuya.smart.android.common.utils.L;
import com.tuyasmart.listener.ILocation;
import com.tuyasmart.listener.ILocationManager;
import com.tuyasmart.stencil.bean.location.LocationBean;

public class AmapLocationProvider implements AMapLocationListener, ILocation {

    private AMapLocationClient client;

    private Context context;

    private ILocationManager locationManager;

    public AmapLocationProvider(Context context, ILocationManager iLocationManager) {
        this.context = context;
        locationManager = iLocationManager;
    }

    @Override
    public void a() {
        L.d("AmapLocation", "start Locate");
        // An existing client is reused, so calling a() twice without b() reconfigures and restarts
        // the same client instead of creating a second one.
        if (client == null) {
            client = new AMapLocationClient(context);
        }
        // The protocol is set through a static call on the option class, not on the option
        // instance built below.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        AMapLocationClientOption option = new AMapLocationClientOption();

        client.setLocationListener(this);

        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // The interval is in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000 ms, which is one fix
        // every two hours while locating continues.
        option.setInterval(2 * 60 * 60 * 1000);

        option.setGpsFirst(false); //GPS优先模式
        client.setLocationOption(option);

        client.startLocation();
    }

    @Override
    public void b() {
        L.d("AmapLocation", "stop Locate");
        if (client != null) {
            client.stopLocation();
            client.unRegisterLocationListener(this);
            client.onDestroy();
        }
        // The field is cleared even when it was already null, so b() can be called repeatedly and
        // a later a() always builds a new client.
        client = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        L.logInLocal("TuyaLocationManager", "TuyaLocationManager status:" + (location == null ? "-1" : (location.getErrorCode() + "; msg: " + location.getErrorInfo())));
        // A null location or any non-success error code is only logged above and never reaches the
        // manager.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // This filters out a 0,0 result and any fix whose latitude or longitude is not above
            // 0.05.
            if ((location.getLatitude() > 0.05) && (location.getLongitude() > 0.05)) {
                L.logInLocal("TuyaLocationManager", "TuyaLocationManager >> loc: " + location.getLongitude() + "," + location.getLatitude());

                LocationBean locationBean = new LocationBean();
                locationBean.setCityCode(location.getCityCode());
                locationBean.setCityName(location.getCity());
                locationBean.setAddress(location.getAddress());

                // Only the coordinates are converted; city code, city name and address are copied
                // straight from the AMap result.
                CoordinateConverter.CoordinateResult baiduXY = CoordinateConverter.convert(location.getLatitude(), location.getLongitude());
                locationBean.setLat(baiduXY.getLat());
                locationBean.setLon(baiduXY.getLon());

                locationManager.a(locationBean);
            }
        }
    }
}
