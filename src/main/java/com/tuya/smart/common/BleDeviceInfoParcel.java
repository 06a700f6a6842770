/*
 * Rebuilds a BLE device record from a Parcel by reading, in a fixed order, an int type code, a
 * list of integers, a map of key entries, then one value and a list of byte arrays. The map is
 * copied into entryMap sorted by key. The last two reads sit in a try block, so a failure there
 * still leaves the earlier fields filled.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BleDeviceInfoParcel implements Parcelable {
    public DeviceExtra extraInfo;
    /**
     * A LinkedHashMap keeps insertion order, so after putSortedEntries it iterates in ascending
     * key order; a key already present keeps its slot and takes the new value.
     */
    public final Map<Integer, ApplicationKeyParcel> entryMap = new LinkedHashMap<>();
    public final List<byte[]> byteArrays = new ArrayList<>();
    public int typeCode;
    public final List<Integer> intList;

    // copies the entries into entryMap in ascending key order
    public final void putSortedEntries(HashMap<Integer, ApplicationKeyParcel> hashMap) {
        // The map must be non-null; keys are sorted in natural Integer order, e.g. keys 7, 2, 5
        // are inserted as 2, 5, 7.
        Set<Integer> keySet = hashMap.keySet();
        ArrayList arrayList = new ArrayList(keySet);
        Collections.sort(arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            entryMap.put(num, hashMap.get(num));
        }
    }

    public BleDeviceInfoParcel(int i) {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        this.intList = new ArrayList();
        this.typeCode = i;
    }

    public BleDeviceInfoParcel() {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        this.intList = new ArrayList();
    }

    public BleDeviceInfoParcel(android.os.Parcel parcel) {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        this.intList = new ArrayList();
        int i = parcel.readInt();
        boolean z = false;
        if (i >= -32768 && i <= 32767) {
            z = true;
        }
        this.typeCode = z ? (short) i : i;
        parcel.readList(this.intList, Integer.class.getClassLoader());
        HashMap<Integer, ApplicationKeyParcel> hashMap = parcel.readHashMap(ApplicationKeyParcel.class.getClassLoader());

        putSortedEntries(hashMap);
        // If reading extraInfo or byteArrays throws, the trace is printed and construction still
        // completes, possibly with extraInfo left null.
        try {
            this.extraInfo = (DeviceExtra) parcel.readValue(DeviceExtra.class.getClassLoader());
            parcel.readList(this.byteArrays, byte[].class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
