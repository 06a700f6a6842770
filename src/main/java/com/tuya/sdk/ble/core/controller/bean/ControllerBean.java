package com.tuya.sdk.ble.core.controller.bean;

import com.tuya.sdk.ble.core.connect.bean.PairBean;

/**
 * What a BLE device controller is bound with (the device it drives): the pairing bean's address, ids, product,
 * BLE type, keys, versions and flags.
 */
public class ControllerBean extends PairBean {
}
