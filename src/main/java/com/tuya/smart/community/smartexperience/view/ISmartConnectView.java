package com.tuya.smart.community.smartexperience.view;

import com.tuya.smart.android.mvp.view.IView;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;

import java.util.List;

/**
 * View contract for the connect screen, built on the MVP IView. getSceneId lets callers read the
 * scene id back from the view.
 */
public interface ISmartConnectView extends IView {

    public void setLoading(boolean visible);

    public void showSubjects(List<CommunitySceneSubjectsBean> subjects, boolean withAllType);

    public void showSceneList(List<SmartExperienceSceneBean> list);

    public void showEffectiveTime(EffectiveTimeBean effectiveTimeBean);

    public void showMessage(String msg);

    public void refreshUi();

    String getSceneId();
}
