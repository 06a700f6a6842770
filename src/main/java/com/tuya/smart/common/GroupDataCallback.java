/*
 * Receives a group query result: success casts the result to GroupBean and keeps nothing, errors
 * and the owner argument are not used.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

public class GroupDataCallback implements ITuyaDataCallback {

    public GroupDataCallback(GroupCallbackOwner owner) {
    }

    @Override
    public void onSuccess(Object result) {
        GroupBean group = (GroupBean) result;
    }

    @Override
    public void onError(String code, String error) {
    }


}
