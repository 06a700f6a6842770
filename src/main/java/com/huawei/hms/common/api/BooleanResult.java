/*
 * Wraps a Status together with a boolean outcome as an immutable Result, with value equality over
 * both parts. The constructor refuses a null status, and equals and hashCode then rely on that
 * when they call methods on it without a null check. Equality and hashing are final and use the
 * same two fields, so equal objects produce equal hashes as long as Status keeps its own equals
 * and hashCode consistent. Each method interleaves calls to Tracer with its work, but the value a
 * method returns is fixed before those calls and returned unchanged.
 */
package com.huawei.hms.common.api;

import com.huawei.hms.common.internal.Preconditions;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

import unnamed.Tracer;

public class BooleanResult extends Result {
    /**
     * Non-null once construction finishes; compared in equals and folded into hashCode.
     */
    private final Status myStatus;
    /**
     * The boolean payload; getValue returns it, and it adds 0 or 1 to hashCode.
     */
    private final boolean resultValue;

    /**
     * Both fields are final and set only here, so an instance never changes after it is built.
     */
    public BooleanResult(Status myStatus, boolean resultValue) {
        // Runs before either assignment, so a null status is rejected before the object holds any
        // state.
        Preconditions.checkNotNull(myStatus, "status cannot be null");
        this.myStatus = myStatus;
        this.resultValue = resultValue;
    }

    /**
     * Identity returns true at once. Another BooleanResult, including a subclass because
     * instanceof is used, is equal only when both value and status match. Null and any other type
     * give false, since instanceof is false for null.
     */
    @Override
    public final boolean equals(Object obj) {
        // Never reassigned; it is only the result the ternary below yields when neither mismatch
        // test fires.
        boolean matches = true;
        if (this == obj) {
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            return true;
        }
        if (obj instanceof BooleanResult) {
            BooleanResult booleanResult = (BooleanResult) obj;
            // Reads the other object's value through getValue, so the Tracer calls inside that
            // method also run during a comparison. Example: values true and true with equal
            // statuses yield matches, which is true. Values true and false yield false without
            // comparing the statuses at all, because || stops at its first true operand.
            boolean equal = resultValue != booleanResult.getValue() || !myStatus.equals(booleanResult.getStatus()) ? false : matches;
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.step();
            Tracer.record(0);
            Tracer.step();
            return equal;
        }
        // Reached for null and for any object that is not a BooleanResult.
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        return false;
    }

    /**
     * Returns the status given to the constructor, which cannot be null because of the check
     * there.
     */
    @Override
    public Status getStatus() {
        return this.myStatus;
    }

    /**
     * Every caller, equals included, gets the boolean passed at construction, since the field is
     * final and never reassigned.
     */
    public boolean getValue() {
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        // Copied into a local between the two runs of Tracer calls; the local is what gets
        // returned.
        boolean value = this.resultValue;
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        return value;
    }

    /**
     * Final like equals, so a subclass cannot change one without the other and break their
     * pairing.
     */
    @Override
    public final int hashCode() {
        // Adds 127 to the status hash, multiplies by 77, then adds 1 for true and 0 for false, so
        // two results that differ only in value hash exactly 1 apart. Example: a status hash of 0
        // gives 127 * 77 = 9779, so true hashes to 9780 and false to 9779. Large status hashes
        // wrap around in int arithmetic without any error.
        int hash = (resultValue ? 1 : 0) + (myStatus.hashCode() + 127) * 77;
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        return hash;
    }
}
