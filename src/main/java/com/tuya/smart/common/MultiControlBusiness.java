/*
 * Sends the save request for a multi-control linkage. It builds session-bound parameters for
 * version 1.0 of the save action, posts the group expression and uses the account id as gid. The
 * parsed MultiControlBean is delivered asynchronously to the caller's listener.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.bean.MultiControlBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;

public class MultiControlBusiness extends Business {
    public void saveMultiControl(long accountId, String groupExpr, ResultListener<MultiControlBean> listener) {
        TuyaApiParams params = new ApiParams("tuya.m.linkage.multi.control.save", "1.0");
        params.setSessionRequire(true);
        params.putPostData("groupExpr", groupExpr);
        params.setGid(accountId);
        asyncRequest(params, MultiControlBean.class, listener);
    }
}
