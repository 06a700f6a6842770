/*
 * Loads and edits the two security modes of a community: entry delays, alarm durations, notify
 * members and notify property. Requests go to a model built with this presenter's handler, and
 * results come back as Messages that handleMessage routes to a settings view or a member view.
 * setIds or setProjectInfo must come first, because every request uses the stored community id.
 * Once the mode list loads, bindSettingView pushes each mode's values into the settings view, and
 * the getters read the same model data later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityMemberWrapBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.model.ISecurityModeSettingModel;
import com.tuya.smart.community.house.security.view.api.view.ISecurityModeMemberView;
import com.tuya.smart.community.house.security.view.api.view.ISecurityModeSettingView;

import java.util.List;

/**
 * 安防模式设置presenter
 */

public class SecurityModeSettingPresenter extends BasePresenter {

    Context context;
    protected ISecurityModeSettingView settingView;
    protected ISecurityModeMemberView memberView;
    protected ISecurityModeSettingModel model;
    private String communityId = "";
    private String houseId = "";

    public SecurityModeSettingPresenter(Activity context, ISecurityModeSettingView settingView, ISecurityModeMemberView memberView ) {
        this.context = context;
        this.settingView=settingView;
        this.memberView=memberView;
        model = new SecurityModeSettingModelImpl(this.context, mHandler);
    }

    public void setIds(String communityId, String houseId) {
        this.communityId = communityId;
        this.houseId = houseId;
    }

    public void loadModeSetting() {
        // This dialog is closed by whichever of 1102, 1103, 1108 or 1109 arrives. Replies 32 and
        // 33 leave it open.
        LoadingDialogUtils.show(context);
        model.loadModeSettings(communityId, houseId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 32:
                 // The member list is the obj field of the Result, cast to the wrapper bean.
                 CommunitySecurityMemberWrapBean result= (CommunitySecurityMemberWrapBean) ((Result)msg.obj).obj;
                memberView.showMembers(result);

                break;
            case 33:
                  Result result1= (Result) (msg.obj);

                memberView.showMembersError(result1.errorCode,result1.error);
                break;

            case 1102:
                LoadingDialogUtils.dismiss();
                settingView.onSaveSuccess();
                break;
            case 1109:
                LoadingDialogUtils.dismiss();
                Result result2 = (Result) msg.obj;
                settingView.showToast(result2.getError());
                settingView.showModeListError(result2.getErrorCode(), result2.getError());
                break;
            case 1108:
                LoadingDialogUtils.dismiss();
                // Nothing is taken from msg.obj here. The view is filled from the model's getters
                // instead.
                bindSettingView();
                break;

            case 1103:
                LoadingDialogUtils.dismiss();
                settingView.onSaveFailure();
                Result result6 = (Result) msg.obj;
                settingView.showToast(result6.getError());
                break;
        }
        // Returns true for every code, unknown ones included, and never calls the superclass
        // handler.
        return true;
    }


    private void bindSettingView() {
        // Modes are addressed by index 1 and 2, and each mode gets the same five values in the
        // same order.
        settingView.onModeListLoaded();

        settingView.showModeTime(1, model.getModeTime(1));
        settingView.showModeId(1, model.getModeId(1));
        settingView.showEntryDelay(1, model.getEntryDelay(1));
        settingView.showAlarmDuration(1, model.getAlarmDuration(1));
        settingView.showMembers(1, model.getMembers(1));

        settingView.showModeTime(2, model.getModeTime(2));
        settingView.showModeId(2, model.getModeId(2));
        settingView.showEntryDelay(2, model.getEntryDelay(2));
        settingView.showAlarmDuration(2, model.getAlarmDuration(2));
        settingView.showMembers(2, model.getMembers(2));
    }


    /**
     * 清理资源
     */
    @Override
    public void onDestroy() {
        // The model is ended as a BaseModel with no null check, which relies on the constructor
        // always creating it.
        super.onDestroy();
        ((BaseModel) model).onDestroy();
    }

    public void saveMembers(int modeId,List<CommunitySecurityModeSettingBean.MemberBean> members){
        LoadingDialogUtils.show(context);
        model.updateMembers(communityId, modeId, members);
    }
    /**
     * Unlike the other update methods, this one shows no loading dialog.
     */
    public void updateMemberType(String type,int progress){
        model.updateMemberType(communityId, type, progress);
    }
    public List<CommunitySecurityModeSettingBean.MemberBean> getMembers(int index){
        return model.getMembers(index);
    }
    public void setEntryDelay(int modeId, int minutes) {
        // Minutes become seconds before sending, so 5 minutes is sent as 300.
        int seconds = minutes * 60;
        LoadingDialogUtils.show(context);
        model.updateEntryDelay(communityId, modeId, seconds);
    }

    public void setAlarmDuration(int modeId, int minutes) {
        // The minute count is multiplied by 30 before sending, so 2 becomes 60.
        int duration=minutes*30;
        LoadingDialogUtils.show(context);
        model.updateAlarmDuration(communityId, modeId, duration);
    }

    public long getEntryDelay(int index) {
        return model.getEntryDelay(index );
    }

    public long getAlarmDuration(int index) {
        return model.getAlarmDuration(index );
    }

    public String getModeName(int index) {
        return model.getModeName(index);
    }

    public String getModeId(int index) {
        // This reads getDefenceZoneModeId, not the getModeId that bindSettingView shows.
        return model.getDefenceZoneModeId(index);
    }

    // The names the mode settings screen calls.

    public void setProjectInfo(String communityId, String houseId) {
        // Each of these delegates to a method above, so dialogs, unit conversions and stored ids
        // behave the same way.
        setIds(communityId, houseId);
    }

    public void loadSettings() {
        loadModeSetting();
    }

    public void loadMembers(String homeId, int modeId) {
        // Sends the given homeId, not the stored houseId, together with the stored community id.
        model.queryMembers(communityId, homeId, modeId);
    }

    public void updateNotifyMembers(int modeId, List<CommunitySecurityModeSettingBean.MemberBean> members) {
        saveMembers(modeId, members);
    }

    public List<CommunitySecurityModeSettingBean.MemberBean> getNotifyMembers(int index) {
        return getMembers(index);
    }

    public void updateNotifyProperty(int modeId, int notifyProperty) {
        // The mode id travels as the string type argument, and notifyProperty travels as the
        // progress value.
        updateMemberType(String.valueOf(modeId), notifyProperty);
    }

    public int getNotifyProperty(int index) {
        return model.getNotifyProperty(index);
    }

    public void updateDelay(int modeId, int minutes) {
        setEntryDelay(modeId, minutes);
    }

    public void updateDelayReport(int modeId, int minutes) {
        // The delay report value is therefore also multiplied by 30, not 60.
        setAlarmDuration(modeId, minutes);
    }

    public long getDelay(int index) {
        return getEntryDelay(index);
    }

    public long getDelayReport(int index) {
        return getAlarmDuration(index);
    }




}
