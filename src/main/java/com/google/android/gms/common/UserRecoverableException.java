/*
 * Defines a checked exception that pairs a message with an Android Intent, passed to the
 * constructor, that a caller can launch to let the user resolve the problem. getIntent hands out a
 * new Intent made with the Intent copy constructor rather than the stored object. Callers that
 * change the returned intent's extras or flags therefore leave the stored one unchanged for later
 * calls.
 */
package com.google.android.gms.common;

import android.content.Intent;

import unnamed.Tracer;

public class UserRecoverableException extends Exception {
    /**
     * Held privately and only ever exposed through getIntent, which returns a copy each time.
     */
    private final Intent intent;

    /**
     * Neither argument is checked. A null intent is stored as is, and it only reaches the Intent
     * copy constructor when getIntent is called.
     */
    public UserRecoverableException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    /**
     * Each call builds a fresh Intent, so two calls return distinct objects with equal contents
     * rather than the same reference.
     */
    public Intent getIntent() {
        // The copy is taken first and kept in a local. The Tracer calls that follow cannot swap
        // which object is returned.
        Intent intent = new Intent(this.intent);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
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
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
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
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        return intent;
    }
}
