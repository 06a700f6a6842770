package com.tuya.smart.p2pfiletrans.api;

/**
 * The P2P file transfer SDK: it makes a device's file transfer.
 */
public interface TuyaP2pFileTransSDKInterface {
    TuyaP2pFileTransInterface createP2pFileTrans();
}
