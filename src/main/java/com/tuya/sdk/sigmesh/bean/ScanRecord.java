package com.tuya.sdk.sigmesh.bean;

import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A BLE advertisement split into its data structures (length, type, data, as the Bluetooth core specification
 * lays them out): the service UUIDs it lists and the data it carries per service.
 */
public class ScanRecord {
    private static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805f9b34fb");

    private final byte[] bytes;
    private final List<ParcelUuid> serviceUuids;
    private final Map<ParcelUuid, byte[]> serviceData;

    private ScanRecord(byte[] bytes, List<ParcelUuid> serviceUuids, Map<ParcelUuid, byte[]> serviceData) {
        this.bytes = bytes;
        this.serviceUuids = serviceUuids;
        this.serviceData = serviceData;
    }

    /** Null when the bytes are no well-formed advertisement. */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        List<ParcelUuid> uuids = new ArrayList<>();
        Map<ParcelUuid, byte[]> data = new HashMap<>();
        int pos = 0;
        try {
            while (pos < scanRecord.length) {
                int length = scanRecord[pos++] & 0xFF;
                if (length == 0) {
                    break;
                }
                int type = scanRecord[pos] & 0xFF;
                int start = pos + 1;
                int dataLength = length - 1;
                switch (type) {
                    case 0x02: // incomplete and complete lists of 16-bit service UUIDs
                    case 0x03:
                        addUuids(scanRecord, start, dataLength, 2, uuids);
                        break;
                    case 0x06: // incomplete and complete lists of 128-bit service UUIDs
                    case 0x07:
                        addUuids(scanRecord, start, dataLength, 16, uuids);
                        break;
                    case 0x16: // service data of a 16-bit UUID
                        data.put(uuidAt(scanRecord, start, 2), copy(scanRecord, start + 2, dataLength - 2));
                        break;
                    case 0x21: // service data of a 128-bit UUID
                        data.put(uuidAt(scanRecord, start, 16), copy(scanRecord, start + 16, dataLength - 16));
                        break;
                    default:
                        break;
                }
                pos += length;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return new ScanRecord(scanRecord, uuids.isEmpty() ? null : uuids, data);
    }

    private static void addUuids(byte[] record, int start, int length, int uuidLength, List<ParcelUuid> out) {
        for (int i = 0; i + uuidLength <= length; i += uuidLength) {
            out.add(uuidAt(record, start + i, uuidLength));
        }
    }

    /** A UUID as the advertisement writes it: little endian, a 16-bit one on the Bluetooth base UUID. */
    private static ParcelUuid uuidAt(byte[] record, int start, int uuidLength) {
        if (uuidLength == 2) {
            long value = (record[start] & 0xFF) | ((record[start + 1] & 0xFF) << 8);
            return new ParcelUuid(new UUID(BASE_UUID.getMostSignificantBits() + (value << 32),
                    BASE_UUID.getLeastSignificantBits()));
        }
        long msb = 0;
        long lsb = 0;
        for (int i = 0; i < 8; i++) {
            lsb |= (record[start + i] & 0xFFL) << (8 * i);
            msb |= (record[start + 8 + i] & 0xFFL) << (8 * i);
        }
        return new ParcelUuid(new UUID(msb, lsb));
    }

    private static byte[] copy(byte[] record, int start, int length) {
        byte[] out = new byte[length];
        System.arraycopy(record, start, out, 0, length);
        return out;
    }

    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    public Map<ParcelUuid, byte[]> getServiceData() {
        return serviceData;
    }

    public byte[] getServiceData(ParcelUuid serviceUuid) {
        return serviceData.get(serviceUuid);
    }

    public byte[] getBytes() {
        return bytes;
    }
}
