/*
 * Builds string-to-string parameter maps for an RN panel session, and reads status bar, screen
 * size, network and theme details. The three short builders all delegate to buildRnParams and pass
 * null for the fields they don't use. Because optional keys are added only when set, an unused
 * field leaves its key absent rather than empty. Each screen-metric helper catches any exception
 * and returns null, so callers must check for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tuya.smart.panel.base.utils.PanelActivityParameterUtil;
import com.tuya.smart.panel.base.utils.PanelUtils;
import com.tuya.smart.theme.TyTheme;

import java.util.HashMap;

public class PanelRnParams {

    /**
     * Every optional argument is null, so the map holds only session_id.
     */
    public static HashMap<String, String> buildSessionParams(Bundle bundle) {
        return buildRnParams(bundle, null, null, null, null);
    }

    public static HashMap<String, String> buildBundleParams(Bundle bundle, Boolean isFull, String bundleId, String version) {
        // path is passed as null, so no rn_message entry is ever produced here.
        HashMap<String, String> params = buildRnParams(bundle, isFull, bundleId, version, null);
        return params;
    }

    public static HashMap<String, String> buildRnParams(Bundle bundle, Boolean isFullBundle, String bundleId, String bundleVer, String path) {
        HashMap<String, String> params = new HashMap<String, String>();
        // session_id is put first and without a check, so it is the only key present in every map.
        params.put("session_id", PanelActivityParameterUtil.getRequiredId(bundle));
        if (!TextUtils.isEmpty(bundleId)) {
            params.put("rn_bundle_id", bundleId);
        }
        if (!TextUtils.isEmpty(bundleVer)) {
            params.put("rn_version", bundleVer);
        }
        if (!TextUtils.isEmpty(path)) {
            params.put("rn_message", path);
        }
        // A boxed Boolean lets null mean "omit". For example, true is stored as "true" and false
        // as "false".
        if (null != isFullBundle) {
            params.put("rn_is_full_bundle", String.valueOf(isFullBundle));
        }
        return params;
    }

    public static HashMap<String, String> buildRnMessageParams(Bundle bundle, String message) {
        return buildRnParams(bundle, null, null, null, message);
    }

    public static int getStatusBarHeight(Context ctx) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such resource, and in that case the
        // height stays 0.
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int[] getScreenSize(Context context) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Resources resources = context.getResources();
            displayMetrics.setTo(resources.getDisplayMetrics());
            WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // This overwrites the values copied from resources with the default display's own
            // metrics.
            mWm.getDefaultDisplay().getMetrics(displayMetrics);
            // screen height minus twice the status bar height
            int height = displayMetrics.heightPixels - getStatusBarHeight(context) * 2;
            // This is integer math. If heightPixels is 0, the division throws, and the catch
            // returns null.
            int[] size = new int[]{displayMetrics.widthPixels * height / displayMetrics.heightPixels, height};
            // The width is scaled by the same ratio as the height, which keeps the aspect ratio.
            // For example, 1080x2000 with a 50 px status bar gives height 1900 and width
            // 1080*1900/2000 = 1026.
            return size;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getNetworkType(Activity activity, String callback) {
        String resultNdwork = PanelUtils.getNetworkType();
        return resultNdwork;
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // No copy is made here, whereas getRealScreenMetrics copies into a new object before
            // filling it.
            return displayMetrics;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取真实屏幕大小
     */
    public static DisplayMetrics getRealScreenMetrics(Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            // The copy gives getRealMetrics a separate object to fill, so the resources' metrics
            // are left untouched.
            realDisplayMetrics.setTo(displayMetrics);
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(realDisplayMetrics);
            return realDisplayMetrics;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isDarkMode() {
        // Every mode other than 1 or 3, including unknown values, falls through to false.
        int uiMode = TyTheme.INSTANCE.getAppUiMode();
        // mode 1 is always dark; mode 3 defers to ThemeUtils2
        if (uiMode == 1) {
            return true;
        } else if (uiMode == 3) {
            return ThemeUtils2.instance.isSystemDark();
        } else {
            return false;
        }
    }
}
