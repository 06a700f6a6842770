/* Stands in for the SIG mesh stack (its transport encryption and the GATT proxy radio): no mesh device is
   reachable here, so a frame is built from its plain parts and a send answers that the mesh is off line; of a
   segmented control message it keeps the last one acknowledged (no acknowledgement goes out); a device's PDU is not
   decrypted (its parse fails as a decryption failure). */
package com.tuya.smart.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.Message;
import com.tuya.sdk.sigmesh.bean.NetworkKey;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.util.ExtendedInvalidCipherTextException;

import java.io.ByteArrayOutputStream;

public class CallbackOwner implements AckMeshHelper, MeshProtocolHelper {
    public final Context context;
    public volatile ControlMessage lastAcknowledged;

    public CallbackOwner(Context context) {
        this.context = context;
    }

    public byte[] createCipher(byte[] input, byte[] extraInput, byte[] key, int version, int flags, int sequence, int opCode, byte[] parameters) {
        return join(input, extraInput, parameters);
    }

    public byte[] encryptFrame(int type, byte[] iv, byte[] data, byte[] key, int version, int flags, int sequence, int commandFlags, byte[] payload) {
        return join(iv, data, payload);
    }

    public void send(String mac, byte[] frame, CallbackHolder.CommandCallback callback) {
        if (callback != null) {
            callback.onFailure("13006", "mesh_off_line");
        }
    }

    @Override
    public void recordAck(ControlMessage controlMessage) {
        lastAcknowledged = controlMessage;
    }

    @Override
    public void completeAck(ControlMessage controlMessage) {
    }

    @Override
    public void processControlMessage(ControlMessage controlMessage) {
        lastAcknowledged = controlMessage;
    }

    @Override
    public void sendSegmentAcknowledgement(ControlMessage controlMessage) {
    }

    static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    /** Told of a sent command's end; the delayed success goes to the handler as message 1. */
    public volatile BleCommandSender2.CommandCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The local mesh that the SIG batch activation sets up: its node, IV index, keys and status listener. */
    public ProvisionedMeshNode meshNode;
    public byte[] ivIndex;
    public NetworkKey networkKey;
    public byte[] appKey;
    public SigMeshMessageHandler statusCallback;

    /** A proxy PDU from a device: this stand-in has no network layer to decrypt it with, so none is read. */
    public Message parseMessage(byte[] pdu) throws ExtendedInvalidCipherTextException {
        throw new ExtendedInvalidCipherTextException("no mesh network layer to decrypt the PDU", "CallbackOwner");
    }
}
