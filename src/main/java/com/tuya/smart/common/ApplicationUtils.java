/*
 * Supplies the process-wide Application and builds activator controllers. Loading the class
 * registers the Bouncy Castle provider first in the security provider list. getApplication finds
 * the Application once by reflection on the framework's ActivityThread and caches it in a static
 * field. The three factory methods each wrap their argument in a new ActivatorController
 * implementation.
 */
package com.tuya.smart.common;

import android.app.Application;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Security;

public class ApplicationUtils {
    /**
     * A value already stored here, from any caller, is returned as is and the reflective lookup is
     * skipped.
     */
    public static Application application;

    static {
        // Position 1 makes this provider preferred over built-in ones; if it is already installed,
        // the call changes nothing.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    public synchronized static Application getApplication() {
        if (application == null) {
            Application application1 = null;
            try {
                // Reads the process application from the ActivityThread via reflection
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Method method = cls.getDeclaredMethod("currentActivityThread");
                Field field = cls.getDeclaredField("mInitialApplication");
                field.setAccessible(true);
                Object activityThread = method.invoke(null);
                application1 = (Application) field.get(activityThread);

            } catch (Exception e) {
                // On any reflection failure the field keeps its value, so the result stays null
                // and the next call tries again.
                application1 = application;
            }
            application = application1;
        }
        return application;
    }

    public static ActivatorController createSessionHandler(SearchState sessionState) {
        return new LegacySessionHandler(sessionState);
    }

    public static ActivatorController createLegacySessionHandler(SearchState sessionState) {
        return new BleConnectionController(sessionState);
    }

    public static ActivatorController createSigMeshProvisioningActivator(SigMeshActivatorParams tuyaDeviceActivatorBaseContext) {
        return new SigMeshProvisioningActivator(tuyaDeviceActivatorBaseContext);
    }
}
