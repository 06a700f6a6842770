/*
 * Stands in for the security library's native loader (it checks a library before it loads it): this one
 * loads the named library the plain way.
 */
package com.tuya.smart.security.load;

public final class TuyaLibraryLoader {
    private TuyaLibraryLoader() {
    }

    public static void securityLoadLibrary(String libraryName) {
        System.loadLibrary(libraryName);
    }
}
