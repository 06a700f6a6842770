/*
 * Supplies community announcement features. Two methods return web page URLs built by a service
 * plugin, which is fetched from PluginManager2 on every call. A third requests the recent
 * announcement list through a BusinessClient and hands the outcome to the caller's callback. One
 * instance is created lazily by a nested holder class and shared by all callers, so the single
 * BusinessClient it owns is shared as well. onDestory passes teardown to that client; the field is
 * final, so later list requests still go through the same client object.
 */
package com.tuya.community.internal.sdk.android.communityservice;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.community.internal.sdk.android.core.PluginManager2;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

import unnamed.BusinessClient;
import unnamed.Tracer;

/**
 * The private constructor means the nested holder is the only place an instance is made; callers
 * reach it through getInstance.
 */
public class PropertyService implements ITuyaCommunityProperty {

    /**
     * Created together with the singleton and final, so it is never null once the instance exists,
     * and every list request and onDestory act on this same object.
     */
    private final BusinessClient business = new BusinessClient();

    /**
     * The JVM initializes this nested class only when getInstance first reads instance. Class
     * initialization is serialized, so concurrent first calls still see exactly one
     * PropertyService.
     */
    private static class PropertyHolder2 {
        /**
         * Assigned before the static block below runs, because static initializers execute in the
         * order they appear.
         */
        private static final PropertyService instance = new PropertyService();

        static {
            // This block runs once, during holder initialization, and does not touch instance.
            Tracer.trace();
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.traceCode(0);
        }
    }

    /**
     * Always returns the same reference; only the first call pays for holder initialization. The
     * Tracer calls after the read take nothing from instance and do not change what is returned.
     */
    public static PropertyService getInstance() {
        PropertyService instance = PropertyHolder2.instance;
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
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
        Tracer.traceCode(0);
        Tracer.trace();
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
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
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
        return instance;
    }

    /**
     * Kept private so no second instance, with its own BusinessClient, can be made from outside.
     */
    private PropertyService() {
    }

    /**
     * Fetches the plugin afresh on every call instead of caching it, so a plugin registered after
     * this singleton was created is still found. The community id and name are passed through
     * unchanged; no argument checking happens here.
     */
    @Override
    public String getAnnounceListWebUrl(String communityId, String communityName) {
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
        Tracer.trace();
        ITuyaCommunityServicePlugin service = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        // A missing plugin is reported only by returning null, never by throwing, so callers must
        // check the result before loading it.
        if (service == null) {
            return null;
        }

        // The link object from getCommunityH5LinkInstance is used directly, so this path needs the
        // plugin to supply one whenever the plugin is registered.
        return service.getCommunityH5LinkInstance()
                .getAnnounceListWebUrl(communityId, communityName);
    }

    /**
     * Same lookup-and-delegate path as getAnnounceListWebUrl, with idpId added to select one
     * announcement; it also returns null when no plugin is registered.
     */
    @Override
    public String getAnnounceDetailWebUrl(String communityId, String communityName, String idpId) {
        ITuyaCommunityServicePlugin service = PluginManager2.getPlugin(ITuyaCommunityServicePlugin.class);
        if (service == null) {
            return null;
        }

        return service.getCommunityH5LinkInstance()
                .getAnnounceDetailWebUrl(communityId, communityName, idpId);
    }

    /**
     * Returns once the request is handed to the BusinessClient; the list or the error reaches the
     * caller later through the listener's onSuccess or onFailure. resultCallback may be null, in
     * which case the request still runs but its result is dropped.
     */
    @Override
    public void getRecentAnnounceList(String communityId, String communityName,
                                      final ITuyaCommunityResultCallback<ArrayList<CommAnnounceResponseBean>> resultCallback) {
        // The anonymous listener keeps a reference to resultCallback, which is why the parameter
        // is final; the id and name are passed to the client as given.
        business.requestRecentAnnounceList(communityId, communityName, new Business.ResultListener<ArrayList<CommAnnounceResponseBean>>() {
            // The list is handed on as received, with no filtering and no null or empty check, so
            // an empty list from the request reaches the caller as an empty list.
            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommAnnounceResponseBean> commAnnounceResponseBeans, String s) {
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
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
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                // Guarding here lets callers pass no callback without causing a
                // NullPointerException when the response arrives.
                if (resultCallback != null) {
                    resultCallback.onSuccess(commAnnounceResponseBeans);
                }
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.traceCode(0);
            }

            // The reported error code and message are read from businessResponse; the list and
            // errorMsg parameters are not used.
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommAnnounceResponseBean> responseBool, String errorMsg) {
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
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                if (resultCallback != null) {
                    // Code and message come from the same response object, so they always describe
                    // the same failure.
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });
        // These lines do not wait on the listener, so they may run before either callback has
        // fired.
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
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
    }

    @Override
    public void onDestory() {
        if (business != null) {
            business.onDestroy();
        }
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
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
    }
}
