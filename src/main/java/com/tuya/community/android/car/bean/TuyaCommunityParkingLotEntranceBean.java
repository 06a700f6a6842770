/*
 * Holds an entrance's id and name as two plain strings, each with a public getter and setter and
 * no checks, so null or empty values are stored and returned as given. Each accessor touches only
 * its own field, and the Tracer calls get no reference to the bean, so the setters can be called
 * in any order and neither field depends on the other.
 */
package com.tuya.community.android.car.bean;

import unnamed.Tracer;

public class TuyaCommunityParkingLotEntranceBean {

    /**
     * Stays null until setEntranceId runs, because no constructor or initializer sets it;
     * entranceName below behaves the same way.
     */
    private String entranceId;
    private String entranceName;


    /**
     * Returns the id that is stored at the moment of the single field read, not one read again at
     * the return.
     */
    public String getEntranceId() {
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
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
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
Tracer.mark(0);
Tracer.mark(0);
Tracer.trace();
        // The field is copied into a local before the remaining Tracer calls. If setEntranceId
        // runs on another thread during those calls, this method still returns the value read
        // here.
        String entranceId = this.entranceId;
Tracer.mark(0);
Tracer.trace();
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
Tracer.trace();
Tracer.mark(0);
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
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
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
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
        return entranceId;
    }

    /**
     * The field is read on the first line, so the returned name is the value held before any of
     * the Tracer calls run.
     */
    public String getEntranceName() {
        String entranceName = this.entranceName;
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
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
Tracer.mark(0);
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
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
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
Tracer.mark(0);
Tracer.trace();
Tracer.mark(0);
Tracer.trace();
Tracer.trace();
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
Tracer.mark(0);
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
        return entranceName;
    }

    /**
     * The assignment comes only after the run of Tracer calls. If one of those calls throws, the
     * method exits and the old id stays in place.
     */
    public void setEntranceId(String entranceId) {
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
Tracer.trace();
        this.entranceId = entranceId;
    }

    /**
     * This is a plain store with no checks, so a null or empty name replaces the current one.
     */
    public void setEntranceName(String entranceName) {
        this.entranceName = entranceName;
    }
}
