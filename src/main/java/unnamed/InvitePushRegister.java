package unnamed;

import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/** Invitations (type "invite"): shown as the push centre's plain notification. */
public class InvitePushRegister extends AbstractPushSpec {
    @Override
    public String setMessageType() {
        return "invite";
    }
}
