/*
 * Maps each central machine bean to one intercom device, keeping the list's order.
 */
package unnamed;

import com.tuya.community.android.visualspeak.bean.TYCentralMachineBean;
import com.tuya.community.visualspeak.domain.VisualSpeakDevice;

import java.util.ArrayList;
import java.util.List;

/** The SDK's central machines as the intercom screens' devices. */
public class CentralMachineConverter {
    public List<VisualSpeakDevice> toDeviceList(List<TYCentralMachineBean> beans) {
        List<VisualSpeakDevice> devices = new ArrayList<>();
        if (beans != null) {
            for (TYCentralMachineBean bean : beans) {
                // A null list gives an empty one; each device takes the bean's id, name and online
                // flag, the central-machine type, and null for its second field.
                devices.add(new VisualSpeakDevice(bean.getDeviceId(), null, bean.getDeviceName(),
                        DeviceTypeInfo.CENTRAL_MACHINE, bean.isOnline()));
            }
        }
        return devices;
    }
}
