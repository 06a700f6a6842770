package unnamed;

/** Notes in the log each scan result the device guide's scan tips got, by device type. */
public class ScanResultHandler {

    public static final ScanResultHandler instance = new ScanResultHandler();

    public void handle(int deviceType) {
        Logger.debug("ScanResultHandler", "scan result for device type " + deviceType);
    }
}
