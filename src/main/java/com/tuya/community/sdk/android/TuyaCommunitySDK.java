/*
 * Offers a static entry point to the community SDK. The init overloads fill in an empty name and
 * pass on to CommunityApi, and most getters return whatever CommunityApi gives for that feature.
 * House access has logic of its own. getHouseManagerInstance asks the home manager for a home's
 * detail and converts it with toHouseBean. newHouseInstance and getHouseDataInstance read the
 * shared houseBeans map. That map is filled only through putHouseBean, so a house must be put
 * there before either lookup can return it. An id never put yields null.
 */
package com.tuya.community.sdk.android;

import android.app.Application;

import com.tuya.community.android.car.api.ITuyaCommunityCarService;
import com.tuya.community.android.common.api.ITuyaCommunityPictureManager;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityAlarmService;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityService;
import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomain;
import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedback;
import com.tuya.community.android.home.api.ITuyaCommunityHome;
import com.tuya.community.android.home.api.ITuyaCommunityHomeManager;
import com.tuya.community.android.home.api.ITuyaCommunityHomeMemberService;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.house.api.ITuyaCommunityHouse;
import com.tuya.community.android.house.api.ITuyaCommunityHouseDataManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseManager;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.community.android.push.api.ITuyaCommunityPush;
import com.tuya.community.android.scene.api.ITuyaCommunityScene;
import com.tuya.community.android.scene.api.ITuyaCommunitySceneManager;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCall;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpService;
import com.tuya.community.android.user.api.ITuyaCommunityUser;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.internal.sdk.android.visualspeak.VisualSpeakManager;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderService;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AuditStatus;
import unnamed.Role;
import unnamed.CommunityApi;

/**
 * 社区SDK总入口 社区SDK统一管理
 */
public class TuyaCommunitySDK {

    /** The houses the last house lists gave, by home id. */
    private static final Map<Long, TuyaCommunityHouseBean> houseBeans = new ConcurrentHashMap<>();

    /**
     * 初始化社区SDK  Initialization community area SDK
     *
     * @param application
     */
    public static void init(Application application) {
        // Passes an empty name to the two-argument overload, so both of these forms end in
        // CommunityApi.init.
        init(application, "");
    }

    /**
     * 初始化社区SDK  Initialization community area SDK
     *
     * @param application
     */
    public static void init(Application application, String atopName) {
        // Only the application and the name reach CommunityApi here; no key or secret is supplied,
        // unlike the overloads that go through initWithEndpoints.
        CommunityApi.init(application, atopName);
    }


    /**
     * 初始化社区SDK  Initialization community area SDK
     *
     * @param application
     * @param appKey      注册成功发给开发者，为开发者在开发证书中申请的应用编号值，通过官方渠道获取，由开发者管理后台颁发，以便用户判定是正确的应用。
     * @param appSecret   注册成功发给开发者，为开发者在开发证书中申请的应用密钥值，通过官方渠道获取，由开发者管理后台颁发，以便用户判定是正确的应用。
     */
    public static void init(Application application, String appKey, String appSecret) {
        // Fills in an empty name and defers to the four-argument overload, so a call with key and
        // secret always reaches initWithEndpoints.
        init(application, appKey, appSecret, "");
    }

    /**
     * 初始化社区SDK  Initialization community area SDK
     *
     * @param application
     * @param appKey      注册成功发给开发者，为开发者在开发证书中申请的应用编号值，通过官方渠道获取，由开发者管理后台颁发，以便用户判定是正确的应用。
     * @param appSecret   注册成功发给开发者，为开发者在开发证书中申请的应用密钥值，通过官方渠道获取，由开发者管理后台颁发，以便用户判定是正确的应用。
     */
    public static void init(Application application, String appKey, String appSecret, String atopName) {
        // Key, secret and name are handed on unchanged; this class checks none of them.
        CommunityApi.initWithEndpoints(application, appKey, appSecret, atopName);
    }

    /**
     * 开启关闭debug模式
     *
     * @param isDebug
     */
    public static void setDebugMode(boolean isDebug) {
        // Forwards the flag as is; this class keeps no copy of it.
        CommunityApi.setDebugMode(isDebug);
    }

    /**
     * 主动调用，销毁SDK，释放资源
     */
    public static void onDestroy() {
        // Tears down CommunityApi only; houseBeans is not cleared here, so houses put earlier stay
        // readable through the house lookups after this call.
        CommunityApi.destroy();
    }

    /**
     * 获取社区用户信息服务API
     *
     * @return ITuyaCommunityUser
     */
    public static ITuyaCommunityUser getCommunityUserInstance() {
        // Each call asks CommunityApi again; nothing is cached in this class.
        return CommunityApi.getUser();
    }


