package com.tuya.smart.gzlminiapp.core.api.pullrefresh;

/**
 * Scroll controller provided to business layer through uniapp
 */
public interface IUniScrollManagerSpec {

    /**
     * Tell components that inner list can't be scrolled
     *
     * @param sourceId id of the source this event comes from
     */
    void lockScroll(String sourceId);

    /**
     * Tell components that inner list can be scrolled
     *
     * @param sourceId id of the source this event comes from
     */
    void unlockScroll(String sourceId);

    /**
     * Judge if interaction is forbidden
     *
     * @return true = interaction is forbidden, otherwise not forbidden
     */
    boolean isScrollLocked(String sourceId);
}
