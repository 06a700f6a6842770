package unnamed;

import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/** Scene messages (type "scene"): shown as the push centre's plain notification. */
public class ScenePushRegister extends AbstractPushSpec {
    @Override
    public String setMessageType() {
        return "scene";
    }
}
