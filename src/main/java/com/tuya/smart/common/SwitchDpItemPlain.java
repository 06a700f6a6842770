package com.tuya.smart.common;

/**
 * {@link SwitchDpItem} with no status answer (the SIG mesh Generic OnOff Set Unacknowledged, opcode 0x8203).
 */
public class SwitchDpItemPlain extends SwitchDpItem {

    public SwitchDpItemPlain(boolean on, int transactionId, Integer transitionSteps, Integer transitionResolution, Integer delay) {
        super(on, transactionId, transitionSteps, transitionResolution, delay);
    }

    @Override
    public int getPadding() {
        return 0x8203;
    }
}
