package unnamed;

import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/** Alarm messages (type "alarm"): shown as the push centre's plain notification. */
public class AlarmPushRegister extends AbstractPushSpec {
    @Override
    public String setMessageType() {
        return "alarm";
    }
}
