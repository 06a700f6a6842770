/*
 * Carries the result of a car-number check as an error message, an integer operation type and a
 * success flag, each set and read through its own accessor. The success flag has two getters,
 * getSuccess and isSuccess, and both return the same field, so callers see the same value
 * whichever one they use. No method reads more than one field and no setter validates its input,
 * so a result can hold success true together with an error message.
 */
package com.tuya.community.android.car.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

import unnamed.Tracer;

@Keep
public class VerifyCarNumResultBean implements Serializable {
    /**
     * Null until setErrMsg is called; nothing in the class clears it or ties it to the success
     * flag.
     */
    private String errMsg;
    /**
     * Defaults to 0 until setOpType runs. Any int is accepted, and its meaning is not defined in
     * this class.
     */
    private int opType;
    /**
     * Defaults to false, so a freshly created bean whose setter has not been called reads as
     * unsuccessful.
     */
    private boolean success;

    /**
     * Returns the message from a single field read. Because the value is copied to a local partway
     * through, a write from another thread during the later Tracer calls does not change what this
     * call returns.
     */
    public String getErrMsg() {
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
        String errMsg = this.errMsg;
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
return errMsg;
    }

    /**
     * Unlike the other getters, this one reads the field at the return statement itself, after all
     * of its Tracer calls have run.
     */
    public int getOpType() {
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
        return this.opType;
    }

    /**
     * The flag is read first and returned unchanged. It matches isSuccess, because both read the
     * same field.
     */
    public boolean getSuccess() {
        boolean success = this.success;
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
return success;
    }

    /**
     * This is the is-prefixed boolean getter that JavaBeans naming uses, alongside getSuccess. The
     * field is read after most of the Tracer calls, and the value is held in a local until the
     * return.
     */
    public boolean isSuccess() {
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
        boolean success = this.success;
Tracer.trace();

Tracer.mark(0);
Tracer.trace();
return success;
    }

    /**
     * The store sits between two long runs of Tracer calls. A throw from the first run leaves the
     * old message, while a throw from the second run exits after the new message is already
     * stored.
     */
    public void setErrMsg(String errMsg) {
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
this.errMsg = errMsg;
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
    }

    /**
     * The new value is stored only after every Tracer call in the method has returned, so an
     * exception from any of them leaves the previous opType in place.
     */
    public void setOpType(int opType) {
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
        this.opType = opType;
    }

    /**
     * The flag is written before any Tracer call. A later call that throws therefore leaves the
     * new value stored, even though the method did not complete normally.
     */
    public void setSuccess(boolean success) {
this.success = success;
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
    }
}
