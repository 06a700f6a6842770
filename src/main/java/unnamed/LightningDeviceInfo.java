package unnamed;

import com.tuya.smart.home.sdk.bean.LightningSearchBean;

/**
 * A gateway's report (over MQTT) of a device its lightning search found: the same gateway, MAC, product id and uuid as
 * the search's bean, told to the device MQTT listeners under its own type.
 */
public class LightningDeviceInfo extends LightningSearchBean {
}
