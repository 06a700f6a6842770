/*
 * Pairs an expiration string with a list of ResourceBean entries in a serializable holder. Two
 * getters and two setters are its only methods. The setters assign directly, and the getters
 * return the fields after runs of Tracer calls that take no value from the object. Default
 * serialization writes the list and each ResourceBean it holds, so a non-null list object must
 * itself be Serializable or writing fails with NotSerializableException.
 */
package com.tuya.smart.iot.preview.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.Tracer;

public class SignedRequest implements Serializable {
    /**
     * Kept as plain text with no parsing or format check, so any string, including null, passes
     * through unchanged.
     */
    private String expiration;
    /**
     * Holds whatever list reference setResources was given, not a copy. Later changes the caller
     * makes to that list show through getResources. The field is null until set.
     */
    private List<ResourceBean> resources;

    public String getExpiration() {
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        // The field is read here, after the first run of Tracer calls and not at entry. A write
        // from elsewhere made during those calls would be the one returned.
        String expiration = this.expiration;
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        return expiration;
    }

    public List<ResourceBean> getResources() {
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        // The field is read at the return itself, so the caller gets the same list object that was
        // stored, not a copy.
        return resources;
    }

    /**
     * Unlike the getters, both setters assign with no Tracer calls around them.
     */
    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setResources(List<ResourceBean> resources) {
        this.resources = resources;
    }
}
