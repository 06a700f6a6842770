package unnamed;

import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/** Home messages (type "home"): shown as the push centre's plain notification. */
public class HomePushRegister extends AbstractPushSpec {
    @Override
    public String setMessageType() {
        return "home";
    }
}
