package unnamed;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * The region of the signed-in user: China for a phone number of country code 86, else the
 * international one.
 */
public class RegionProvider {

    public static Region getRegion() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user != null && "86".equals(user.getPhoneCode()) ? Region.CHINA : Region.INTERNATION;
    }
}
