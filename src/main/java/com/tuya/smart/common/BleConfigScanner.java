/*
 * Runs one BLE scan request as a lazily created singleton and turns each advertisement into a
 * ScanDeviceBean for the caller's TyBleScanResponse. startScan stores the setting and the
 * response, clears the per-scan lists and DeviceScanCache, and then registers the request; each
 * advertisement then reaches onDeviceFounded. If the setting lists NORMAL, every advertisement is
 * forwarded raw with no filtering. Otherwise the repeat filter runs first, then the mesh parser,
 * then the SIG mesh parser, then the single-device path, and the first parser that yields a result
 * ends the chain. Single devices are deduplicated by device UUID before they are reported or
 * passed to the reset check.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.sdk.ble.core.manager.ResetDeviceManager;
import com.tuya.sdk.blelib.utils.WtUtil;
import com.tuya.sdk.blescan.FilterTypeEnum;
import com.tuya.sdk.blescan.LeScanResponse;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.sdk.blescan.ScanRequest;
import com.tuya.sdk.blescan.TuyaBleScanner;
import com.tuya.smart.android.ble.api.BleConfigType;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.TuyaSdk;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BleConfigScanner implements BleResetContext {

    /**
     * Created only by getInstance; any code can also overwrite it, since it is public.
     */
    public static BleConfigScanner sScanner;

    /**
     * Built once in the constructor and reused by every scan; startScan overwrites its duration
     * each time.
     */
    public ScanRequest mScanRequest;
    /**
     * Unbound devices already reported during the current scan. startScan clears it, and entries
     * are matched by device UUID.
     */
    public List<BLEScanDevBean> mUnbindDeviceList;
    /**
     * Bound non-shared devices seen during the current scan. They are passed to the reset check
     * and never reported to the response from this list.
     */
    public List<BLEScanDevBean> mBindDeviceList;
    public LeScanSetting mScanSetting;
    /**
     * Hex strings of advertisement payloads already seen, used by isMeetOtherCondition when repeat
     * filtering is on.
     */
    public CopyOnWriteArrayList<String> mRecordList;

    /**
     * Receives every result; while it is null, found devices are dropped silently.
     */
    public TyBleScanResponse mBleScanResponse;

    public BleConfigScanner() {
        mUnbindDeviceList = Collections.synchronizedList(new ArrayList());
        mBindDeviceList = Collections.synchronizedList(new ArrayList());
        mRecordList = new CopyOnWriteArrayList<>();
        // The 30,000 ms duration is only a default, because startScan replaces it with the
        // setting's timeout before the request is added.
        mScanRequest = new ScanRequest.Builder()
                .setType(FilterTypeEnum.ADD)
                .setDuration(30 * 1000)
                .setTag("BLEConfigScanner")
                .setResponse(new LeScanResponse() {
                    @Override
                    public void onDeviceFounded(ScanLeBean scanLeBean) {

                        // NORMAL short-circuits every other scan type: the raw address, name and
                        // converted record are reported with isbind false, and no repeat filter or
                        // parser runs.
                        if (hasNormalScanType(BleConfigScanner.this)) {
                            // Uses the instance lock, which is the same lock notifyDeviceFound
                            // takes, so raw results and single-device results are not delivered
                            // concurrently.
                            synchronized (BleConfigScanner.this) {
                                if (mBleScanResponse != null) {
                                    ScanDeviceBean scanDeviceBean = new ScanDeviceBean();
                                    scanDeviceBean.setMac(scanLeBean.address);
                                    scanDeviceBean.setIsbind(false);
                                    scanDeviceBean.setName(scanLeBean.name);
                                    scanDeviceBean.setData(FrameUtils.convertScanRecord(scanLeBean.scanRecord));
                                    mBleScanResponse.onResult(scanDeviceBean);
                                }
                            }
                            return;
                        }

                        // Holds the class lock so the check-then-add on mRecordList and on the
                        // device lists handles one advertisement at a time.
                        synchronized (BleConfigScanner.class) {
                            if (isMeetOtherCondition(BleConfigScanner.this, scanLeBean)) {
                                if (hasMeshScanType(BleConfigScanner.this)) {
                                    // A null result, or no response, falls through to the SIG mesh
                                    // check, so one advertisement can be tried by more than one
                                    // parser.
                                    ScanDeviceBean scanDeviceBean = MeshScanParser.parseScanData(scanLeBean.name, scanLeBean.address, scanLeBean.rssi, scanLeBean.scanRecord);
                                    if (scanDeviceBean != null && mBleScanResponse != null) {
                                        L.d("tyble_Scanner", "tuyaMesh  , getMac = " + scanDeviceBean.getMac() + ",isBind = " + scanDeviceBean.getIsbind());
                                        mBleScanResponse.onResult(scanDeviceBean);
                                        return;
                                    }
                                }

                                if (hasSigMeshScanType(BleConfigScanner.this)) {
                                    ScanDeviceBean scanDeviceBean = MeshScanParser.filterSigMeshDevice(scanLeBean.name, scanLeBean.address, scanLeBean.rssi, scanLeBean.scanRecord);
                                    if (scanDeviceBean != null && mBleScanResponse != null) {
                                        L.d("tyble_Scanner", "SigMesh  , getMac = " + scanDeviceBean.getMac() + ",isBind = " + scanDeviceBean.getIsbind());
                                        mBleScanResponse.onResult(scanDeviceBean);
                                        return;
                                    }
                                }

                                // Reached only when neither mesh parser delivered a result, or
                                // when those scan types are absent.
                                if (hasSingleScanType(BleConfigScanner.this)) {
                                    handleSingleDevice(scanLeBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onScanStart() {
                        L.d("tyble_Scanner", "onScanStart() called");
                    }

                    @Override
                    public void onScanStop() {
                        L.d("tyble_Scanner", "onScanStop() called");
                    }

                    @Override
                    public void onScanCancel() {
                        L.d("tyble_Scanner", "onScanCancel() called");
                    }
                }).build();
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized BleConfigScanner getInstance() {
        if (sScanner == null) {
            sScanner = new BleConfigScanner();
        }

        return sScanner;
    }


    /**
     * scanSetting must be non-null, because its timeout is read here and the callback reads it for
     * every advertisement. A second call replaces the previous response and wipes the
     * deduplication state, so devices found earlier can be reported again.
     */
    public void startScan(LeScanSetting scanSetting, TyBleScanResponse response) {
        this.mScanSetting = scanSetting;
        this.mBleScanResponse = response;
        mScanRequest.setDuration(scanSetting.getTimeout());
        mUnbindDeviceList.clear();
        mBindDeviceList.clear();
        mRecordList.clear();
        DeviceScanCache.INSTANCE.clearCache();
        L.d("tyble_Scanner", "startScanWith startScanWith: request = " + mScanRequest);
        TuyaBleScanner.newInstance(TuyaSdk.getApplication()).addScanRequest(mScanRequest);
    }

    /**
     * A null result from the parser means the advertisement is not a single device it understands,
     * and it is ignored.
     */
    private void handleSingleDevice(ScanLeBean scanLeBean) {
        BLEScanDevBean device = BleDeviceParser.parseScanDevice(scanLeBean.name, scanLeBean.address, scanLeBean.rssi, scanLeBean.scanRecord);

        if (device == null) {
            return;
        }

        if (device.isShare) {
            shareLogic(this, device);
        } else {
            dispatchDevice(this, device);
        }

    }

    /**
     * Handles shared devices. A bound shared device whose UUID matches an entry in
     * ModuleBusiness's DeviceRespBean list is skipped. Otherwise a device not yet in the unbound
     * list is either sent to the reset check with a callback (bound) or recorded and reported
     * (unbound). Bound shared devices are also compared against the unbound list, not the bound
     * one.
     */
    public static void shareLogic(BleConfigScanner scanner, BLEScanDevBean device) {
        L.d("tyble_Scanner", "shareLogic called.");
        if (device.isBind) {
            List<DeviceRespBean> beanList = ModuleBusiness.INSTANCE.getDeviceRespBeanList();
            if (beanList != null && beanList.size() != 0) {
                for (DeviceRespBean respBean : beanList) {
                    if (TextUtils.equals(respBean.getUuid(), device.devUuId)) {
                        return;
                    }
                }
            }
        }
        if (!scanner.doAddContrastDevice(device, scanner.mUnbindDeviceList)) {
            if (device.isBind) {
                ResetDeviceManager.INSTANCE.checkDeviceForReset(device, new BleDeviceResetCallback(scanner, device));
            } else {
                scanner.mUnbindDeviceList.add(device);
                DeviceScanCache.INSTANCE.addNewScanDevBean(device, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                scanner.notifyDeviceFound(device);
            }
        }
    }

    /**
     * Handles non-shared devices. An unbound device is deduplicated into the unbound list, cached
     * and reported. A bound device is deduplicated into the bound list and only handed to the
     * reset check, without a callback.
     */
    public static void dispatchDevice(BleConfigScanner scanner, BLEScanDevBean t) {
        if (!t.isBind) {
            if (!scanner.doAddContrastDevice(t, scanner.mUnbindDeviceList)) {
                scanner.mUnbindDeviceList.add(t);
                DeviceScanCache.INSTANCE.addNewScanDevBean(t, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                scanner.notifyDeviceFound(t);
            }
        } else {
            if (!scanner.doAddContrastDevice(t, scanner.mBindDeviceList)) {
                scanner.mBindDeviceList.add(t);
                ResetDeviceManager.INSTANCE.checkDeviceForReset(t);
            }
        }
    }


    /**
     * Returns true when an entry with the same device UUID already exists, which tells callers not
     * to add or report it again. If that entry's address differs, copyObj is called on it with the
     * new bean, so the entry is updated rather than duplicated.
     */
    public final boolean doAddContrastDevice(BLEScanDevBean doBuild, List<BLEScanDevBean> deviceList) {
        for (BLEScanDevBean existing : deviceList) {
            if (existing.isDevUUIDEquals(doBuild)) {
                if (!existing.isAddressEquals(doBuild)) {
                    existing.copyObj(doBuild);
                }
                return true;
            }
        }
        return false;
    }


    /**
     * With repeat filtering enabled, returns false when the scan record is missing
     * or its manufacturer data was already seen during this scan.
     */
    public static boolean isMeetOtherCondition(BleConfigScanner scanner, ScanLeBean scanLeBean) {
        // With repeat filtering off, every advertisement passes.
        boolean needScan = true;

        if (scanner.mScanSetting.isRepeatFilter()) {
            byte[] record = scanLeBean.scanRecord;
            byte[] deviceTypes = null;

            if (record != null) {
                // Walks the advertisement's AD structures: a length byte, a type byte and then
                // length-1 data bytes. Data from every structure of type 0xFF (manufacturer
                // specific data) is collected. Example: 02 01 06 03 FF AA BB 00 skips the type-01
                // data, collects AA BB, and stops at the zero length.
                ByteBuffer wrap = ByteBuffer.wrap(record);
                List<byte[]> deviceOtherInfo = null;


                try {
                    int length = (wrap.get() & 0xff);
                    deviceOtherInfo = new ArrayList<>();
                    while (length > 0) {
                        int type = wrap.get() & 0xff;
                        // The length byte counts the type byte, hence length-1. If a structure
                        // claims more bytes than remain, get throws, the catch below leaves
                        // deviceTypes null, and the whole record is used instead.
                        byte[] data = new byte[length - 1];
                        if (type == 0xff) {
                            wrap.get(data);
                            deviceOtherInfo.add(data);
                        } else {
                            wrap.get(data);
                        }
                        // Ends the walk when the buffer is exhausted or a zero length (trailing
                        // padding) is read.
                        length = wrap.hasRemaining() ? (wrap.get() & 0xff) : 0;
                    }

                    if (deviceOtherInfo.size() > 0) {
                        deviceTypes = FrameUtils.concatBytes(deviceOtherInfo);
                    }
                } catch (BufferUnderflowException e) {
                    e.printStackTrace();
                }
            }

            // Falls back to the full record when no manufacturer data was found or parsing failed.
            if (deviceTypes != null) {
                record = deviceTypes;
            }

            String hex = null;
            // Produces two upper-case hex digits per byte. An empty record gives an empty string,
            // which is still recorded and compared like any other value.
            if (record != null) {
                StringBuilder builder = new StringBuilder();
                if (record.length > 0) {
                    for (int j = 0; j < record.length; j++) {
                        builder.append(WtUtil.format("%02X", record[j]));
                    }
                }
                hex = builder.toString();
            }
            // A missing record is always filtered out. A payload seen before is filtered out, so
            // each distinct payload passes only once per scan.
            if (hex == null || scanner.mRecordList.contains(hex)) {
                needScan = false;
            } else {
                scanner.mRecordList.add(hex);
            }
        }

        return needScan;
    }

    /**
     * Each has* helper scans getScanTypeList linearly and stops at the first match, so duplicate
     * entries do not matter. All of them read mScanSetting, which startScan must have set.
     */
    public static boolean hasSigMeshScanType(BleConfigScanner scanner) {
        boolean hasSigMeshScanResp = false;

        for (ScanType it : scanner.mScanSetting.getScanTypeList()) {
            if (it == ScanType.SIG_MESH) {
                hasSigMeshScanResp = true;
                break;
            }
        }

        return hasSigMeshScanResp;
    }

    public static boolean hasMeshScanType(BleConfigScanner scanner) {
        boolean hasMeshScanResp = false;

        for (ScanType it : scanner.mScanSetting.getScanTypeList()) {
            if (it == ScanType.MESH) {
                hasMeshScanResp = true;
                break;
            }
        }

        return hasMeshScanResp;
    }

    /**
     * Checked first in onDeviceFounded, so NORMAL overrides any other type in the same list.
     */
    public static boolean hasNormalScanType(BleConfigScanner scanner) {
        boolean hasNormalScanResp = false;

        for (ScanType it : scanner.mScanSetting.getScanTypeList()) {
            if (it == ScanType.NORMAL) {
                hasNormalScanResp = true;
                break;
            }
        }

        return hasNormalScanResp;
    }

    public static boolean hasSingleScanType(BleConfigScanner scanner) {
        boolean hasSingleScanResp = false;

        for (ScanType it : scanner.mScanSetting.getScanTypeList()) {
            if (it == ScanType.SINGLE) {
                hasSingleScanResp = true;
                break;
            }
        }

        return hasSingleScanResp;
    }

    /**
     * Converts a single-device bean to a ScanDeviceBean. It shares the instance lock with the
     * NORMAL path in onDeviceFounded.
     */
    public final synchronized void notifyDeviceFound(BLEScanDevBean device) {

        if (mBleScanResponse != null) {
            L.d("tyble_Scanner", "onScanDeviceFound isShare = " + device.isShare + ", isBind = " + device.isBind);
            ScanDeviceBean scanDeviceBean = new ScanDeviceBean();
            scanDeviceBean.setId(device.devUuId);
            scanDeviceBean.setName("");
            scanDeviceBean.setProviderName(BleConfigType.PROVIDER_SINGLE_BLE.getType());
            // Category 100 maps to the single config type and 200 to the Wi-Fi config type; any
            // other value leaves the config type unset.
            if (device.category == 100) {
                scanDeviceBean.setConfigType(BleConfigType.CONFIG_TYPE_SINGLE.getType());
            } else if (device.category == 200) {
                scanDeviceBean.setConfigType(BleConfigType.CONFIG_TYPE_WIFI.getType());
            }

            scanDeviceBean.setUuid(device.devUuId);
            scanDeviceBean.setMac(device.mac);
            // The product id is left out only for devices that are both shared and bound.
            if (!(device.isShare && device.isBind)) {
                scanDeviceBean.setProductId(device.productId);
            }
            String price = "0";
            if (device.support5G) {
                price = "1";
            }
            // The flag is a three-bit binary number: share bit, then product-key bit, then the 5G
            // bit held in price. Example: shared, no product key, 5G gives "101", which is 5.
            StringBuilder flagBits = new StringBuilder();
            if (device.isProductKey) {
                flagBits.append("1");
            } else {
                flagBits.append("0");
            }
            flagBits.append(price);
            if (device.isShare) {
                flagBits.insert(0, "1");
            } else {
                flagBits.insert(0, "0");
            }
            scanDeviceBean.setFlag(Integer.parseInt(flagBits.toString(), 2));
            scanDeviceBean.setIsbind(device.isBind);
            mBleScanResponse.onResult(scanDeviceBean);

        }
    }
}
