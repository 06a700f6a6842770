package com.tuya.smart.common;

/**
 * The owner of an OTA controller's requests: a failed request is told to the controller's listener
 * ({@code outer}), with -1 for its step.
 */
public class OtaCallbackOwner implements PipelineMarker, OtaCallbackHolder {
    public final OtaController outer;

    public OtaCallbackOwner(OtaController outer) {
        this.outer = outer;
    }

    public void onError(String code, String message) {
        if (outer.listener != null) {
            outer.listener.onFailure(-1, code, message);
        }
    }
}
