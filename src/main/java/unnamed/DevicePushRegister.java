package unnamed;

import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/** Device messages (type "device"): shown as the push centre's plain notification. */
public class DevicePushRegister extends AbstractPushSpec {
    @Override
    public String setMessageType() {
        return "device";
    }
}
