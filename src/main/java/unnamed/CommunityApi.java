/*
 * Static facade over the community feature plugins: each accessor asks PluginManager2 for the
 * plugin registered under an interface class and, when one is present, returns the service object
 * that plugin exposes, forwarding any home id, scene id, plate number or family id unchanged. The
 * class holds no fields, so every accessor repeats the lookup on each call and caches nothing
 * between calls. One of the two init methods has to run before the accessors, because every lookup
 * goes through PluginManager2, which those methods initialise. The environment tag is written
 * last, into the service plugin's internal domain object.
 */
package unnamed;

import android.app.Application;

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
import com.tuya.community.android.home.api.ITuyaCommunityHome;
import com.tuya.community.android.home.api.ITuyaCommunityHomeManager;
import com.tuya.community.android.home.api.ITuyaCommunityHomeMemberService;
import com.tuya.community.android.home.api.ITuyaCommunityHomePlugin;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.community.android.push.api.ITuyaCommunityPush;
import com.tuya.community.android.push.api.ITuyaCommunityPushPlugin;
import com.tuya.community.android.scene.api.ITuyaCommunityScene;
import com.tuya.community.android.scene.api.ITuyaCommunitySceneManager;
import com.tuya.community.android.scene.api.ITuyaCommunityScenePlugin;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCall;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCallPlugin;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpPlugin;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpService;
import com.tuya.community.android.user.api.ITuyaCommunityUser;
import com.tuya.community.android.user.api.ITuyaCommunityUserPlugin;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakManager;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakPlugin;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderService;
import com.tuya.community.internal.sdk.android.core.PluginManager2;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;

/**
 * 社区各模块API统一入口，插件未加载时返回 null
 */
public class CommunityApi {


    /**
     * Initialises the home SDK first, then the service locator and router, and only then sets the
     * environment tag; setEnvironment looks up a plugin through PluginManager2, so it must run
     * after PluginManager2.init or the tag is silently dropped.
     */
    public static void init(Application app, String environmentTag) {
        TuyaHomeSdk.init(app);
        PluginManager2.init(app);
        RouterManager.init();
        setEnvironment(environmentTag);
    }

    /**
     * Same setup order as init, except that the home SDK receives the access id and secret. The
     * plugin manager and router still follow it, and the environment tag is still set last so that
     * its plugin lookup can succeed.
     */
    public static void initWithEndpoints(Application app, String accessId, String accessSecret, String environmentTag) {
        TuyaHomeSdk.init(app, accessId, accessSecret);
        PluginManager2.init(app);
        RouterManager.init();
        setEnvironment(environmentTag);
    }

    /**
     * Only forwards the flag to the home SDK; nothing in this class reads or stores it.
     */
    public static void setDebugMode(boolean isDebug) {
        TuyaHomeSdk.setDebugMode(isDebug);
    }

    /**
     * Only tears down the home SDK; PluginManager2 and RouterManager are not reset here.
     */
    public static void destroy() {
        TuyaHomeSdk.onDestroy();
    }

    /**
     * Writes the tag through the service plugin's internal domain accessor, not through the
     * getServiceDomainInstance accessor that getServiceDomain returns. With no service plugin
     * registered the method does nothing and reports no error, so a missing tag is the only sign
     * of a wrong load order.
     */
    private static void setEnvironment(String environmentTag) {
        ITuyaCommunityServicePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        if (plugin != null) {
            plugin.getServiceDomainInternalInstance().setEnvironmentTag(environmentTag);
        }
    }

