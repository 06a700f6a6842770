package com.tuya.smart.pushcenter.spec;

import com.tuya.smart.pushcenter.meta.CommonMeta;

/**
 * What the push centre does with one type of message: the spec registered for a type is handed
 * each message of that type.
 */
public interface IPushSpec {

    /** The message type this spec answers. */
    String setMessageType();

    /**
     * Turns a message into the notification to show, or null to show none (for a message the
     * spec has already opened as a page, for example).
     */
    CommonMeta parser(Object data, IPushSpec spec);
}