    /**
     * 获取社区我的家庭类
     *
     * @return ITuyaCommunityHomeManager
     */
    public static ITuyaCommunityHomeManager getCommunityHomeInstance() {
        // Fetched afresh on each call, which getHouseManagerInstance relies on by calling it once
        // per detail request rather than once when the manager is built.
        return CommunityApi.getHomeManager();
    }


    /**
     * 新建社区家庭类
     *
     * @return ITuyaCommunityHome
     */
    public static ITuyaCommunityHome newCommunityHomeInstance(long homeId) {
        // The id goes to CommunityApi.getHome unchanged; unlike newHouseInstance, nothing here
        // touches houseBeans.
        return CommunityApi.getHome(homeId);
    }

    /**
     * Returns a view bound to houseId, not a snapshot. Each call on it reads houseBeans at that
     * moment. It therefore gives null until putHouseBean stores that id, and it sees any later
     * replacement. The long id is boxed to Long to match the map key.
     */
    public static ITuyaCommunityHouse newHouseInstance(long houseId) {
        return () -> houseBeans.get(houseId);
    }

    /** The houses as the house API gives them: the home manager's detail, with the house API's review codes. */
    public static ITuyaCommunityHouseManager getHouseManagerInstance() {
        // The caller's callback gets the converted bean on success and the unchanged code and
        // error on failure. The converted house is not put into houseBeans. A caller that wants
        // newHouseInstance or getHouseDataInstance to find it must call putHouseBean with it.
        return (houseId, callback) -> getCommunityHomeInstance().getCommunityHomeDetail(houseId,
                new ITuyaCommunityResultCallback<TuyaCommunityHomeBean>() {
                    @Override
                    public void onSuccess(TuyaCommunityHomeBean home) {
                        // toHouseBean reads the home's fields directly, so a null home here would
                        // throw before the caller's callback runs.
                        callback.onSuccess(toHouseBean(home));
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        // Failures are not translated: the home manager's code and message reach
                        // the caller as they are.
                        callback.onFailure(code, error);
                    }
                });
    }

    /** A home as the house API gives it: its community and room, the admin flag, the house API's review codes. */
    public static TuyaCommunityHouseBean toHouseBean(TuyaCommunityHomeBean home) {
        // Builds a new bean on every call; the home bean is only read, never changed.
        TuyaCommunityHouseBean house = new TuyaCommunityHouseBean();
        // The ids cross over. The house bean's house id is the home's home id, and its room id,
        // set two lines down, is the home's house id.
        house.setHouseId(home.getHomeId());
        house.setCommunityId(home.getCommunityId());
        house.setRoomId(home.getHouseId());
        house.setCommunityName(home.getCommunityName());
        house.setLatitude(home.getLatitude());
        house.setLongitude(home.getLongitude());
        house.setGuestHouse(home.isGuestHouse());
        // True for Role.Admin or Role.Owner only. Any other role, a null role included, gives
        // false, because == against null simply fails both tests.
        house.setAdmin(home.getRole() == Role.Admin || home.getRole() == Role.Owner);
        AuditStatus status = home.getAuditStatus();
        // Maps the review status to fixed codes: Pending gives 0, Failure gives 10, MovedOut gives
        // 30. Every other value, a null status included, falls through to 20. For example, a
        // Failure home yields 10. A constant added to AuditStatus would get 20 until it is listed
        // here.
        house.setAuditStatus(status == AuditStatus.Pending ? 0 : status == AuditStatus.Failure ? 10
                : status == AuditStatus.MovedOut ? 30 : 20);
        return house;
    }

    /** The houses that the house lists gave, by house id. */
    public static ITuyaCommunityHouseDataManager getHouseDataInstance() {
        // A method reference to the map's get, so an id never passed to putHouseBean returns null.
        return houseBeans::get;
    }

    /** Keeps a house that a house list gave. */
    public static void putHouseBean(long houseId, TuyaCommunityHouseBean houseBean) {
        // A later put for the same id replaces the earlier bean, and ConcurrentHashMap rejects a
        // null bean with NullPointerException.
        houseBeans.put(houseId, houseBean);
    }

    /**
     * 新建场景管理类
     *
     * @return ITuyaCommunityScene
     */
    public static ITuyaCommunityScene newCommunitySceneInstance(String sceneId) {
        // The scene id is passed through unchecked to CommunityApi.getScene.
        return CommunityApi.getScene(sceneId);
    }

    /**
     * 场景家庭外逻辑管理类，包含设备场景Tab、安防场景开关等接口
     *
     * @return ITuyaCommunitySceneManager
     */
    public static ITuyaCommunitySceneManager getCommunitySceneManager() {
        return CommunityApi.getSceneManager();
    }

