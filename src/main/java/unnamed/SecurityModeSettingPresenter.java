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

    /**
     * Presenter for the security mode settings and mode member screens; both views are driven from
     * the same model handler.
     */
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

    public void setProjectInfo(String communityId, String houseId) {
        this.communityId = communityId;
        this.houseId = houseId;
    }

    public void loadSettings() {
        LoadingDialogUtils.show(context);
        model.queryModeSettings(communityId, houseId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 32:
                 // Message 32 carries the member wrapper inside the Result's obj field.
                 CommunitySecurityMemberWrapBean result= (CommunitySecurityMemberWrapBean) ((Result)msg.obj).obj;
                memberView.onMembersLoaded(result);

                break;
            case 33:
                  Result result1= (Result) (msg.obj);

                memberView.onMembersLoadFailed(result1.errorCode,result1.error);
                break;

            // Every save or load result code dismisses the loading dialog, matching the show calls
            // in the request methods; 32 and 33 do not.
            case 1102:
                LoadingDialogUtils.dismiss();
                settingView.onSettingUpdated();
                break;
            case 1109:
                LoadingDialogUtils.dismiss();
                Result result2 = (Result) msg.obj;
                settingView.showToast(result2.error);
                settingView.onSettingsLoadFailed();
                break;
            case 1108:
                LoadingDialogUtils.dismiss();
                bindSettingView();
                break;

            case 1103:
                LoadingDialogUtils.dismiss();
                Result result6 = (Result) msg.obj;
                settingView.onSettingUpdateFailed(result6.errorCode, result6.error);
                settingView.showToast(result6.error);
                break;
        }
        // Always returns true, so unlike other presenters the base handleMessage is not called.
        return true;
    }


    /**
     * Pushes the cached settings of modes 1 and 2 into the view after the list has loaded; only
     * these two indexes are read.
     */
    private void bindSettingView() {
        settingView.showContent();

        settingView.showDefenceZoneCount(1, (long) model.getDefenceConfigNum(1));
        settingView.showNotifyProperty(1, model.getNotifyProperty(1));
        settingView.showDelay(1, model.getDelaySetTime(1));
        settingView.showDelayReport(1, model.getDelayAlarmTime(1));
        settingView.showNotifyMembers(1, model.getMembers(1));

        settingView.showDefenceZoneCount(2, (long) model.getDefenceConfigNum(2));
        settingView.showNotifyProperty(2, model.getNotifyProperty(2));
        settingView.showDelay(2, model.getDelaySetTime(2));
        settingView.showDelayReport(2, model.getDelayAlarmTime(2));
        settingView.showNotifyMembers(2, model.getMembers(2));
    }


    /**
     * 清理资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseModel) model).onDestroy();
    }

    /**
     * Schedules and members are saved by communityId only; houseId is not passed.
     */
    public void loadMembers(String homeId, int modeId) {
        model.queryMembers(communityId, homeId, modeId);
    }

    public void updateNotifyMembers(int modeId,List<CommunitySecurityModeSettingBean.MemberBean> members){
        LoadingDialogUtils.show(context);
        model.setMembers(communityId, modeId, members);
    }
    /**
     * No loading dialog is shown here, unlike the other update calls.
     */
    public void updateNotifyProperty(int modeId,int notifyProperty){
        model.updateNotifyProperty(communityId, modeId, notifyProperty);
    }
    public int getNotifyProperty(int index){
        return model.getNotifyProperty(index);
    }
    public List<CommunitySecurityModeSettingBean.MemberBean> getNotifyMembers(int index){
        return model.getMembers(index);
    }
    public void updateDelay(int modeId, int minutes) {
        // Minutes are converted to seconds before sending, for example 2 minutes gives 120.
        int seconds = minutes * 60;
        LoadingDialogUtils.show(context);
        model.updateDelaySetTime(communityId, modeId, seconds);
    }

    public void updateDelayReport(int modeId, int minutes) {
        // Duration is minutes times 30, so 2 gives 60, not a seconds value like the entry delay.
        int duration=minutes*30;
        LoadingDialogUtils.show(context);
        model.updateDelayAlarmTime(communityId, modeId, duration);
    }

    public long getDelay(int index) {
        return model.getDelaySetTime(index );
    }

    public long getDelayReport(int index) {
        return model.getDelayAlarmTime(index );
    }

    public String getModeId(int index) {
        return model.getDefenceZoneModeId(index);
    }




}
