/*
 * Delivers a fetched group list to an ITuyaResultCallback after stamping each GroupRespBean with
 * the response's time value. On failure it forwards the error code and message instead. Nothing
 * happens in either case when the callback is null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.GroupRespBean;

import java.util.ArrayList;
import java.util.Iterator;

public class GroupListResultListener implements Business.ResultListener<ArrayList<GroupRespBean>> {
    public final ITuyaResultCallback callback;

    public GroupListResultListener(SingletonManager manager, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, ArrayList<GroupRespBean> arrayList, String s) {
        // The stamping loop runs only when a callback will receive the list. Beans are changed in
        // place, so the caller gets the same list object that was passed in.
        if (this.callback != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((GroupRespBean) it.next()).setResptime(businessResponse.getT());
            }
            this.callback.onSuccess(arrayList);
        }
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, ArrayList<GroupRespBean> arrayList, String s) {
        ITuyaResultCallback iTuyaResultCallback = this.callback;
        if (iTuyaResultCallback != null) {
            iTuyaResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }
}
