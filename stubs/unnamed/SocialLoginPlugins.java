package unnamed;

import com.tuya.smart.sociallogin_api.ITuyaAmazonLogin;

/** Stands in for the social sign-in plug-ins' registry (sign-in services, not rebuilt): none is installed. */
public final class SocialLoginPlugins {

    private SocialLoginPlugins() {
    }

    public static ITuyaAmazonLogin getAmazonLogin() {
        return null;
    }
}
