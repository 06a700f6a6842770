package com.tuya.community.house.certification.api;

import android.content.Context;

import unnamed.BaseService;

/**
 * Subclasses must pair init with release for the same context.
 */
public abstract class AbsHouseCertificationService extends BaseService {

    public abstract void init(Context context);

    public abstract void release(Context context);

    /** {@link #init} under the name the card home calls for a guest: the certification step still open. */
    public void showCertificationDialog(android.app.Activity activity) {
        init(activity);
    }
}
