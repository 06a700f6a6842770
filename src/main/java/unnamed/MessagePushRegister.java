package unnamed;

import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/** Message centre messages (type "message"): shown as the push centre's plain notification. */
public class MessagePushRegister extends AbstractPushSpec {
    @Override
    public String setMessageType() {
        return "message";
    }
}
