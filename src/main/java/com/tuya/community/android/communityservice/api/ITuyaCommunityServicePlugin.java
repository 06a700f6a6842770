package com.tuya.community.android.communityservice.api;

/**
 * Gives the community service instances.
 */
public interface ITuyaCommunityServicePlugin {
    ITuyaCommunityH5Link getCommunityH5LinkInstance();
    ITuyaCommunityServiceDomain getServiceDomainInstance();
    ITuyaCommunityServiceDomainInternal getServiceDomainInternalInstance();
    ITuyaCommunityServiceConfigurationList getServiceConfigurationListInstance();
    ITuyaCommunityProperty getTuyaCommunityPropertyInstance();
}
