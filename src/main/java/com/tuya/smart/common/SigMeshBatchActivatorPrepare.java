/*
 * Prepares batch activation of SIG mesh devices by collecting the node ids they advertise and
 * handing them to the subclass in groups, then tracks each device's MAC report and confirmation.
 * Each AddressAccessMessage whose MAC is still in pendingDevices moves that device into
 * readyDevices; the target MAC is held in foundDevice until nothing else is pending. When ten
 * devices are ready or none are pending, batchFlushTask calls onDevicesReady after 1 s.
 * searchTimeoutTask, rearmed 5 s after each advertisement, hands over whatever is ready or fails
 * every pending device.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SigMeshBatchActivatorPrepare extends SigBatchActivatorBase implements
        SigMeshBatchConnector.BatchStepListener, SigMeshBatchConnector.BatchResultCallback {

    public int pendingCount = 0;

    public AccessMessageDecoder pairHelper;

    public final ITuyaBlueMesh blueMesh;

    public String targetMac;
    public CallbackOwner callback;
    public SigMeshBatchConnector groupActivator;
    public SigMeshBean sigMeshBean;
    public ConcurrentHashMap<String, SigMeshSearchDeviceBean> pendingDevices = new ConcurrentHashMap<>();

    public List<MeshSearchState> readyDevices = new ArrayList<>();

    public boolean readyForGroupPair = false;
    public boolean startForGroupPair = false;
    public MeshSearchState foundDevice = null;

    // Hands over the devices found so far when the node id search times out
    public Runnable searchTimeoutTask = new Runnable() {
        @Override
        public void run() {


            // Setting startForGroupPair makes all later advertisements be ignored.
            startForGroupPair = true;
            handler.removeCallbacks(batchFlushTask);
            // Fallback order: devices already ready go first; if only the target was found, it
            // alone is handed over; if nothing was found, every device still pending is failed.
            if (readyDevices.size() > 0) {
                onDevicesReady(readyDevices);

            } else if (foundDevice != null) {
                readyDevices.add(foundDevice);
                foundDevice = null;
                onDevicesReady(readyDevices);
            } else {
                onAllGroupDeviceBeanFail("error", "search NodeId timeout :No NodeId found");
            }

        }
    };


    public Runnable batchFlushTask = new Runnable() {
        @Override
        public void run() {
            // Runs 1 s after the batch became ready, or 1 s after the last advertisement while
            // ready. It closes collection and cancels the search timeout; with no ready devices it
            // hands nothing over.
            startForGroupPair = true;
            handler.removeCallbacks(batchFlushTask);
            handler.removeCallbacks(searchTimeoutTask);


            if (readyDevices.size() > 0) {
                onDevicesReady(readyDevices);
            }
        }
    };


    public SigMeshBatchActivatorPrepare(SigMeshBean sigMeshBean, List<SigMeshSearchDeviceBean> devBeans) {
        super(devBeans);
        this.sigMeshBean = sigMeshBean;
        pairHelper = new AccessMessageDecoder();
        blueMesh = new BlueMeshPresenter(sigMeshBean.getMeshId());
    }

    /**
     * Both static setters return the value they set.
     */
    public static boolean setStartForGroupPair(SigMeshBatchActivatorPrepare activator, boolean startForGroupPair) {
        activator.startForGroupPair = startForGroupPair;
        return startForGroupPair;
    }

    public static boolean setReadyForGroupPair(SigMeshBatchActivatorPrepare activator, boolean readyForGroupPair) {
        activator.readyForGroupPair = readyForGroupPair;
        return readyForGroupPair;
    }

    public void onGroupActivatorFinish() {

        L.d("SigMeshBatchActivatorPrepare", "onGroupActivatorFinish: ");
        // With devices still pending, the results are reset and SendCommandTask is posted after 1
        // s. Otherwise the group connector is released and the group is finished.
        if (pendingDevices.values().size() != 0) {
            initResultData();
            handler.postDelayed(new SendCommandTask(SigMeshBatchActivatorPrepare.this), 1000);
        } else {

            if (groupActivator != null) {
                groupActivator.release();
                groupActivator = null;
            }
            finishGroup();
        }


    }


    public final void onMeshMessageReceived(MeshMessageParser meshMessage) {

        L.i("SigMeshBatchActivatorPrepare","ReceiveMessage: meshMessage src = 0x" + ByteArrayUtil.bytesToHexString(meshMessage.message.getSrc()) + ",dst = 0x" + ByteArrayUtil.bytesToHexString(meshMessage.message.getDst()) +"， meshMessage = " + meshMessage);
        if (meshMessage instanceof AddressAccessMessage) {
            // 0.设备广播mac地址消息
            AddressAccessMessage advertiseMessage = (AddressAccessMessage) meshMessage;
            // Uppercased so the pendingDevices lookup and the colon-stripped targetMac comparison
            // use the same form.
            String mac = advertiseMessage.address2.toUpperCase();
            // The source address, read big-endian, is the node id; for example, source bytes 0x00
            // 0x05 give node id 5.
            int nodeId = ByteArrayUtil.toIntBigEndian(meshMessage.message.getSrc());
            synchronized (this) {
                L.d("SigMeshBatchActivatorPrepare", "assembleDefaultNoIdFromPair() called with: mac = [" + mac + "], nodeId = [" + HexUtil.bytesToHexString(ByteArrayUtil.uint16ToBytesBE(nodeId)) + "] " + ",readyForGroupPair= " + readyForGroupPair + ",startForGroupPair = " + startForGroupPair);
                // Once collection has closed, advertisements are ignored.
                if (startForGroupPair) {
                    return;
                }

                // After the batch is ready, each new advertisement only pushes batchFlushTask back
                // 1 s, so the hand-over waits for a one-second quiet spell.
                if (readyForGroupPair) {
                    if (readyDevices.size() > 0) {
                        L.d("SigMeshBatchActivatorPrepare", "assembleDefaultNoIdFromPair: refresh time delay ");
                        handler.removeCallbacks(batchFlushTask);
                        handler.postDelayed(batchFlushTask, 1000);

                    }
                    return;
                }

                // Before the batch is ready, every advertisement restarts the 5 s search timeout.
                handler.removeCallbacks(searchTimeoutTask);
                handler.postDelayed(searchTimeoutTask, 5000);


                // remove makes a repeated advertisement for the same MAC miss here and end in the
                // warning branch.
                SigMeshSearchDeviceBean devBean = pendingDevices.remove(mac);

                if (devBean != null) {

                    MeshSearchState state = new MeshSearchState();
                    // The node id is stored in the rssi field.
                    state.rssi = nodeId;
                    state.device = devBean;

                    // The target device is held back instead of being added. It joins readyDevices
                    // only when nothing else is pending or when the timeout hands it over.
                    if (targetMac.replace(":", "").equalsIgnoreCase(mac)) {
                        L.w("SigMeshBatchActivatorPrepare", "assembleDefaultNoIdFromPair: found ");
                        foundDevice = state;
                    } else {
                        readyDevices.add(state);
                    }

                    if (pendingDevices.values().size() == 0 && foundDevice != null) {
                        readyDevices.add(foundDevice);
                        foundDevice = null;
                    }


                    // Example: with 25 pending devices the batch closes at the tenth non-target
                    // device that is ready; with 3 devices it closes when the last one arrives and
                    // nothing is pending.
                    if (readyDevices.size() >= 10 || pendingDevices.values().size() == 0) {
                        readyForGroupPair = true;
                        handler.removeCallbacks(batchFlushTask);
                        handler.postDelayed(batchFlushTask, 1000);
                    }
                } else {
                    L.w("SigMeshBatchActivatorPrepare", "Not found goal device mac = [" + mac + "], nodeId = [" + nodeId + "]");
                }
            }

        } else {
            // Every other message assumes this object is a SigMeshBatchActivatorImpl; the cast
            // throws otherwise.
            SigMeshBatchActivatorImpl activator = (SigMeshBatchActivatorImpl) this;
            if (meshMessage instanceof AccessResponseMessage) {
                AccessResponseMessage responseMessage = (AccessResponseMessage) meshMessage;
                SigMeshSearchDeviceBean device = activator.currentItem.device;
                // A response is accepted only from the current device's mesh address and only once
                // (finished false, total below 1). It cancels the MAC timeout, copies identifiers
                // from the response with company identifier 0, and moves on to the next device.
                if (device.getMeshAddress() == responseMessage.sourceAddress) {
                    MeshSearchState current = activator.currentItem;
                    if (!current.finished && current.total < 1) {
                        L.d("SigMeshBatchActivatorIm", "----step1----receiveDeviceMacAddress mac = " + device.getMacAdress() + ",mesh = " + ByteArrayUtil.bytesToHexString(ByteArrayUtil.uint16ToBytesBE(responseMessage.sourceAddress)));
                        activator.handler.removeCallbacks(activator.setMacAddressTimeoutRunnable);
                        activator.currentItem.finished = true;
                        device.setProductIdentifier(responseMessage.ttl);
                        device.setVersionIdentifier(responseMessage.modelId);
                        device.setProductId(responseMessage.productId.getBytes(ByteArrayUtil.UTF8));
                        device.setCompanyIdentifier(0);
                        activator.setNextDeviceMacAddress();
                        return;
                    }
                }
                // Any response that is not accepted ends up only in this log.
                L.e("SigMeshBatchActivatorIm", "----step1---receiveDeviceMacAddress: wrong index mesh address = " + ByteArrayUtil.bytesToHexString(ByteArrayUtil.uint16ToBytesBE(responseMessage.sourceAddress)) + ", goal  Mac = " + device.getMacAdress() + ",mesh address = " + ByteArrayUtil.bytesToHexString(ByteArrayUtil.uint16ToBytesBE(device.getMeshAddress())));

            } else if (meshMessage instanceof MeshAccessMessage) {
                MeshMessageParser confirmMessage = (MeshAccessMessage) meshMessage;
                synchronized (activator) {
                    boolean confirmed = false;
                    // Marks as found each device that has reported its MAC and matches the sender.
                    // confirmed becomes true only if this message confirmed a device that was not
                    // found before.
                    for (MeshSearchState state : activator.deviceItems) {
                        if (state.finished && confirmMessage.getSrcAddress() == state.device.getMeshAddress()) {
                            confirmed |= !state.found;
                            state.found = true;
                        }
                    }
                    // Keep waiting while any device that reported its MAC has not confirmed yet
                    boolean waiting = false;
                    Iterator<MeshSearchState> iterator = activator.deviceItems.iterator();
                    while (iterator.hasNext()) {
                        MeshSearchState state = iterator.next();
                        if (state.finished && !state.found) {
                            waiting = true;
                            break;
                        }
                    }
                    // While any device is still unconfirmed, the 6 s confirm timeout restarts. The
                    // network update runs only when all are confirmed and this message added one,
                    // so a duplicate confirmation does not run it again.
                    if (waiting) {
                        activator.handler.removeCallbacks(activator.confirmTimeoutRunnable);
                        activator.handler.postDelayed(activator.confirmTimeoutRunnable, 6000L);
                    } else if (confirmed) {
                        activator.updateNetworkParamAndAddSubDevices();
                    }
                }
            }
        }
    }


    public abstract void onDevicesReady(List<MeshSearchState> readyDevices);

    /**
     * Fails each device still pending one by one, then releases the group connector and finishes
     * the group, as onGroupActivatorFinish does when nothing is pending.
     */
    public final void onAllGroupDeviceBeanFail(String errorCode, String message) {
        L.e("SigMeshBatchActivatorPrepare", "onAllGroupDeviceBeanFail() called with: errorCode = [" + errorCode + "], errorMsg = [" + message + "]");
        for (SigMeshSearchDeviceBean searchDeviceBean : pendingDevices.values()) {
            reportPerFailure(searchDeviceBean.getMacAdress(), errorCode, message);
        }
        if (groupActivator != null) {
            groupActivator.release();
            groupActivator = null;
        }
        finishGroup();
    }


}