    /**
     * The user plugin hands back its own instance, so no argument is needed; a null result means
     * the user plugin is not registered.
     */
    public static ITuyaCommunityUser getUser() {
        ITuyaCommunityUserPlugin plugin = PluginManager2.getPlugin(ITuyaCommunityUserPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityUserInstance();
    }

    /**
     * The home plugin backs three accessors here: this one, getHome and getMemberService. All
     * three become null together when that plugin is not registered.
     */
    public static ITuyaCommunityHomeManager getHomeManager() {
        ITuyaCommunityHomePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityHomePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunityHomeManager();
    }

    /**
     * The home id is passed unchanged to the plugin's per-home factory, so getHome(42L) yields
     * whatever the plugin builds for id 42. No range or existence check on the id happens here.
     */
    public static ITuyaCommunityHome getHome(long home) {
        ITuyaCommunityHomePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityHomePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.newCommunityHomeInstance(home);
    }

    /**
     * The device plugin backs this accessor, getDeviceDataManager and getRequest, so all three
     * become unavailable together.
     */
    public static ITuyaCommunityDevice getDevice() {
        ITuyaCommunityDevicePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityDevicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityDeviceInstance();
    }

    /**
     * Uses the same device plugin as getDevice, but returns its data object rather than its device
     * object.
     */
    public static ITuyaCommunityDataManager getDeviceDataManager() {
        ITuyaCommunityDevicePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityDevicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getDataInstance();
    }

    /**
     * The scene id is forwarded untouched to the scene plugin's factory, which is the same plugin
     * that getSceneManager uses.
     */
    public static ITuyaCommunityScene getScene(String id) {
        ITuyaCommunityScenePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityScenePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.newSceneInstance(id);
    }

    public static ITuyaCommunitySceneManager getSceneManager() {
        ITuyaCommunityScenePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityScenePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunitySceneManager();
    }

    /**
     * Property, H5 link, service configuration list, service domain and setEnvironment all depend
     * on the service plugin, so one missing plugin disables all five.
     */
    public static ITuyaCommunityProperty getProperty() {
        ITuyaCommunityServicePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityPropertyInstance();
    }

    /**
     * Resolved through the smart-call plugin's interface class and that plugin's own instance
     * method.
     */
    public static ITuyaCommunitySmartCall getSmartCall() {
        ITuyaCommunitySmartCallPlugin plugin = PluginManager2.getPlugin(ITuyaCommunitySmartCallPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunitySmartCallInstance();
    }

    /**
     * Resolved through the visual-speak plugin; a null return means that plugin is not registered.
     */
    public static ITuyaCommunityVisualSpeakManager getVisualSpeakManager(){
        ITuyaCommunityVisualSpeakPlugin plugin = PluginManager2.getPlugin(ITuyaCommunityVisualSpeakPlugin.class);
        if(plugin == null){
            return null;
        }
        return plugin.getTuyaCommunityVisualSpeakManager();
    }

    /**
     * Push support has its own plugin and depends on no other plugin used here.
     */
    public static ITuyaCommunityPush getPush() {
        ITuyaCommunityPushPlugin plugin = PluginManager2.getPlugin(ITuyaCommunityPushPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunityPushInstance();
    }

    /**
     * The generic request object comes from the device plugin, not from a separate request plugin,
     * so it is null whenever device support is missing.
     */
    public static ITuyaSmartRequest getRequest() {
        ITuyaCommunityDevicePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityDevicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getRequestInstance();
    }

    public static ITuyaCommunityH5Link getH5Link() {
        ITuyaCommunityServicePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunityH5LinkInstance();
    }

    public static ITuyaCommunityServiceConfigurationList getServiceConfigurationList() {
        ITuyaCommunityServicePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getServiceConfigurationListInstance();
    }

    /**
     * Returns the service plugin's public domain accessor. setEnvironment writes the tag through a
     * different, internal accessor of the same plugin.
     */
    public static ITuyaCommunityServiceDomain getServiceDomain() {
        ITuyaCommunityServicePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getServiceDomainInstance();
    }

    /**
     * Member service comes from the home plugin, the same plugin that getHomeManager and getHome
     * use.
     */
    public static ITuyaCommunityHomeMemberService getMemberService() {
        ITuyaCommunityHomePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityHomePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunityMemberInstance();
    }

    /**
     * The plate number goes to the car plugin, which supplies a service for that plate. A null or
     * empty plate is not checked here.
     */
    public static ITuyaCommunityCarService getCar(String plateNumber) {
        ITuyaCommunityCarPlugin plugin = PluginManager2.getPlugin(ITuyaCommunityCarPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityCarInstance(plateNumber);
    }

    public static ITuyaCommunityFaceService getFaceService() {
        ITuyaCommunityFaceServicePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityFaceServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityFaceServiceInstance();
    }

    /**
     * The picture manager is whatever the common plugin returns from its common-instance method.
     */
    public static ITuyaCommunityPictureManager getPictureManager() {
        ITuyaCommunityCommonPlugin plugin = PluginManager2.getPlugin(ITuyaCommunityCommonPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunityCommonInstance();
    }

    /**
     * Served by the common-mobile plugin, which is a different plugin from the common plugin
     * behind getPictureManager.
     */
    public static ITuyaCommunityCommonMobile getCommonMobile() {
        ITuyaCommunityCommonMobilePlugin plugin = PluginManager2.getPlugin(ITuyaCommunityCommonMobilePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityCommonMobileInstance();
    }

    public static ITuyaCommunityWorkOrderService getWorkOrderService() {
        ITuyaCommunityWorkOrderPlugin plugin = PluginManager2.getPlugin(ITuyaCommunityWorkOrderPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityWorkOrderInstance();
    }

    /**
     * Both ids are handed on in the order familyId, neighborId. Because both are Strings, swapped
     * arguments still compile.
     */
    public static ITuyaCommunityNeighborService getNeighborService(String familyId, String neighborId) {
        ITuyaCommunityNeighborPlugin plugin = PluginManager2.getPlugin(ITuyaCommunityNeighborPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunityNeighborInstance(familyId, neighborId);
    }

    public static ITuyaCommunityFeedback getFeedback() {
        ITuyaCommunityFeedbackPlugin plugin = PluginManager2.getPlugin(ITuyaCommunityFeedbackPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityFeedbackInstance();
    }

    public static ITuyaCommunityUrgentHelpService getUrgentHelpService() {
        ITuyaCommunityUrgentHelpPlugin plugin = PluginManager2.getPlugin(ITuyaCommunityUrgentHelpPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityUrgentHelpInstance();
    }

    /**
     * The security service and the alarm service below come from one security plugin, and each is
     * built for the given family id.
     */
    public static ITuyaCommunitySecurityService getSecurityService(String familyId) {
        ITuyaCommunitySecurityPlugin plugin = PluginManager2.getPlugin(ITuyaCommunitySecurityPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunitySecurityServiceInstance(familyId);
    }

    /**
     * Same plugin lookup as getSecurityService, but it asks the plugin for the alarm service for
     * the family id.
     */
    public static ITuyaCommunitySecurityAlarmService getSecurityAlarmService(String familyId) {
        ITuyaCommunitySecurityPlugin plugin = PluginManager2.getPlugin(ITuyaCommunitySecurityPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunitySecurityAlarmServiceInstance(familyId);
    }

}
