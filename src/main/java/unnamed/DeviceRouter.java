/*
 * Routes the device list's actions. An item id that marks a device opens that device's panel
 * through the panel caller service. Any other id opens the device management route, with the home,
 * the item id and the room in a bundle. Adding a device goes through the homepage service, and
 * nothing happens if that service is not found.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.device.list.api.util.UIBeanIdUtils;
import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.homepage.device.list.api.IDeviceRouter;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;

/**
 * The device list's routes: a device's panel through the panel caller, the devices to operate on the device
 * management page, adding a device through the device home service.
 */
public class DeviceRouter implements IDeviceRouter {

    @Override
    public void openDevice(Activity activity, long homeId, String itemId, String roomId, Bundle extra) {
        // The return keeps device ids off the management route, even when no panel caller is
        // found.
        if (!TextUtils.isEmpty(itemId) && UIBeanIdUtils.isDevice(itemId)) {
            AbsPanelCallerService panelCaller = com.tuya.smart.api.MicroContext.findServiceByInterface(AbsPanelCallerService.class.getName());
            if (panelCaller != null) {
                panelCaller.goPanelWithCheckAndTip(activity, UIBeanIdUtils.getDevId(itemId), extra);
            }
            return;
        }
        // The extras are copied, so the puts below leave the caller's bundle unchanged.
        Bundle bundle = extra == null ? new Bundle() : new Bundle(extra);
        bundle.putLong("homeId", homeId);
        bundle.putString("uiBeanId", itemId);
        if (!TextUtils.isEmpty(roomId)) {
            try {
                bundle.putLong("roomId", Long.parseLong(roomId));
            } catch (NumberFormatException ignored) {
                // a room id that is no number shows every room
            }
        }
        Router.open(Router.buildRequest(activity, "device_management", bundle));
    }

    @Override
    public void addDevice(Activity activity) {
        AbsHomepageService homepageService = com.tuya.smart.api.MicroContext.findServiceByInterface(AbsHomepageService.class.getName());
        if (homepageService != null) {
            homepageService.addDevice(activity);
        }
    }

    @Override
    public void addDeviceToHome(Activity activity, long homeId) {
        addDevice(activity);
    }

    @Override
    public void manageDevices(Activity activity, long homeId) {
        // An empty id fails the device check, so this opens the management route with the home id,
        // an empty uiBeanId and no roomId.
        openDevice(activity, homeId, "", null, null);
    }
}
