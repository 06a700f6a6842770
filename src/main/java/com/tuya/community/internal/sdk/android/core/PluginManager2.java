/*
 * Loads a fixed list of community feature plugins by class name through reflection, and keeps a
 * shared registry that maps service classes to implementation objects. On first use of the class,
 * the static initialiser creates each plugin and calls its configure method, where plugins call
 * registerService to fill the registry. init later creates a fresh instance of each plugin and
 * passes the Application to initApplication. getPlugin reads implementations back from the
 * registry by their exact service class. Plugin classes that cannot be found are skipped, so the
 * list may name plugins that are absent from a given build.
 */
package com.tuya.community.internal.sdk.android.core;

import android.app.Application;

import java.util.HashMap;

import unnamed.Tracer;

public class PluginManager2 {
    /**
     * Order matters: configure and initApplication run in list order. A later plugin that
     * registers the same service class replaces an earlier one.
     */
    private static String[] pluginClassNames = {"com.tuya.community.internal.sdk.android.user.plugin.CommunityUserPlugin",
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
            "com.tuya.smart.community.internal.sdk.android.smartdoor.plugin.CommunitySmartDoorPlugin",
            "com.tuya.community.internal.sdk.android.house.plugin.CommunityHousePlugin"};
    /**
     * Sized to the number of names (23), not the number of services, since a plugin may register
     * zero or several. This must stay declared above the static block, because static initialisers
     * run in text order. Otherwise configurePlugins would see null here, and every registerService
     * call would throw a NullPointerException that configurePlugins only prints.
     */
    private static final HashMap<Class, Object> pluginInstances = new HashMap<>(pluginClassNames.length);

    static {
        // Runs once, on first use of PluginManager2. Class initialisation completes before other
        // threads can use the class, so their getPlugin and init calls see the map only
        // after every loadable plugin's configure has returned.
        configurePlugins();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
    }

    /**
     * Returns the live map itself, not a copy, and registerService writes through it. HashMap is
     * unsynchronised, so any registration made after class initialisation must not race with
     * getPlugin.
     */
    public static HashMap getPluginInstances() {
        // The field is final, so this reference never changes even though the map's contents do.
        HashMap<Class, Object> instances = PluginManager2.pluginInstances;
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        return instances;
    }

    /**
     * Calling this static method first completes class initialisation, so every plugin's configure
     * has run before any initApplication call here. Each plugin is created anew with newInstance,
     * so the object that receives initApplication is not the one whose configure ran. Any state a
     * plugin needs in both calls must therefore be static or held in what it registered. Calling
     * init twice repeats the whole pass with new instances.
     */
    public static void init(Application application) {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();

        // A failure for one name is caught inside the loop, so the remaining plugins still get
        // initApplication; for example, if the third name throws, the other 22 still run.
        for (String className : pluginClassNames) {
            try {
                Class clazz = Class.forName(className);
                // newInstance needs an accessible no-argument constructor, and without one it
                // throws InstantiationException or IllegalAccessException. A class that does not
                // extend CommunityPlugin fails this cast with ClassCastException, which reaches
                // the generic catch, as do exceptions thrown by the constructor itself.
                CommunityPlugin plugin = (CommunityPlugin) clazz.newInstance();
                plugin.initApplication(application);
            } catch (ClassNotFoundException o) {
                // Unlike configurePlugins, a missing class is printed here, so an absent plugin
                // produces a stack trace on each init call while still being skipped.
                o.printStackTrace();
            } catch (InstantiationException o) {
                o.printStackTrace();
            } catch (IllegalAccessException o) {
                o.printStackTrace();
            } catch (Exception o) {
                // Only Exception subclasses are caught. An Error, such as
                // ExceptionInInitializerError from a plugin's static initialiser raised by
                // Class.forName, leaves the loop and init itself.
                o.printStackTrace();
            }
        }

        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
    }

    /**
     * Called only from the static block. Each plugin is created just to call configure and the
     * instance is then dropped, so anything it must keep has to go through registerService. This
     * runs while PluginManager2 is still initialising; registerService can still reach the map
     * from this same thread, because the JVM lets the initialising thread use the class and the
     * map is already assigned.
     */
    private static void configurePlugins() {
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();

        // This is the same array init walks, so both passes see identical names in identical
        // order.
        String[] classNames = pluginClassNames;

        for (String className : classNames) {
            try {
                // Class.forName loads and initialises the plugin class. An Error thrown there is
                // not caught, escapes the static block and fails PluginManager2's own
                // initialisation.
                Class clazz = Class.forName(className);
                CommunityPlugin o = (CommunityPlugin) clazz.newInstance();
                // Registrations happen inside configure, so a plugin whose configure throws
                // partway keeps whatever it registered before the throw, and the loop moves on to
                // the next name.
                o.configure();
            } catch (ClassNotFoundException e) {
            } catch (InstantiationException o) {
                o.printStackTrace();
            } catch (IllegalAccessException o) {
                o.printStackTrace();
            } catch (Exception o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * Looks up by the exact Class object used as the registration key, with no supertype or
     * subtype matching, so registering under an interface means callers must ask for that
     * interface. For example, registerService(IFoo.class, new FooImpl()) followed by
     * getPlugin(IFoo.class) returns the FooImpl, while getPlugin(FooImpl.class) returns null. The
     * cast is unchecked and erased, so a value of the wrong type surfaces as ClassCastException at
     * the caller's assignment, not here.
     */
    public static <T> T getPlugin(Class<T> serviceClass) {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        // HashMap.get returns null both for a missing key and for a key registered with null.
        // Class keys compare by identity, so same-named classes from different class loaders are
        // distinct keys.
        return (T) pluginInstances.get(serviceClass);
    }

    /**
     * Base type that every listed class must extend to load successfully. The manager's methods
     * invoke configure and initApplication on it, and the protected configure is reachable from
     * PluginManager2 because this class is nested inside it in the same package.
     */
    public abstract static class CommunityPlugin {
        /**
         * Invoked once per listed plugin during class initialisation, on an instance that is then
         * discarded; this is where a subclass calls registerService.
         */
        protected abstract void configure();

        /**
         * Receives the Application passed to init, on a separate instance created for that call,
         * after every configure call has finished.
         */
        public abstract void initApplication(Application application);

        protected abstract void execute();

        protected abstract void dependency();

        public <T> void dependsOn(T proxy) {
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
        }

        /**
         * Static, so configure can register without an instance. A later call with the same
         * serviceClass replaces the earlier value. A null serviceImpl is stored as given, and
         * getPlugin then returns null for that key.
         */
        protected static void registerService(Class serviceClass, Object serviceImpl) {
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            // put replaces an existing key, and registration follows the order of
            // pluginClassNames, so the last plugin in the array to register a class wins. For
            // example, if the 2nd and 9th names both register X, getPlugin(X) yields the 9th
            // plugin's object.
            PluginManager2.getPluginInstances().put(serviceClass, serviceImpl);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
        }
    }
}
