package com.tuyasmart.stencil.component.media;

import unnamed.CallType;

/** What rings for a call ({@link CallType}) under the name the door call screen reads it by. */
public final class b {
    public static final CallType DOORBELL = CallType.DOORBELL;

    private b() {
    }
}
