/*
 * Detects which of four map apps are installed and starts navigation in the one the user picks.
 * getInstalledMapNames returns their localized display names, and openNavigation maps a chosen
 * name back by comparing it with the same string resources. Each open method then builds that
 * app's URI scheme from latitude, longitude and an encoded address. Every open method calls
 * startActivity directly, so Android throws ActivityNotFoundException when no app handles the
 * intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.tuya.community.urgenthelp.view.R;
import com.tuya.smart.camera.utils.chaos.SdkAppUtils;

import java.util.ArrayList;
import java.util.List;

public class MapNavigationUtils {

    private static String sGoogleMapPackage = "com.google.android.apps.maps";
    private static String sBaiduMapPackage = "com.baidu.BaiduMap";
    private static String sAutoNaviPackage = "com.autonavi.minimap";
    private static String sTencentMapPackage = "com.tencent.map";

    /**
     * 判断应用是否安装
     */
    public static boolean isAppInstalled(Context context, String uri) {
        // Empty or null package names count as not installed.
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        try {
            // A lookup that throws NameNotFoundException means the package is absent.
            context.getPackageManager().getApplicationInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Names are added in the order of the checks below. The returned array is empty when none of
     * the apps is installed.
     */
    public static String[] getInstalledMapNames(Context context) {
        List<String> mapNameList = new ArrayList<>();
        if (isAppInstalled(context, sGoogleMapPackage)) {
            mapNameList.add(context.getResources().getString(R.string.ty_community_google_map));
        }
        if (isAppInstalled(context, sTencentMapPackage)) {
            mapNameList.add(context.getResources().getString(R.string.ty_community_tencent_map));
        }
        if (isAppInstalled(context, sBaiduMapPackage)) {
            mapNameList.add(context.getResources().getString(R.string.ty_community_baidu_map));
        }
        if (isAppInstalled(context, sAutoNaviPackage)) {
            mapNameList.add(context.getResources().getString(R.string.ty_community_auto_map));
        }
        String[] mapNames = new String[mapNameList.size()];
        for (int i = 0; i < mapNameList.size(); i++) {
            mapNames[i] = mapNameList.get(i);
        }
        return mapNames;
    }

    /**
     * mapName must exactly match one of the names from getInstalledMapNames. Any other non-null
     * string does nothing, and null throws NullPointerException.
     */
    public static void openNavigation(Activity context, String mapName, String lat, String lng, String address) {
        if (mapName.equals(context.getResources().getString(R.string.ty_community_google_map))) {
            openGoogleMap(context, lat, lng, address);
        } else if (mapName.equals(context.getResources().getString(R.string.ty_community_tencent_map))) {
            openTencentMap(context, lat, lng, address);
        } else if (mapName.equals(context.getResources().getString(R.string.ty_community_baidu_map))) {
            openBaiduMap(context, lat, lng, address);
        } else if (mapName.equals(context.getResources().getString(R.string.ty_community_auto_map))) {
            openAutoNavi(context, lat, lng, address);
        }
    }

    //使用高德地图API开始导航
    public static void openAutoNavi(Activity context, String lat, String lng, String address) {
        // lat and lng go into the URI unencoded; the address is encoded.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap")
                .append("&lat=").append(lat)
                .append("&lon=").append(lng)
                .append("&keywords=").append(Uri.encode(address))
                .append("&dev=").append(0)
                .append("&style=").append(2);
        // setPackage limits the intent to the named app instead of letting any handler of the
        // scheme take it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    public static void openGoogleMap(Activity context, String lat, String lng, String address) {
        Uri uri = null;
        // If either coordinate is empty, the method falls back to an address search. Otherwise,
        // for example, lat 31.2 and lng 121.5 give google.navigation:q=31.2,121.5&mode=d.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            uri = Uri.parse("google.navigation:q=" + Uri.encode(address));
        } else {
            uri = Uri.parse("google.navigation:q=" + lat + "," + lng + "&mode=d");
        }
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
        mapIntent.setPackage("com.google.android.apps.maps");
        context.startActivity(mapIntent);
    }

    public static void openBaiduMap(Activity context, String lat, String lng, String address) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            // The src parameter carries this app's package name. This address-only form is used
            // when either coordinate is empty.
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + Uri.encode(address) + "&mode=driving&src=" + SdkAppUtils.getPackageName(context)));
        } else {
            // The address is encoded before it is placed in the query.
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(address) + "&mode=driving&src=" + SdkAppUtils.getPackageName(context)));
        }
        // No package is set here, so the scheme alone decides which app opens.
        context.startActivity(intent);
    }

    public static void openTencentMap(Activity context, String lat, String lng, String address) {
        // Unlike the Google and Baidu methods, this one has no fallback for empty coordinates;
        // they are appended as given.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(lat)
                .append(",").append(lng)
                .append("&to=" + Uri.encode(address));
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // No package is set, so any app registered for this scheme can handle the intent.
        context.startActivity(intent);
    }

}
