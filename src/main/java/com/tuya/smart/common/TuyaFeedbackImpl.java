/*
 * Supplies feedback objects: each getFeedbackMsg call builds a new FeedbackManager for the given
 * type and gzip flag, while getFeedbackManager returns what FeedbackManagerImpl.getInstance gives.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaFeedback;
import com.tuya.smart.sdk.api.ITuyaFeedbackMag;
import com.tuya.smart.sdk.api.ITuyaFeedbackManager;

public class TuyaFeedbackImpl implements ITuyaFeedback {
    public volatile static TuyaFeedbackImpl instance;

    @Override
    public ITuyaFeedbackMag getFeedbackMsg(String type, int needGzip) {
        return new FeedbackManager(type, needGzip);
    }

    @Override
    public ITuyaFeedbackManager getFeedbackManager() {
        return FeedbackManagerImpl.getInstance();
    }
}
