package com.tuya.community.android.homebanner.api;

/** The home banner module of the community SDK, registered by its plugin at start. */
public interface ITuyaCommunityHomeBannerPlugin {
    ITuyaCommunityHomeBanner getTuyaCommunityHomeBannerInstance();
}
