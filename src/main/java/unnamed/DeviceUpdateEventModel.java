package unnamed;

/** Posted on the SDK's event bus when the devices of the home have changed. */
public class DeviceUpdateEventModel {
}
