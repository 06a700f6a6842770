/*
 * Provides static access to the community SDK: initialization, debug mode, a version string, and
 * one getter per feature service. Each getter asks PluginManager2 for a plugin interface and
 * returns one of its instances, or null when the lookup yields no plugin. Several getters share a
 * plugin. The service plugin backs the H5 link, property, domain and configuration-list getters as
 * well as the environment tag. The house plugin backs the house, room, member, manager and
 * house-data getters, and the device plugin backs the data-manager, device and request getters.
 * The init methods must run before any getter, because they initialize PluginManager2 and set the
 * environment tag through the service plugin.
 */
package com.tuya.community.android.main;

import android.app.Application;
import android.text.TextUtils;

import com.tuya.community.android.car.api.ITuyaCommunityCarPlugin;
import com.tuya.community.android.car.api.ITuyaCommunityCarService;
import com.tuya.community.android.common.api.ITuyaCommunityCommonPlugin;
import com.tuya.community.android.common.api.ITuyaCommunityPictureManager;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobilePlugin;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityAlarmService;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityPlugin;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityService;
import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomain;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.community.android.device.api.ITuyaCommunityDevicePlugin;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceServicePlugin;
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedback;
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedbackPlugin;
import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.android.house.api.ITuyaCommunityHouse;
import com.tuya.community.android.house.api.ITuyaCommunityHouseDataManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseMember;
import com.tuya.community.android.house.api.ITuyaCommunityRoom;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.community.android.push.api.ITuyaCommunityPush;
import com.tuya.community.android.push.api.ITuyaCommunityPushPlugin;
import com.tuya.community.android.scene.api.ITuyaCommunityScene;
import com.tuya.community.android.scene.api.ITuyaCommunitySceneManager;
import com.tuya.community.android.scene.api.ITuyaCommunityScenePlugin;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCall;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCallPlugin;
import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoor;
import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoorPlugin;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpPlugin;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpService;
import com.tuya.community.android.user.api.ITuyaCommunityUser;
import com.tuya.community.android.user.api.ITuyaCommunityUserPlugin;
import com.tuya.community.android.visitor.api.ITuyaCommunityVisitorService;
import com.tuya.community.android.visitor.api.ITuyacommunityVisitorPlugin;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakPlugin;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderService;
import com.tuya.community.internal.sdk.android.core.PluginManager2;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no fields of its own; each getter calls PluginManager2.getPlugin on every invocation, so
 * its result depends on what the plugin manager holds at that moment.
 */
public class CommunityServiceLocator {

    /**
     * 初始化 社区sdk 需传递env参数。
     *
     * @param application
     * @param env
     */
    public static void init(Application application, String env) {
        // The base SDK is initialized first, then the plugin manager, then the environment tag, in
        // that order.
        TuyaSdk.init(application);
        PluginManager2.init(application);
        // This runs after PluginManager2.init because setEnvironmentTag2 finds the service plugin
        // through PluginManager2.
        setEnvironmentTag2(env);
    }

    /**
     * 初始化 社区sdk，只使用环境参数。
     *
     * @param application
     * @param trueAppKey    真实的appKey
     * @param trueSecretKey 真实的secretKey
     * @param environment   环境
     */
    public static void initWithEnvironments(Application application, String trueAppKey, String trueSecretKey, String environment) {
        // Performs the same last two steps as init, in the same order; TuyaSdk.init is not called
        // on this path.
        PluginManager2.init(application);
        setEnvironmentTag2(environment);
    }

    /**
     * 设置是否为debug版本。
     *
     * @param isDebug true为debug版本,false 为正式版本。
     */
    public static void setDebugMode(boolean isDebug) {
        // Passes the flag straight to TuyaSdk; no plugin lookup is involved, so this works
        // regardless of which plugins are present.
        TuyaSdk.setDebugMode(isDebug);
    }

    /**
     * 设置网络请求环境
     *
     * @param environmentTag
     */
    private static void setEnvironmentTag2(String environmentTag) {
        // Uses getServiceDomainInternalInstance, which is a different accessor from
        // getServiceDomainInstance returned by getServiceDomain.
        ITuyaCommunityServicePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        // When the service plugin is absent, the tag is skipped without any error, so neither init
        // method reports that no environment was applied.
        if (itemPlugin != null) {
            itemPlugin.getServiceDomainInternalInstance().setEnvironmentTag(environmentTag);
        }
    }

