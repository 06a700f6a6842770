package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;

/**
 * Model that owns a QrTokenBusiness and releases it in onDestroy.
 */
public class BusinessModel extends BaseModel {
    public final QrTokenBusiness business;

    public BusinessModel(Context mContext, SafeHandler safeHandler) {
        // The handler argument is not passed on; the base class gets null.
        super(mContext, null);
        business = new QrTokenBusiness();
        this.mContext = mContext;
    }

    @Override
    public void onDestroy() {
        if (business != null) {
            business.onDestroy();
        }
    }
}
