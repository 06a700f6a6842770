package com.tuya.smart.p2pfiletrans.toolkit.api;

/** Loads the file transfer SDK's native libraries. */
public interface ILibLoader {
    void loadLibrary(String libraryName);
}
