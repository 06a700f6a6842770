/*
 * Turns BLE advertisement bytes into ScanDeviceBean results for mesh devices. parseScanData first
 * tries a fixed-offset layout that holds the mesh name, MAC parts, vendor id, status, mesh
 * address, product id and version. It returns from that path only when the mesh name is
 * "out_of_mesh"; every other input falls through to the SIG mesh check that filterSigMeshDevice
 * also performs. Both paths end in toScanDeviceBean, and the shared serviceUuids list drives the
 * SIG mesh check.
 */
package com.tuya.smart.common;

import android.os.ParcelUuid;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.sigmesh.bean.ScanRecord;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MeshScanParser {
    /**
     * The 16-bit UUID 0x1827 placed on the Bluetooth base UUID; it is the only entry the static
     * block adds to serviceUuids.
     */
    public static final UUID meshServiceUuid = UUID.fromString("00001827-0000-1000-8000-00805f9b34fb");

    /**
     * Element 0 is used as the service data key in both SIG checks, so it must stay the mesh UUID,
     * and a scanned record must list every entry here or it is rejected.
     */
    public static List<ParcelUuid> serviceUuids = new ArrayList<>();

    static {
        serviceUuids.add(new ParcelUuid(meshServiceUuid));
    }

    /**
     * Builds the result from a parsed bean: the id is the raw address, the data is the whole bean
     * as JSON, and the MAC is normalised, e.g. "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff". A null
     * or empty address leaves the MAC unset.
     */
    public static ScanDeviceBean toScanDeviceBean(SearchDeviceBean searchDeviceBean) {
        ScanDeviceBean scanDeviceBean = new ScanDeviceBean();
        scanDeviceBean.setId(searchDeviceBean.getMacAdress());
        scanDeviceBean.setData(JSON.toJSONString(searchDeviceBean));
        scanDeviceBean.setProviderName("MeshProvider");
        if (!TextUtils.isEmpty(searchDeviceBean.getMacAdress())) {
            scanDeviceBean.setMac(searchDeviceBean.getMacAdress().replace(":", "").toLowerCase());
        }
        // The vendor id is rendered as upper-case hex without padding, e.g. 0x1008 gives "1008",
        // which ends in "08" and takes the single-config branch. This check runs before the SIG
        // type test, so a SIG bean with such an id is still labelled single.
        String hexVendorId = Integer.toHexString(searchDeviceBean.getVendorId()).toUpperCase();
        if (hexVendorId.endsWith("08")) {
            scanDeviceBean.setConfigType("config_type_single");
            scanDeviceBean.setName("New Gateway");
        } else if (searchDeviceBean instanceof SigMeshSearchDeviceBean) {
            scanDeviceBean.setConfigType("config_type_together_sig");
            scanDeviceBean.setName("SIG Mesh");
        } else {
            scanDeviceBean.setConfigType("config_type_together");
            scanDeviceBean.setName("Bluetooth Device");
        }
        // Product id bytes are converted only when present. Every result is reported as not bound.
        if (searchDeviceBean.getProductId() != null) {
            scanDeviceBean.setProductId(FrameUtils.bytesToString(searchDeviceBean.getProductId()));
        }
        scanDeviceBean.setIsbind(false);
        return scanDeviceBean;
    }

    /**
     * Returns null when the record cannot be parsed, lists no service UUIDs, lacks an entry of
     * serviceUuids, or carries no service data for the mesh UUID. A null from the SIG parser is
     * passed through as well.
     */
    public static ScanDeviceBean filterSigMeshDevice(String devName, String address, int rssi, byte[] scanRecord) {
        ScanRecord record = ScanRecord.parseFromBytes(scanRecord);
        if (record == null || record.getServiceUuids() == null) {
            return null;
        }
        if (!record.getServiceUuids().containsAll(serviceUuids) || !record.getServiceData().containsKey(serviceUuids.get(0))) {
            return null;
        }
        SearchDeviceBean searchDeviceBean = TuyaCommonUtils.parseSigMeshSearchDevice(scanRecord, record.getServiceData(serviceUuids.get(0)), address, devName, rssi);
        if (searchDeviceBean == null) {
            return null;
        }
        L.e("MeshScanFilter", "found mac:" + address + "   " + FrameUtils.bytesToHex(scanRecord));
        L.e("MeshScanFilter", "scanRecord:" + FrameUtils.bytesToHex(record.getBytes()));
        L.e("MeshScanFilter", "found sigmesh device devName:" + devName + "  mac:" + address);
        return toScanDeviceBean(searchDeviceBean);
    }

    public static ScanDeviceBean parseScanData(String devName, String address, int rssi, byte[] rawBytes) {
        SearchDeviceBean outOfMeshSearchDeviceBean = null;
        // A null payload with the "out_of_mesh" name skips the fixed-layout parse. A null payload
        // under any other name fails inside the try and is caught.
        if (TextUtils.equals(devName, "out_of_mesh") && rawBytes == null) {
            outOfMeshSearchDeviceBean = null;
        } else {
            if (TextUtils.equals(devName, "out_of_mesh")) {
                L.d("ble_search", address + " length: " + rawBytes.length);
            }
            try {
                // Byte 3 holds a length that counts one byte beyond the name, and the name starts
                // at byte 5. Only 0 to 16 name bytes are accepted so they fit meshBytes, and
                // trim() later drops its zero padding.
                int meshNameLength = (rawBytes[3] & 255) - 1;
                if (meshNameLength <= 16 && meshNameLength >= 0) {
                    byte[] meshBytes = new byte[16];
                    System.arraycopy(rawBytes, 5, meshBytes, 0, meshNameLength);
                    // Layout for a 10-byte name (byte 3 = 11): offset 15 holds the MAC suffix
                    // length plus one, and the suffix starts at 17. With a 6-byte suffix the
                    // prefix sits at 27..32, the vendor id at 33..34, status at 35, the mesh
                    // address at 36..37, the product id at 38..45 and the version characters at
                    // 46..47.
                    int offset = meshNameLength + 3 + 1 + 1;
                    int macSuffixLength = (rawBytes[offset] & 255) - 1;
                    // A suffix length of zero or less rejects the advertisement.
                    if (macSuffixLength > 0) {
                        L.d("ble_search", devName + "-->   address:" + address + "   " + TuyaCommonUtils.bytesToHex(rawBytes, ":"));
                        L.e("ble_search", "meshName:" + new String(meshBytes, Charset.defaultCharset()).trim() + "  deviceName:" + devName);
                        byte[] macSuffixBytes = new byte[macSuffixLength];
                        System.arraycopy(rawBytes, offset + 2, macSuffixBytes, 0, macSuffixLength);
                        L.d("ble_search", "macSuffix -->" + TuyaCommonUtils.bytesToHex(macSuffixBytes, ":"));
                        int offset2 = offset + macSuffixLength + 1 + 1 + 4;
                        byte[] macPrefix = new byte[6];
                        System.arraycopy(rawBytes, offset2, macPrefix, 0, 6);
                        L.d("ble_search", "macPrefix -->" + TuyaCommonUtils.bytesToHex(macPrefix, ":"));
                        int offset3 = offset2 + 6;
                        // The vendor id is read high byte first; the hex string is padded to an
                        // even digit count only for the log line.
                        int vendorId = (rawBytes[offset3] << 8) + (rawBytes[offset3 + 1] & 255);
                        StringBuilder sb = new StringBuilder();
                        sb.append("vendorId -->");
                        String hexStr = Integer.toHexString(vendorId);
                        if (hexStr.length() % 2 == 1) {
                            hexStr = "0" + hexStr;
                        }
                        sb.append(hexStr);
                        L.d("ble_search", sb.toString());
                        int offset4 = offset3 + 1 + 1;
                        int status = rawBytes[offset4] & 255;
                        int offset5 = offset4 + 1;
                        // The sum is masked to its low 8 bits, so only the first of the two bytes
                        // ends up in the mesh address.
                        int meshAddress = ((rawBytes[offset5] & 255) + (rawBytes[offset5 + 1] << 8)) & 255;
                        byte[] productId = new byte[8];
                        System.arraycopy(rawBytes, offset5 + 2, productId, 0, 8);
                        L.d("ble_search", "productId -->" + FrameUtils.bytesToString(productId) + "  " + TuyaCommonUtils.bytesToHex(productId, ":"));
                        int offset6 = offset5 + 2 + 8;
                        byte[] controlData = new byte[3];
                        System.arraycopy(rawBytes, offset6, controlData, 0, 2);
                        L.d("ble_search", "version -->" + TuyaCommonUtils.bytesToHex(controlData, ":"));
                        // The version is the two bytes read as characters and joined by a dot,
                        // e.g. '1' and '2' give "1.2".
                        String version = new StringBuffer().append(new char[]{(char) rawBytes[offset6], '.', (char) rawBytes[offset6 + 1]}).toString();
                        SearchDeviceBean searchDeviceBean = new SearchDeviceBean();
                        searchDeviceBean.setMeshName(new String(meshBytes, Charset.defaultCharset()).trim());
                        searchDeviceBean.setRssi(rssi);
                        searchDeviceBean.setScanRecord(rawBytes);
                        searchDeviceBean.setMacAdress(address);
                        L.d("ble_search", "searchDeviceBean:" + searchDeviceBean.getMacAdress());
                        searchDeviceBean.setVendorId(vendorId);
                        searchDeviceBean.setMeshAddress(meshAddress);
                        searchDeviceBean.setStatus(status);
                        searchDeviceBean.setVersion(version);
                        searchDeviceBean.setProductId(productId);
                        outOfMeshSearchDeviceBean = searchDeviceBean;
                    } else {
                        L.d("ble_search", "mac length is " + macSuffixLength);
                        outOfMeshSearchDeviceBean = null;
                    }
                } else {
                    outOfMeshSearchDeviceBean = null;
                }
            } catch (Exception e) {
                L.e("ble_search", "parse scan data error");
                outOfMeshSearchDeviceBean = null;
            }
        }
        // Only the "out_of_mesh" mesh name returns the fixed-layout result. Any other parsed bean
        // is discarded, and the same bytes go through the SIG mesh check below.
        if (outOfMeshSearchDeviceBean != null && TextUtils.equals("out_of_mesh", outOfMeshSearchDeviceBean.getMeshName())) {
            return toScanDeviceBean(outOfMeshSearchDeviceBean);
        }
        ScanRecord record = ScanRecord.parseFromBytes(rawBytes);
        if (record == null || record.getServiceUuids() == null) {
            return null;
        }
        if (!record.getServiceUuids().containsAll(serviceUuids) || !record.getServiceData().containsKey(serviceUuids.get(0))) {
            return null;
        }
        SearchDeviceBean searchDeviceBean2 = TuyaCommonUtils.parseSigMeshSearchDevice(rawBytes, record.getServiceData(serviceUuids.get(0)), address, devName, rssi);
        if (searchDeviceBean2 == null) {
            return null;
        }
        L.e("MeshScanFilter", "found mac:" + address + "   " + FrameUtils.bytesToHex(rawBytes));
        L.e("MeshScanFilter", "scanRecord:" + FrameUtils.bytesToHex(record.getBytes()));
        L.e("MeshScanFilter", "found sigmesh device devName:" + devName + "  mac:" + address);
        return toScanDeviceBean(searchDeviceBean2);
    }
}
