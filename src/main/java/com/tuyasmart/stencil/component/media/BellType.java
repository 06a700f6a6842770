package com.tuyasmart.stencil.component.media;

import unnamed.VisualTalkRingtone;

/** What a bell rings with: a long bell is the call's ring tone. */
public enum BellType implements IMediaResource {
    LONGBELL(VisualTalkRingtone.CALL);

    private final IMediaResource tone;

    BellType(IMediaResource tone) {
        this.tone = tone;
    }

    @Override
    public String getMediaResourcePath() {
        return tone.getMediaResourcePath();
    }
}
