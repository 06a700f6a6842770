/*
 * Fetches the list of community service types for a community and relays it to a caller's
 * callback. The request goes through a BusinessClient owned by a lazily created, shared instance.
 * The outcome comes back on an anonymous listener, which forwards either the list or the
 * response's error code and message. onDestory hands teardown to that same client; because the
 * instance and field persist, any later request reuses it. Apart from that client, the class keeps
 * no state between calls, so requests for different communities share nothing but the client.
 */
package com.tuya.community.internal.sdk.android.communityservice;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.bean.CommunityServiceTypeBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

import unnamed.BusinessClient;
import unnamed.Tracer;

/**
 * Only the nested holder constructs this class, and getInstance is the only way callers obtain it.
 */
public class ServiceConfigList implements ITuyaCommunityServiceConfigurationList {

    /**
     * Final and created with the instance, so it is non-null for the object's whole life and
     * shared by every request and by onDestory.
     */
    private final BusinessClient business = new BusinessClient();

    /**
     * The JVM initializes this holder only when getInstance first reads instance. Class
     * initialization runs once under the JVM's lock, so concurrent first callers get one shared
     * object without explicit synchronization.
     */
    private static class ConfigListHolder {
        /**
         * Static initializers run in textual order, so this assignment completes before the static
         * block below.
         */
        private static final ServiceConfigList instance = new ServiceConfigList();

        static {
            // Executed once as part of holder initialization. If anything here threw, the first
            // getInstance call would fail with ExceptionInInitializerError and every later call
            // with NoClassDefFoundError.
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.trace();
        }
    }

    /**
     * Reading ConfigListHolder.instance is what triggers the holder's one-time setup; afterwards
     * the read just returns the stored reference. The Tracer calls that follow use no data from
     * it, so the value returned is always that same reference.
     */
    public static ServiceConfigList getInstance() {
        ServiceConfigList instance = ConfigListHolder.instance;
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        return instance;
    }

    /**
     * Private, so a second instance with its own BusinessClient cannot be made from outside.
     */
    private ServiceConfigList() {
    }

    /**
     * Passes communityId, communityName and uuId to the client as given, without checking them,
     * and returns nothing; the service types arrive later through resultCallback. Passing a null
     * callback is allowed: the request is still made, but its outcome is discarded on both the
     * success and failure paths.
     */
    @Override
    public void getTuyaCommunityServicList(String communityId, String communityName, String uuId, final ITuyaCommunityResultCallback<ArrayList<CommunityServiceTypeBean>> resultCallback) {
        // resultCallback is captured by the anonymous listener, which is why it is final. A new
        // listener is made for each call, so overlapping requests report to their own callbacks
        // rather than to the latest one.
        business.requestCommunityServiceList(communityId, communityName, uuId, new Business.ResultListener<ArrayList<CommunityServiceTypeBean>>() {
            // The received list goes to the caller unchanged, without filtering or a null or empty
            // check, so an empty list is passed on as an empty list.
            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityServiceTypeBean> commServiceTypes, String s) {
                // Checked before use because the caller may have supplied no callback.
                if (resultCallback != null) {
                    resultCallback.onSuccess(commServiceTypes);
                }
                // These run only after the caller's onSuccess returns. If that callback throws,
                // the exception propagates out of this listener method and these lines are
                // skipped.
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
            }

            // Ignores its list and errorMsg parameters and builds the failure report from
            // businessResponse alone.
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityServiceTypeBean> commServiceTypeBeans, String errorMsg) {
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                // The same null guard as on success, so a missing callback silently drops the
                // failure as well.
                if (resultCallback != null) {
                    // Code and message are read from one response object, so the pair passed on
                    // always describes the same failure.
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                // Reached only after the caller's onFailure returns normally; an exception from
                // that callback skips them.
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
            }
        });
    }

    @Override
    public void onDestory() {
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        // The field is final and set at construction, so this condition is always true. The
        // teardown is delegated between the Tracer calls before and after it.
        if (business != null) {
            business.onDestroy();
        }
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
    }
}
