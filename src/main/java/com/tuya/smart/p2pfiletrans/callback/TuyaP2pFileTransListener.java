package com.tuya.smart.p2pfiletrans.callback;

/**
 * Told what a file transfer's device answers (the SDK hands it to the native transfer).
 */
public interface TuyaP2pFileTransListener {
}
