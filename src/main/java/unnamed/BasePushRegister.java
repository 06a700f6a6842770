package unnamed;

import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/** Plain messages (type "base"): shown as the push centre's plain notification. */
public class BasePushRegister extends AbstractPushSpec {
    @Override
    public String setMessageType() {
        return "base";
    }
}
