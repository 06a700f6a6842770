/*
 * Handles a settings screen. Menu taps and switch toggles are dispatched by substring match on the
 * menu tag to cache clearing, language switching, routing, and tracked preference or crash-report
 * changes. The model built in the constructor reports back through mHandler. handleMessage turns
 * those messages into loading-dialog dismissal, view updates, a repeated cache clear or a logout
 * cleanup. The context is cast to Activity for the language dialog and the restart.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.personal.base.model.ISettingModel;
import com.tuya.smart.personal.base.model.ISettingView;
import com.tuya.smart.push.api.CrashReportService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.HashMap;

public class SettingPresenter extends BasePresenter {
    private ISettingView view;
    private ISettingModel model;
    private Context context;

    public SettingPresenter(Context context, ISettingView viewAdapter) {
        this.context = context;
        view = viewAdapter;
        model = new SettingModelImpl(context, mHandler);
        // A loading dialog is shown before the model's first call and stays up until a handled
        // message dismisses it.
        LoadingDialogUtils.showLoading(context);
        model.f();
    }

    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        int version = Build.VERSION.SDK_INT;
    }
    public void onMenuClick(MenuBean bean) {
        String tag = bean.getTag();
        // Tags are tested with contains in this order, so a tag holding several keys takes the
        // first match. Anything unmatched routes straight to the menu's URI.
        if (tag.contains("setting_cache_clear")) {
            clearCache();
        } else if(tag.contains("setting_lang_switch")){
            switchLanguage();
        } else if(tag.contains("setting_about")){
            openUri(bean);
        }else {
            Router.route(context, bean.getUri());
        }
    }

    private void openUri(MenuBean bean){

        String uri = bean.getUri();
        // Here an empty URI is ignored, unlike in the fallback route of onMenuClick.
        if(TextUtils.isEmpty(uri)){
            return;
        }
        Router.route(context, uri);
    }

    public void onSwitchChanged(MenuBean bean, boolean result) {
        String tag = bean.getTag();
        if (tag.contains("setting_voice")) {
            setVoiceEnabled(result);
        } else if (tag.contains("setting_vibration")) {
            setVibrationEnabled(result);
        } else if(tag.contains("setting_push")){
            model.a(result);
        } else if(!tag.contains("setting_widget_tool") && tag.contains("setting_crash")){
            setCrashReportEnabled(result);
        }


    }

    private void setCrashReportEnabled(boolean enabled){

        HashMap<String,String> hashMap=new HashMap<>();
        // The toggle is tracked as "1" or "0" before anything else; when no crash-report service
        // is registered, only the tracking event is sent.
        hashMap.put("crash", enabled ? "1" : "0");
        EventRouter.track(context, "setting_crash", hashMap);
        CrashReportService crashReportService=(CrashReportService)AppContextProvider.getServiceManager().getService(CrashReportService.class.getName());

            if (crashReportService==null) {
                return;
            }
        // isEnabled() is checked first, so toggling to the state it already reports calls nothing.
        if(enabled){
            if(!crashReportService.isEnabled()){
                crashReportService.enable();
            }
        }else{
            if(crashReportService.isEnabled()){
                crashReportService.disable(context);
            }

        }
    }
    private void setVoiceEnabled(boolean enabled) {
        HashMap<String,String> hashMap=new HashMap<>();
        // Voice and vibration both track the flag as "1" or "0" and persist the boolean under
        // their own key. Vibration uses the shake names for its event and its key.
        hashMap.put("voice", enabled ? "1" : "0");
        EventRouter.track(context, "setting_voice", hashMap);

        PreferenceStore.set("setting_voice_state", enabled);

    }
    private void setVibrationEnabled(boolean enabled) {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("shake", enabled ? "1" : "0");
        EventRouter.track(context, "setting_shake", hashMap);

        PreferenceStore.set("setting_shake_state", enabled);
    }

    /**
     * The model is released before the base presenter; the cast relies on the model built in the
     * constructor being a BaseModel.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }

    private void clearCache() {
        LoadingDialogUtils.showLoading(context, context.getString(R.string.ty_cache_cleaning));
        TuyaExecutor.getInstance().excutorDiscardPolicy(new Runnable() {
            @Override
            public void run() {
                model.b();
                // After b() runs on the executor thread, 1201 is posted with a 500 ms delay, so
                // the remaining size is checked back on the handler.
                mHandler.sendEmptyMessageDelayed(1201, 500);

            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                LoadingDialogUtils.dismissLoading();
                // Message 4 closes the dialog and clears local data and the session, then notifies
                // the login-event service if one is registered.
                clearSessionAndExit();
                break;
            case 3:
                ToastUtils.showToast(context, ((Result) msg.obj).error);
                LoadingDialogUtils.dismissLoading();
                break;
            case 909:

                LoadingDialogUtils.dismissLoading();
                view.a(model.c());
                break;
            case 1201:
                LoadingDialogUtils.dismissLoading();
                // KB and M are stripped from the size text before parsing. So "512KB" gives 512
                // and starts another clear, while "0KB" gives 0 and updates the view; clearing
                // repeats until the size parses to 0.
                int i = Integer.parseInt(model.a().replace("KB", "").replace("M", ""));
                if (i > 0) {
                    clearCache();
                } else {

                    view.a(model.c());
                }

                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }


    private void clearSessionAndExit() {
        LocalDataCleaner.clear();
        SessionCleaner.clear(TuyaSdk.getApplication());
        AbsLoginEventService loginEventService = (AbsLoginEventService) AppContextProvider.getServiceManager().getService(AbsLoginEventService.class.getName());
        if (loginEventService != null) {
            loginEventService.onLogout(context, null);
        }
    }


    public void switchLanguage(){
        FamilyDialogUtils.singleChoiceDialog((Activity) context, context.getString(R.string.select_more), "",
                model.d(), model.e(), new FamilyDialogUtils.SingleChoiceDialogListener() {
                    @Override
                    public void onChoose(int checkIndex) {
                        // Choosing the current index does nothing. Otherwise the choice goes to
                        // the model, is saved as TY_LANG and applied to the app context, and then
                        // the activity and those below it with the same affinity are finished
                        // before the app restarts.
                        if(model.e() != checkIndex) {
                            model.a(checkIndex);
                            StorageHelper.setIntValue("TY_LANG", checkIndex);
                            StatusBarUtils.applyLanguage(AppContextProvider.getAppContext(),model.e());
                            ((Activity)context).finishAffinity();
                            StatusBarUtils.restartApp(context);

                        }
                    }
                    @Override
                    public void onCancelClick() {

                    }
                });
    }
    public void startLogout() {
        // The loading dialog shown here stays up until handleMessage dismisses it.
        LoadingDialogUtils.showLoading(context, R.string.ty_logout_loading);
        model.g();
    }
}
