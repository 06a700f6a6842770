package com.tuyasmart.stencil.component.media;

import unnamed.CallType;

/** What a bell rings with ({@link CallType}) under the name the doorbell panel reads it by: a long bell is a call. */
public final class BellType {
    public static final CallType LONGBELL = CallType.DOORBELL;

    private BellType() {
    }
}
