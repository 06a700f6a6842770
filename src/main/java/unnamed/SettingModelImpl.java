/*
 * Backs the settings screen. It builds the menu rows, holds the language list and the chosen
 * index, keeps the push notification flag in sync with the cloud, logs out, and measures and
 * clears the cache folders. Push status flows from the cloud through PushStatusCache to handler
 * message 909. Every path through the push code ends in 909, whether it saved a new value or not,
 * so the view can always redraw from the cache. Logout reports 4 on success or error 3.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;

import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.common.utils.FileUtil;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.PhoneUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.model.ISettingModel;
import com.tuya.smart.push.api.CrashReportService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.bean.push.PushStatusBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingModelImpl extends BaseModel implements ISettingModel {
    /**
     * One model is used for both the push query and the push update, and onDestroy tears it down.
     */
    private AccountSettingModel pushModel = new AccountSettingModel();
    /**
     * The language names the screen offers, after the Spanish filter in the constructor.
     */
    private List<String> languages = new ArrayList<>();
    /**
     * Index into languages, not into the raw resource array.
     */
    private int languageIndex;

    public SettingModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
        String[] supLanguages = mContext.getResources().getStringArray(R.array.setting_lang_list);

        // A TypedArray from obtainStyledAttributes must be recycled after reading, which the next
        // lines do before the loop.
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.is_spain_support});
        boolean isSpainSupport = ta.getBoolean(0, false);
        ta.recycle();
        String spanStr = context.getString(R.string.lang_span);
        // Spanish is only listed when the theme enables it
        for (String supLanguage : supLanguages) {
            // Example: with a three-entry array whose second entry equals lang_span and the theme
            // flag false, languages keeps entries one and three. Index 1 then means the third
            // entry.
            if (spanStr.equals(supLanguage)) {
                if (isSpainSupport) {
                    languages.add(supLanguage);
                }
            } else {
                languages.add(supLanguage);
            }
        }

        // The stored index is not checked against languages.size(); c() reads
        // languages.get(languageIndex), which throws IndexOutOfBoundsException when the index is
        // out of range.
        languageIndex = StorageHelper.getIntValue("TY_LANG", 0);

    }

    @Override
    public void f() {
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            loadPushStatus();
        } else {
            sendRefreshMessage();
        }
    }

    /**
     * Same message as savePushStatus sends, so the view redraws from whatever is cached.
     */
    private void sendRefreshMessage() {
        mHandler.sendEmptyMessage(909);
    }

    @Override
    public String[] d() {
        return languages.toArray(new String[languages.size()]);
    }

    @Override
    public int e() {
        return languageIndex;
    }

    @Override
    public void a(int languageIndex) {
        this.languageIndex = languageIndex;
    }

    @Override
    public void a(boolean receivePush) {
        // Maps the switch to the server's flag: true sends 1, false sends 0.
        pushModel.updatePushStatus(PhoneUtil.getDeviceID(mContext), receivePush ? 1 : 0, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean o, String s) {
                // A failure callback whose response still reports success is treated as success
                // and cached. Any other failure only triggers a redraw from the old cached value.
                if (businessResponse.isSuccess()) {
                    savePushStatus(receivePush ? 1 : 0);
                } else {
                    sendRefreshMessage();
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean o, String s) {
                savePushStatus(receivePush ? 1 : 0);
            }
        });

    }

    @Override
    public void g() {
        LogoutHelper.logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                resultSuccess(4, true);
            }

            @Override
            public void onError(String code, String error) {
                resultError(3, code, error);
            }
        });

    }

    private void loadPushStatus() {
        // Queries the flag for this phone's device id; a failure leaves the cache as it was and
        // only asks for a redraw.
        pushModel.queryPushStatus(PhoneUtil.getDeviceID(mContext), new Business.ResultListener<PushStatusBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, PushStatusBean pushStatuBean, String errorMsg) {
                sendRefreshMessage();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, PushStatusBean pushStatuBean, String errorMsg) {
                // An empty flag is not saved, but a refresh is still sent. Integer.valueOf throws on a
                // non-numeric flag.
                if (null != pushStatuBean && !pushStatuBean.getIsPushEnable().isEmpty()) {
                    Integer pushStatus = Integer.valueOf(pushStatuBean.getIsPushEnable());
                    savePushStatus(pushStatus);
                } else {
                    sendRefreshMessage();
                }
            }
        });
    }

    private void savePushStatus(int pushStatus) {
        // Writes to the cache before the message, so the view reads the new value when it handles
        // 909.
        PushStatusCache.setPushStatus(pushStatus);
        mHandler.sendEmptyMessage(909);
    }

    private void fillMenuData(MenuBean menuBean) {
        // Copies tag, title and subtitle at call time. Values set on menuBean afterwards do not
        // reach its data, which is why most rows set them before calling this.
        IMenuBean menu = new IMenuBean();
        menu.setTag(menuBean.getTag());
        menu.setTitle(menuBean.getTitle());
        // A Spannable subtitle is stored as plain text; a missing one becomes "".
        menu.setSubTitle(null != menuBean.getSubTitle() ? menuBean.getSubTitle().toString() : "");

        menuBean.setData(menu);
    }

    @Override
    public List<MenuBean> c() {
        List<MenuBean> menuList = new ArrayList<MenuBean>();

        MenuBean voiceMenuBean = new MenuBean();
        voiceMenuBean.setTitle(mContext.getString(R.string.setting_voice));
        // Voice defaults to off, giving switch mode 2, when the preference was never stored.
        boolean isVoiceOpen = PreferenceStore.getBoolean("setting_voice_state", false);
        voiceMenuBean.setSwitchMode(isVoiceOpen ? 1 : 2);
        voiceMenuBean.setTag("start_feedbacksetting_voice");
        fillMenuData(voiceMenuBean);
        menuList.add(voiceMenuBean);

        MenuBean pushMenuBean = new MenuBean();
        pushMenuBean.setTitle(TuyaSdk.getApplication().getString(R.string.set_news));
        fillMenuData(pushMenuBean);
        pushMenuBean.setUri(PhoneBindHelper.getUrl("push_setting"));
        // getData() is filled by fillMenuData above, so setClick must come after that call.
        pushMenuBean.getData().setClick("1");
        pushMenuBean.setTag("start_feedbacksetting_push");
        menuList.add(pushMenuBean);

        // The crash-report service is looked up at each build; when it is absent, the row is left
        // out.
        CrashReportService crashReportService = (CrashReportService) AppContextProvider.getServiceManager().getService(CrashReportService.class.getName());
        // The crash-report row appears only when the service exists and isSwitchable() returns true.
        if (crashReportService != null && crashReportService.isSwitchable()) {
            MenuBean crashMenuBean = new MenuBean();
            crashMenuBean.setTitle(AppContextProvider.getAppContext().getString(R.string.personal_crash_report));
            crashMenuBean.setSwitchMode(crashReportService.isEnabled() ? 1 : 2);
            crashMenuBean.setTag("start_feedbacksetting_crash");
            fillMenuData(crashMenuBean);
            menuList.add(crashMenuBean);
        }

        MenuBean aboutMenuBean = new MenuBean();
        aboutMenuBean.setTitle(mContext.getString(R.string.menu_title_about));
        aboutMenuBean.setTag("start_notifysetting_about");
        fillMenuData(aboutMenuBean);
        aboutMenuBean.setIconResId(R.drawable.personal_about_about);
        aboutMenuBean.setIcon("ty_about_icon");
        aboutMenuBean.setUri(PhoneBindHelper.getUrl("about"));
        aboutMenuBean.getData().setClick("1");
        aboutMenuBean.setItemContentDesc(mContext.getString(R.string.auto_test_setting_about));
        menuList.add(aboutMenuBean);

        MenuBean netMenuBean = new MenuBean();
        netMenuBean.setTitle(mContext.getString(R.string.network_diagnosis));
        netMenuBean.setTag("start_othersetting_net");
        netMenuBean.setUri(PhoneBindHelper.getUrl("netdiagnosis_home"));
        fillMenuData(netMenuBean);
        netMenuBean.getData().setClick("1");
        menuList.add(netMenuBean);

        MenuBean cacheMenuBean = new MenuBean();
        cacheMenuBean.setTitle(mContext.getString(R.string.ty_cache_cleaner));
        // Building the menu measures the cache folders on disk through a().
        cacheMenuBean.setSubTitle(new SpannableString(a()));
        cacheMenuBean.setTag("start_othersetting_cache_clear");
        fillMenuData(cacheMenuBean);
        cacheMenuBean.setItemContentDesc(mContext.getString(R.string.auto_test_setting_clear));
        cacheMenuBean.getData().setClick("1");
        menuList.add(cacheMenuBean);

        // The language row only appears outside the ONLINE environment, so only there can the
        // index range matter.
        if (EnvManager.getEnv() != EnvConfig.Env.ONLINE) {
            MenuBean localeMenuBean = new MenuBean();
            localeMenuBean.setTitle(mContext.getString(R.string.setting_lang_title));
            localeMenuBean.setSubTitle(new SpannableString(languages.get(languageIndex)));
            localeMenuBean.setTag("start_othersetting_lang_switch");
            fillMenuData(localeMenuBean);
            localeMenuBean.getData().setClick("1");
            menuList.add(localeMenuBean);
        }

        return menuList;

    }

    /**
     * Built once by getCachePaths and reused for both measuring and deleting.
     */
    private List<String> menuPaths;

    @Override
    public String a() {
        return FileUtil.getCacheSize(getCachePaths());
    }

    public List<String> getCachePaths() {
        // The five paths are fixed after the first call; the storage directory from mContext is
        // resolved only then.
        if (null == menuPaths) {
            menuPaths = new ArrayList<>();
            menuPaths.add(FileUtil.getRootDir() + "/rn");
            menuPaths.add(FileUtil.getRootDir() + "/h5");
            menuPaths.add(FileUtil.getRootDir() + "/i18n");
            menuPaths.add(FileUtil.getExtraCacheDir());
            menuPaths.add(FileUtil.getStorageDir(mContext, null).getAbsolutePath() + "/splash");
        }
        return menuPaths;
    }

    @Override
    public void b() {
        // Deletes each folder in turn and sends no result; the shown size changes only when the
        // menu is rebuilt and a() measures again.
        List<String> path = getCachePaths();
        for (String aPath : path) {
            FileUtil.delete(new File(aPath));
        }
    }

    @Override
    public void onDestroy() {
        // Stops the push model's pending requests.
        pushModel.onDestroy();
    }
}
