/*
 * Implements the entry service by starting ComunityCommMobileActivity with projectId and homeId as
 * string extras. The activity reads them back under the same key strings, so the two sets of keys
 * must stay in step.
 */
package com.tuya.smart.community.mobile.view;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.community.mobile.api.AbsCommMobileEnterService;
import com.tuya.smart.community.mobile.view.activity.ComunityCommMobileActivity;

public class CommMobileEnterServiceImpl  extends AbsCommMobileEnterService {

    @Override
    public void enterCommMobile(Context context, String projectId, String homeId) {
        Intent intent = new Intent(context, ComunityCommMobileActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("homeId", homeId);
        context.startActivity(intent);
    }
}
