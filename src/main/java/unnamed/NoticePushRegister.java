package unnamed;

import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/** Notices (type "notice"): shown as the push centre's plain notification. */
public class NoticePushRegister extends AbstractPushSpec {
    @Override
    public String setMessageType() {
        return "notice";
    }
}
