/*
 * Builds an SMS ShareInfo by putting the phone number under "MOBILE" and the message text under
 * "CONTENT" through ShareInfo.SmsMessageBuilder for SharePlatform.SMS.
 */
package com.tuya.share.core.model;

import unnamed.Tracer;

public class SmsShareInfo {

    public interface Key {
    }

    public static ShareInfo createMessage(String mobile, String content) {
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        return new ShareInfo.SmsMessageBuilder(SharePlatform.SMS)
                .put("MOBILE", mobile)
                .put("CONTENT", content)
                .build();
    }

}
