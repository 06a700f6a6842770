package com.tuya.community.android.communityservice.api;


/**
 * The community service module's entry, registered under this interface.
 */
public interface ITuyaCommunityServicePlugin {
    ITuyaCommunityH5Link getCommunityH5LinkInstance();

    ITuyaCommunityServiceDomain getServiceDomainInstance();

    ITuyaCommunityServiceDomainInternal getServiceDomainInternalInstance();

    ITuyaCommunityServiceConfigurationList getServiceConfigurationListInstance();

    ITuyaCommunityProperty getTuyaCommunityPropertyInstance();
}
