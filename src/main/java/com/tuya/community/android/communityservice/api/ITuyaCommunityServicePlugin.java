/*
 * Gives access to the module's five services; getServiceDomainInternalInstance returns the
 * extended domain type, which adds setEnvironmentTag to getH5Domain.
 */
package com.tuya.community.android.communityservice.api;

/**
 * The community service module of the SDK.
 */
public interface ITuyaCommunityServicePlugin {
    ITuyaCommunityServiceDomain getServiceDomainInstance();

    ITuyaCommunityServiceDomainInternal getServiceDomainInternalInstance();

    ITuyaCommunityServiceConfigurationList getServiceConfigurationListInstance();

    ITuyaCommunityProperty getTuyaCommunityPropertyInstance();

    ITuyaCommunityH5Link getCommunityH5LinkInstance();
}
