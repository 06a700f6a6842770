/*
 * Mutable wrapper around a device list; the constructor keeps the caller's list reference, not a
 * copy.
 */
package unnamed;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityDeviceBean;

import java.util.List;

public class DeviceListHolder {
    // 设备的信息
    public List<CommunitySecurityDeviceBean> devices;

    public DeviceListHolder(List<CommunitySecurityDeviceBean> devices) {
        this.devices = devices;
    }
}
