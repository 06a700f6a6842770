package com.tuya.smart.common;

/** Hears how the pairing of a SIG mesh search goes (the search presenter hands one out; nothing tells it anything yet). */
public interface PairingStateCallback {
}
