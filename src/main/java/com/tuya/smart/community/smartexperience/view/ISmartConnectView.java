package com.tuya.smart.community.smartexperience.view;

import com.tuya.smart.android.mvp.view.IView;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;

import java.util.List;

/**
 * View contract for the connect screen, built on the MVP IView. getSceneName lets callers read the
 * scene name back from the view.
 */
public interface ISmartConnectView extends IView {

    void setSceneName(String name);

    void showCarConditions(List<CommunitySceneSubjectsBean> subjects, boolean editMode);

    void showSceneActions(List<SmartExperienceSceneBean> list);

    public void showEffectiveTime(EffectiveTimeBean effectiveTimeBean);

    void showToast(int text);

    void onSaveFinished();

    void setSaveEnabled(boolean enable);

    String getSceneName();
}