    /**
     * 获取社区设备管理API
     *
     * @return ITuyaCommunityDevice
     */
    public static ITuyaCommunityDevice getCommunityDeviceManageInstance() {
        return CommunityApi.getDevice();
    }

    /**
     * 获取社区数据管理API
     *
     * @return ITuyaCommunityDataManager
     */
    public static ITuyaCommunityDataManager getCommunityDataManager() {
        return CommunityApi.getDeviceDataManager();
    }

    /**
     * 获取社区推送设置和查询类
     *
     * @return ITuyaCommunityPush
     */
    public static ITuyaCommunityPush getCommunityPushInstance() {
        return CommunityApi.getPush();
    }

    /**
     * 获取社区智能呼叫服务管理
     *
     * @return ITuyaCommunitySmartCall
     */
    public static ITuyaCommunitySmartCall getCommunitySmartCallInstance() {
        return CommunityApi.getSmartCall();
    }

    /**
     * 获取梯口机管理
     *
     * @return ITuyaCommunityVisualSpeak
     */
    public static ITuyaCommunityVisualSpeak getCommunityVisualSpeakManager() {
        // This getter does not go through CommunityApi; it returns
        // VisualSpeakManager.getInstance() instead.
        return VisualSpeakManager.getInstance();
    }
    /**
     * 公共请求API 用于获取开发者信息
     *
     * @return ITuyaSmartRequest
     */
    public static ITuyaSmartRequest getRequestInstance() {
        // Forwards to CommunityApi.getRequest with no state kept here.
        return CommunityApi.getRequest();
    }

    /**
     * 获取环境信息
     *
     * @return ITuyaCommunityH5Link
     */
    public static ITuyaCommunityH5Link getEnvironmentInfo() {
        return CommunityApi.getH5Link();
    }

    /**
     * 获取property具体信息
     *
     * @return ITuyaCommunityProperty
     */
    public static ITuyaCommunityProperty getTuyaCommunityPropertyInstance() {
        return CommunityApi.getProperty();
    }


    /**
     * 获取拉取配置列表
     * @return ITuyaCommunityServiceConfigurationList
     */
    public static ITuyaCommunityServiceConfigurationList getCommunityServiceConfigurationList() {
        return CommunityApi.getServiceConfigurationList();
    }


    /**
     * 获取动态父域名服务API
     *
     * @return ITuyaCommunityServiceDomain
     */
    public static ITuyaCommunityServiceDomain getCommunityServiceDomainInstance() {
        return CommunityApi.getServiceDomain();
    }

    /**
     * 获取用户成员数据管理
     *
     * @return ITuyaCommunityHomeMemberService
     */
    public static ITuyaCommunityHomeMemberService getCommunityHomeMemberInstance() {
        // Member data comes from CommunityApi's member service, separate from the houseBeans map
        // kept in this class.
        return CommunityApi.getMemberService();
    }

    /**
     * 获取人脸识别服务
     *
     * @return ITuyaCommunityFaceService
     */
    public static ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance(){
        return CommunityApi.getFaceService();

    }
    public static ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance() {
        return CommunityApi.getCommonMobile();
    }
    public static ITuyaCommunityNeighborService getTuyaCommunityNeighborInstance(String communityId,String tountyId) {
        // Both ids go through unchanged and in the same order.
        return CommunityApi.getNeighborService(communityId,tountyId);
    }

    public static ITuyaCommunityCarService getTuyaCommunityCarInstance(String communityId) {
        // Scoped by community id, while the two security getters below are scoped by house id.
        return CommunityApi.getCar(communityId);
    }


    public static ITuyaCommunityFeedback getTuyaCommunityFeedbackInstance() {
        return CommunityApi.getFeedback();
    }

    public static ITuyaCommunityWorkOrderService getTuyaCommunityWorkOrderInstance() {
        return CommunityApi.getWorkOrderService();
    }


    public static ITuyaCommunitySecurityService getTuyaCommunitySecurityService(String houseId) {
        // The house id is a String here, unlike the long ids taken by the house helpers above.
        return CommunityApi.getSecurityService(houseId);
    }

    public static ITuyaCommunitySecurityAlarmService getTuyaCommunitySecurityAlarmService(String houseId) {
        return CommunityApi.getSecurityAlarmService(houseId);
    }

    public static ITuyaCommunityPictureManager getTuyaCommunityCommonInstance() {
        return CommunityApi.getPictureManager();
    }

    public static ITuyaCommunityUrgentHelpService getTuyaCommunityUrgentHelpInstance(){
        return CommunityApi.getUrgentHelpService();
    }
}
