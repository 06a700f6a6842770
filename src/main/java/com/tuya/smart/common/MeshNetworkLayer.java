/*
 * Builds and parses mesh network-layer PDUs. On send, encryptMessage derives key material from
 * networkKey and encrypts each lower transport PDU under a 13-byte nonce. It then masks the header
 * bytes with a block computed from the first seven ciphertext bytes and stores the PDUs back on
 * the message. On receive, onSegmentReceived gathers segments across calls in receivedSegments and
 * segmentBuffer until the set is complete, and decodeUnsegmentedPdu turns a single PDU into a
 * ControlMessage. Extra segments and proxy PDUs take sequence numbers from the shared
 * MeshConnectManager counter, so encryption advances global state.
 */
package com.tuya.smart.common;

import android.util.SparseArray;

import com.tuya.sdk.sigmesh.bean.AccessMessage;
import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.Message;
import com.tuya.sdk.sigmesh.bean.NetworkKey;
import com.tuya.sdk.sigmesh.util.ExtendedInvalidCipherTextException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public abstract class MeshNetworkLayer extends MeshLayerBase {
    public byte[] payloadBuffer;
    /**
     * Holds the raw network PDUs of the segmented message being received, in arrival order. It is
     * null between messages and reset once a message completes.
     */
    public SparseArray<byte[]> receivedSegments;
    public SparseArray<byte[]> pendingSegments;
    /**
     * When null, getNetworkKeyMaterial returns null and encryptMessage leaves messages
     * unencrypted.
     */
    public NetworkKey networkKey;

    /**
     * Creates network nonce
     *
     * @param ctlTtl    ctl and ttl
     * @param seqNumber sequence number
     * @param source    source address
     * @param ivIndex   iv index
     */

    public final byte[] createNetworkNonce(byte ctlTtl, byte[] seqNumber, byte[] source, byte[] ivIndex) {
        // Layout is a type byte, ctlTtl, sequence number, source, two zero pad bytes and IV index.
        // A 3-byte sequence, 2-byte source and 4-byte IV index fill all 13 bytes exactly; longer
        // inputs throw BufferOverflowException.
        ByteBuffer nonce = ByteBuffer.allocate(13);
        nonce.put((byte) 0x00);
        nonce.put(ctlTtl);
        nonce.put(seqNumber);
        nonce.put(source);
        nonce.put(new byte[]{0x00, 0x00});
        nonce.put(ivIndex);

        return nonce.array();
    }
    @Override
    public final void sendMessage(Message message) {
        // Base-class handling runs first, then encryptMessage writes the network PDUs onto the
        // same message object, so its return value is not needed.
        super.sendMessage(message);
        // the network layer then encrypts the message
        encryptMessage(message);
    }

    @Override
    public final void receiveMessage(Message message) {
        if (message instanceof AccessMessage) {
            super.receiveMessage(message);
        } else {
            super.receiveMessage(message);
        }
        // After base handling, received messages also pass through encryptMessage, which
        // overwrites their network PDUs whenever a key is set.
        encryptMessage(message);
    }

    public final Message encryptMessage(Message message) {
        // Key material is derived again on each call; without a network key the message is
        // returned untouched.
        PacketCodec2.KeyMaterial networkKeyMaterial = getNetworkKeyMaterial();
        if (networkKeyMaterial == null) {
            return message;
        }
        byte nid = networkKeyMaterial.nid;
        byte[] encryptionKey = networkKeyMaterial.encryptionKey;

        byte[] privacyKey = networkKeyMaterial.privacyKey;

        int ctl = message.getCtl();
        int ttl = message.getTtl();

        // IVI is the low bit of the last IV index byte, moved to bit 7 and merged with the NID.
        // For example, IV byte 0x05 with NID 0x21 gives 0xA1, and ctl 1 with ttl 5 gives ctlTtl
        // 0x85.
        byte ivi = (byte) (message.getIvIndex()[3] & 0x01);
        ivi <<= 7;
        byte ivi_nid = (byte) (ivi | nid);
        byte ctlTtl = (byte) ((ctl << 7) | ttl);
        byte[] src = message.getSrc();

        SparseArray<byte[]> encryptedPayloads = new SparseArray<>();
        ArrayList<byte[]> sequenceNumbers = new ArrayList<>(); //sequence numbers are 3 bytes each
        int pduType = message.getPduType();
        switch (message.getPduType()) {
            case 0:
                SparseArray<byte[]> lowerTransportPdu;
                if (message instanceof AccessMessage) {
                    lowerTransportPdu = ((AccessMessage) message).getLowerTransportAccessPdu();
                } else {
                    lowerTransportPdu = ((ControlMessage) message).getLowerTransportControlPdu();
                }

                // Segments are read by keys 0 to size-1, so the lower transport map must hold
                // contiguous keys starting at 0.
                for (int i = 0; i < lowerTransportPdu.size(); i++) {
                    byte[] pdu = lowerTransportPdu.get(i);
                    // The first segment keeps the message's current sequence number. Each later
                    // one seeds MeshConnectManager with the current number and takes the next, so
                    // the message ends up holding the last segment's number.
                    if (i != 0) {
                        message.getSrc();
                        int seq = MeshByteUtils.readUint24(message.getSequenceNumber());
                        MeshConnectManager.INSTANCE.setSequence(seq);
                        message.setSequenceNumber(MeshByteUtils.toBytes24(MeshConnectManager.INSTANCE.nextSequence()));
                    }
                    sequenceNumbers.add(message.getSequenceNumber());
                    TuyaCommonUtils.logVerbose("NetworkLayer", "Sequence Number: " + MeshByteUtils.toHex(sequenceNumbers.get(i), false));

                    byte[] encryptedPayload = encryptPayload(message, sequenceNumbers.get(i), pdu, encryptionKey);
                    encryptedPayloads.put(i, encryptedPayload);
                    TuyaCommonUtils.logVerbose("NetworkLayer", "Encrypted Network payload: " + MeshByteUtils.toHex(encryptedPayload, false));

                }
                break;
            case 2:
                // This branch casts to ControlMessage, so pdu type 2 must only come with control
                // messages. Every PDU here, the first included, draws a fresh sequence number.
                SparseArray<byte[]> lowerControlPdu = ((ControlMessage) message).getLowerTransportControlPdu();
                for (int i = 0; i < lowerControlPdu.size(); i++) {
                    byte[] pdu = lowerControlPdu.get(i);

                    message.getSrc();
                    message.setSequenceNumber(MeshByteUtils.toBytes24(MeshConnectManager.INSTANCE.nextSequence()));
                    sequenceNumbers.add(message.getSequenceNumber());
                    // Proxy PDUs use the proxy nonce but are otherwise encrypted like
                    // encryptPayload, over the destination followed by the PDU.
                    byte[] netNonce = createProxyNonce(message.getSequenceNumber(), message.getSrc(), message.getIvIndex());
                    TuyaCommonUtils.logVerbose("NetworkLayer", "Proxy nonce: " + MeshByteUtils.toHex(netNonce, false));
                    byte[] dst = message.getDst();

                    ByteBuffer proxyPdu = ByteBuffer.allocate(dst.length + pdu.length);
                    proxyPdu = proxyPdu.order(java.nio.ByteOrder.BIG_ENDIAN);
                    proxyPdu.put(dst);
                    proxyPdu.put(pdu);

                    byte[] encryptedPayload = PacketCodec2.encryptPdu(proxyPdu.array(), encryptionKey, netNonce, PacketCodec2.getMicSize(message.getCtl()));
                    encryptedPayloads.put(i, encryptedPayload);
                    TuyaCommonUtils.logVerbose("NetworkLayer", "Encrypted Network payload: " + MeshByteUtils.toHex(encryptedPayload, false));
                }
                break;
        }
        // Any other pdu type leaves encryptedPayloads empty, so no network PDUs are set and the
        // message comes back as it was.
        SparseArray<byte[]> networkPdus = new SparseArray<>();
        for (int i = 0; i < encryptedPayloads.size(); i++) {
            byte[] encryptedPayload = encryptedPayloads.get(i);

            // The first seven ciphertext bytes feed the privacy block, so each encrypted payload
            // must be at least seven bytes long.
            byte[] payloadWithPadding = trimToSevenBytes(encryptedPayload);

            byte[] privacyRandom = encryptWithNonce(message.getIvIndex(), payloadWithPadding, privacyKey);

            // Obfuscate ctl, ttl, sequence number and src
            byte[] dst = obfuscatePrivacy(ctlTtl, sequenceNumbers.get(i), src, privacyRandom);
            // The result is the pdu type byte, the IVI/NID byte, six masked header bytes, then the
            // ciphertext; a 20-byte ciphertext gives a 28-byte PDU.
            ByteBuffer networkPayload = ByteBuffer.allocate(1 + 1 + dst.length + encryptedPayload.length);
            networkPayload = networkPayload.order(ByteOrder.BIG_ENDIAN);
            networkPayload.put((byte) pduType);
            networkPayload.put(ivi_nid);
            networkPayload.put(dst);
            networkPayload.put(encryptedPayload);

            networkPdus.put(i, networkPayload.array());
            // Set on every pass with the same growing map, so after the loop the message holds all
            // PDUs keyed by segment index.
            message.setNetworkPdu(networkPdus);
        }
        return message;
    }

    /**
     * Copies the first seven bytes; shorter input makes System.arraycopy throw
     * IndexOutOfBoundsException.
     */
    public final byte[] trimToSevenBytes(byte[] encryptedPayload) {
        byte[] bytePayload = new byte[7];
        System.arraycopy(encryptedPayload, 0, bytePayload, 0, 7);
        return bytePayload;

    }

    /**
     * Builds the network nonce from this segment's sequence number, puts the destination ahead of
     * the lower transport PDU, and encrypts with a MIC size chosen by ctl.
     */
    public final byte[] encryptPayload(Message message, byte[] seqNumber, byte[] pdu, byte[] encKey) {
        byte[] netNonce = createNetworkNonce((byte) ((message.getCtl() << 7) | message.getTtl()), seqNumber, message.getSrc(), message.getIvIndex());
        TuyaCommonUtils.logVerbose("NetworkLayer", "Network nonce: " + MeshByteUtils.toHex(netNonce, false));
        byte[] dst = message.getDst();
        ByteBuffer networkPdu = ByteBuffer.allocate(dst.length + pdu.length);
        networkPdu = networkPdu.order(java.nio.ByteOrder.BIG_ENDIAN);
        networkPdu.put(dst);
        networkPdu.put(pdu);
        return PacketCodec2.encryptPdu(networkPdu.array(), encKey, netNonce, PacketCodec2.getMicSize(message.getCtl()));
    }

    /**
     * Same 13-byte layout as the network nonce, but with type byte 0x03 and zero in the ctl/ttl
     * slot.
     */
    public final byte[] createProxyNonce(byte[] seqNumber, byte[] src, byte[] ivIndex) {
        ByteBuffer nonce = ByteBuffer.allocate(13);
        nonce.put((byte) 0x03);
        nonce.put((byte) 0x00);
        nonce.put(seqNumber);
        nonce.put(src);
        nonce.put(new byte[]{0x00, 0x00}); //pad (0x0000)
        nonce.put(ivIndex);

        return nonce.array();
    }

    /**
     * While networkKey is unset, this logs and returns null, which encryptMessage treats as a
     * signal to skip encryption.
     */
    public final PacketCodec2.KeyMaterial getNetworkKeyMaterial() {
        if (networkKey == null) {
            TuyaCommonUtils.logDebug("NetworkLayer", "network layer networkKey is null");
            return null;
        }
        return PacketCodec2.deriveKeyMaterial(networkKey.getKey(), PacketCodec2.KEY_MATERIAL_PARAMETER);
    }

    /**
     * Returns null until the call that completes the segment set, then the assembled
     * ControlMessage. State carries across calls in receivedSegments and segmentBuffer.
     */
    public final ControlMessage onSegmentReceived(byte[] networkPdu, byte[] pdu, int ttl, byte[] src, byte[] dst) {
        ControlMessage transportControlMessage = null;

        // Header fields are read up to index 13, so anything under 14 bytes is rejected before any
        // state changes.
        if (pdu == null || pdu.length < 14) {
            TuyaCommonUtils.logDebug("LowerTransportLayer", "segmented pdu too short");
            return null;
        }

        // Each call appends at the next index, so a resent segment is stored twice here, while
        // segmentBuffer keeps one copy per offset.
        if (receivedSegments == null) {
            receivedSegments = new SparseArray<>();
            receivedSegments.put(0, networkPdu);
        } else {
            int size = receivedSegments.size();
            receivedSegments.put(size, networkPdu);
        }

        // Example: bytes 11 to 13 of 0x81, 0x08, 0x22 give szmic 1, seqZero 64|2 = 66, segO 1 and
        // segN 2, so this is the second of three segments.
        int akf = pdu[10] >> 6 & 0x01;
        int aid = pdu[10] & 0x3F;
        int szmic = pdu[11] >> 7 & 0x01;
        int seqZero = (pdu[11] & 0x7F) << 6 | (pdu[12] & 0xFC) >> 2;
        int segO = (pdu[12] & 0x03) << 3 | (pdu[13] & 0xE0) >> 5;
        int segN = pdu[13] & 0x1F;
        int receivedTtl = pdu[2] & 0x7F;

        // The block ack's source and destination come from bytes 6-7 and 8-9 of this PDU, separate
        // from the src and dst arguments placed on the assembled message.
        byte[] src2 = ByteBuffer.allocate(2).put(pdu, 6, 2).array();
        byte[] dst2 = ByteBuffer.allocate(2).put(pdu, 8, 2).array();

        TuyaCommonUtils.logVerbose("LowerTransportLayer", "SEG O: " + segO);
        TuyaCommonUtils.logVerbose("LowerTransportLayer", "SEG N: " + segN);

        blockAckValue = BlockAcknowledgementMessage.updateBlockAck(blockAckValue, segO);
        TuyaCommonUtils.logVerbose("LowerTransportLayer", "Block acknowledgement value for " + blockAckValue + " Seg O " + segO);

        // Segment data from byte 10 onward is stored under segO, so a resent segment overwrites
        // its earlier copy.
        ByteBuffer segmentBufferTemp = ByteBuffer.allocate(pdu.length - 10);
        segmentBufferTemp.put(pdu, 10, pdu.length - 10);
        segmentBuffer.put(segO, segmentBufferTemp.array());
        // Completion is judged by count: with segN 2, the message completes once three distinct
        // offsets are buffered.
        if (segN == segmentBuffer.size() - 1) {
            //all segments received
            TuyaCommonUtils.logVerbose("LowerTransportLayer", "All segments received");
            TuyaCommonUtils.logVerbose("LowerTransportLayer", "Block ack sent? " + blockAckSent);
            // An immediate block ack goes out only while the deadline is still ahead, none has
            // been sent yet, and the destination is a unicast address.
            if (blockAckDeadline > System.currentTimeMillis() && !blockAckSent && MeshByteUtils.isValidUnicast(dst2)) {
                TuyaCommonUtils.logVerbose("LowerTransportLayer", "Cancelling Scheduled block ack and incomplete timer, sending an immediate block ack");
                sendBlockAcknowledgement(seqZero, receivedTtl, dst2, src2, segN);
            }

            // Rebuilds the full 24-bit sequence from the 3 bytes at offset 3 together with
            // seqZero.
            byte[] sequence = MeshByteUtils.toBytes24(resolveSequenceNumber(MeshByteUtils.readUint24At3(pdu), seqZero));

            transportControlMessage = new ControlMessage();
            transportControlMessage.setAszmic(szmic);
            transportControlMessage.setSequenceNumber(sequence);
            transportControlMessage.setAkf(akf);
            transportControlMessage.setAid(aid);
            transportControlMessage.setSegmented(true);
            // Cloned before clearing, so this message keeps its segments while the next one starts
            // with an empty buffer.
            SparseArray<byte[]> segments = this.segmentBuffer.clone();
            this.segmentBuffer.clear();
            transportControlMessage.setLowerTransportControlPdu(segments);

        }
        if (transportControlMessage != null) {
            SparseArray<byte[]> pdusArray = receivedSegments.clone();
            // Reset to null so the next segment starts a fresh collection at index 0.
            receivedSegments = null;
            transportControlMessage.setIvIndex(this.getIvIndex());
            transportControlMessage.setNetworkPdu(pdusArray);
            // TTL, source and destination come from the arguments of the completing call, not from
            // the parsed header.
            transportControlMessage.setTtl(ttl);
            transportControlMessage.setSrc(src);
            transportControlMessage.setDst(dst);
        }

        return transportControlMessage;
    }

    /**
     * XORs ctlTtl, sequence number and source with the first six bytes of privacyRandom. The three
     * inputs must total at least six bytes, and any bytes past six are dropped.
     */
    public final byte[] obfuscatePrivacy(byte ctlTtl, byte[] seqNumber, byte[] src, byte[] privacyRandom) {
        ByteBuffer privacyPlaintext = ByteBuffer.allocate(1 + seqNumber.length + src.length);
        privacyPlaintext = privacyPlaintext.order(ByteOrder.BIG_ENDIAN);
        privacyPlaintext.put(ctlTtl);
        privacyPlaintext.put(seqNumber);
        privacyPlaintext.put(src);
        byte[] bytes = privacyPlaintext.array();
        ByteBuffer maskStream = ByteBuffer.allocate(6);
        maskStream.put(privacyRandom, 0, 6);
        // Obfuscate ctl, ttl, sequence number and src
        byte[] dst = new byte[6];
        for (int i = 0; i < dst.length; i++) {
            dst[i] = (byte) (bytes[i] ^ privacyRandom[i]);
        }

        return dst;
    }

    /**
     * Creates a control message from a single unsegmented pdu.
     *
     * @param networkPdu     network pdu received
     * @param pdu            pdu whose header and payload are parsed
     * @param ttlCtl         TTL
     * @param src            Source address
     * @param dst            Destination address
     * @param sequenceNumber Sequence number
     * @throws ExtendedInvalidCipherTextException
     */

    public final ControlMessage decodeUnsegmentedPdu(byte[] networkPdu, byte[] pdu, int ttlCtl, byte[] src, byte[] dst, byte[] sequenceNumber) throws ExtendedInvalidCipherTextException {

        // The payload begins at byte 10, so at least one payload byte is required.
        if (pdu == null || pdu.length < 11) {
            TuyaCommonUtils.logDebug("LowerTransportLayer", "unsegmented pdu too short");
            return null;
        }

        ControlMessage message = new ControlMessage();
        message.setIvIndex(getIvIndex());
        SparseArray<byte[]> networkPdus = new SparseArray<>();
        networkPdus.put(0, networkPdu);
        message.setNetworkPdu(networkPdus);
        // ttlCtl is stored unchanged as the TTL.
        message.setTtl(ttlCtl);
        message.setSrc(src);
        message.setDst(dst);
        message.setSequenceNumber(sequenceNumber);

        message.setSegmented(false);

        // Exactly one entry is stored, so the opcode handling below strips bytes from that single
        // PDU.
        SparseArray<byte[]> transportControlPdu = new SparseArray<>();
        ByteBuffer transportControlPduTemp = ByteBuffer.allocate(pdu.length - 10);
        transportControlPduTemp = transportControlPduTemp.order(ByteOrder.BIG_ENDIAN);
        transportControlPduTemp.put(pdu, 10, pdu.length - 10);
        transportControlPdu.put(0, transportControlPduTemp.array());

        // pdu[0] selects the handling: 0 reads an opcode from the low 7 bits of byte 10, 2
        // decrypts. Any other value returns the message with no pdu type or lower transport PDU
        // set.
        switch (pdu[0]) {
            case 0:
                int opcode = pdu[10] & 0x7F; //7 bits
                message.setPduType(0);
                message.setAszmic(0);
                message.setOpCode(opcode);
                message.setLowerTransportControlPdu(transportControlPdu);

                SparseArray<byte[]> pduArrayUnsegmented = message.getLowerTransportControlPdu();
                if (pduArrayUnsegmented.size() > 1) {
                    for (int i = 0; i < pduArrayUnsegmented.size(); i++) {
                        byte[] dataPdu = pduArrayUnsegmented.get(i);
                        byte[] dataPduCopy = copyRange(dataPdu, 4, dataPdu.length - 4);
                        pduArrayUnsegmented.put(i, dataPduCopy);
                    }
                } else {
                    // A non-zero opcode strips only the opcode byte, while opcode 0 strips three
                    // bytes; a 10-byte lower PDU leaves 9 or 7 bytes.
                    if (message.getOpCode() != 0) {
                        byte[] dataPdu = pduArrayUnsegmented.get(0);
                        byte[] dataPduCopy = copyRange(dataPdu, 1, dataPdu.length - 1);
                        pduArrayUnsegmented.put(0, dataPduCopy);
                    } else {
                        byte[] dataPdu = pduArrayUnsegmented.get(0);
                        byte[] dataPduCopy = copyRange(dataPdu, 3, dataPdu.length - 3);
                        pduArrayUnsegmented.put(0, dataPduCopy);

                    }

                }
                message.setTransportControlPdu(MeshByteUtils.concatSparse(pduArrayUnsegmented));

                message.getTransportControlPdu();

                switch (message.getOpCode()) {
                    case 0:
                        // Opcode 0 attaches a new BlockAcknowledgementMessage; no fields are
                        // parsed into it here.
                        BlockAcknowledgementMessage ackMessage = new BlockAcknowledgementMessage();
                        message.setTransportControlMessage(ackMessage);
                        break;
                }

                break;
            case 2:
                message.setPduType(2);
                message.setLowerTransportControlPdu(transportControlPdu);

                // A decryption failure is printed and passed on to the caller.
                try {
                    decryptMessage((Message) message);
                } catch (ExtendedInvalidCipherTextException e) {
                    e.printStackTrace();
                    throw e;
                }

                break;

        }

        return message;
    }
    /**
     * The plaintext is five zero bytes, the IV index and the seven payload bytes. With a 4-byte IV
     * index that makes 5 + 4 + 7 = 16 bytes for encryptWithKey.
     */
    public final byte[] encryptWithNonce(byte[] ivIndex, byte[] payLoadWithMaskPadding, byte[] privacyKey) {
        ByteBuffer encPrivacyCopy = ByteBuffer.allocate(5 + ivIndex.length + payLoadWithMaskPadding.length);
        encPrivacyCopy = encPrivacyCopy.order(java.nio.ByteOrder.BIG_ENDIAN);
        encPrivacyCopy.put(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00});
        encPrivacyCopy.put(ivIndex);
        encPrivacyCopy.put(payLoadWithMaskPadding);
        payLoadWithMaskPadding = encPrivacyCopy.array();
        byte[] privacyRandom = PacketCodec2.encryptWithKey(payLoadWithMaskPadding, privacyKey);
        return privacyRandom;
    }
}
