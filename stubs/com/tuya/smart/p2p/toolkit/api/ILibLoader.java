/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the loader the
 * p2p library loads its native parts through.
 */
package com.tuya.smart.p2p.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String libraryName) throws UnsatisfiedLinkError, SecurityException;
}
