/*
 * Gathers the community service entry points behind one plugin interface. Every method forwards to
 * a getInstance() call on the class behind it: H5 links, service domains, the configuration list
 * and property services. The class holds no state, so whatever is shared between callers lives in
 * those classes.
 */
package com.tuya.community.internal.sdk.android.communityservice.plugin;

import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomain;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomainInternal;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;

import unnamed.CommunityH5Link;
import unnamed.CommunityProperty;
import unnamed.ServiceConfigurationList;
import unnamed.ServiceDomain;

public class TuyaCommunityServicePlugin implements ITuyaCommunityServicePlugin {

    @Override
    public ITuyaCommunityH5Link getCommunityH5LinkInstance() {
        return CommunityH5Link.getInstance();
    }

    @Override
    public ITuyaCommunityServiceDomain getServiceDomainInstance() {
        return ServiceDomain.getInstance();
    }

    /**
     * Calls the same ServiceDomain.getInstance() as getServiceDomainInstance, so ServiceDomain
     * must implement both the public and the internal domain interface. Changing what it
     * implements breaks both methods.
     */
    @Override
    public ITuyaCommunityServiceDomainInternal getServiceDomainInternalInstance() {
        return ServiceDomain.getInstance();
    }

    @Override
    public ITuyaCommunityServiceConfigurationList getServiceConfigurationListInstance() {
        return ServiceConfigurationList.getInstance();
    }

    @Override
    public ITuyaCommunityProperty getTuyaCommunityPropertyInstance() {
        return CommunityProperty.getInstance();
    }
}
