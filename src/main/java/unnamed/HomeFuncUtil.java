/*
 * Builds the function-menu entries for the home device page and supplies shared UI resources from
 * application-wide services. buildFuncMenus picks entries by layout mode, a device-management flag
 * and the current home's room settings, and looks up the home's extra info through
 * getFamilyExtraInfo. The family service is fetched from MicroContext once at class load. The
 * icon-font service is fetched lazily under the class lock, which getTypeface shares with
 * getIconFontService. Strings and drawables are read through MicroContext's application, so it
 * must be set before any of these run.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.commonbiz.api.iconfont.AbsIconFontService;
import com.tuya.smart.device.ui.R;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.device.list.bean.FuncMenuBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HomeFuncUtil {
    /**
     * Set once by getTypeface and never reset, so a fallback to Typeface.DEFAULT stays for the
     * life of the process.
     */
    private static Typeface cachedTypeface;
    /**
     * Resolved during class initialisation and may be null; every use checks for that first.
     */
    private static AbsFamilyService familyService = (AbsFamilyService) com.tuya.smart.api.MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
    /**
     * Filled lazily by getIconFontService or getTypeface; both are synchronized on the class, so
     * the lookup never runs concurrently.
     */
    private static AbsIconFontService iconFontService;

    /**
     * Ids 0 and 1 are the grid and list layout entries, 2 is device management and 3 is room
     * manager, and the result keeps that order. On a pad no layout entry is added; otherwise i2
     * picks one, and any other i2 adds none. For example, non-pad with i2 = 1, i = -1, room info
     * shown and not hidden gives ids [1, 3].
     */
    public static List<FuncMenuBean> buildFuncMenus(int i, int i2) {
        boolean roomManagerHidden;
        HomeBean homeBean;
        ArrayList arrayList = new ArrayList();
        if (!com.tuyasmart.stencil.utils.ScreenUtils.isPad()) {
            FuncMenuBean funcMenuBean2 = new FuncMenuBean(0, getString2(R.string.sl_homepage_grid_sort), R.drawable.home_device_grid_icon, false);
            FuncMenuBean funcMenuBean3 = new FuncMenuBean(1, getString2(R.string.sl_homepage_list_sort), R.drawable.home_device_list_icon, false);
            if (i2 == 0) {
                arrayList.add(funcMenuBean2);
            } else if (i2 == 1) {
                arrayList.add(funcMenuBean3);
            }
        }
        // Any value of i other than -1 adds the device-management entry.
        if (i != -1) {
            FuncMenuBean funcMenuBean4 = new FuncMenuBean(2, getString2(R.string.homepage_device_management_title), R.drawable.homepage_client_order, false);
            funcMenuBean4.setContentDesc(getString2(R.string.auto_test_homepage_devicesort));
            arrayList.add(funcMenuBean4);
        }
        AbsFamilyService absFamilyService = familyService;
        // Without a family service or a current home, the room manager counts as not hidden.
        if (absFamilyService != null && (homeBean = absFamilyService.getCurrentHomeBean()) != null) {
            FamilyExtraInfoBean familyExtraInfo = getFamilyExtraInfo(homeBean);
            roomManagerHidden = com.tuya.smart.homepage.utils.HomeEntryUtils.isRoomManagerHidden(com.tuya.smart.api.MicroContext.getApplication(), homeBean, familyExtraInfo);
        } else {
            roomManagerHidden = false;
        }
        // Id 3 needs both the family check and isRoomManagerHidden() returning false.
        if (com.tuya.smart.commonbiz.api.family.FamilyConfig.isShowRoomInfo() && !roomManagerHidden) {
            FuncMenuBean funcMenuBean = new FuncMenuBean(3, getString2(R.string.sl_homepage_room_manager), R.drawable.homepage_room_manager, false);
            funcMenuBean.setContentDesc(getString2(R.string.auto_test_homepage_roommanage));
            arrayList.add(funcMenuBean);
        }
        return arrayList;
    }

    /**
     * A null lookup result is not cached, so the service manager is asked again on the next call.
     */
    public static synchronized AbsIconFontService getIconFontService() {
        if (iconFontService == null) {
            iconFontService = (AbsIconFontService) com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsIconFontService.class.getName());
        }
        return iconFontService;
    }

    public static synchronized Typeface getTypeface() {
        if (cachedTypeface == null) {
            if (iconFontService == null) {
                iconFontService = (AbsIconFontService) com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsIconFontService.class.getName());
            }
            AbsIconFontService absIconFontService = iconFontService;
            if (absIconFontService != null) {
                try {
                    // Any exception from the service is logged, and the default typeface is used
                    // and cached instead.
                    cachedTypeface = absIconFontService.X1();
                } catch (Exception e) {
                    L.e("SensorStatusView", "error:" + e.getLocalizedMessage());
                    cachedTypeface = Typeface.DEFAULT;
                }
            } else {
                cachedTypeface = Typeface.DEFAULT;
            }
        }
        return cachedTypeface;
    }

    /**
     * Both helpers resolve against the application context rather than an activity, so they work
     * without one.
     */
    public static Drawable getDrawable2(int i) {
        return com.tuya.smart.api.MicroContext.getApplication().getResources().getDrawable(i);
    }

    public static String getString2(int i) {
        return com.tuya.smart.api.MicroContext.getApplication().getString(i);
    }

    /**
     * Returns null when the service is missing, the home id is 0, or getFamilyExtraInfoMap() is null, empty or lacks
     * the id.
     */
    private static FamilyExtraInfoBean getFamilyExtraInfo(HomeBean homeBean) {
        Map<Long, FamilyExtraInfoBean> map;
        AbsFamilyService absFamilyService = familyService;
        FamilyExtraInfoBean familyExtraInfoBean = null;
        if (absFamilyService != null && homeBean != null && homeBean.getHomeId() != 0) {
            if (absFamilyService != null) {
                map = absFamilyService.getFamilyExtraInfoMap();
            } else {
                map = null;
            }
            // A missing or empty map is logged as the cache not being ready, unlike a map that
            // only lacks this home.
            if (map != null && !map.isEmpty()) {
                familyExtraInfoBean = map.get(Long.valueOf(homeBean.getHomeId()));
            } else {
                L.w("FuncUtil", "homeDetail success, but HomeExtraCache is not ready!!!");
            }
        }
        new StringBuilder().append("extraInfoBean: ").append(familyExtraInfoBean != null ? Boolean.valueOf(familyExtraInfoBean.getDefaultHome()) : "null").toString();
        return familyExtraInfoBean;
    }
}
