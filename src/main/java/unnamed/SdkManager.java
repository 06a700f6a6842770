package unnamed;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaUser;

/**
 * The SDK as one instance: it hands out the signed-in user's module, the one the home SDK keeps.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public ITuyaUser getUserInstance() {
        return TuyaHomeSdk.getUserInstance();
    }

    /** The signed-in user's module as the login parts hold it; null when the SDK's user module is another. */
    public com.tuya.sdk.user.model.IUser getCurrentUser() {
        ITuyaUser user = TuyaHomeSdk.getUserInstance();
        return user instanceof com.tuya.sdk.user.model.IUser ? (com.tuya.sdk.user.model.IUser) user : null;
    }
}
