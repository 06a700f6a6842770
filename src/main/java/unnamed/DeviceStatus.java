package unnamed;

/**
 * Whether a public monitor camera is reachable: the cloud's device status 0 is offline, any
 * other is online.
 */
public enum DeviceStatus {
    ONLINE,
    OFFLINE
}
