/*
 * Reads the calling app's display label, package name and version name from Android's
 * PackageManager. The one-argument getAppName and getVersionName take the package name from the
 * Context through getPackageName and hand it to their two-argument overloads. Those overloads
 * query the PackageManager with flags 0. Failures inside the lookups are caught, their stack trace
 * printed, and null returned, so callers must accept null. Nothing is cached, so each call queries
 * the PackageManager again, and the methods share no state.
 */
package com.tuya.smart.camera.utils.chaos;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import unnamed.Tracer;

/**
 * Declares no fields; each method's result depends only on its arguments and on what the system
 * PackageManager reports at the moment of the call.
 */
public class SdkAppUtils
{
    /**
     * Returns the label of the app that owns the context, or null when the lookup in the
     * two-argument overload fails; a null context throws from getPackageName before any catch is
     * reached.
     */
    public static String getAppName(Context context)
    {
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
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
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
        Tracer.tick();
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
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        // The package comes from the context itself, so the label returned is the one of whatever
        // app the context belongs to.
        String packageName = getPackageName(context);
        return getAppName(context, packageName);
    }

    /**
     * Loads the user-visible label of package s; s may name any package the PackageManager can
     * see, not only the app owning the context.
     */
    public static String getAppName(Context context, String s) {
        String s1 = null;
        // Called outside the try, so a null context throws NullPointerException to the caller
        // instead of returning null, unlike getVersionName(Context, String).
        PackageManager packagemanager = context.getPackageManager();
        try {
            // Flags 0 fetch only the basic ApplicationInfo, which is all loadLabel needs; a
            // package name the system doesn't know throws PackageManager.NameNotFoundException
            // here.
            ApplicationInfo applicationinfo = packagemanager.getApplicationInfo(s, 0);
            // loadLabel returns a CharSequence and falls back to the package name when no label is
            // set; toString drops any styling so a plain String is returned.
            s1 = applicationinfo.loadLabel(packagemanager).toString();
        } catch (Exception exception) {
            exception.printStackTrace();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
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
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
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
            return null;
        }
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
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        // Reached only when both calls in the try succeeded, so s1 holds the loaded label here.
        return s1;
    }

    /**
     * Returns the context's package name directly with no fallback; a null context throws
     * NullPointerException.
     */
    public static String getPackageName(Context context) {
        String s;
        s = context.getPackageName();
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
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        return s;
    }

    /**
     * Returns the version name of the app that owns the context, or null when the lookup in the
     * two-argument overload fails.
     */
    public static String getVersionName(Context context) {
        Tracer.tick();
        Tracer.mark(0);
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
        Tracer.mark(0);
        String s = getPackageName(context);
        String versionName = getVersionName(context, s);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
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
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        return versionName;
    }

    /**
     * Reads versionName straight from the PackageInfo of package s; flags 0 skip every optional
     * section, since only this field is used.
     */
    public static String getVersionName(Context context, String s) {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        try {
            // Unlike in getAppName, getPackageManager sits inside the try, so a null context is
            // caught here too and yields null rather than an exception.
            PackageManager packagemanager = context.getPackageManager();
            PackageInfo packageinfo = packagemanager.getPackageInfo(s, 0);
            return packageinfo.versionName;
        } catch (Exception exception) {
            // Any failure, including an unknown package name, prints the trace and returns null.
            exception.printStackTrace();
            return null;
        }
    }
}
