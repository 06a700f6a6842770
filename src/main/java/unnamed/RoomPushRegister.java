package unnamed;

import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/** Room messages (type "room"): shown as the push centre's plain notification. */
public class RoomPushRegister extends AbstractPushSpec {
    @Override
    public String setMessageType() {
        return "room";
    }
}