    /**
     * 获取H5链接实例
     *
     * @return
     */
    public static ITuyaCommunityH5Link getH5LinkService() {
        // Every getter below follows this shape: look the plugin up by its interface class, return
        // null if the lookup gives null, otherwise return the plugin's accessor result unchanged.
        ITuyaCommunityServicePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getCommunityH5LinkInstance();
    }

    public static ITuyaCommunityProperty getPropertyService() {
        // Same service plugin as the H5 link and domain getters; only the accessor differs.
        ITuyaCommunityServicePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getTuyaCommunityPropertyInstance();
    }

    /**
     * 创建社区实例
     *
     * @param id 社区id
     * @return
     */
    public static ITuyaCommunityHouse createHouse(long id) {
        // The house plugin is shared by createHouse, createRoom, getHouseMember, getHouseManager
        // and getHouseDataManager.
        ITuyaCommunityHousePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityHousePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        // The id is forwarded unchanged to the plugin, which decides what instance to build for
        // it.
        return itemPlugin.newHouseInstance(id);
    }

    /**
     * 创建房间实例
     *
     * @param id
     * @return
     */
    public static ITuyaCommunityRoom createRoom(long id) {
        // Room ids are long, like house ids, and go to the same house plugin as createHouse.
        ITuyaCommunityHousePlugin housePlugin = PluginManager2.getPlugin(ITuyaCommunityHousePlugin.class);
        if (housePlugin == null) {
            return null;
        }
        return housePlugin.newRoomInstance(id);
    }

    public static ITuyaCommunityWorkOrderService getWorkOrderService() {
        // Callers must handle null here, as with every getter, when no work order plugin is found.
        ITuyaCommunityWorkOrderPlugin workOrderPlugin = PluginManager2.getPlugin(ITuyaCommunityWorkOrderPlugin.class);
        if (workOrderPlugin == null) {
            return null;
        }
        return workOrderPlugin.getTuyaCommunityWorkOrderInstance();
    }


    /**
     * 住户
     *
     * @return
     */
    public static ITuyaCommunityHouseMember getHouseMember() {
        // The member instance takes no id, unlike createHouse and createRoom.
        ITuyaCommunityHousePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityHousePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getMemberInstance();
    }

    /**
     * 获取社区者服务的manager实例
     *
     * @return
     */
    public static ITuyaCommunityHouseManager getHouseManager() {
        ITuyaCommunityHousePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityHousePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getHouseManagerInstance();
    }

    /**
     * 获取服务domain层对象
     *
     * @return
     */
    public static ITuyaCommunityServiceDomain getServiceDomain() {
        // Returns the public domain instance, while setEnvironmentTag2 configures the separate
        // internal one from the same plugin.
        ITuyaCommunityServicePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getServiceDomainInstance();
    }

    /**
     * getHouseDataManager
     *
     * @return
     */
    public static ITuyaCommunityHouseDataManager getHouseDataManager() {
        // Reads getDataInstance from the house plugin; getDataManager calls a method of the same
        // name on the device plugin and returns a different type.
        ITuyaCommunityHousePlugin itemHousePlugin = PluginManager2.getPlugin(ITuyaCommunityHousePlugin.class);
        if (itemHousePlugin == null) {
            return null;
        }
        return itemHousePlugin.getDataInstance();
    }

    /**
     * getDataManager
     *
     * @return
     */
    public static ITuyaCommunityDataManager getDataManager() {
        // The device plugin is shared by getDataManager, getDevice and getRequestService.
        ITuyaCommunityDevicePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityDevicePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getDataInstance();
    }

    /**
     * getDevice
     *
     * @return
     */
    public static ITuyaCommunityDevice getDevice() {
        ITuyaCommunityDevicePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityDevicePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getTuyaCommunityDeviceInstance();
    }

    /**
     * 获取场景实例
     *
     * @return
     */
    public static ITuyaCommunityScene createScene(String id) {
        // Scene ids are Strings here, whereas house and room ids are long.
        ITuyaCommunityScenePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityScenePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.newSceneInstance(id);
    }


    /**
     * 获取scene service实例
     */
    public static ITuyaCommunitySceneManager getSceneManager() {
        // Shares the scene plugin with createScene but takes no id.
        ITuyaCommunityScenePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityScenePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getCommunitySceneManager();
    }

