/*
 * Routes personal-center actions to screens and tracks login state. route() handles three actions
 * that need asynchronous work first: the points center, the real-name authentication result and
 * face enrolment. Any other action is looked up in a static table of Activity classes. The
 * points-center path chains an H5 host refresh, a house lookup for the current home, a community
 * match and house-audit checks before it opens a URL. invokeEvent() stores the account name and
 * registers a static MQTT retain-channel listener on login, and removes that listener on logout;
 * the listener turns matching point messages into a notice.
 */
package com.tuya.smart.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.face.service.api.FaceService;
import com.tuya.smart.community.h5.host.api.AbsCommunityH5HostService;
import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult;
import com.tuya.smart.community.h5.host.listener.H5HostRefreshResultListener;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.perosnal.about.activity.AboutActivity;
import com.tuya.smart.personal.base.activity.PersonalInfoActivity;
import com.tuya.smart.personal.base.activity.SettingActivity;
import com.tuya.smart.personal.base.gesturePassword.activity.GesturePasswordActivity;
import com.tuya.smart.personal.estate.delegate.activity.AuthenticateResultActivity;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatus;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuya.smart.personal.event.PersonalCenterEventModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseRoutePlugin;
import unnamed.BundleKeys;
import unnamed.CommunityNotifier;
import unnamed.PreferenceStore2;
import unnamed.RealNameStatusRequest;
import unnamed.Router;

/**
 * 个人中心
 *
 */

public class PersonalApp extends BaseRoutePlugin {

    /**
     * Maps action names to the Activity that route() starts with an Intent. An action that is in
     * neither this table nor the special cases is ignored. The static block fills it once and
     * every instance shares it.
     */
    private static Map<String, Class> routeMap = new HashMap<>();

    static {
        routeMap.put("change_gesture", GesturePasswordActivity.class);
        routeMap.put("personal_info",PersonalInfoActivity.class);
        routeMap.put("setting", SettingActivity.class);
        routeMap.put("about", AboutActivity.class);
    }


    /**
     * Looked up once in the constructor and may be null; handleHouseAudit then shows no dialog but
     * still refuses the action.
     */
    private AbsCommunityUrlInterceptorService urlInterceptorService;
    private AbsFamilyService familyService;
    /**
     * Not set in the constructor. afterLogin or unregisterRetainChannel fetches it on first use,
     * and once found it is reused by both.
     */
    private ITuyaDevicePlugin devicePlugin;
    private AbsCommunityH5HostService h5HostService;

    /**
     * Each service is resolved by its class name through ServiceRouter and may come back null, so
     * each use below checks for null.
     */
    public PersonalApp() {
        urlInterceptorService = (AbsCommunityUrlInterceptorService) ServiceRouter.getInstance().findService(AbsCommunityUrlInterceptorService.class.getName());
        familyService = (AbsFamilyService) ServiceRouter.getInstance().findService(AbsFamilyService.class.getName());
        h5HostService = (AbsCommunityH5HostService) ServiceRouter.getInstance().findService(AbsCommunityH5HostService.class.getName());
    }

    /**
     * Registers the shared static retainChannelListener on the device plugin's MQTT channel. If
     * the plugin can't be found yet, nothing is registered and the next login tries again.
     */
    private void afterLogin(){
        if (devicePlugin == null) {
            devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        }

        if (devicePlugin != null) {
            devicePlugin.getMqttChannelInstance().registerMqttRetainChannelListener(retainChannelListener);
        }
    }
    /**
     * Mirror of afterLogin. It removes the same static listener object, so removal matches the
     * earlier registration even if a different PersonalApp instance made it.
     */
    private void unregisterRetainChannel(){
        if (devicePlugin == null) {
            devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        }

        if (devicePlugin != null) {
            devicePlugin.getMqttChannelInstance().unRegisterMqttRetainChannelListener(retainChannelListener);
        }
    }

