/* Stands in for the BLE mesh radio's legacy activation session (the radio stack is not in the tree): no device
   answers here, so it does what the connection-based session's stand-in does. */
package com.tuya.smart.common;

public class LegacySessionHandler extends BleConnectionController {

    public LegacySessionHandler(SearchState searchState) {
        super(searchState);
    }
}
