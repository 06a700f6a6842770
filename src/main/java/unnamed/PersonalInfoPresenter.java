/*
 * Drives a personal-info screen. It routes menu taps to the binding, real-name, password,
 * time-zone and temperature-unit flows, and it runs the avatar pipeline from camera or crop
 * through compression to upload. Results come back two ways. The model posts messages to mHandler,
 * which handleMessage turns into menu refreshes, toasts or a nickname save. The hosting activity
 * forwards its activity results to handleActivityResult, which tells them apart by the request
 * code each flow was started with. Shared state is the real-name status fetched at construction,
 * the style config that picks template or basic routes, and a cropped result held back while
 * storage permission is pending.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.mistbase.bean.MistConfigBean;
import com.tuya.smart.multimedia.crop.CropActivity;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.activity.ChooseTimeZoneActivity;
import com.tuya.smart.personal.base.model.IPersonalInfoView;
import com.tuya.smart.personal.estate_delegate.activity.AuthenticateDoneActivity;
import com.tuya.smart.personal.estate_delegate.activity.AuthenticateResultActivity;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PersonalInfoPresenter extends BasePresenter {
    private IPersonalInfoView view;
    private PersonalInfoModelImpl infoModel;
    private final Activity activity;
    /**
     * -1 means the status is unknown: there is no current home, or the status request has not
     * succeeded yet. While it stays -1, the real-name branch of onMenuClick does nothing.
     */
    private int realNameStatus=-1;
    private String pageName;
    private String styleName;
    private MistConfigBean styleConfig;
    /**
     * Holds a crop result whose upload had to wait for read-storage permission. retryPendingCrop
     * consumes it and onDestroy drops it.
     */
    private Intent pendingIntent;
    private AuthenticateBusiness authModel;
    private AbsFamilyService familyService;

    public PersonalInfoPresenter(Activity activity, IPersonalInfoView viewAdapter) {
        this.activity = activity;
        view = viewAdapter;
        infoModel = new PersonalInfoModelImpl(activity, mHandler);
        MistConfigManager configManager=MistConfigManager.getInstance();
        // The bundled JSON asset is loaded only when the shared manager reports nothing loaded, so
        // later presenters reuse the same config. The style name it gives decides whether
        // onMenuClick opens template pages (any non-empty name other than style0) or the basic
        // ones.
        if (!configManager.isLoaded()) {
            configManager.loadConfig(activity,"mist_style1_config.json");
        }
        styleConfig = configManager.getConfig();
        styleName = styleConfig.getStyleName();
        authModel = new AuthenticateBusiness();
        Intent intent = activity.getIntent();
        if(intent != null){
            pageName = intent.getStringExtra("name");
        }
        familyService=(AbsFamilyService) AppContextProvider.getServiceManager().getService(AbsFamilyService.class.getName());
        // A home id of 0 means there is no current home, so the status stays -1. A guest house is
        // shown as status 0 at once, with no request. Any other home that has a bean fetches the
        // status for its project id.
        if(familyService!=null&&familyService.getCurrentHomeId()!=0L){
            HomeBean homeBean=TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
            if (homeBean!=null&&homeBean.isGuestHouse()){
                realNameStatus=0;
                AuthenticateStatusBean authenticateStatusBean=new AuthenticateStatusBean();
                authenticateStatusBean.setRealNameStatus(realNameStatus);
                view.showAuthenticateStatus(authenticateStatusBean);
            }else{
                if(null != homeBean) {
                    loadRealNameStatus(homeBean.getProjectId());
                }
            }
        }
    }
    public void loadRealNameStatus(String projectId){
        // On success the status is cached in realNameStatus, so the real-name menu can pick the
        // next screen. On failure only a tip is shown and the cached value is left unchanged.
        authModel.getAuthenticateStatus(projectId, new Business.ResultListener<AuthenticateStatusBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, AuthenticateStatusBean businessData, String apiName) {
                ToastUtils.showTip(activity,bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, AuthenticateStatusBean businessData, String apiName) {
                realNameStatus=businessData.getRealNameStatus();
                view.showAuthenticateStatus(businessData);
            }
        });
    }
    public void refreshInfo() {
        // The menus are rebuilt from the model each time; handleMessage calls this for messages 7
        // and 20.
        view.showMenus(infoModel.getMenus());
    }

    /**
     * Runs when message 2 delivers a new nickname. It saves the name into the stored user,
     * refreshes the cached user info, closes the loading dialog and posts message 20 so the menus
     * redraw.
     */
    private void updateNickName(String nickName) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        user.setNickName(nickName);

        TuyaHomeSdk.getUserInstance().saveUser(user);
        UserInfoCache.refresh();
        LoadingDialogUtils.dismissLoading();
        mHandler.sendEmptyMessage(20);
    }


    public void onMenuClick(MenuBean bean) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        switch (bean.getTag()) {
            case "bind_phone":
                // Users without a mobile number go to the bind page and the rest go to the change
                // page. This choice applies only to the basic style, because template styles open
                // the mist phone-bind page and return early.
                String routePage = TextUtils.isEmpty(user.getMobile()) ? "bind_cellphone" : "bind_cellphone_change";
                if (!TextUtils.isEmpty(styleName) && !"style0".equals(styleName)) {
                    // 非基础模板使用 mist 模板页面
                    Map<String, Object> template_data = new HashMap<>();
                    template_data.put("mode","phone_bind");
                    Bundle bindBundle = new Bundle();
                    bindBundle.putString("_title_", activity.getString(R.string.mobile_binding));
                    bindBundle.putString("_template_id_", styleConfig.getPhoneBind().getName());
                    bindBundle.putString("_template_json_", "");
                    bindBundle.putSerializable("_template_data_", (Serializable) template_data);
                    bindBundle.putBoolean("_scroll_", false);
                    bindBundle.putBoolean("_needlogin_", true);
                    bindBundle.putString("style", styleConfig.getStyleName());

                    RouteRequest routeRequest = new RouteRequest(activity, "bind_cellphonestyle1");
                    routeRequest.putExtras(bindBundle);
                    Router.route(routeRequest);
                    return;
                }
                Router.route(activity,routePage);
                return;
            case "real_name":
                AbsFamilyService familyService=(AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
                // A guest-house home cannot be certified from here. A dialog is shown instead, and
                // its confirm button starts house certification through that service if one is
                // registered. The method then returns without opening any status screen.
                if (0L!=familyService.getCurrentHomeId()){
                    HomeBean homeBean=TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
                    if (homeBean!=null&&homeBean.isGuestHouse()){
                        FamilyDialogUtils.showConfirmAndCancelDialog(activity, "",
                                activity.getString(R.string.ty_community_guest_house_tip),
                                activity.getString(R.string.ty_community_house_certification_tip),
                                activity.getString(R.string.ty_community_family_got_it),
                                true,
                                new BooleanConfirmAndCancelListener() {
                                    @Override
                                    public boolean onConfirm(Object o) {
                                        AbsHouseCertificationService houseCertificationService= (AbsHouseCertificationService) AppContextProvider.getService(AbsHouseCertificationService.class.getName());
                                        if (houseCertificationService!=null){
                                            houseCertificationService.init(activity);
                                        }
                                        return true;
                                    }

                                    @Override
                                    public boolean onCancel(Object o) {
                                        return true;
                                    }
                                }
                        );
                        return;
                    }
                }
                // Status 1 opens the done screen and any other known status opens the result
                // screen, both with the status as an extra. Request code 199 makes
                // handleActivityResult finish this activity when that screen returns RESULT_OK.
                if(realNameStatus!=-1){
                    Intent resultIntent = new Intent(activity, AuthenticateResultActivity.class);
                    if(realNameStatus==1){
                        resultIntent = new Intent(activity, AuthenticateDoneActivity.class);
                    }
                    resultIntent.putExtra("authentication_status", realNameStatus);
                    activity.startActivityForResult(resultIntent, 199);
                }
                return;
            case "tag_terminate_account":
                Router.route(new RouteRequest(activity, "log_off"));
                return;
            case "timezone":
                Intent intent = new Intent(activity, ChooseTimeZoneActivity.class);
                // Request code 4: on RESULT_OK, handleActivityResult asks the model to reload the
                // user info.
                activity.startActivityForResult(intent, 4);
                return;
            case "temperature_unit":
                final String[] units = new String[]{"\u2103", "\u2109"};
                int checkIndex = 0;
                for (int i = 0; i < units.length; i++) {
                    if (TextUtils.equals(units[i], TemperatureUnitStore.getUnit())) {
                        checkIndex = i;
                        break;
                    }
                }
                FamilyDialogUtils.showBottomChooseDialog(activity,
                        TuyaSdk.getApplication().getString(R.string.temperature_unit), "", units,
                        new FamilyDialogUtils.SingleChooseListener() {
                            @Override
                            public void onChoose(final int index) {
                                // The dialog index maps to units by position, 0 to Celsius and 1
                                // to Fahrenheit, and the same index picks the symbol that gets
                                // stored.
                                TempUnitEnum tempUnitEnum = index == 0 ? TempUnitEnum.Celsius : TempUnitEnum.Fahrenheit;
                                TuyaHomeSdk.getUserInstance().setTempUnit(tempUnitEnum, new IResultCallback() {
                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        view.showToast(errorMsg);
                                        Logger.error("PersonalInfoPresenter", "errorMsg is: " + errorMsg);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Local state changes only after the server accepts the
                                        // unit. The stored symbol is updated, a change event goes
                                        // out on the SDK event bus, the dashboard receives a
                                        // routed action carrying the symbol, and message 20
                                        // refreshes the menus.
                                        TemperatureUnitStore.setUnit(units[index]);
                                        TuyaSdk.getEventBus().post(new TempUnitChangedEvent());
                                        Bundle bundle = new Bundle();
                                        bundle.putString("action", "temperature_update");
                                        bundle.putString("unit", units[index]);
                                        Router.route(Router.buildRequest(activity, "DashboardAction", bundle));
                                        mHandler.sendEmptyMessage(20);
                                    }
                                });
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                return;
            case "tag_change_pwd":
                if (null == user) {
                    return;
                }
                // A mobile number takes priority over an email, and with neither the user is asked
                // to bind a phone. Every route sends confirm mode 2 with request code 0. The
                // basic-style route marks the account platform as 1 for phone and 0 for email,
                // while the template route passes isPhoneType instead.
                if (!TextUtils.isEmpty(user.getMobile())) {
                    String mobile1 = StatusBarUtils.formatPhone(user.getMobile());
                    if (!TextUtils.isEmpty(styleName) && !"style0".equals(styleName)) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("username", mobile1);
                        params.put("countryCode", user.getPhoneCode());
                        params.put("mode", 2);
                        params.put("isPhoneType", true);
                        params.put("title", activity.getString(R.string.ty_input_validate_code));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("obj", (Serializable) params);
                        RouteRequest routeRequest = new RouteRequest(activity, "change_password");
                        Router.route(routeRequest.putExtras(bundle).setRequestCode(0));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_country_code", user.getPhoneCode());
                        bundle.putString("extra_account", mobile1);
                        bundle.putInt("extra_account_confirm_mode", 2);
                        bundle.putInt("extra_account_platform", 1);
                        RouteRequest routeRequest = new RouteRequest(activity, "account_confirm");
                        Router.route(routeRequest.putExtras(bundle).setRequestCode(0));
                    }
                } else if (!TextUtils.isEmpty(user.getEmail())) {
                    String mobile1 = user.getEmail();
                    if (!TextUtils.isEmpty(styleName) && !"style0".equals(styleName)) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("username", mobile1);
                        params.put("countryCode", user.getPhoneCode());
                        params.put("mode", 2);
                        params.put("isPhoneType", false);
                        params.put("title", activity.getString(R.string.ty_input_validate_code));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("obj", (Serializable) params);
                        RouteRequest routeRequest = new RouteRequest(activity, "change_password");
                        Router.route(routeRequest.putExtras(bundle).setRequestCode(0));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_country_code", user.getPhoneCode());
                        bundle.putString("extra_account", mobile1);
                        bundle.putInt("extra_account_confirm_mode", 2);
                        bundle.putInt("extra_account_platform", 0);
                        RouteRequest routeRequest = new RouteRequest(activity, "account_confirm");
                        Router.route(routeRequest.putExtras(bundle).setRequestCode(0));
                    }
                } else {
                    showBindPhoneDialog(activity);
                }
                return;
            default:
                // Any other tag navigates only when its menu data is clickable and has a target,
                // which PhoneBindHelper converts into a route.
                if (bean.getData().isClick() && bean.getData().getTarget() != null) {
                    Router.route(activity, PhoneBindHelper.toRoute(bean.getData().getTarget()));
                }
                return;
        }
    }

    /**
     * 弹出未绑定手机框
     *
     * @param activity
     */
    private void showBindPhoneDialog(final Activity activity) {

        // Both buttons record a tracking event, but only confirm opens the phone-binding flow.
        FamilyDialogUtils.showConfirmAndCancelDialog(activity, activity.getString(R.string.ty_bind_phone_num), activity.getString(R.string.ty_not_bind_phone_num),
                activity.getString(R.string.ty_bind_phone_num_now), activity.getString(R.string.cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        EventRouter.track(activity, "event_person_info_change_key_bind");
                        PhoneBindHelper.openBindPhone(activity);
                    }

                    @Override
                    public void onCancelClick() {
                        EventRouter.track(activity, "event_person_info_change_cancel");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the model and drops any pending crop, so a later retryPendingCrop call cannot
        // start an upload after teardown.
        infoModel.onDestroy();
        pendingIntent = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 7:
                refreshInfo();
                break;
            case 6:
                // Message 6 does not refresh directly. It re-posts 20, so the refresh runs on a
                // later pass of the handler's queue.
                mHandler.sendEmptyMessage(20);
                break;
            case 20:
                refreshInfo();
                break;
            case 2:
                // The Result payload must be the new nickname as a String; any other type would
                // throw a ClassCastException here.
                String nickName = (String) ((Result) msg.obj).getObj();
                updateNickName(nickName);
                break;
            case 1:
                // Messages 1 and 10000 carry a failed Result: its error is toasted and the loading
                // dialog is closed. Message 5 only shows the toast.
                ToastUtils.showToast(activity, ((Result) msg.obj).error);
                LoadingDialogUtils.dismissLoading();
                break;
            case 10000:
                ToastUtils.showToast(activity, ((Result) msg.obj).error);
                LoadingDialogUtils.dismissLoading();
                break;
            case 5:
                ToastUtils.showToast(activity, ((Result) msg.obj).error);
                break;
            default:
        }
        // Every message goes on to the base handler after local handling, including the ones
        // handled above.
        return super.handleMessage(msg);
    }

     /*头像选择*/

     public void chooseAvatar() {
       // 6 is the permission request code. If the permission is already granted, the crop screen
       // opens at once with no source image; otherwise nothing more happens in this method.
       if (CheckPermissionUtils.checkSinglePermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
           6,
           activity.getString(R.string.ty_set_read_external_permission))) {
         cropImage(null);
       }
     }

    /**
     * 获取 Uri
     *
     * @param context
     * @param file
     * @return
     */
    private static Uri getFileUri(Context context, File file) {
        // Without an external cache directory no URI is produced, and the camera intent then gets
        // a null output extra.
        if (context.getExternalCacheDir() == null) {
            return null;
        }
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 打开系统相机
     */

    private void openCamera() {
        // The previous capture at the avatar path is deleted and the folder created, so the camera
        // writes a fresh file there. Request code 1 later hands that same path to cropImage in
        // handleActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File cameraFile = new File(getAvatarFilePath());
        if (cameraFile.exists()) {
            FileUtils.deleteFile(cameraFile);
        }
        ensureAvatarDir();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(activity, cameraFile));
        activity.startActivityForResult(intent, 1);
    }

    private void cropImage(final File cameraFile) {
        // return-data asks the crop screen to put its bitmap in the "data" extra that
        // uploadCroppedAvatar reads, and outputX/outputY request a 50 by 50 result. A null file
        // starts the crop without a source URI. Request code 2 routes the result back to
        // handleActivityResult.
        Intent intent = new Intent("com.tuyasmart.action.CROP");
        if (cameraFile != null) {
            intent.setData(Uri.fromFile(cameraFile));
        }
        intent.putExtra("return-data", true);
        intent.putExtra("outputX", 50);
        intent.putExtra("outputY", 50);
        intent.setClass(activity, CropActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 图片路径
     *
     * @return
     */
    private String getAvatarDir() {
        // All avatar files live under the storage root plus the avatar folder. The capture is
        // named by the user's uid and the upload copy by "temp" plus the uid, so for uid u1 the
        // files are the folder path followed by u1 and by tempu1.
        return StorageUtils.getRootPath() + Constants.AVATAR_FOLDER + File.separator;
    }

    private String getAvatarFilePath() {
        // Both file paths need a logged-in user, because getUser() is dereferenced for the uid.
        return getAvatarDir() + TuyaHomeSdk.getUserInstance().getUser().getUid();
    }

    private String getTempAvatarPath() {
        return getAvatarDir() + "temp" + TuyaHomeSdk.getUserInstance().getUser().getUid();
    }

    private void ensureAvatarDir() {
        File file = new File(getAvatarDir());
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 状态处理
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        final CheckPermissionUtils mCheckPermissionUtils = new CheckPermissionUtils(activity);
        // Only RESULT_OK results are acted on; for every request code, cancelled returns are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    cropImage(new File(getAvatarFilePath()));
                    break;
                case 2:
                    // The cropped bitmap is uploaded at once when requestPermission reports
                    // read-storage access. Otherwise that permission is requested with code 3 and
                    // the result intent is kept in pendingIntent for retryPendingCrop.
                    if (mCheckPermissionUtils.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 3)) {
                        uploadCroppedAvatar(data);
                    } else {
                        pendingIntent = data;
                    }
                    break;
                case 3:
                    if (!mCheckPermissionUtils.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        uploadCroppedAvatar(data);
                    }
                    break;
                // 199 comes from the real-name status screens started in onMenuClick, and 4 comes
                // from the time-zone picker.
                case 199:
                    activity.finish();
                    break;
                case 4:
                    infoModel.loadUserInfo();
                    break;
                default:
                    // Any other request code that returns RESULT_OK shows a network-error toast.
                    ToastUtils.showToast(activity, R.string.ty_network_error);
            }
        }
    }

    public void retryPendingCrop() {
        if (pendingIntent != null) {
            uploadCroppedAvatar(pendingIntent);
            // Cleared after the upload starts, so a second call does nothing.
            pendingIntent = null;
        }
    }

    public void uploadCroppedAvatar(Intent data) {
        Bitmap image = null;
        try {
            // A missing extras bundle or a non-Bitmap value throws here and is caught. That leaves
            // image null, so the failure tip is shown.
            image = (Bitmap) data.getExtras().get("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (image == null) {
            ToastUtils.showTip(activity, R.string.image_load_failure);
            return;
        }
        // The bitmap goes through compressBitmap with 200 and is written to the temp path. Only a
        // successful write leads to the upload, which reads that same file back.
        boolean success = FileUtils.saveBitmap(BitmapUtils.compressBitmap(image, 200), getTempAvatarPath());
        if (success) {
            LoadingDialogUtils.showLoading(activity);
            TuyaHomeSdk.getUserInstance().uploadUserAvatar(new File(getTempAvatarPath()), new IBooleanCallback() {
                @Override
                public void onSuccess() {
                    // Both upload callbacks switch to the UI thread before touching the cache, the
                    // view and the loading dialog. On success, the cached user info is refreshed
                    // before the head picture is shown.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UserInfoCache.refresh();
                            refreshHeadPic();
                            LoadingDialogUtils.dismissLoading();
                        }
                    });
                }

                @Override
                public void onError(String code, String error) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showTip(activity, R.string.image_load_failure);
                            LoadingDialogUtils.dismissLoading();
                        }
                    });
                }
            });
        } else {
            ToastUtils.showTip(activity, R.string.image_load_failure);
        }
    }


    private void refreshHeadPic() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // The current picture is left in place when there is no user or the head picture is empty.
        if (user != null) {
            String headPic = user.getHeadPic();
            if (!TextUtils.isEmpty(headPic)) {
                view.showHeadPic(headPic);
            }
        }
    }
     /**
      * The camera path runs capture, then crop, then upload. startGalleryCrop skips the capture
      * and opens the crop screen with no source image.
      */
     public void takePhoto() {
         openCamera();
       }
     public void startGalleryCrop() {
         cropImage(null);
       }

}
