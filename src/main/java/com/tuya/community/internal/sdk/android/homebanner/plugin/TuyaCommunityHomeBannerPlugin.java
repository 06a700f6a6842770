/*
 * Exposes the home banner object through the plugin interface by passing straight through to
 * HomeBannerManager.getInstance, holding no state itself.
 */
package com.tuya.community.internal.sdk.android.homebanner.plugin;

import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBanner;
import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBannerPlugin;

import unnamed.HomeBannerManager;

public class TuyaCommunityHomeBannerPlugin implements ITuyaCommunityHomeBannerPlugin {

    @Override
    public ITuyaCommunityHomeBanner getTuyaCommunityHomeBannerInstance() {
        return HomeBannerManager.getInstance();
    }
}
