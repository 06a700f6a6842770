/*
 * A single native-library loader that meets the loader interfaces of the audio, P2P, FFmpeg,
 * camera toolkit and AV logger modules, and routes every load through the security library loader.
 */
package com.tuya.smart.camera.biz.impl;

import com.tuya.smart.audioengine.toolkit.api.ILibLoader;
import com.tuya.smart.security.load.TuyaLibraryLoader;

public class LibLoaderWrapper implements ILibLoader, com.tuya.smart.p2p.toolkit.api.ILibLoader, com.tuya.smart.camera.ffmpeg.toolkit.api.ILibLoader, com.tuya.smart.camera.toolkit.api.ILibLoader, com.tuya.smart.avlogger.toolkit.api.ILibLoader {
    @Override
    public void loadLibrary(String s) throws UnsatisfiedLinkError, SecurityException {
        TuyaLibraryLoader.securityLoadLibrary(s);
    }
}
