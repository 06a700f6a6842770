package com.tuya.smart.homepage.utils;

import android.content.Context;

import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

/** Which of the home page's entries a home shows. */
public final class e {

    private e() {
    }

    /**
     * Whether the home's room management entry is hidden: rooms are managed by the home's admins only
     * (other residents are shown the no-permission dialog instead), so it is hidden from the others.
     */
    public static boolean d(Context context, HomeBean homeBean, FamilyExtraInfoBean extraInfo) {
        return homeBean == null || !homeBean.isAdmin();
    }
}
