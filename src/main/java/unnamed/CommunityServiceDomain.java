/*
 * Chooses the H5 web domain from an environment tag kept in a static field, so every caller sees
 * the last tag set. getH5Domain resolves the tag on each call, and CommunityH5Link prefixes the
 * result to its page paths.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomainInternal;

public class CommunityServiceDomain implements ITuyaCommunityServiceDomainInternal {
    /**
     * Static and unsynchronized; a tag set later changes only the URLs built after it.
     */
    private static String environmentTag;

    @Override
    public void setEnvironmentTag(String environment) {
        CommunityServiceDomain.environmentTag = environment;
    }

    private static class InstanceHolder {
        private static final CommunityServiceDomain INSTANCE = new CommunityServiceDomain();
    }

    public static CommunityServiceDomain getInstance() {
        return CommunityServiceDomain.InstanceHolder.INSTANCE;
    }

    @Override
    public String getH5Domain() {
        return resolveH5Domain(environmentTag);
    }

    private String resolveH5Domain(String environment) {
        // No tag, whether null or empty, selects the same domain as ONLINE; this check must come
        // first, because a switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(environment)) {
            return "https://community-h5.online.example";
        }
        String h5Host = "";
        // Tags match exactly and case-sensitively; any other tag falls through the switch and
        // returns h5Host's initial value.
        switch (environment) {
            case "DAIL":
                h5Host = "https://estate-h5.daily.example";
                break;
            case "ONLINE":
                h5Host = "https://community-h5.online.example";
                break;
            case "PREVIEW":
                h5Host = "https://estate-h5.preview.example";
                break;
        }
        return h5Host;
    }
}
