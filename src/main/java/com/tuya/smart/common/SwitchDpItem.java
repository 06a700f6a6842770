package com.tuya.smart.common;

import java.io.ByteArrayOutputStream;

/**
 * The switch of one element set on or off (the SIG mesh Generic OnOff Set, opcode 0x8202): its parameters are
 * the state, the transaction id and, when given, the transition (steps, resolution) and the delay.
 */
public class SwitchDpItem extends ProtocolPacket {
    public final boolean on;
    public final int transactionId;
    public final Integer transitionSteps;
    public final Integer transitionResolution;
    public final Integer delay;

    public SwitchDpItem(boolean on, int transactionId, Integer transitionSteps, Integer transitionResolution, Integer delay) {
        this.on = on;
        this.transactionId = transactionId;
        this.transitionSteps = transitionSteps;
        this.transitionResolution = transitionResolution;
        this.delay = delay;
    }

    @Override
    public byte[] getIv() {
        super.getIv();
        ByteArrayOutputStream params = new ByteArrayOutputStream();
        params.write(on ? 1 : 0);
        params.write(transactionId & 0xff);
        if (transitionSteps != null && transitionResolution != null) {
            params.write((transitionResolution << 6) | (transitionSteps & 0x3f));
            params.write(delay == null ? 0 : delay & 0xff);
        }
        return params.toByteArray();
    }

    @Override
    public int getPadding() {
        return 0x8202;
    }
}
