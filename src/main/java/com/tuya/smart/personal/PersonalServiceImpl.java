package com.tuya.smart.personal;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personalcenter.bean.HelpCenterInfo;
import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;

import java.util.ArrayList;

import unnamed.PreferenceStore;

/**
 * Asks the cloud for the user's info as a resident of a house.
 */
public class PersonalServiceImpl extends PersonalService {
    private final Business business = new Business();

    @Override
    public void getMyInfo(String projectId, String roomId, Business.ResultListener<GetMyInfoBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.community.my.info", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        business.asyncRequest(params, GetMyInfoBean.class, listener);
    }

    /** The help centre holds the FAQ page, when the cloud's common config gave its address (as the personal centre lists it). */
    @Override
    public void getHelpCenterList(Business.ResultListener<ArrayList<HelpCenterInfo>> listener) {
        ArrayList<HelpCenterInfo> infos = new ArrayList<>();
        String faqUrl = PreferenceStore.getString("common_config_faq");
        if (!TextUtils.isEmpty(faqUrl)) {
            infos.add(new HelpCenterInfo(null, R.string.feedback_faq, R.drawable.community_personal_message, faqUrl));
        }
        BusinessResponse response = new BusinessResponse();
        response.setSuccess(true);
        listener.onSuccess(response, infos, "help_center");
    }
}
