/*
 * Defines a checked exception that wraps a Status. It fixes its message as "<code>: <message>"
 * once, at construction, and exposes the wrapped Status through getters that read it again on
 * every call. The constructor must be given a non-null Status, because formatting the message
 * dereferences it before the field is assigned. The Tracer calls in the getters run after or
 * before reading mStatus and do not alter what is returned.
 */
package com.google.android.gms.common.api;

import unnamed.Tracer;

public class ApiException extends Exception {
    /**
     * Protected so that subclasses can reach the Status directly. It is final, so it always refers
     * to the object given to the constructor.
     */
    @Deprecated
    protected final Status mStatus;

    /**
     * Java requires the super call first, so buildMessage runs before mStatus is set. A null
     * status fails there with a NullPointerException at status.getStatusCode(), before any field
     * is assigned.
     */
    public ApiException(Status status) {
        super(buildMessage(status));
        this.mStatus = status;
    }

    // Formats the status as "<code>: <message>", using an empty message when none is set.
    private static String buildMessage(Status status) {
        // For example, code 7 with message "network error" yields "7: network error", while code 7
        // with no message yields "7: " with a trailing space.
        int statusCode = status.getStatusCode();
        String statusMessage;
        // getStatusMessage is called twice, once for the null test and once for the value. The
        // empty-string fallback keeps the word "null" out of the exception message.
        if (status.getStatusMessage() != null) {
            statusMessage = status.getStatusMessage();
        } else {
            statusMessage = "";
        }
        // statusMessage can no longer be null here, so valueOf returns it unchanged. The extra 13
        // is only an initial capacity: 2 for ": " plus 11 for the longest int text, "-2147483648".
        // The builder still grows if the estimate is short.
        int length = String.valueOf(statusMessage).length();
        return new StringBuilder(length + 13).append(statusCode).append(": ").append(statusMessage).toString();
    }

    /**
     * Delegates to the wrapped Status on every call instead of caching the code. It agrees with
     * the code in getMessage() as long as the Status reports the same code it did at construction.
     */
    public int getStatusCode() {
        // Read before the Tracer calls, so they cannot change the returned code.
        int statusCode = mStatus.getStatusCode();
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
        Tracer.trace(0);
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
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        return statusCode;
    }

    /**
     * Unlike the exception message, this returns the Status message as the Status reports it. It
     * can be null where getMessage() shows an empty text after the code.
     */
    @Deprecated
    public String getStatusMessage() {
        // No empty-string fallback is applied here, so callers must handle null themselves.
        String statusMessage = mStatus.getStatusMessage();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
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
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        return statusMessage;
    }

    /**
     * Returns the same Status reference that was given to the constructor, not a copy. Subclasses
     * reading mStatus directly see the identical object.
     */
    public Status getStatus() {
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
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
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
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
        Tracer.step();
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
        Tracer.trace(0);
        Tracer.trace(0);
        // mStatus is final, so this read after the Tracer calls returns the constructor's
        // argument.
        Status status = this.mStatus;
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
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
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.step();
        Tracer.step();
        Tracer.trace(0);
        Tracer.step();
        Tracer.trace(0);
        Tracer.trace(0);
        return status;
    }
}
