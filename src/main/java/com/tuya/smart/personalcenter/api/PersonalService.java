package com.tuya.smart.personalcenter.api;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;
import com.tuya.smart.personalcenter.bean.HelpCenterInfo;

import java.util.ArrayList;

import unnamed.BaseService;

/**
 * The personal centre's service to other modules: the user's info as a resident of a house.
 */
public abstract class PersonalService extends BaseService {
    /** The user's name and real-name state in the room {@code roomId} of the community {@code projectId}. */
    public abstract void getMyInfo(String projectId, String roomId, Business.ResultListener<GetMyInfoBean> listener);

    /** The help centre's entries (the home page's function menu lists them). */
    public abstract void getHelpCenterList(Business.ResultListener<ArrayList<HelpCenterInfo>> listener);
}
