package unnamed;

import com.tuya.smart.device.list.api.bean.ClientDpUiBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;

import java.util.Collections;
import java.util.List;

/**
 * The home page cards' taps as the device list's cards hand them on ({@code homepage.event.DeviceCardClick}): a
 * card's switch to its device, a function's tap as the "home_device_dp_click" event of the card that holds it.
 */
public final class ClientDpClickHandler {
    private ClientDpClickHandler() {
    }

    public static void handle(HomeItemUIBean item, boolean isAdmin) {
        com.tuya.smart.homepage.event.DeviceCardClick.onSwitchClick(item, isAdmin);
    }

    public static void handle(ClientDpUiBean dp, boolean isAdmin) {
        handle(Collections.singletonList(dp), isAdmin);
    }

    /** The functions are of one card, named by their parent id; an empty list does nothing. */
    public static void handle(List<ClientDpUiBean> dps, boolean isAdmin) {
        if (dps == null || dps.isEmpty() || dps.get(0).getParentId() == null) {
            return;
        }
        HomeItemUIBean item = new HomeItemUIBean();
        item.setId(dps.get(0).getParentId());
        com.tuya.smart.homepage.event.DeviceCardClick.onDpsClick(item, dps, isAdmin);
    }
}
