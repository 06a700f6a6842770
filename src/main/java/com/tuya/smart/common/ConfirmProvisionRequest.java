package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

public class ConfirmProvisionRequest extends BaseCommand {

    public ConfirmProvisionRequest() {
        super(131072004, 2000, 197, 198, null);
    }

    @Override
    public CommandBean createCommand(String cloudKey, byte[] macSrc, CommandBean.CommandType cmdType) {
        return buildCommand(cloudKey, macSrc, cmdType);
    }

    /**
     * Sets the flags from the key as a side effect and always returns an empty array, never null.
     */
    @Override
    public byte[] getIv() {
        flags = EncoderFactory.encode(keyBytes);
        return new byte[0];
    }

    /**
     * Matches the fourth value passed to the superclass constructor; change both together.
     */
    @Override
    public int getMode() {
        return 198;
    }
}
