package com.tuya.smart.common;

/**
 * What a BLE mesh activation run is given (the legacy session handlers of {@link ApplicationUtils} take it).
 */
public class SearchState {
}