    /**
     * 配置项列表
     */
    public static ITuyaCommunityServiceConfigurationList getServiceConfigurationList() {
        // Fourth getter backed by the service plugin.
        ITuyaCommunityServicePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getServiceConfigurationListInstance();
    }

    /**
     * 获取图片管理实例
     *
     * @return
     */
    public static ITuyaCommunityPictureManager getPictureManager() {
        // The picture manager comes from the common plugin's getCommunityCommonInstance accessor,
        // whose declared result is ITuyaCommunityPictureManager.
        ITuyaCommunityCommonPlugin communityCommonPlugin = PluginManager2.getPlugin(ITuyaCommunityCommonPlugin.class);
        if (communityCommonPlugin == null) {
            return null;
        }
        return communityCommonPlugin.getCommunityCommonInstance();

    }

    public static ITuyaCommunityUser getUserService() {
        // Looks up the user plugin and returns its user instance, or null when the plugin is
        // missing.
        ITuyaCommunityUserPlugin userPlugin = PluginManager2.getPlugin(ITuyaCommunityUserPlugin.class);
        if (userPlugin == null) {
            return null;
        }
        return userPlugin.getTuyaCommunityUserInstance();
    }

    public static ITuyaCommunitySmartDoor getSmartDoorService() {
        // Same lookup-then-accessor shape, against the smart door plugin.
        ITuyaCommunitySmartDoorPlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunitySmartDoorPlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getTuyaCommunitySmartDoorInstance();
    }

    public static ITuyaCommunitySecurityService getSecurityService(String gwId) {
        // The gateway id is forwarded to the plugin, so each call can target a different gateway.
        ITuyaCommunitySecurityPlugin communityPlugin = PluginManager2.getPlugin(ITuyaCommunitySecurityPlugin.class);
        if (communityPlugin == null) {
            return null;
        }
        return communityPlugin.getTuyaCommunitySecurityServiceInstance(gwId);
    }

    public static ITuyaCommunitySecurityAlarmService getSecurityAlarmService(String gwId) {
        // Shares the security plugin with getSecurityService and forwards gwId the same way.
        ITuyaCommunitySecurityPlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunitySecurityPlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getTuyaCommunitySecurityAlarmServiceInstance(gwId);
    }

    public static ITuyaCommunitySmartCall getSmartCallService() {
        // Smart call instance from its own plugin; no arguments are forwarded.
        ITuyaCommunitySmartCallPlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunitySmartCallPlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getTuyaCommunitySmartCallInstance();
    }

