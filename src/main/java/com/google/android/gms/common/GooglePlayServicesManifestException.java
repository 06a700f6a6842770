/*
 * Defines an unchecked exception, an IllegalStateException, that carries an actual version number
 * fixed when it is built, next to an expected version read from
 * GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE. A handler can read both numbers
 * and compare them. The class is marked @KeepName so that its class name is kept as written. The
 * getters have no other dependencies, and the Tracer calls inside them never touch the values they
 * return.
 */
package com.google.android.gms.common;

import com.google.android.gms.common.annotation.KeepName;

import unnamed.Tracer;

@KeepName
public class GooglePlayServicesManifestException extends IllegalStateException {
    /**
     * Set once in the constructor and final afterwards. No range check is made, so any int,
     * including zero or a negative number, is stored as given.
     */
    private final int actualVersion;

    /**
     * The message goes to IllegalStateException unchanged. The version is not compared with the
     * expected one here; callers do that themselves.
     */
    public GooglePlayServicesManifestException(int actualVersion, String message) {
        super(message);
        this.actualVersion = actualVersion;
    }

    /**
     * The expected version is read from the shared constant on each call and is not stored in the
     * instance. Every instance reports the same number whatever actualVersion it holds.
     */
    public int getExpectedVersion() {
        // The constant is copied into a local before the Tracer calls run. Since it is a primitive
        // int, nothing those calls do can change what is returned.
        int expectedVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        return expectedVersion;
    }

    /**
     * Returns exactly the number passed to the constructor, with no adjustment or clamping.
     */
    public int getActualVersion() {
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        // The field is final, so reading it after the Tracer calls still yields the constructor's
        // value.
        int actualVersion = this.actualVersion;
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        return actualVersion;
    }
}
