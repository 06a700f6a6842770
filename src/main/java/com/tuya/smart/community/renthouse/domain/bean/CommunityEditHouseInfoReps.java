/*
 * Holds the three values of a reply to an edit of a rented house: an id, a message and a success
 * flag, each kept in a private field behind a getter and setter. No method checks its input, so
 * null and empty strings are stored and returned as given, and every field starts as null until
 * set. Most accessors also call Tracer.mark and Tracer.record(0) around the field access, but no
 * result of those calls feeds any value read or written. The position of the field access among
 * them matters only when a Tracer call throws.
 */
package com.tuya.smart.community.renthouse.domain.bean;

import unnamed.Tracer;

public class CommunityEditHouseInfoReps {

    /**
     * Id stored by setHouseRentId and returned by getHouseRentId; it is null until set and is
     * never checked for format or emptiness.
     */
    private String houseRentId;
    private String msg;
    /**
     * Boxed flag, so it has three states: null when never set, TRUE or FALSE; a caller that
     * unboxes a null into a boolean gets a NullPointerException.
     */
    private Boolean success;

    public String getHouseRentId() {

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
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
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
		// The field is read once into a local here, so the value returned is the one seen at this
		// point, whatever the Tracer calls after it do.
		String houseRentId = this.houseRentId;
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		return houseRentId;
	}

    public void setHouseRentId(String houseRentId) {

		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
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
		Tracer.mark();
		Tracer.mark();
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
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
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
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		// The assignment sits between two runs of Tracer calls; if any call before it throws, the
		// old id stays in place.
		this.houseRentId = houseRentId;
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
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
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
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
		Tracer.mark();
		Tracer.record(0);
	}

    public String getMsg() {

		return this.msg;
	}

    public void setMsg(String msg) {

		Tracer.record(0);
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
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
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
		// Assigned last, so an exception from any Tracer call above leaves msg unchanged.
		this.msg = msg;
	}

    public Boolean getSuccess() {

		// Read before any Tracer call, so the result is the flag as it was on entry, which may be
		// null.
		Boolean success = this.success;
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
		Tracer.mark();
		Tracer.mark();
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
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		return success;
	}

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
