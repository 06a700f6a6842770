package com.tuya.smart.p2pfiletrans;

import com.tuya.smart.p2pfiletrans.api.TuyaP2pFileTransInterface;
import com.tuya.smart.p2pfiletrans.api.TuyaP2pFileTransSDKInterface;

/** The SDK {@link TuyaP2pFileTransSDKManager} hands out: each call makes a new transfer. */
class P2pFileTransSDKImpl implements TuyaP2pFileTransSDKInterface {
    static volatile P2pFileTransSDKImpl instance;

    @Override
    public TuyaP2pFileTransInterface createP2pFileTrans() {
        return new TuyaP2pFileTransImpl();
    }
}
