package unnamed;

import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/** Family messages (type "family"): shown as the push centre's plain notification. */
public class FamilyPushRegister extends AbstractPushSpec {
    @Override
    public String setMessageType() {
        return "family";
    }
}
