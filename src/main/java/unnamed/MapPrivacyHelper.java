/*
 * Prepares the AMap SDK for use and converts values between the app's types and the SDK's types.
 * initPrivacy calls MapSdkSetup.prepare and then records privacy consent for the maps, location,
 * search and navigation modules. As a well-known SDK rule, this must run before those modules are
 * used. The two other helpers are stateless: one turns an AMapException into readable text, and
 * one copies point lists into the SDK's LatLng type.
 */
package unnamed;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.NaviSetting;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;
import com.tuya.smart.map.bean.TuyaLatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class MapPrivacyHelper {
    public static void initPrivacy(Context context) {
        // MapSdkSetup.prepare runs before any privacy call, so whatever it sets up is in place
        // before consent is recorded.
        MapSdkSetup.prepare();

        //高德地图隐私政策同意接口
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);

        //高德定位隐私政策同意接口
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);

        //高德搜索隐私政策节口
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);

        //导航隐私政策节口
        NaviSetting.updatePrivacyShow(context, true, true);
        NaviSetting.updatePrivacyAgree(context, true);

        // The consent flags are all set to true unconditionally, so callers must only invoke this
        // once the user has actually accepted.
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
    }

    public static String formatAMapError(AMapException e) {
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        // A null exception gives an empty string. Otherwise the code, type, level and message are
        // each put on their own line inside square brackets.
        return null == e ? "" : "[\nerrorCode: " + e.getErrorCode() + ",\nerrorType: " + e.getErrorType() + ",\nerrorLevel: " + e.getErrorLevel() + ",\nerrorMessage: " + e.getErrorMessage() + "\n]";
    }

    public static List<LatLng> toLatLngList(List<TuyaLatLonPoint> list) {
        // A new list is always returned, so a null input gives an empty list rather than null.
        List<LatLng> listLatLan = new ArrayList<>();
        if (list != null) {
            for (TuyaLatLonPoint point : list) {
                // Each point's latitude and longitude are copied into a new LatLng, and the input
                // order is kept.
                listLatLan.add(new LatLng(point.latitude, point.longitude));
            }
        }
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        return listLatLan;
    }

}
