/*
 * Command task that holds a frame type, a second flag word, a length and a payload. prepare
 * records the name, the hex-decoded key, the owner and the callback, derives flags from the key,
 * has the owner encrypt a frame, and then executes the task. getMode and getPadding both report
 * the length field, and getCommandFlags reports flags2.
 */
package com.tuya.smart.common;

public class BaseCommand extends CipherTask {
    public byte[] payload;
    public final int flags2;
    public final int length;
    public final int type;

    public BaseCommand(int commandId, int type, int flags2, int length, byte[] payload) {
        this.flags2 = flags2;
        this.type = type;
        this.length = length;
        this.payload = payload;
    }

    @Override
    public int getMode() {
        return this.length;
    }

    @Override // com.tuya.smart.common.CipherTask
    public int getPadding() {
        return this.length;
    }

    @Override // com.tuya.smart.common.CipherTask
    public byte[] getIv() {
        this.flags = EncoderFactory.encode(this.keyBytes);
        return this.payload;
    }

    @Override // com.tuya.smart.common.CipherTask
    public void prepare(String eid, String cid, CallbackOwner owner, byte[] iv, byte[] data,
                           CallbackHolder.CommandCallback callback) {
        this.commandName = eid;
        // The cid string is parsed as hex into the key bytes, which getIv then encodes into flags.
        this.keyBytes = ByteConverter.hexToBytes(cid);
        this.owner = owner;
        this.callback = callback;
        // getIv() updates the flags, so it runs before the frame is built
        byte[] ivPayload = getIv();
        this.frame = this.owner.encryptFrame(this.type, iv, data, this.keyBytes, this.version, this.flags,
                this.sequence, this.flags2, ivPayload);
        // execute() is called only after frame has been assigned, so it sees the frame built just
        // above.
        execute();
    }

    @Override // com.tuya.smart.common.CipherTask
    public int getCommandFlags() {
        return this.flags2;
    }
}
