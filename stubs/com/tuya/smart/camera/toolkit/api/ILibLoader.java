/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the loader the
 * camera library loads its native parts through.
 */
package com.tuya.smart.camera.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String libraryName) throws UnsatisfiedLinkError, SecurityException;
}