    /**
     * Static, so the object passed to unregister is the one that was registered. Messages are
     * filtered in stages: protocol must be 855 and data non-null, then handleRetainData parses the
     * rest. Any exception thrown while parsing is caught and printed rather than passed back to
     * the MQTT channel.
     */
    static ITuyaMqttRetainChannelListener retainChannelListener = new ITuyaMqttRetainChannelListener() {

        @Override
        public void onMessageReceived(MqttMessageBean messageBean) {

            L.i("RetainChannel","onMessageReceived1: ");

            if (messageBean.getProtocol() != 855) {
                return;
            }
            L.i("RetainChannel","onMessageReceived2: ");
            JSONObject dataObj = messageBean.getData();
            if (dataObj == null){
                return;
            }

            L.i("RetainChannel","onMessageReceived3: ");

            try {
                handleRetainData(dataObj);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        // Walks data.reqType, then data.cloudParams.blockId, and returns at the first missing key;
        // only reqType "point" continues. For example
        // {"data":{"reqType":"point","cloudParams":{"blockId":"b1","title":"T","value":5}}} shows
        // a notice titled T with point 5, but only when b1 equals the saved current project id.
        private void handleRetainData(JSONObject dataObj) {
            L.i("RetainChannel","onMessageReceived4: ");
            if (!dataObj.containsKey("data")){
                return;
            }

            L.i("RetainChannel","onMessageReceived5: ");
            JSONObject data = dataObj.getJSONObject("data");
            String reqType;
            if (data.containsKey("reqType")){
               reqType = data.getString("reqType");
            }else {
                return;
            }

            if (!"point".equals(reqType)){
                return;
            }

            JSONObject cloudParams ;
            if (data.containsKey("cloudParams")){
               cloudParams = data.getJSONObject("cloudParams");
            }else {
                return;
            }

            String bolckId ;
            if (cloudParams.containsKey("blockId")){
                L.i("RetainChannel","onMessageReceived5: ");
               bolckId = cloudParams.getString("blockId");
            }else {
                return;
            }

            PreferenceStore2 commUsrConfig = new PreferenceStore2(MicroContext.getApplication(), "communityRoomInfo");
            String tmp = "";
            // blockId is compared with the "currentProjectId" saved in the "communityRoomInfo"
            // preferences. A message for any other block is dropped. A null blockId throws here,
            // and the catch above absorbs it.
            if (bolckId.equals(commUsrConfig.getStringValue("currentProjectId", tmp))) {
                L.i("RetainChannel","onMessageReceived6: ");
                // Title defaults to an empty string when cloudParams has no "title" key.
                String title = "";
                if (cloudParams.containsKey("title")) {
                    title = cloudParams.getString("title");
                }

                // point stays null when the "value" key is absent, so a missing value reaches
                // showNotice as null rather than 0.
                Integer point = null;
                if (cloudParams.containsKey("value")) {
                    point = cloudParams.getIntValue("value");
                }

                // init runs with the application context before every showNotice, so no Activity
                // is needed to show the notice.
                CommunityNotifier.getInstance().init(MicroContext.getApplication());
                CommunityNotifier.getInstance().showNotice(title, point, null);
            }
        }
    };

    @Override
    public void invokeEvent(String eventStr, Bundle bundle) {

        // Only "global_user_event" is handled. The bundle's "login" flag picks login handling or
        // listener removal.
        if (TextUtils.equals(eventStr , "global_user_event")){
           boolean isLogin = bundle.getBoolean("login");
           if (isLogin){
               // On login, the account is stored and the listener registered only when both the
               // user plugin and its current user are available.
               ITuyaUserAggregationPlugin aggregationPlugin = PluginManager.service(ITuyaUserAggregationPlugin.class);
               if (aggregationPlugin == null){
                   return;
               }
               User user = aggregationPlugin.getUserCoreManager().getUser();
               if (user == null){
                   return;
               }

               // The stored account is the mobile number with everything up to and including the
               // first '-' removed. For example "86-5550100" becomes "5550100"; with no '-',
               // indexOf gives -1, substring(0) runs, and the whole string is kept.
               String mobile = user.getMobile();
               String subStr = mobile.substring(mobile.indexOf("-") + 1);
               TYSecurityPreferenceGlobalUtil.set("user_account", subStr);
               afterLogin();
           }else {
               unregisterRetainChannel();
           }
        }



    }

    @Override
    public void route(Context context, String actionName, Bundle bundle, int requestCode) {
        // The three special actions return early, so they never fall through to routeMap.
        if (TextUtils.equals(actionName, "point_center_main")) {
            gotoPointCenterMain(context, bundle);
            return;
        }
        if (TextUtils.equals(actionName, "community_authentication_result")) {
            gotoAuthenticationResult(context, bundle);
            return;
        }   
        if (TextUtils.equals(actionName, "ty_community_face")) {
            gotoCommunityFace(context);
            return;
        }
        Class c = routeMap.get(actionName);
        if (c != null) {
            Intent i = new Intent(context, c);
            i.putExtras(bundle);
            // startActivityForResult is used only when requestCode is positive and context is an
            // Activity. Otherwise a plain startActivity runs and no result comes back.
            if (requestCode > 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(i, requestCode);
            } else {
                context.startActivity(i);
            }
        }

    }



    /**
     * Shows a loading dialog, queries the real-name status and opens one of two result activities.
     * The bundle argument is not read.
     */
    private void gotoAuthenticationResult(Context context, Bundle bundle) {
        LoadingDialogUtils.showLoading(context);
        new RealNameStatusRequest().queryRealNameStatus(new Business.ResultListener<AuthenticateStatusBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, AuthenticateStatusBean authenticateStatusBean, String s) {
                // On failure the dialog is hidden and the response's errorMsg is shown as a toast.
                handleFailure(businessResponse, authenticateStatusBean, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, AuthenticateStatusBean authenticateStatusBean, String s) {
                handleSuccess(businessResponse, authenticateStatusBean, s);
            }

            private void handleFailure(BusinessResponse businessResponse, AuthenticateStatusBean authenticateStatusBean, String s) {
                LoadingDialogUtils.hideLoading();
                ToastUtils.showToast(context, businessResponse.errorMsg);
            }

            private void handleSuccess(BusinessResponse businessResponse, AuthenticateStatusBean authenticateStatusBean, String s) {
                LoadingDialogUtils.dismissLoading();
                // A null bean leaves the dialog dismissed and opens nothing.
                if (authenticateStatusBean == null) {
                    return;
                }
                Intent intent;
                // Status AUTHENTICATION_STATUS_NONE opens the estate_delegate screen with only the
                // status int under "authentication_status". Any other status opens the
                // estate.delegate screen with the whole bean as a Parcelable under
                // "key_status_bean".
                if (authenticateStatusBean.getRealNameStatus() == AuthenticateStatus.AUTHENTICATION_STATUS_NONE.getType()) {
                    intent = new Intent(context, com.tuya.smart.personal.estate_delegate.activity.AuthenticateResultActivity.class);
                    intent.putExtra("authentication_status", authenticateStatusBean.getRealNameStatus());
                } else {
                    intent = new Intent(context, AuthenticateResultActivity.class);
                    Bundle bundleData = new Bundle();
                    bundleData.putParcelable("key_status_bean", authenticateStatusBean);
                    intent.putExtras(bundleData);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Reads the current home id and fetches its house. The URL opens only if the house belongs to
     * communityId and passes handleHouseAudit. Nothing happens when familyService is null, and a
     * failed lookup is only logged.
     */
    private void gotoPointCenter(Context context, String communityId, String url) {
        L.i("gotoPointCenter","gotoPointCenter4: ");
        if (familyService != null) {

            L.i("gotoPointCenter","gotoPointCenter5: ");

            long familyId = familyService.getCurrentHomeId();
            TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(familyId, new ITuyaCommunityResultCallback() {

                public void handleHouseInfo(TuyaCommunityHouseBean bean) {
                    L.i("gotoPointCenter","gotoPointCenter6: ");
                    if (bean != null) {
                        L.i("gotoPointCenter","gotoPointCenter7: ");
                        if (isCurrentCommunity(communityId, bean) && handleHouseAudit(context, bean)) {
                            L.i("gotoPointCenter","gotoPointCenter17: ");
                            Router.open(context, url);
                        }
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    L.i("gotoPointCenter","gotoPointCenter18: ");
                }

                @Override
                public void onSuccess(Object obj) {
                    handleHouseInfo((TuyaCommunityHouseBean) obj);
                }
            });
        }


    }

    /**
     * On a community mismatch, a PersonalCenterEventModel is posted on the event bus and false is
     * returned, so the points URL is not opened. communityId comes from the route bundle and
     * equals() is called on it.
     */
    private boolean isCurrentCommunity(String communityId, TuyaCommunityHouseBean bean) {
        if (communityId.equals(bean.getCommunityId())) {
            return true;
        }
        TuyaSdk.getEventBus().post(new PersonalCenterEventModel());
        return false;
    }


    /**
     * Looks the family service up again on every call rather than using the field. Returns 0 when
     * the service is missing, which gotoCommunityFace treats as having no home.
     */
    public long getFamilyId() {
        AbsFamilyService familyService = (AbsFamilyService) ServiceRouter.getInstance().findService(AbsFamilyService.class.getName());
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        }
        return 0;
    }

    /**
     * Reads the community and tree ids from the bundle, refreshes the H5 host, then builds the
     * points page URL from the refreshed host. Nothing happens when h5HostService is null.
     */
    private void gotoPointCenterMain(Context context, Bundle bundle) {
        String communityId = bundle.getString(BundleKeys.communityIdKey());
        String roomId = bundle.getString(BundleKeys.treeIdKey());
        if (h5HostService != null ) {
            h5HostService.refreshH5Host(new H5HostRefreshResultListener() {
                @Override
                public void onRefreshResult(H5HostRefreshResult result) {
                    L.i("gotoPointCenter","gotoPointCenter1: ");
                    // The first %s gets communityId as blockId and the second gets roomId as
                    // treeId. For example host H with "c1" and "r2" gives
                    // H/subPackage/views/points/index?blockId=c1&treeId=r2&supportTitle=1; a
                    // missing id formats as "null".
                    String url = result.getH5Host() + "/subPackage/views/points/index?blockId=%s&treeId=%s&supportTitle=1";
                    String h5Url = String.format(url, communityId, roomId);
                    L.i("gotoPointCenter","gotoPointCenter3: ");
                    gotoPointCenter(context, communityId, h5Url);
                }
            });
        }
    }

    /**
     * Returns true only when the house is not a guest house and its audit status is neither 0 nor
     * 30. Checks run in order: a guest house gets the certification dialog, status 0 the bind-room
     * dialog, status 30 the moved-out dialog. Each of these returns false even when
     * urlInterceptorService is null and no dialog appears.
     */
    private boolean handleHouseAudit(Context context, TuyaCommunityHouseBean houseInfo) {
        if (houseInfo.isGuestHouse()) {
            if (urlInterceptorService != null) {
                urlInterceptorService.showCertificationDialog(context);
            }
            return false;
        }

        if (houseInfo.getAuditStatus() == 0) {
            if (urlInterceptorService != null) {
                urlInterceptorService.showBindRoomDialog(context);
            }
            return false;
        }

        if (houseInfo.getAuditStatus() == 30) {
            if (urlInterceptorService != null) {
                urlInterceptorService.showMovedOutDialog(context);
            }
            return false;
        }
        return true;
    }

    /**
     * Audits the current house first, then confirms a home id exists and re-reads the current
     * house before uploading a face image for its room id. Success of the upload decides which
     * face screen opens.
     */
    private void gotoCommunityFace(Context context) {
        AbsCommunityFamilyService familyService = (AbsCommunityFamilyService) ServiceRouter.getInstance().findService(AbsCommunityFamilyService.class.getName());
        if (familyService != null) {
            TuyaCommunityHouseBean houseInfo = familyService.getCurrentHouse();
            if (houseInfo != null && handleHouseAudit(context, houseInfo)) {
                LoadingDialogUtils.showLoading(context);
                // A home id of 0 means no family service or no current home; the dialog is
                // dismissed and nothing opens.
                if(getFamilyId() == 0 ){
                    LoadingDialogUtils.dismissLoading();
                    return;
                }
                // The current house is fetched again here, and this second copy's room id is the
                // one sent with the upload.
                AbsCommunityFamilyService familyServiceTemp = (AbsCommunityFamilyService) ServiceRouter.getInstance().findService(AbsCommunityFamilyService.class.getName());
                TuyaCommunityHouseBean houseInfoTmp = null;
                if (familyServiceTemp != null) {
                    houseInfoTmp = familyServiceTemp.getCurrentHouse();
                }
                if (houseInfoTmp == null) {
                    LoadingDialogUtils.dismissLoading();
                    return;
                }
                FaceService faceService = (FaceService) ServiceRouter.getInstance().findService(FaceService.class.getName());
                if (faceService != null) {
                    // Both outcomes dismiss the loading dialog; only success goes on to open a
                    // face screen.
                    faceService.uploadFaceImage(houseInfoTmp.getRoomId(), new Business.ResultListener<String>() {
                        @Override
                        public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                            handleFailure(businessResponse, s, s1);
                        }

                        @Override
                        public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                            handleSuccess(businessResponse, s, s1);
                        }

                        private void handleFailure(BusinessResponse businessResponse, String s, String s1) {
                            LoadingDialogUtils.dismissLoading();
                        }

                        private void handleSuccess(BusinessResponse businessResponse, String s, String s1) {
                            LoadingDialogUtils.dismissLoading();
                            // A second FaceService lookup goes through MicroContext instead of
                            // reusing the one found through ServiceRouter above.
                            FaceService faceService = (FaceService) MicroContext.findService(FaceService.class.getName());
                            if (faceService != null) {
                                // The face service passes the registered face third; an empty
                                // one means no face is registered yet, so enrolment opens.
                                // Otherwise the management screen opens. Both calls cast the
                                // context to Activity.
                                if (TextUtils.isEmpty(s1)) {
                                    faceService.startFaceDetection((Activity) context, "", false, Boolean.FALSE);
                                } else {
                                    faceService.startFaceDetectionWithOptions((Activity) context, "", false, true, Boolean.FALSE);
                                }
                            }
                        }
                    });
                }
            }
        }
    }
}
