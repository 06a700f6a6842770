/*
 * Forwards device updates, removals and events to whatever AbsDeviceService the MicroContext
 * service manager returns for that class name. Each method looks the service up again on every
 * call and does nothing when none is registered, so callers need no setup order and get no error
 * when the service is absent.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.AbsDeviceService;

public class DeviceServiceNotifier {

    public static void notifyDeviceUpdated(String type, String devId) {
        AbsDeviceService deviceService = com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsDeviceService.class.getName());
        if (deviceService != null) {
            deviceService.onDeviceUpdated(type, devId);
        }
    }

    public static void notifyDeviceRemoved(String gwDevId) {
        AbsDeviceService deviceService = com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsDeviceService.class.getName());
        if (deviceService != null) {
            deviceService.onDeviceRemoved(gwDevId);
        }
    }

    public static void notifyDeviceEvent(long pid) {
        AbsDeviceService deviceService = com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsDeviceService.class.getName());
        if (deviceService != null) {
            deviceService.onDeviceEvent(pid);
        }
    }

    /**
     * Same event as notifyDeviceEvent, but the device id is also passed, through the two-argument
     * onDeviceEvent overload.
     */
    public static void notifyDeviceEventWithName(long pid, String devId) {
        AbsDeviceService deviceService = com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsDeviceService.class.getName());
        if (deviceService != null) {
            deviceService.onDeviceEvent(pid, devId);
        }
    }

}
