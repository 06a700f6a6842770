/*
 * Carries two values from a monthly card check: a flag for whether recharge applies and a tips
 * string, reached through plain getters and setters with no validation. setHasRecharge and
 * getRechargeTips also run a fixed sequence of Tracer.mark and Tracer.markValue(0) calls before
 * storing or returning. The other two accessors touch only their field.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import unnamed.Tracer;

public class CarCheckMonthlyCardBean {

    /**
     * Defaults to false until setHasRecharge is called.
     */
    private boolean hasRecharge;
    /**
     * Null until setRechargeTips is called; null or empty strings are kept as given.
     */
    private String rechargeTips;

    public boolean isHasRecharge() {
        return hasRecharge;
    }

    public void setHasRecharge(boolean hasRecharge) {
        // Every one of these calls runs before the assignment below, so if any of them throws,
        // hasRecharge keeps its previous value.
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        this.hasRecharge = hasRecharge;
    }

    public String getRechargeTips() {
        // The field is read into a local before the Tracer calls, so the method returns the value
        // seen at entry even if setRechargeTips runs on another thread in the meantime.
        String rechargeTips = this.rechargeTips;
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        return rechargeTips;
    }

    /**
     * Stores the reference as given with no check, and unlike setHasRecharge it runs no Tracer
     * calls first.
     */
    public void setRechargeTips(String rechargeTips) {
        this.rechargeTips = rechargeTips;
    }
}
