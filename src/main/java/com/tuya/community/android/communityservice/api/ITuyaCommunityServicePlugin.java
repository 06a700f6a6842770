package com.tuya.community.android.communityservice.api;

/**
 * The communityservice module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityServicePlugin {
    ITuyaCommunityProperty getTuyaCommunityPropertyInstance();

    ITuyaCommunityH5Link getCommunityH5LinkInstance();

    ITuyaCommunityServiceConfigurationList getServiceConfigurationListInstance();

    ITuyaCommunityServiceDomain getServiceDomainInstance();

    ITuyaCommunityServiceDomainInternal getServiceDomainInternalInstance();
}
