/*
 * Drives batch provisioning of mesh devices in four steps. Step 1 sets each device's node address
 * by MAC, one device at a time. Step 2 sends the network and app keys. Step 3 confirms
 * provisioning with timed retries. Step 4 updates network parameters, registers confirmed devices
 * and fails the rest. Steps are scheduled on handler and proceed only while running is false.
 * Completion fires once the reported-device count reaches the number of items.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SigMeshBatchActivatorImpl extends SigMeshBatchActivatorPrepare {

    private final String TAG = "SigMeshBatchActivatorIm";
    /**
     * Assigned in onDevicesReady. Its order sets the order in which step 1 visits devices.
     */
    public CopyOnWriteArrayList<MeshSearchState> deviceItems;
    /**
     * Holds every device passed to onDeviceActivated, including ones reported with an error code.
     */
    public CopyOnWriteArrayList<SigMeshSearchDeviceBean> succeededDevices;

    public SigMeshBatchActivatorImpl(SigMeshBean sigMeshBean, List<SigMeshSearchDeviceBean> deviceBeans) {
        super(sigMeshBean, deviceBeans);
        succeededDevices = new CopyOnWriteArrayList<>();
    }

    /**
     * A device reported twice is counted twice. Because of the >= test, reports after the count is
     * reached call onGroupActivatorFinish again.
     */
    public final void onDeviceActivated(SigMeshSearchDeviceBean device, String code, String error) {
        succeededDevices.add(device);
        reportPerFailure(device.getMacAdress(), code, error);

        if (succeededDevices.size() >= deviceItems.size()) {
            onGroupActivatorFinish();
        }
    }

    /**
     * 第四步：更新网络参数，并添加已确认的子设备，其余设备按失败处理
     */
    public final void updateNetworkParamAndAddSubDevices() {
        if(running.get()) {
            return;
        }
        // Removes pending timeouts such as confirmTimeoutRunnable, so step 3 cannot re-run after
        // step 4 starts.
        handler.removeCallbacksAndMessages(null);
        L.i(TAG, "-------------step4----UpdateNetworkParam--------------");
        // Sent to destination 0xFFFF, the mesh all-nodes address. The outcome goes to
        // SigMeshNetworkParamCallback.
        new ProtocolCommand2().prepare(
                targetMac,
                "D00710A0A601370854E32E177AFD1159",
                callback,
                MeshConnectManager.INSTANCE.getPrefixBytes(),
                new byte[]{(byte) 0xFF, (byte) 0xFF},
                new SigMeshNetworkParamCallback(this)
        );

        for (MeshSearchState item : deviceItems) {
            // Only items both finished and found are registered. All others count as failures
            // below.
            if (item.finished && item.found) {
                SigMeshSearchDeviceBean deviceBean = item.device;
                SigMeshAddSubDevCallback2 callback2 = new SigMeshAddSubDevCallback2(this, deviceBean);
                // Formats the node address as four lowercase hex digits, for example 26 becomes
                // "001a".
                String address = String.format("%04x", deviceBean.getMeshAddress());
                String mac = MacAddressFormatter.normalizeMac(deviceBean.getMacAdress());
                int composition = deviceBean.getProductIdentifier();
                String product = ByteArrayUtil.bytesToHexString(deviceBean.getProductId());
                // An empty product id reports error 210026 through callback2 and skips the device.
                if (TextUtils.isEmpty(product)) {
                    callback2.onError("210026", "product is null");
                    continue;
                }
                byte[] cids = ByteArrayUtil.hexToBytes(deviceBean.getVersionIdentifier());
                // The version comes from the first two bytes of the version identifier, so "0102"
                // gives "01.02". Fewer than two bytes throws ArrayIndexOutOfBoundsException.
                String version = ByteArrayUtil.bytesToHexString(new byte[]{cids[0]}) + "." + ByteArrayUtil.bytesToHexString(new byte[]{cids[1]});
                Map<String, Object> configMap = new HashMap<>();
                // isFK is true only when the product identifier equals 1.
                configMap.put("isFK", composition == 1);
                configMap.put("companyId", "07d0");
                configMap.put("vendorId", "07d0");
                JSONObject jsonObject = new JSONObject(configMap);
                blueMesh.addSubDev(mac, address, product, version, "", mac, jsonObject.toJSONString(), new SigMeshAddSubDevCallback(this, deviceBean, callback2));
            } else {
                // Unconfirmed devices still call onDeviceActivated, so they count toward
                // completion.
                onDeviceActivated(item.device, "error", "not accept device data or provision data");
            }
        }
    }


    @Override
    public void onDevicesReady(List<MeshSearchState> deviceItems) {
        this.deviceItems = new CopyOnWriteArrayList<>(deviceItems);
        // Clearing currentItem makes step 1 start again from the first item.
        currentItem = null;
        succeededDevices.clear();

        int index = 0;
        for (MeshSearchState item : deviceItems) {
            // retryCount is reused as the item's position in the list. Step 1 finds the next item
            // at retryCount + 1, so the third item holds 2.
            item.retryCount = index++;
        }
        L.d(TAG, "-------------step1----setDeviceMacAddress----start--------------");
        setNextDeviceMacAddress();
    }

    /**
     * The item handled by step 1; null means step 1 has not started.
     */
    public MeshSearchState currentItem = null;
    /**
     * 第一步：按Mac地址逐个设置设备节点地址，全部设置完后开始第二步
     */
    public final void setNextDeviceMacAddress() {
        if(running.get()) {
            return;
        }
        if (currentItem == null) {
            // Throws IndexOutOfBoundsException when the list is empty.
            currentItem = deviceItems.get(0);
        } else if (currentItem.finished || currentItem.total >= 1) {
            // The last item has been handled, so step 2 starts after one second. Returning here
            // skips the resend below.
            if (currentItem.retryCount + 1 >= deviceItems.size()) {
                L.d(TAG, "-------------step1----setDeviceMacAddress----end--------------");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        step2sendProvisionData();
                    }
                }, 1000);
                return;
            } else {
                currentItem = deviceItems.get(currentItem.retryCount + 1);
            }
        } else {
            currentItem.total++;
            L.w(TAG, "doSetNextDeviceMacAddress: try again tryIndexStep1 = " + currentItem.total);
        }

        // Every address request waits one second. The runnable reads currentItem when it runs, not
        // when it is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                step1SetDeviceAddress(currentItem);
            }
        }, 1000);

    }

    /**
     * 第二步：下发网络密钥和应用密钥
     */
    private void step2sendProvisionData() {
        L.i(TAG, "-------------step2----sendProvisionData---------------");
        if (!running.get()) {
            // Both keys are stored as hex and decoded to bytes here. The response goes to
            // FastProvisionStep.
            new ProvisionDataRequest(ByteArrayUtil.hexToBytes(sigMeshBean.getNetWorkkey()),
                    ByteArrayUtil.hexToBytes(sigMeshBean.getAppkey())).prepare(
                    targetMac,
                    "D00710A0A601370854E32E177AFD1159",
                    callback,
                    MeshConnectManager.INSTANCE.getPrefixBytes(),
                    new byte[]{(byte) 0xFF, (byte) 0xFF},
                    new FastProvisionStep(this)
            );
        }
    }


    private void step1SetDeviceAddress(MeshSearchState item) {
        SigMeshSearchDeviceBean device = item.device;

        L.i(TAG, "step1SetDeviceAddress mac = " + device.getMacAdress()
                + ",NodeId" + ByteArrayUtil.bytesToHexString(ByteArrayUtil.uint16ToBytesBE(device.getMeshAddress())) 
                + ",defaultNodeId = " + ByteArrayUtil.bytesToHexString(ByteArrayUtil.uint16ToBytesBE(item.rssi)) + " index = " + (item.retryCount + 1) + ", total = " + deviceItems.size());
        if (running.get()) {
            return;
        }

        // After ten seconds the timeout calls setNextDeviceMacAddress, which either retries this
        // item or advances.
        handler.postDelayed(setMacAddressTimeoutRunnable, 10000L);

        // Colons are stripped before decoding, so "AA:BB:CC:DD:EE:FF" gives six bytes.
        byte[] macBytes = HexUtil.hexStringToBytes(device.getMacAdress().replace(":", ""));
        // The two bytes from shortToBytes are passed in reverse order. The request's destination
        // comes from item.rssi, the value logged as defaultNodeId.
        byte[] intToBytes = TuyaCommonUtils.shortToBytes(device.getMeshAddress());
        new SetDeviceAddressRequest(macBytes, new byte[]{intToBytes[1], intToBytes[0]}).prepare(
                targetMac,
                "D00710A0A601370854E32E177AFD1159",
                callback,
                MeshConnectManager.INSTANCE.getPrefixBytes(),
                TuyaCommonUtils.shortToBytes(item.rssi),
                new SigMeshAddressCallback(this, device)
        );
    }
    public Runnable setMacAddressTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            L.e(TAG, "run: " + "setMacAddressTimeoutRunnable" + " item.index = " + currentItem.retryCount + ",mac = " + currentItem.device.getMacAdress());
            setNextDeviceMacAddress();
        }
    };
    /**
     * 第三步确认超时：对未确认的设备再确认一次，否则进入第四步
     */
    public Runnable confirmTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            L.e(TAG, "-------------step3----onProvisionDataConfirm----timeout-------------");
            // Looks for the first item that is finished, not found, and has meshAddress below 1.
            MeshSearchState next = null;
            for (MeshSearchState state : deviceItems) {
                if (state.finished && !state.found && state.meshAddress < 1) {
                    next = state;
                    break;
                }
            }
            if (next != null) {
                // meshAddress acts as a confirm-retry counter. Going from 0 to 1 allows exactly
                // one extra confirm per item.
                next.meshAddress += 1;
                confirmProvisionData(TuyaCommonUtils.shortToBytes(next.device.getMeshAddress()));
            } else {
                // No item is left to retry, so step 4 runs.
                updateNetworkParamAndAddSubDevices();
            }

        }
    };
    public final void confirmProvisionData(byte[] nodeAddrBytes) {
        L.i(TAG, "-------------step3----ConfirmProvisionData---------------" + "dst = 0x" + ByteArrayUtil.bytesToHexString(nodeAddrBytes));
        // Each confirm arms a six-second timeout. The command callback below only logs, so this
        // method itself advances only through that timeout.
        handler.postDelayed(confirmTimeoutRunnable, 6000L);
        new ConfirmProvisionRequest().prepare(
                targetMac,
                "D00710A0A601370854E32E177AFD1159",
                callback,
                MeshConnectManager.INSTANCE.getPrefixBytes(),
                nodeAddrBytes,
                new CallbackHolder.CommandCallback() {
                    @Override
                    public void onFailure(String code, String error) {
                        L.d(TAG, "step3confirmProvisionAction onFailure() called with: code = [" + code + "], error = [" + error + "]");
                    }

                    @Override
                    public void onSuccess() {
                        L.i(TAG, "step3confirmProvisionAction onSuccess: ");
                    }
                }
        );

    }
}
