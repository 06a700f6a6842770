package com.tuya.smart.scene.business.util;

import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;

/** Whether the app shows a preview opened from an IoT scan (the home's preview mode). */
public final class ScanPreviewUtils {
    public static final ScanPreviewUtils INSTANCE = new ScanPreviewUtils();

    private ScanPreviewUtils() {
    }

    public boolean isIotScanPreview() {
        return TYSecurityPreferenceGlobalUtil.getBoolean("is_iot_preview_mode");
    }
}
