package com.tuya.smart.common;

import java.security.SecureRandom;

public class SequenceGenerator {
    public static final SequenceGenerator INSTANCE = new SequenceGenerator();
    public int sequence = Integer.MAX_VALUE;

    public static SequenceGenerator getInstance() {
        return INSTANCE;
    }

    public int nextSequence() {
        // restart from a random value once the sequence leaves the 24-bit range
        if (this.sequence > 16777215) {
            this.sequence = 1 + Math.round(new SecureRandom().nextFloat() * 8323072.0f);
        }
        int i = this.sequence;
        this.sequence = i + 1;
        return i;
    }
}
