/*
 * Holds an environment tag and turns it into an H5 domain string on request. setEnvironmentTag
 * stores the tag in a static field, and getH5Domain reads that field and passes it through
 * resolveDomain on each call. The tag must therefore be set before the domain is asked for; asking
 * first means resolveDomain sees null. A single instance is created lazily through a holder class,
 * but because the tag is static, every reference and caller shares one value, and the last write
 * wins.
 */
package com.tuya.community.internal.sdk.android.communityservice;

import android.text.TextUtils;

import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomainInternal;

import unnamed.Tracer;

/**
 * With no constructor declared, Java supplies a public no-argument one, so instances besides the
 * shared one can be made; they all see the same static tag.
 */
public class ServiceDomain implements ITuyaCommunityServiceDomainInternal {

    /**
     * Lazily creates the shared instance the first time getInstance reads it; Java runs class
     * initialization once, so concurrent callers get one object.
     */
    private static class DomainHolder {
        private static final ServiceDomain instance = new ServiceDomain();

        static {
            // Runs once during that initialization, after instance has been assigned.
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
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.trace();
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
            Tracer.traceCode(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceCode(0);
            Tracer.traceCode(0);
            Tracer.traceCode(0);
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
     * Two Tracer calls run before the holder is touched, so on the first call they precede the
     * holder's setup; the returned reference is the same every time.
     */
    public static ServiceDomain getInstance() {
        Tracer.trace();
        Tracer.traceCode(0);
        ServiceDomain instance = DomainHolder.instance;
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
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        return instance;
    }

    /**
     * Static and never initialized, so it is null until setEnvironmentTag runs; one value serves
     * every instance.
     */
    private static String environmentTag;
    /**
     * 日常、预发、线上环境标识
     */
    private static final String DAIL = "DAIL";
    /**
     * The switch in resolveDomain compares against these with String.equals, so matching is exact
     * and case-sensitive: a lower-case tag falls to default.
     */
    private static final String PREVIEW = "PREVIEW";
    private static final String ONLINE = "ONLINE";

    // Every tag currently resolves to an empty domain.
    private String resolveDomain(String tag) {

        // TextUtils.isEmpty is true for both null and a zero-length string. This check must come
        // first, because a switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(tag)) {
            Tracer.trace();
            Tracer.traceCode(0);
            return "";
        }
        // The three labels have no statements of their own and fall through into default, so a
        // known tag and an unrecognized one run the same lines.
        switch (tag) {
            case ONLINE:
            case DAIL:
            case PREVIEW:
            default:
                Tracer.traceCode(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                Tracer.traceCode(0);
                return "";
        }
    }


    /**
     * Resolves the tag at call time instead of caching a result, so a tag changed by
     * setEnvironmentTag takes effect on the next call.
     */
    @Override
    public String getH5Domain() {
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        String h5Domain = resolveDomain(environmentTag);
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
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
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
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        return h5Domain;
    }

    /**
     * Accepts any value, including null or empty, with no validation; the value is only
     * interpreted later by resolveDomain.
     */
    @Override
    public void setEnvironmentTag(String environmentTag) {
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
        Tracer.traceCode(0);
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
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        // Qualified with the class name because the parameter shadows the static field; without it
        // the assignment would write the parameter to itself.
        ServiceDomain.environmentTag = environmentTag;
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
    }
}
