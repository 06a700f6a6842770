/*
 * Detects which of four map apps are installed and starts driving navigation in the one the user
 * picks. getAvailableMapApps returns localized display names, and navigateWithApp later matches a
 * chosen name against the same string resources, so those labels are what link the two calls. Each
 * navigate method builds that app's URI scheme from latitude, longitude and address and starts it
 * as an activity from the given Activity.
 */
package com.tuya.smart.community.home.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.tuya.smart.community.home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图应用导航帮助类
 */
public class MapNavigator {
    private static String GOOGLE_MAP_PACKAGE = "com.google.android.apps.maps";
    private static String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    // 高德地图
    private static String AMAP_PACKAGE = "com.autonavi.minimap";
    // 腾讯地图
    private static String TENCENT_MAP_PACKAGE = "com.tencent.map";

    /**
     * Returns true only when the package manager finds the package; an empty or null name returns
     * false before any lookup, and NameNotFoundException is caught and turned into false.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        if (TextUtils.isEmpty(packagename)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Entries follow the order of the checks: Google, Tencent, Baidu, then AMap. For example, with
     * only Baidu and AMap installed the array holds those two labels in that order; with none
     * installed it is empty.
     */
    public static String[] getAvailableMapApps(Context context) {
        List<String> mapList = new ArrayList<>();
        if (isAppInstalled(context, GOOGLE_MAP_PACKAGE)) {
            mapList.add(context.getResources().getString(R.string.ty_community_google_map));
        }
        if (isAppInstalled(context, TENCENT_MAP_PACKAGE)) {
            mapList.add(context.getResources().getString(R.string.ty_community_tencent_map));
        }
        if (isAppInstalled(context, BAIDU_MAP_PACKAGE)) {
            mapList.add(context.getResources().getString(R.string.ty_community_baidu_map));
        }
        if (isAppInstalled(context, AMAP_PACKAGE)) {
            mapList.add(context.getResources().getString(R.string.ty_community_auto_map));
        }
        String[] stringArray = new String[mapList.size()];
        for (int i = 0; i < mapList.size(); i++) {
            stringArray[i] = mapList.get(i);
        }
        return stringArray;
    }

    public static void navigateWithBaiduMap(Activity activity, String lat, String lng, String address) {
        Intent intent = new Intent();
        // Both coordinates must be non-empty to send a latlng destination, with the address as its
        // display name; otherwise the address alone becomes the destination text. The src
        // parameter carries the calling app's package name.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                    + lat + "," + lng + "|name:" + address + "&mode=driving&src="
                    + activity.getPackageName()));
        } else {
            intent.setData(Uri.parse("baidumap://map/direction?destination="
                    + address + "&mode=driving&src="
                    + activity.getPackageName()));
        }

        activity.startActivity(intent);
    }

    public static void navigateWithAmap(Activity activity, String lat, String lng, String address) {
        // Latitude, longitude and address are appended as given, with no emptiness check; the dev
        // and style values are fixed for every call.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap")
                .append("&lat=")
                .append(lat)
                .append("&lon=")
                .append(lng)
                .append("&keywords=")
                .append(address)
                .append("&dev=")
                .append(0)
                .append("&style=")
                .append(2);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // Restricting the intent to the AMap package makes only that app resolve it.
        intent.setPackage(AMAP_PACKAGE);

        activity.startActivity(intent);
    }

    /**
     * 使用google map导航
     */
    public static void navigateWithGoogleMap(Activity activity, String lat, String lng, String address) {
        Uri uri = null;
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            // With coordinates the query is "lat,lng" plus mode=d; without them the raw address
            // string is the navigation query.
            uri = Uri.parse("google.navigation:q=" + lat + "," + lng + "&mode=d");
        } else {
            uri = Uri.parse("google.navigation:q=" + address);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(GOOGLE_MAP_PACKAGE);
        activity.startActivity(intent);
    }

    public static void navigateWithTencentMap(Activity activity, String lat, String lng, String address) {
        // tocoord is always built as lat followed by a comma and lng, so lat "31.2" and lng
        // "121.5" give tocoord=31.2,121.5. No package is set, so any app that handles the qqmap
        // scheme can resolve it.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=")
                .append(lat)
                .append(",")
                .append(lng)
                .append("&to=" + address);
        activity.startActivity(new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString())));
    }

    /**
     * 按地图名称选择对应的地图应用进行导航
     */
    public static void navigateWithApp(Activity activity, String mapName, String lat, String lng, String address) {
        // mapName must be non-null because equals is called on it; a name that matches none of the
        // four resource strings starts nothing.
        if (mapName.equals(activity.getResources().getString(R.string.ty_community_google_map))) {
            navigateWithGoogleMap(activity, lat, lng, address);
        } else if (mapName.equals(activity.getResources().getString(R.string.ty_community_tencent_map))) {
            navigateWithTencentMap(activity, lat, lng, address);
        } else if (mapName.equals(activity.getResources().getString(R.string.ty_community_baidu_map))) {
            navigateWithBaiduMap(activity, lat, lng, address);
        } else if (mapName.equals(activity.getResources().getString(R.string.ty_community_auto_map))) {
            navigateWithAmap(activity, lat, lng, address);
        }
    }

}
