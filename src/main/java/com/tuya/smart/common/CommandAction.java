/*
 * Builds a 20-byte command frame, authenticates and encrypts its bytes 5 to 19 in place under
 * secretKey, and writes it to the BLE command characteristic. buildHeader lays out the frame with
 * zeroed tag bytes. sendCommand fills those tag bytes from a nonce of address and sequence, then
 * XORs the 15-byte region with a key stream. sequenceNumber is fixed per object, so header and
 * nonce always agree.
 */
package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

import java.util.UUID;

import unnamed.BleUuidConfig;

public class CommandAction extends BleCommandSender2 {
    public final int commandId;
    public final int dataLength;
    public final byte[] payload;
    public final String macAddress;
    public final byte frameFlags;
    /**
     * Drawn once per object, so every buildHeader call and the nonce in sendCommand use the same
     * value; only its low 24 bits are sent.
     */
    public final int sequenceNumber = SequenceGenerator.getInstance().nextSequence();
    public final byte[] secretKey;
    public CallbackHolder.CommandCallback callback;
    public final boolean encrypted;

    /**
     * Each field takes the frame getter paired here, e.g. dataLength from getSequence and
     * secretKey from getBodyData; the sequence number comes from the generator, not the frame.
     */
    public CommandAction(ResponseFrame responseFrame) {
        this.macAddress = responseFrame.getName();
        this.callback = responseFrame.getPayloadType();
        this.encrypted = responseFrame.isFlag();
        this.commandId = responseFrame.getCode();
        this.frameFlags = responseFrame.getType();
        this.payload = responseFrame.getExtraData();
        this.dataLength = responseFrame.getSequence();
        this.secretKey = responseFrame.getBodyData();
    }

    public void sendCommand() {
        byte[] header = buildHeader();
        TuyaCommonUtils.logDebug("CommandAction", "sendCommand#NoEncrypt: " + TuyaCommonUtils.bytesToHexJoined(header, ":"));
        String address = macAddress;
        int seq = sequenceNumber;
        byte[] macBytes = MacAddressFormatter.macToBytes(address);
        // Nonce: address bytes, a constant 1, then the 3-byte sequence number
        byte[] nonce = new byte[8];
        // macBytes must be at most 8 bytes or arraycopy throws; anything copied past index 3 is
        // overwritten below.
        System.arraycopy(macBytes, 0, nonce, 0, macBytes.length);
        nonce[4] = 1;
        nonce[5] = (byte) (seq & 0xFF);
        nonce[6] = (byte) (seq >> 8 & 0xFF);
        nonce[7] = (byte) (seq >> 16 & 0xFF);
        byte[] key = secretKey;
        byte[] authInput = new byte[16];
        byte[] keyStream = new byte[16];
        System.arraycopy(nonce, 0, authInput, 0, 8);
        // Byte 8 holds 15, the count of header bytes the loops below process.
        authInput[8] = 15;
        // Step 1: chained block encryption over the 15 bytes after the first five
        byte[] block = TuyaCommonUtils.encryptBlock(key, authInput);
        for (int i = 0; i < 15; i++) {
            if (block != null) {
                block[i & 0xF] ^= header[i + 5];
            }
            // With i below 15 only i == 14 triggers, so the first block is encrypted once more
            // after all 15 bytes are folded in; block[15] is never XORed.
            if ((i & 0xF) == 15 || i == 14) {
                block = TuyaCommonUtils.encryptBlock(key, block);
            }
        }
        // The first two result bytes go to positions 3 and 4 of the header
        for (int i = 0; i < 2; i++) {
            if (block != null) {
                // These placeholder bytes from buildHeader lie outside bytes 5–19, so step 2
                // leaves the tag readable; it is computed on plaintext, so step 1 must run first.
                header[i + 3] = block[i];
            }
        }
        // Step 2: counter-mode encryption of the same 15 bytes
        if (block != null) {
            for (int i = 0; i < block.length; i++) {
                block[i] = 0;
            }
        }
        if (block != null) {
            // Counter block: byte 0 is the counter, starting at 0, and bytes 1–8 hold the nonce.
            System.arraycopy(nonce, 0, block, 1, 8);
        }
        for (int i = 0; i < 15; i++) {
            int index = i & 0xF;
            // Only 15 bytes are processed, so one key-stream block (counter 0) covers them all;
            // the initial keyStream array is replaced before use.
            if (index == 0) {
                keyStream = TuyaCommonUtils.encryptBlock(key, block);
                if (block != null) {
                    block[0]++;
                }
            }
            if (keyStream != null) {
                int position = i + 5;
                byte value = header[position];
                header[position] = (byte) (keyStream[index] ^ value);
            }
        }

        BleUuidConfig meshConfig = BleUuidConfig.getInstance();
        UUID service = meshConfig.getUuid(BleUuidConfig.UuidType.SERVICE);
        UUID chara = meshConfig.getUuid(BleUuidConfig.UuidType.COMMAND);
        CommandBean command = CommandBean.newInstance();
        command.data = header;
        command.serviceUUID = service;
        command.macAddress = macAddress;
        command.characteristicUUID = chara;
        // encrypted only picks the write call: true writes without response, false with response.
        if (encrypted) {
            writeNoResponse(command, new BleWriteCallback(this));
        } else {
            write(command, new BleWriteCallbackAdapter(this));
        }
    }

    /**
     * Returns bytes 5–19 of a freshly built, unencrypted header, the region that sendCommand
     * protects.
     */
    public byte[] getResponseData() {
        byte[] header = buildHeader();
        byte[] datas = new byte[15];
        System.arraycopy(header, 5, datas, 0, 15);
        String tag = "CommandAction";
        TuyaCommonUtils.logDebug(tag, TuyaCommonUtils.bytesToHexJoined(datas, ":"));
        return datas;
    }

    //构建蓝牙数据，服务命令
    public byte[] buildHeader() {
        // Header数据长度为20字节
        byte[] command = new byte[20];

        // 序列号3字节,小端序
        final int sequence = sequenceNumber;
        command[0] = (byte) (sequence & 0xFF);
        command[1] = (byte) (sequence >> 8 & 0xFF);
        command[2] = (byte) (sequence >> 16 & 0xFF);

        // 先置0,发送时填入加密结果
        command[3] = 0x00;
        command[4] = 0x00;

        // 命令字2字节,小端序
        final int cmd = commandId;
        command[5] = (byte) (cmd & 0xFF);
        command[6] = (byte) (cmd >> 8 & 0xFF);

        // 高两位置1,低位为帧标志
        final byte stype = (byte) (0xC0 | frameFlags);
        command[7] = stype;

        // 长度2字节,大端序
        final int len = dataLength;
        // dataLength is written as stored, not derived from payload.
        command[8] = (byte) (len >> 8 & 0xFF);
        command[9] = (byte) (len & 0xFF);

        // 数据区域
        if (payload != null && payload.length > 0) {
            // payload must be at most 10 bytes, as only bytes 10–19 remain; a longer array throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(payload, 0, command, 10, payload.length);
        }

        TuyaCommonUtils.logDebug("CommandAction", TuyaCommonUtils.bytesToHexJoined(command, ":"));
        return command;
    }

}
