package com.tuya.smart.homepage.utils;

import android.content.Context;

import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

/** Which of the home page's entries a home shows. */
public final class HomeEntryUtils {

    private HomeEntryUtils() {
    }

    /**
     * Whether the home's room management entry is hidden: for the home that its extra information marks as the
     * default one (the flag the menu logs before asking). Without that information, as before the homes' extra
     * cache is filled, the entry shows.
     */
    public static boolean isRoomManagerHidden(Context context, HomeBean homeBean, FamilyExtraInfoBean extraInfo) {
        return extraInfo != null && extraInfo.getDefaultHome();
    }
}
