package unnamed;

import com.tuyasmart.stencil.component.media.IMediaResource;

/** What rings for a call: a door station's call rings with the intercom's call tone. */
public enum CallType implements IMediaResource {
    DOORBELL(VisualTalkRingtone.CALL);

    private final IMediaResource tone;

    CallType(IMediaResource tone) {
        this.tone = tone;
    }

    @Override
    public String getMediaResourcePath() {
        return tone.getMediaResourcePath();
    }
}
