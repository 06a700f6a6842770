/*
 * Builds the payload of a command that can send the current time, a counter and a location to a
 * device. The first byte of payload3 acts as a mask that picks which of these fields get real
 * values. Any field not picked is sent as zeros, so the layout stays fixed: three header bytes,
 * then time, counter, longitude and latitude. getMode and the base-class values set in the
 * constructor identify the command.
 */
package com.tuya.smart.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationSyncCommand extends BaseCommand {
    public byte[] payload3;
    public String latitude;
    public String longitude;

    public LocationSyncCommand(byte[] payload3, String latitude, String longitude, int i) {
        super(131072004, 2000, i, 205, null);
        this.payload3 = payload3;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int getMode() {
        return 205;
    }

    @Override
    public byte[] getIv() {
        // Before building the payload, getIv refreshes the inherited flags from keyBytes, so every
        // call has this side effect.
        flags = EncoderFactory.encode(keyBytes);
        byte[] backMsg = new byte[3];
        backMsg[0] = 2;
        backMsg[1] = 11;
        byte[] payload3 = this.payload3;
        int conf;
        // When payload3 is null or empty, the mask is 0, so every optional field is zeroed and the
        // header's third byte stays 0. Otherwise the mask byte is also copied into the header
        // unchanged.
        if (payload3 != null && payload3.length > 0) {
            conf = payload3[0] & 255;
            backMsg[2] = payload3[0];
        } else {
            conf = 0;
        }
        byte[] time = new byte[4];
        byte[] pck = new byte[2];
        byte[] lat = new byte[2];
        byte[] lon = new byte[2];
        // bit 2: timestamp, bit 1: counter, bit 0: location
        int flag = conf >> 2 & 1;
        if (flag == 1) {
            // Seconds since the epoch, truncated to int.
            time = ByteArrayUtil.intToBytes4((int) (System.currentTimeMillis() / 1000L));
        } else {
            Arrays.fill(time, (byte) 0);
        }
        int i7 = conf >> 1 & 1;
        if (i7 == 1) {
            pck = ByteArrayUtil.shortToBytes(ByteArrayUtil.nextCounter());
        } else {
            Arrays.fill(pck, (byte) 0);
        }
        int flag2 = conf & 1;
        if (flag2 == 1) {
            String str = this.latitude;
            double d = 0.0;
            double d22;
            try {
                d22 = Double.parseDouble(str);
            } catch (Exception e) {
                e.printStackTrace();
                d22 = 0.0;
            }
            // Coordinates are scaled by 100 and truncated toward zero. For example, latitude
            // "31.237" gives 3123 and longitude "-121.5" gives -12150. A null or unparsable string
            // is caught and counts as 0.0.
            int i5 = (int) (d22 * 100.0);
            String str3 = this.longitude;
            try {
                d = Double.parseDouble(str3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int d2 = (int) (d * 100.0);
            lat = ByteArrayUtil.shortToBytes(i5);
            lon = ByteArrayUtil.shortToBytes(d2);
        } else {
            Arrays.fill(lat, (byte) 0);
            Arrays.fill(lon, (byte) 0);
        }
        // Longitude is appended before latitude, which is the reverse of the constructor's
        // argument order.
        List localBytes = new ArrayList();
        localBytes.add(backMsg);
        localBytes.add(time);
        localBytes.add(pck);
        localBytes.add(lon);
        localBytes.add(lat);
        return ByteArrayUtil.concatBytes(localBytes);
    }
}
