package com.tuya.community.android.communityservice.api;

/**
 * Web page links of the community.
 */
public interface ITuyaCommunityH5Link {
}
