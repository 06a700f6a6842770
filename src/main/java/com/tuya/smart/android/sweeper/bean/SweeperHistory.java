package com.tuya.smart.android.sweeper.bean;

import java.io.Serializable;

/**
 * A sweeper's cleaning history as the cloud answers a history request.
 */
public class SweeperHistory implements Serializable {
}
