/*
 * Works out how many columns the device list grid uses and caches the answer in secure
 * preferences, under a key per orientation and screen type. A cached positive value is returned as
 * is. Otherwise portrait always gets 2 columns, and landscape fits as many fixed-width tiles into
 * the long screen edge as it can, never fewer than 2. That number is then stored for later calls.
 */
package com.tuya.smart.device.list.api.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.tuya.smart.TYThemeUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuyasmart.stencil.utils.ScreenUtils;

import unnamed.Tracer;

public class SpanResolver {

    private static final String TAG = "SpanResolver";

    /**
     * 获取规格数量
     *
     * @param mContext  上下文
     * @param columnGap 列之间的间隔
     * @param globalGap 全局的间隔
     * @return spanCount
     */
    public static int resolveSpanCount(Context mContext, float columnGap, float globalGap) {
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        String currentScreenSize = ScreenUtils.getScreenType();
        boolean isLandscape = ScreenUtils.isLandscape();
        // 缓存 key 区分横竖屏与屏幕类型
        String cacheKey = "homepage_device_list_span_count3_" + (isLandscape ? "land_" : "por_") + currentScreenSize;

        int spanCount = TYSecurityPreferenceGlobalUtil.getInt(cacheKey);
        // Any stored value of 0 or less is treated as not cached and is recomputed.
        if (spanCount > 0) {
            L.i(TAG, "get span count from cache:" + spanCount);
            return spanCount;
        }

        boolean isDevicePad = "PAD_IN_WHITE_LIST".equals(currentScreenSize) || "PAD_NORMAL".equals(currentScreenSize);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int num = 2;
        if (isLandscape) {
            // 横屏时按屏幕长边计算可容纳的列数
            int maxWidth = Math.max(screenWidth, screenHeight);
            // Solves n·tile + (n−1)·columnGap + 2·globalGap ≤ width for n, with tiles of 228dp on
            // pads and 121dp otherwise. If dp2px gives 363 for 121dp, with width 2400, globalGap
            // 48 and columnGap 24: (2400−96+24)/(363+24) = 2328/387 ≈ 6.02, floored to 6.
            num = (int) Math.floor((maxWidth - (globalGap * 2) + columnGap) / (TYThemeUtil.dp2px(mContext, isDevicePad ? 228.0F : 121.0F) + columnGap));
        }
        // Catches narrow landscape screens where the formula yields 0 or 1, for example when one
        // tile plus margins is wider than half the long edge.
        if (num < 2) {
            num = 2;
        }
        L.i(TAG, "get span count for the first time:" + num + ", device is pad:" + isDevicePad);
        TYSecurityPreferenceGlobalUtil.set(cacheKey, num);
        return num;
    }
}
