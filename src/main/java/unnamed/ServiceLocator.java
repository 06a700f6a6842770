/*
 * Central registry and loader for the community SDK's plugins and the app's services. When the
 * class loads, the static block instantiates each named plugin class by reflection and calls its
 * configure. Plugins there register interface-to-instance pairs through registerService into the
 * map shared with PluginManager2, and getPlugin reads that map. initPlugins must be called later
 * with the Application to run each plugin's initApplication. The Class overload of getService
 * checks PluginManager2 first and then ServiceManager by class name.
 */
package unnamed;

import android.app.Application;

import com.tuya.community.internal.sdk.android.core.PluginManager2;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;

import java.util.HashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ServiceLocator {

    /**
     * Base for reflectively loaded plugins: configure runs when ServiceLocator loads and
     * initApplication runs from initPlugins, each on its own fresh instance.
     */
    public abstract static class CommunityPlugin {

        protected abstract void dependency();

        protected static void registerService(Class interfaceClass, Object ins) {
            // A later registration for the same interface replaces the earlier one, as HashMap.put
            // does.
            pluginInstances.put(interfaceClass,ins);
        }

        protected abstract void configure();

        protected abstract void execute();

        public abstract void initApplication(Application application);

        public <T> void dependsOn(T plugin){

        }
    }

    /** A plugin of the SDK's plugin registry, under the name most plugins use for it. */
    public abstract static class Plugin extends PluginManager2.CommunityPlugin {
    }

    /**
     * Plugins load in this array's order for both configure and initApplication, so a plugin later
     * in the array overwrites an earlier one's registration of the same interface.
     */
    private static String[] pluginClassNames = new String[]{
            "com.tuya.community.internal.sdk.android.user.plugin.CommunityUserPlugin",
            "com.tuya.community.internal.sdk.android.home.plugin.CommunityHomePlugin",
            "com.tuya.community.internal.sdk.android.device.plugin.CommunityDevicePulgin",
            "com.tuya.community.internal.sdk.android.smartcall.plugin.CommunitySmartCallPlugin",
            "com.tuya.community.internal.sdk.android.visualspeak.plugin.CommunityVisualSpeakPlugin",
            "com.tuya.community.internal.sdk.android.scene.plugin.CommunityScenePlugin",
            "com.tuya.community.internal.sdk.android.push.plugin.CommunityPushPlugin",
            "com.tuya.community.internal.sdk.android.communityservice.plugin.CommunityServicePlugin",
            "com.tuya.smart.community.internal.sdk.android.common.plugin.CommunityCommonPlugin",
            "com.tuya.community.internal.sdk.android.publicmonitor.plugin.CommunityPublicMonitorPlugin",
            "com.tuya.community.internal.sdk.android.faceservice.plugin.CommunityFaceService",
            "com.tuya.community.internal.sdk.android.workorder.plugin.CommunityWorkOrderPlugin",
            "com.tuya.community.internal.sdk.android.commonmobile.plugin.CommunityCommonMobilePlugin",
            "com.tuya.community.internal.sdk.android.homebanner.plugin.CommunityHomeBannerPlugin",
            "com.tuya.community.internal.sdk.android.visitor.plugin.CommunityVisitorPlugin",
            "com.tuya.community.internal.sdk.android.housesecurity.plugin.CommunityHouseSecurityPlugin",
            "com.tuya.community.internal.sdk.android.car.plugin.CommunityCarPlugin",
            "com.tuya.smart.community.internal.sdk.android.neighbor.plugin.CommunityNeighborPlugin",
            "com.tuya.smart.community.internal.sdk.android.feedback.plugin.CommunityFeedbackPlugin",
            "com.tuya.community.internal.sdk.android.urgenthelp.plugin.CommunityUrgentHelpPlugin",
            "com.tuya.community.internal.sdk.android.communitysecurity.plugin.CommunitySecurityPlugin",
    };

    /**
     * This is the map object PluginManager2 exposes, so registerService entries are visible
     * through both; it must be assigned before the static block below, which its textual position
     * guarantees.
     */
    private static final HashMap<Class, Object> pluginInstances = PluginManager2.getPluginInstances();

    static {
        // Runs once, when ServiceLocator is first used, for example by the first getPlugin call.
        configurePlugins();
    }

    public static <T> T getPlugin(final Class<T> class4Plugin) {
        // Unchecked cast; returns null when no plugin registered the class.
        return (T) pluginInstances.get(class4Plugin);
    }

    private static void configurePlugins(){
        for (String clazz : pluginClassNames) {
            try {
                // Needs an accessible no-argument constructor; other failures, such as a failed
                // cast, are printed and the loop moves on to the next name.
                Class<?> pluginClass = Class.forName(clazz);
                CommunityPlugin plugin = (CommunityPlugin) pluginClass.newInstance();
                plugin.configure();
            } catch (ClassNotFoundException ignored) {
            /*
             * 代码中没有加入某个插件时，不抛异常。
             */
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Each call creates new instances rather than reusing the ones configured at load, and a class
     * missing from the build prints a stack trace here, unlike in configurePlugins.
     */
    public static void initPlugins(Application application){
        for (String clazz : pluginClassNames) {
            try {
                Class<?> pluginClass = Class.forName(clazz);
                CommunityPlugin plugin = (CommunityPlugin) pluginClass.newInstance();
                plugin.initApplication(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The service registered under the class's name, or null: the app's services by their Kotlin class. */
    public static <T> T getService(KClass<T> serviceClass) {
        // Converts the Kotlin class to its Java class name; for example, a class com.x.Foo is
        // looked up under the name com.x.Foo.
        return ServiceManager.getInstance().findService(JvmClassMappingKt.getJavaClass(serviceClass).getName());
    }

    /** The SDK plugin registered for the interface (the registry its plugins fill), else the app's service of that name. */
    public static <T> T getService(Class<T> serviceClass) {
        // The plugin registry wins over ServiceManager when both hold the interface.
        T plugin = PluginManager2.getPlugin(serviceClass);
        return plugin != null ? plugin : ServiceManager.getInstance().<T>findService(serviceClass.getName());
    }

    public static <T> T find(KClass<T> serviceClass) {
        // Alias of getService(KClass); get and findService below behave the same way.
        return getService(serviceClass);
    }

    public static <T> T get(KClass<T> serviceClass) {
        return getService(serviceClass);
    }

    /** A registered service by name. */
    public static <T> T getService(String name) {
        return ServiceManager.getInstance().getService(name);
    }

    public static void log(String message) {
        // Logged at debug level under the fixed tag DeviceList.
        L.d("DeviceList", message);
    }

    /** Whether a card belongs to no room of the home. */
    public static boolean isUnassigned(HomeItemUIBean item) {
        // True for a null room list as well as an empty one; a card with any room counts as
        // assigned.
        return item.getRoomBelongList() == null || item.getRoomBelongList().isEmpty();
    }

    public static <T> T findService(KClass<T> serviceClass) {
        return getService(serviceClass);
    }
}
