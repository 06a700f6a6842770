package com.tuya.smart.personal;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;

/**
 * Asks the cloud for the user's info as a resident of a house.
 */
public class PersonalServiceImpl extends PersonalService {
    private final Business business = new Business();

    @Override
    public void a(String projectId, String roomId, Business.ResultListener<GetMyInfoBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.community.my.info", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        business.asyncRequest(params, GetMyInfoBean.class, listener);
    }
}
