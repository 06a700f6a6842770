/*
 * Turns a member-list network result into SharedUserInfoBean objects for a result callback. On
 * success each PersonBean is copied through a JSON round trip, selected fields are then set
 * explicitly from the person, and the whole list goes to onSuccess in input order; on failure the
 * error code and message are forwarded.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.PersonBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersonListResultListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;


    /**
     * Only the callback is kept; the outer instance argument is ignored.
     */
    public PersonListResultListener(SingletonManager outerInstance,
                                    ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        List<PersonBean> personBeanList = (ArrayList<PersonBean>) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        List<PersonBean> personBeanList = (ArrayList<PersonBean>) o;
        if (callback != null) {
            List<SharedUserInfoBean> userBeanList = new ArrayList();
            // An empty person list yields an empty result list; the cast expects the object to be
            // a list of PersonBean.
            Iterator<PersonBean> personBeanIterator = personBeanList.iterator();
            while (personBeanIterator.hasNext()) {
                PersonBean personBean = personBeanIterator.next();
                // The JSON round trip carries over properties whose names both beans share; the
                // setters below then fill specific fields from the person.
                SharedUserInfoBean userBean = JSON.parseObject(
                    JSON.toJSONString(personBean), SharedUserInfoBean.class);
                userBean.setRemarkName(personBean.getName());
                userBean.setMemeberId(personBean.getId());
                userBean.setUserName(personBean.getUsername());
                userBean.setHomeId(personBean.getGid().intValue());
                // This second setRemarkName replaces the name set above, so the member name is
                // what remains.
                userBean.setRemarkName(personBean.getMemberName());
                userBean.setIconUrl(personBean.getHeadPic());
                userBeanList.add(userBean);
            }
            callback.onSuccess(userBeanList);
        }
    }
}
