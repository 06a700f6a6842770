/*
 * Holds one door-opening record: its id, the address and name of the access control point, the
 * direction of passage and the unlock time. Each value sits in its own private field with a getter
 * and a setter, and nothing ties the fields to one another, so callers may fill them in any order.
 * Several accessors also call Tracer.mark() and Tracer.record(0) around the field access. Where
 * the field is read or written relative to those calls decides which value a caller sees if one of
 * the calls throws.
 */
package com.tuya.community.android.smartdoor.bean;

import unnamed.AccessDirection;
import unnamed.Tracer;

/**
 * Plain mutable holder with no constructor of its own, so after the default constructor the
 * strings and direction are null and accessTime is zero until their setters run. No setter checks
 * its argument.
 */
public class TuyaCommunitySmartDoorOpenRecordBean {

    /**
     * 开门记录id
     */
    private String accessLogId;
    /**
     * 门禁地址
     */
    private String accessControlAddress;
    /**
     * 门禁名称
     */
    private String accessControlName;
    /**
     * 门的通行方向
     */
    private AccessDirection accessDirection;
    /**
     * 门的开锁时间
     */
    private long accessTime;

    /**
     * Returns the stored id as it is, which is null if setAccessLogId was never called or was
     * given null.
     */
    public String getAccessLogId() {
        return accessLogId;
    }

    /**
     * Assigns the field before any Tracer call, so the new id is already stored, and returned by
     * getAccessLogId, even if one of the later calls throws.
     */
    public void setAccessLogId(String accessLogId) {
        this.accessLogId = accessLogId;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
    }

    /**
     * Reads the field only at the return, after all the Tracer calls, so it returns whatever the
     * field holds at that moment rather than at entry.
     */
    public String getAccessControlAddress() {
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        return accessControlAddress;
    }

    /**
     * Writes the field midway through its calls. The calls above it run while the old address is
     * still stored, and if one of them throws the field keeps its old value. The calls below it
     * run once the new address is in place.
     */
    public void setAccessControlAddress(String accessControlAddress) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        this.accessControlAddress = accessControlAddress;
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
    }

    /**
     * Plain accessor with no Tracer calls; the name comes back exactly as stored, null included.
     */
    public String getAccessControlName() {
        return accessControlName;
    }

    /**
     * Stores the reference directly with no trimming or null check, so an empty or null name is
     * kept as given.
     */
    public void setAccessControlName(String accessControlName) {
        this.accessControlName = accessControlName;
    }

    /**
     * Returns the stored time unchanged. It is zero until setAccessTime runs, and no range or sign
     * check is applied anywhere in this class.
     */
    public long getAccessTime() {
        return accessTime;
    }

    /**
     * Assigns the field only after every Tracer call has returned. If one of them throws,
     * accessTime keeps its previous value, so getAccessTime never sees a half-finished update from
     * this method.
     */
    public void setAccessTime(long accessTime) {
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        this.accessTime = accessTime;
    }

    /**
     * Copies the field into a local first, and nothing after that touches the local. The direction
     * returned is therefore the one stored on entry, even if the field changes while the Tracer
     * calls run.
     */
    public AccessDirection getAccessDirection() {
        AccessDirection accessDirection = this.accessDirection;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        return accessDirection;
    }

    /**
     * Stores the direction with no Tracer calls and no null check; a null passed here is later
     * returned by getAccessDirection.
     */
    public void setAccessDirection(AccessDirection accessDirection) {
        this.accessDirection = accessDirection;
    }
}
