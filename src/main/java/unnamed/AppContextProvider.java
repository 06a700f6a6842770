/*
 * Static holder of the Application that init stores, with shortcuts to it and to ServiceManager
 * lookups; until init runs, every getter of the application returns null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** The application the app runs in, and its services; the app's start calls {@link #init}. */
public class AppContextProvider {
    private static Application application;
    private static final AppContextProvider instance = new AppContextProvider();

    protected AppContextProvider() {
    }

    /**
     * A later call replaces the stored application.
     */
    public static void init(Application app) {
        application = app;
    }

    public static AppContextProvider getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /** The screen in the foreground (a dialog can show over it), else the application. */
    public static Context getCurrentContext() {
        // Null when no screen is resumed, since ActivityStack clears it on pause, so the result
        // falls back to the application, itself null before init.
        Context current = ActivityStack.getCurrentActivity();
        return current != null ? current : application;
    }

    public static ServiceManager getServiceManager() {
        return ServiceManager.getInstance();
    }

    public static ServiceManager getServiceLocator() {
        return ServiceManager.getInstance();
    }

    /**
     * The three lookups make the same ServiceManager call; T is inferred at the call site, so a
     * wrong type fails with a cast error only where the result is used.
     */
    public static <T> T getService(String name) {
        return ServiceManager.getInstance().getService(name);
    }

    public static <T> T findService(String name) {
        return ServiceManager.getInstance().getService(name);
    }

    public static <T> T findServiceByName(String name) {
        return ServiceManager.getInstance().getService(name);
    }
}
