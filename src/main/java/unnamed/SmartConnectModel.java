/*
 * Holds the state of one smart scene being viewed or edited and passes scene requests to the
 * experience use case. It reports each outcome through resultSuccess or resultError with a numeric
 * code that the presenter's handler switches on. getSceneDetail replaces sceneBean and rebuilds
 * subjects, scene actions and effective time from it before posting 1108, so the getters then
 * return the loaded values. The presenter writes the same fields through the setters as the user
 * edits, then reads them back to build the bean passed to addScene or updateScene. Codes come in
 * pairs: 1102/1103 add, 1104/1105 delete, 1106/1107 update, 1108/1109 detail, and 1/2 vehicles.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneBean;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.community.smartexperience.model.ISmartConnectModel;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.PreConditionExpr;

import java.util.ArrayList;
import java.util.List;

public class SmartConnectModel extends BaseModel implements ISmartConnectModel {

    private boolean sceneModified = false;
    ISmartExperienceUseCase useCase;
    /**
     * Starts as an empty bean so the getters and setSceneType work before any detail is loaded;
     * getSceneDetail swaps in the server's bean.
     */
    SmartSceneBean sceneBean;
    /**
     * Time window copied into every bean built for saving; the presenter constructor fills it with
     * defaults through resetEffectiveTime.
     */
    EffectiveTimeBean effectiveTime;
    List<CommunitySceneSubjectsBean> subjects;
    List<SmartExperienceSceneBean> sceneActions;

    public SmartConnectModel(Context context, SafeHandler handler) {
        super(context, handler);
        useCase = SmartExperienceProvider.create().getUseCase();
        sceneBean = new SmartSceneBean();
        effectiveTime = new EffectiveTimeBean();
        subjects = new ArrayList<>();
        sceneActions = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        // SmartExperienceProvider.getUseCase returns null when no service is registered, so
        // release is skipped in that case.
        if (null != useCase) {
            useCase.release();
        }

    }

    /**
     * 删除该场景
     *
     * @param projectId
     * @param homeId
     * @param sceneUserId 场景id
     */
    @Override
    public void deleteScene(String projectId, String homeId, String sceneUserId) {
        useCase.deleteScene(projectId, homeId, sceneUserId, new ITuyaSmartExperienceResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                // A null success result posts nothing, so the presenter gets no message at all for
                // it; the add, update and detail callbacks behave the same way.
                if (bean != null) {
                    resultSuccess(1104, bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                resultError(1105, code, error);
            }
        });
    }

    @Override
    public String getSceneName() {
        // Returns an empty string rather than null when the bean has no name, so the view can show
        // it directly.
        return sceneBean.getName() == null ? "" : sceneBean.getName();
    }

    @Override
    public int getSceneType() {
        // Falls back to ENTER_HOUSE (1) only if sceneBean is null.
        return sceneBean != null ? sceneBean.sceneType : SceneType.ENTER_HOUSE.getValue();
    }

    @Override
    public SmartSceneBean getSceneBean() {
        return sceneBean;
    }

    @Override
    public void setSceneType(int sceneType) {
        // Writes into the current bean; a later getSceneDetail replaces that bean, so the type set
        // here is then replaced by the loaded one.
        sceneBean.sceneType = sceneType;
    }

    /**
     * 添加新场景
     *
     * @param sceneBean
     */
    @Override
    public void addScene(SmartSceneBean sceneBean) {
        // A new scene passes false as the effective argument; the response object goes out as code
        // 1102 and failures as 1103.
        useCase.saveScene(sceneBean.getProjectId(), sceneBean.getHomeId(), sceneBean.getRoomId(), sceneBean.getName(), sceneBean.getInternalSceneId(),
                sceneBean.getRelativeRuleIds(), false, sceneBean.sceneType, sceneBean.subjectsStr,
                sceneBean.loops, sceneBean.start, sceneBean.end, sceneBean.condType,
                new ITuyaSmartExperienceResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (object != null) {
                            resultSuccess(1102, object);
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        resultError(1103, code, error);
                    }
                });

    }

    /**
     * 更新场景
     *
     * @param sceneBean 智能场景详情bean
     */
    @Override
    public void updateScene(SmartSceneBean sceneBean) {
        // Shows the loading dialog that the presenter's error branch hides; this call also passes
        // the stored effective flag and sceneUserId, which addScene does not.
        LoadingDialogUtils.show(mContext);
        useCase.saveScene(sceneBean.getProjectId(), sceneBean.getHomeId(), sceneBean.getRoomId(), sceneBean.getName(), sceneBean.getInternalSceneId(),
                sceneBean.getRelativeRuleIds(), sceneBean.isEffective(), sceneBean.sceneType, sceneBean.subjectsStr,
                sceneBean.getSceneUserId(),
                sceneBean.loops, sceneBean.start, sceneBean.end,
                sceneBean.condType, new ITuyaSmartExperienceResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (object != null) {
                            resultSuccess(1106, object);
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        resultError(1107, code, error);
                    }
                });
    }

    /**
     * 获取场景详情
     *
     * @param projectId
     * @param gid
     * @param roomId
     * @param userSceneId 用户场景id
     */
    @Override
    public void getSceneDetail(String projectId, String gid, String roomId, String userSceneId) {
        useCase.getSmartScene(projectId, gid, roomId, userSceneId, new ITuyaSmartExperienceResultCallback<SmartSceneBean>() {
            @Override
            public void onSuccess(SmartSceneBean bean) {
                if (bean != null) {
                    // Order matters: the bean is stored and the three derived fields are rebuilt
                    // before 1108 is posted, because the presenter reads them through the getters
                    // while handling that message.
                    sceneBean = bean;
                    fillSubjects(bean);
                    fillSceneActions(bean);
                    fillEffectiveTime(bean);
                    resultSuccess(1108, bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                resultError(1109, code, error);
            }
        });
    }

    private void fillEffectiveTime(SmartSceneBean bean) {
        //生效时间
        List<PreCondition> preConditionList = bean.getPreConditions();
        if (null != preConditionList && preConditionList.size() > 0) {
            // Only the first precondition is read; a null or empty list leaves the current
            // effective time unchanged.
            PreCondition preCondition = preConditionList.get(0);
            PreConditionExpr preConditionExpr = preCondition.getExpr();
            effectiveTime.setStart(preConditionExpr.start);
            effectiveTime.setEnd(preConditionExpr.end);
            // "allDay" maps to condType 0 and any other interval maps to 1. This mirrors
            // buildPreCondition, which sends 0 as allDay and any other value as custom.
            int condType = preConditionExpr.timeInterval.equals("allDay") ? 0 : 1;
            effectiveTime.setCondType(condType);
            effectiveTime.setLoops(preConditionExpr.loops);
        }
    }

    private void fillSceneActions(SmartSceneBean bean) {
        //场景action
        if (null != bean.getActions() && bean.getActions().size() > 0) {
            // With no actions, the previous sceneActions list is kept. Otherwise a fresh list
            // replaces it, so loaded actions never merge with earlier edits.
            List<CommunitySceneBean> communitySceneBeans = bean.getActions();
            sceneActions = new ArrayList<>();
            for (int i = 0; i < communitySceneBeans.size(); i++) {
                CommunitySceneBean actionBean = communitySceneBeans.get(i);
                // This local sceneBean is the converted list item and hides the field of the same
                // name; only the scene id, name and cover icon are carried over.
                SmartExperienceSceneBean sceneBean = new SmartExperienceSceneBean(actionBean.getSceneId(), actionBean.getSceneName(), actionBean.getCoverIcon());
                sceneActions.add(sceneBean);
            }
        }
    }

    private void fillSubjects(SmartSceneBean bean) {
        //车辆
        List<CommunitySceneSubjectsBean> subjectsBeanList = bean.getSubjects();
        // The bean's list is stored as is, null included, so getSubjects can return null after a
        // load.
        subjects = subjectsBeanList;
    }

    @Override
    public void setSubjects(List<CommunitySceneSubjectsBean> subjects) {
        this.subjects = subjects;
    }

    @Override
    public List<CommunitySceneSubjectsBean> getSubjects() {
        return subjects;
    }

    @Override
    public void setEffectiveTime(EffectiveTimeBean effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    @Override
    public EffectiveTimeBean getEffectiveTime() {
        return effectiveTime;
    }

    @Override
    public List<SmartExperienceSceneBean> getSceneActions() {
        return sceneActions;
    }

    @Override
    public void setSceneActions(List<SmartExperienceSceneBean> sceneBeans) {
        sceneActions = sceneBeans;
    }

    @Override
    public void markModified() {
        sceneModified = true;
    }

    @Override
    public void resetEffectiveTime() {
        // Default window: condType 0, which buildPreCondition sends as allDay, from 00:00 to 23:59
        // with loops "1111111".
        effectiveTime.setCondType(0);
        effectiveTime.setStart("00:00");
        effectiveTime.setEnd("23:59");
        effectiveTime.setLoops("1111111");

    }

    /**
     * 获取指定社区车辆
     *
     * @param projectId
     */
    @Override
    public void getCommunitySubjects(String projectId) {
        // Unlike the add, update, delete and detail callbacks, success is posted as code 1
        // whatever the list holds, and failure as 2.
        useCase.getCommunitySceneSubjects(projectId, new ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>>() {
            @Override
            public void onSuccess(ArrayList<CommunitySceneSubjectsBean> communitySceneSubjectsBeans) {
                resultSuccess(1, communitySceneSubjectsBeans);
            }

            @Override
            public void onError(String code, String error) {
                resultError(2, code, error);
            }

        });
    }
}
