/*
 * Builds and sends the SIG mesh Provisioning Data PDU for the owner's current device once a mesh
 * address has been assigned. onProgress reports the device as ready and stores the address on the
 * device and on its unprovisioned node. It then opens a ProvisioningSession tied to the device MAC
 * with a SendDataFailCallback, derives the salts, session key, nonce and device key from the
 * node's public keys, random values and ECDH secret, and encrypts the network parameters. The node
 * must already hold those values from earlier provisioning steps. Errors from the progress source,
 * and a missing node, go to owner.context.reportFailure.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ProvisioningCapabilities;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;
import com.tuya.sdk.tuyamesh.bean.CommandBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.nio.ByteBuffer;

public class ProvisioningSendDataAction implements ProgressCallback {
    public final SigMeshProvisioningActivator owner;

    public ProvisioningSendDataAction(SigMeshProvisioningActivator owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(int meshId) {
        // The ready report is sent before any key derivation or sending happens.
        SigMeshProvisionCallback activatorCallback = owner.activatorCallback;
        if (activatorCallback != null) {
            activatorCallback.onDeviceReady(owner.currentDevice, "20014");
        }
        // meshId becomes both the device's mesh address and, as bytes, the node's unicast address,
        // which is later packed into the provisioning data.
        byte[] bytesId = TuyaCommonUtils.shortToBytes(meshId);
        owner.currentDevice.setMeshAddress(meshId);
        if (owner.currentDevice
                .getUnprovisionedMeshNode() != null) {

            owner.currentDevice
                    .getUnprovisionedMeshNode().setUnicastAddress(bytesId);

            // The session's failure callback is built from verifyStep and this device.
            DeviceCommandContext verifyStep = owner.verifyStep;
            SigMeshSearchDeviceBean device = owner.currentDevice;
            verifyStep.device = device;
            ProvisioningSession session = new ProvisioningSession(device.getMacAdress(),
                    new SendDataFailCallback(verifyStep, device));
            UnprovisionedMeshNode unprovisionedMeshNode = verifyStep.device.getUnprovisionedMeshNode();
            ProvisioningCapabilities capabilities = verifyStep.device.getCapabilities();
            session.unprovisionedMeshNode = unprovisionedMeshNode;
            session.capabilities = capabilities;

            // Salt derived from the confirmation inputs and both random values
            byte[] confirmationSalt = MeshCryptoUtils.calculateCmac(MeshByteUtils.buildConfirmationInputs(
                    unprovisionedMeshNode.getProvisionerPublicKeyXY(),
                    session.unprovisionedMeshNode.getProvisioneePublicKeyXY(), session.capabilities, 5),
                    MeshCryptoUtils.SALT_KEY);
            // The provisioning salt is a CMAC over the confirmation salt followed by the
            // provisioner random and then the provisionee random; the order of the puts matters.
            byte[] provisionerRandom = session.unprovisionedMeshNode.getProvisionerRandom();
            byte[] provisioneeRandom = session.unprovisionedMeshNode.getProvisioneeRandom();
            ByteBuffer saltInput = ByteBuffer.allocate(confirmationSalt.length + provisionerRandom.length
                    + provisioneeRandom.length);
            saltInput.put(confirmationSalt);
            saltInput.put(provisionerRandom);
            saltInput.put(provisioneeRandom);
            byte[] provisioningSalt = MeshCryptoUtils.calculateCmac(saltInput.array(), MeshCryptoUtils.SALT_KEY);
            TuyaCommonUtils.logDebug("ProvisioningSendDataAction",
                    "Provisioning salt: " + MeshByteUtils.toHex(provisioningSalt, false));

            // Session key, nonce and device key are derived from the shared ECDH secret
            byte[] sharedECDHSecret = session.unprovisionedMeshNode.getSharedECDHSecret();
            // ecdhCmac is the intermediate CMAC of the shared secret keyed by the provisioning
            // salt; both the session key and the device key are derived from it with different
            // tags.
            byte[] ecdhCmac = MeshCryptoUtils.calculateCmac(sharedECDHSecret, provisioningSalt);
            byte[] sessionKey = MeshCryptoUtils.calculateCmac(MeshCryptoUtils.SESSION_KEY_TAG, ecdhCmac);
            byte[] nonceCmac = MeshCryptoUtils.calculateCmac(MeshCryptoUtils.SESSION_NONCE_TAG,
                    MeshCryptoUtils.calculateCmac(sharedECDHSecret, provisioningSalt));
            // Drops the first three bytes of the CMAC output: a 16-byte CMAC leaves a 13-byte
            // session nonce, which is the size CCM needs here.
            ByteBuffer nonceBuffer = ByteBuffer.allocate(nonceCmac.length - 3);
            nonceBuffer.put(nonceCmac, 3, nonceBuffer.limit());
            byte[] sessionNonce = nonceBuffer.array();
            TuyaCommonUtils.logDebug("ProvisioningSendDataAction",
                    "Session nonce: " + MeshByteUtils.toHex(sessionNonce, false));
            byte[] deviceKey = MeshCryptoUtils.calculateCmac(MeshCryptoUtils.DEVICE_KEY_TAG, ecdhCmac);
            // The device key is stored on the node for later configuration steps; it is not sent
            // in the PDU.
            session.unprovisionedMeshNode.setDeviceKey(deviceKey);
            byte[] networkKey = session.unprovisionedMeshNode.getNetworkKey();
            byte[] keyIndex = MeshByteUtils.encode12Bit(Integer.valueOf(session.unprovisionedMeshNode.getKeyIndex()));
            TuyaCommonUtils.logDebug("ProvisioningSendDataAction", "Key index: " + MeshByteUtils.toHex(keyIndex, false));
            byte[] flags = session.unprovisionedMeshNode.getFlags();
            TuyaCommonUtils.logDebug("ProvisioningSendDataAction", "Flags: " + MeshByteUtils.toHex(flags, false));
            byte[] ivIndex = session.unprovisionedMeshNode.getIvIndex();
            TuyaCommonUtils.logDebug("ProvisioningSendDataAction", "IV index: " + MeshByteUtils.toHex(ivIndex, false));
            byte[] unicastAddress = session.unprovisionedMeshNode.getUnicastAddress();
            TuyaCommonUtils.logDebug("ProvisioningSendDataAction",
                    "Unicast address: " + MeshByteUtils.toHex(unicastAddress, false));
            // Packs the fields in the order network key, key index, flags, IV index, unicast
            // address. With mesh field sizes of 16, 2, 1, 4 and 2 bytes, this is 25 bytes.
            ByteBuffer dataBuffer = ByteBuffer.allocate(networkKey.length + keyIndex.length + flags.length
                    + ivIndex.length + unicastAddress.length);
            dataBuffer.put(networkKey);
            dataBuffer.put(keyIndex);
            dataBuffer.put(flags);
            dataBuffer.put(ivIndex);
            dataBuffer.put(unicastAddress);
            byte[] provisioningData = dataBuffer.array();
            // The 8 is the MIC size, so 25 plaintext bytes become 33 encrypted bytes.
            byte[] encryptedData = MeshCryptoUtils.encryptCcm(provisioningData, sessionKey, sessionNonce, 8);
            TuyaCommonUtils.logDebug("ProvisioningSendDataAction",
                    "Encrypted provisioning data: " + MeshByteUtils.toHex(encryptedData, false));
            ByteBuffer pduBuffer = ByteBuffer.allocate(encryptedData.length + 2);
            // Two header bytes: 3 is the proxy PDU type for provisioning and 7 is the Provisioning
            // Data PDU type; 33 encrypted bytes make a 35-byte PDU.
            pduBuffer.put((byte) 3);
            pduBuffer.put((byte) 7);
            pduBuffer.put(encryptedData);
            byte[] provisioningPdu = pduBuffer.array();
            TuyaCommonUtils.logDebug("ProvisioningSendDataAction", "Prov Data: " + MeshByteUtils.toHex(provisioningPdu, false));
            // Written without response, so nothing is awaited here; send failures reach
            // session.callback.
            session.send(session.newCommand(session.deviceUuid, provisioningPdu,
                    CommandBean.CommandType.WRITE_NO_RESPONSE), CommandSender.SendMode.DEFAULT, session.callback);

        } else {
            // Without the unprovisioned node, no keys can be derived, so the step fails and
            // nothing is sent.
            owner.context.reportFailure(owner.currentDevice, "210011", "unprovisionedMeshNode is null when get nodeId", false);
        }

    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // Forwards the error code and message unchanged for the current device.
        owner.context.reportFailure(owner.currentDevice, errorCode, errorMsg, false);
    }
}
