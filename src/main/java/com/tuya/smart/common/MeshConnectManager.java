package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;

import java.nio.ByteBuffer;

public class MeshConnectManager {
    public static final MeshConnectManager INSTANCE = new MeshConnectManager();
    /**
     * Default payload size of 20 bytes until setMtu supplies a negotiated value.
     */
    public int mtu = 20;
    public byte[] sequenceBytes;
    public BaseCipherTask connection;
    public ProvisionedMeshNode meshNode;
    public byte[] prefixBytes = new byte[]{0x00,(byte)0xAA};
    public int sequence;
    public String deviceId;
    /** The SIG batch activation's local mesh: its network key (hex) and this phone's own address. */
    public String netKey;
    public byte[] localAddress;
    public CallbackOwner protocolHandler = new CallbackOwner(ApplicationUtils.getApplication());


    public static MeshConnectManager getInstance() {
       return INSTANCE;
    }

    public CallbackOwner getProtocolHandler(){
        return protocolHandler;
    }

    public byte[] getSequenceBytes() {
        if (sequenceBytes == null) {
            sequenceBytes = ByteBuffer.allocate(4).putInt(0).array();
        }
        // Returns a copy so callers cannot alter the stored bytes; when unset it is four zero
        // bytes.
        return sequenceBytes.clone();
    }

    public int nextSequence() {
        // Once the shared counter reaches 0x00FFFFFF it resets to 1, so the next value is 2 and the
        // sequence stays within 24 bits.
        if (SequenceCounter.INSTANCE.sequence >= 0x00FFFFFF) {
            SequenceCounter.INSTANCE.sequence = 0x1;
        }
        sequence = ++SequenceCounter.INSTANCE.sequence;
        return sequence;
    }



    public byte[] getPrefixBytes() {
        if (prefixBytes != null) {
            return prefixBytes.clone();
        }
        return new byte[0];
    }

    public void setMtu(int mtu) {
        // Keeps 3 bytes of the MTU back; for example an MTU of 23 gives a 20-byte payload.
        this.mtu = mtu - 3;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
        // Keeps the shared counter in step so nextSequence continues from this value.
        SequenceCounter.INSTANCE.sequence = sequence;
    }
}
