/*
 * Abstract service whose implementations open a screen for given project and home IDs.
 */
package com.tuya.smart.community.mobile.api;

import android.content.Context;

import unnamed.BaseService;

public abstract class AbsCommMobileEnterService extends BaseService {

    public abstract void enterCommMobile(Context context, String projectId, String homeId);
}
