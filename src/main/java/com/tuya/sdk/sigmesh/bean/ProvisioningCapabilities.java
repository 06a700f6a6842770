/*
 * Keeps the raw capabilities bytes next to each decoded field; the setters store values as given
 * and never check them against rawCapabilities. Only supportedAlgorithm and outputOOBAction have
 * getters, and the rest are read through their public fields.
 */
package com.tuya.sdk.sigmesh.bean;

/**
 * What a device tells of itself when provisioning starts (the capabilities PDU), raw and field by field.
 */
public class ProvisioningCapabilities {
    public byte[] rawCapabilities;
    /**
     * Java bytes and shorts are signed, so a field holding 0xC8 reads as -56; mask with 0xFF (or
     * 0xFFFF for shorts) to get 200.
     */
    public byte numberOfElements;
    public short supportedAlgorithm;
    public byte publicKeyType;
    public byte staticOOBType;
    public byte outputOOBSize;
    public short outputOOBAction;
    public byte inputOOBSize;
    public short inputOOBAction;

    /**
     * Stores the array reference, not a copy.
     */
    public void setRawCapabilities(byte[] rawCapabilities) {
        this.rawCapabilities = rawCapabilities;
    }

    public void setNumberOfElements(byte numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public short getSupportedAlgorithm() {
        return supportedAlgorithm;
    }

    public void setSupportedAlgorithm(short supportedAlgorithm) {
        this.supportedAlgorithm = supportedAlgorithm;
    }

    public void setPublicKeyType(byte publicKeyType) {
        this.publicKeyType = publicKeyType;
    }

    public void setStaticOOBType(byte staticOOBType) {
        this.staticOOBType = staticOOBType;
    }

    public void setOutputOOBSize(byte outputOOBSize) {
        this.outputOOBSize = outputOOBSize;
    }

    public short getOutputOOBAction() {
        return outputOOBAction;
    }

    public void setOutputOOBAction(short outputOOBAction) {
        this.outputOOBAction = outputOOBAction;
    }

    public void setInputOOBSize(byte inputOOBSize) {
        this.inputOOBSize = inputOOBSize;
    }

    public void setInputOOBAction(short inputOOBAction) {
        this.inputOOBAction = inputOOBAction;
    }
}