    public static ITuyaCommunityVisitorService getVisitorService() {
        // Looks up the visitor plugin interface by its declared class name, lower-case c included.
        ITuyacommunityVisitorPlugin itemPlugin = PluginManager2.getPlugin(ITuyacommunityVisitorPlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getTuyaCommunityVisitorInstance();
    }

    public static ITuyaCommunityPush getPushService() {
        ITuyaCommunityPushPlugin pushPlugin = PluginManager2.getPlugin(ITuyaCommunityPushPlugin.class);
        // The braceless if guards only the return on the next line.
        if (pushPlugin == null)
            return null;
        return pushPlugin.getCommunityPushInstance();
    }


    public static ITuyaCommunityFeedback getFeedbackService() {
        // Same braceless guard as getPushService; the accessor runs only when a plugin was found.
        ITuyaCommunityFeedbackPlugin feedbackPlugin = PluginManager2.getPlugin(ITuyaCommunityFeedbackPlugin.class);
        if (feedbackPlugin == null)
            return null;
        return feedbackPlugin.getTuyaCommunityFeedbackInstance();
    }

    public static ITuyaCommunityUrgentHelpService getUrgentHelpService() {
        // Returns null when no urgent help plugin is found, otherwise its instance.
        ITuyaCommunityUrgentHelpPlugin urgentHelpPlugin = PluginManager2.getPlugin(ITuyaCommunityUrgentHelpPlugin.class);
        if (urgentHelpPlugin == null)
            return null;
        return urgentHelpPlugin.getTuyaCommunityUrgentHelpInstance();
    }

    public static ITuyaCommunityCarService getCarService(String gwIv) {
        // The gwIv argument is passed to the car plugin as given.
        ITuyaCommunityCarPlugin carPlugin = PluginManager2.getPlugin(ITuyaCommunityCarPlugin.class);
        if (carPlugin == null)
            return null;
        return carPlugin.getTuyaCommunityCarInstance(gwIv);
    }

    public static ITuyaCommunityNeighborService getNeighborService(String gwId, String communityId) {
        // Both identifiers are forwarded to the plugin in the same order, gateway id first.
        ITuyaCommunityNeighborPlugin neighborPlugin = PluginManager2.getPlugin(ITuyaCommunityNeighborPlugin.class);
        if (neighborPlugin == null) {
            return null;
        }
        return neighborPlugin.getCommunityNeighborInstance(gwId, communityId);
    }

    public static ITuyaCommunityFaceService getFaceService() {
        // Face service getter with no arguments; a null lookup returns null.
        ITuyaCommunityFaceServicePlugin faceServicePlugin = PluginManager2.getPlugin(ITuyaCommunityFaceServicePlugin.class);
        if (faceServicePlugin == null) {
            return null;
        }
        return faceServicePlugin.getTuyaCommunityFaceServiceInstance();
    }


    /**
     * 获取request service实例
     */
    public static ITuyaSmartRequest getRequestService() {
        // The request instance comes from the device plugin, not the service plugin, so it is null
        // whenever the device plugin is missing.
        ITuyaCommunityDevicePlugin itemPlugin = PluginManager2.getPlugin(ITuyaCommunityDevicePlugin.class);
        if (itemPlugin == null) {
            return null;
        }
        return itemPlugin.getRequestInstance();
    }

    public static ITuyaCommunityCommonMobile getCommonMobileService() {
        // Returns the common mobile instance, or null when the plugin lookup fails.
        ITuyaCommunityCommonMobilePlugin commonMobilePlugin = PluginManager2.getPlugin(ITuyaCommunityCommonMobilePlugin.class);
        if (commonMobilePlugin == null)
            return null;
        return commonMobilePlugin.getTuyaCommunityCommonMobileInstance();
    }

    public static ITuyaCommunityVisualSpeak getVisualSpeakService() {
        // Last service getter, with the same null guard as the others.
        ITuyaCommunityVisualSpeakPlugin visualSpeakPlugin = PluginManager2.getPlugin(ITuyaCommunityVisualSpeakPlugin.class);
        if (visualSpeakPlugin == null)
            return null;
        return visualSpeakPlugin.getTuyaCommunityVisualSpeakInstance();
    }

    public static void prepare() {
    }

    /**
     * Returns the first x.y.z run found in raw, or null when there is none or matching throws. A
     * null raw makes matcher throw, which is caught, so the result is then null.
     */
    private static String extractVersion(String raw) {
        try {
            // Each part allows one or two digits. For example, "2.10.3-rc1" matches with group 1
            // equal to "2.10.3", and the trailing .* takes "-rc1".
            Pattern expr = Pattern.compile("(\\d{1,2}\\.\\d{1,2}\\.\\d{1,2}).*");
            Matcher matcher = expr.matcher(raw);
            // find scans forward instead of requiring a match at the start, so "v2.10.3" fails at
            // the "v" and then matches "2.10.3" from the next position.
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch(Exception e) {
            //nothing
        }
        // Reached when no match is found or when an exception was swallowed by the catch.
        return null;
    }

    /**
     * 返回x.y.z形式的版本号，无法提取时返回原始VERSION_NAME
     */
    public static String getVersionName() {
        // Stays null if any reflective step below throws.
        String version = null;
        try {
            // BuildConfig is looked up by name at runtime, so a missing class surfaces as a caught
            // exception and not as a compile error.
            Class<?> classType = Class.forName("com.tuya.community.android.main.BuildConfig");
            Field field = classType.getDeclaredField("VERSION_NAME");
            // Lets the field be read even if its declared access would otherwise block reflection.
            field.setAccessible(true);
            // The null receiver works because VERSION_NAME is read as a static field; a non-String
            // value fails the cast and also lands in the catch.
            version = (String)field.get(null);
        } catch (Exception e) {
            //nothing
        }
        // Null or empty versions skip extraction and are returned unchanged.
        if (!TextUtils.isEmpty(version)) {
            String matricVersion = extractVersion(version);
            // If extraction gives nothing, control falls through and the raw string is returned.
            // For example, "dev" has no x.y.z run and comes back as "dev".
            if (!TextUtils.isEmpty(matricVersion))
                return matricVersion;
        }
        // Yields the raw VERSION_NAME, or null when the reflective read failed.
        return version;
    }
}
