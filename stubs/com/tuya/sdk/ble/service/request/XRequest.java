package com.tuya.sdk.ble.service.request;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.common.ActionCallback2;

import java.util.UUID;

/**
 * Stands in for the BLE service library's write request (not in the tree): the frames to write to one
 * characteristic of a device, the level that decides whether a blocked queue takes it, and the callback told
 * of the result on the main thread. A request made with its frames keeps them; a subclass builds its frames
 * from the sequence number the write worker gives it.
 */
public class XRequest {

    /** A BLOCK request still gets in while the queue takes only blocking requests. */
    public enum Level {
        NORMAL, BLOCK
    }

    public Level level = Level.NORMAL;
    public byte[][] packets;
    public ActionCallback2 callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Written without waiting for the device's write answer. */
    public boolean transactional;
    public UUID serviceUuid;
    public UUID characteristicUuid;
    public String deviceId;

    public XRequest() {
    }

    public XRequest(byte[][] packets, ActionCallback2 callback) {
        this.packets = packets;
        this.callback = callback;
    }

    /** A request of one frame. */
    public XRequest(byte[] packet, ActionCallback2 callback) {
        this(new byte[][]{packet}, callback);
    }

    /** Builds the frames; a request made with its frames keeps them. */
    public void build() {
    }

    /** Builds the frames for this sequence number; a request made with its frames keeps them. */
    public void build(int sequence) {
    }

    public void setSequence(int sequence) {
        build(sequence);
    }

    public void onError(final Exception e) {
        final ActionCallback2 callback = this.callback;
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e);
                }
            });
        }
    }

    /** The same request as the BLE transfer thread names it: the device's mac, the characteristic, written without answer, the frames. */
    public String mac;
    public UUID serviceUUID;
    public UUID characterUUID;
    public boolean noResponse;
    public byte[][] data;

    /** Builds the frames before the write, unless they were given; the characteristic a protocol delegate named is the one written. */
    public void prepare() {
        if (serviceUUID == null) {
            serviceUUID = serviceUuid;
            characterUUID = characteristicUuid;
        }
        if (data == null) {
            build();
            data = packets;
        }
    }

    public void notifyError(Exception e) {
        onError(e);
    }
}
