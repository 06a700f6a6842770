/*
 * Holds the state of one linked-account deep link: two URL strings, a skill name and two flags,
 * each with its own getter and setter. No method ties the fields together, validates them or
 * derives one from another. A field keeps Java's default (null for the strings, false for the
 * flags) until its setter runs, so callers must handle null themselves. Several accessors surround
 * their single field read or write with runs of Tracer.record(0) and Tracer.pulse() calls. Where
 * the field access sits among those calls decides which value is seen if another thread writes
 * during the call. The class has no locking and no equals or hashCode, so instances compare by
 * identity and sharing one across threads needs outside synchronisation.
 */
package com.tuya.smart.social.auth.manager.api.bean;

import unnamed.Tracer;

public class GoogleDpLinkBean {
    /**
     * Read only by getLinkUrl and written only by setLinkUrl. It stays null until setLinkUrl is
     * called, and any string is kept as given, including null or empty.
     */
    private String linkUrl;
    /**
     * Kept separately from linkUrl. No code in this class falls back from one URL to the other, so
     * any choice between them happens in the caller.
     */
    private String defaultUrl;
    /**
     * 当前账号已经同google绑定
     */
    private boolean isBind;
    /**
     * 是否支持跳转
     */
    private boolean supportDeepLink;
    /**
     * Free text with no format rules. Unlike the other fields, both its accessors are plain
     * one-line reads and writes with no Tracer calls around them.
     */
    private String skillName;

    /**
     * Returns the defaultUrl held at entry. The field is copied into a local before any Tracer
     * call, so a concurrent setDefaultUrl made during those calls is not seen by this call.
     */
    public String getDefaultUrl() {
        String defaultUrl2;
        // Reading the field first means the later Tracer calls cannot change which reference this
        // call returns; only the local copy is returned.
        String str = this.defaultUrl;
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        defaultUrl2 = str;
        return defaultUrl2;
    }

    /**
     * Unlike getDefaultUrl, this method runs all its Tracer calls before touching the field. The
     * URL returned is whatever linkUrl holds at the end, after those calls, and is null if
     * setLinkUrl was never called.
     */
    public String getLinkUrl() {
        String linkUrl2;
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        // This is the only read of linkUrl in the method. If a Tracer call throws, it is never
        // reached.
        linkUrl2 = this.linkUrl;
        return linkUrl2;
    }

    /**
     * Returns null until setSkillName is called, and the same reference the setter stored, with no
     * copy made.
     */
    public String getSkillName() {
        return skillName;
    }

    /**
     * Reports the bound flag, which is false for a new instance until setBind(true). The read sits
     * in the middle of the Tracer calls: calls made before it can still see a concurrent setBind
     * take effect, and calls made after it cannot.
     */
    public boolean isBind() {
        boolean isBind2;
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        // The flag is copied here. The Tracer calls that follow work only on the local copy, so
        // the value returned is fixed at this point.
        isBind2 = this.isBind;
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        return isBind2;
    }

    /**
     * Returns the supportDeepLink flag, copied on the first line before any Tracer call, so the
     * result reflects the field at entry. The flag is independent of isBind: an unbound instance
     * can still report true here if setSupportDeepLink(true) was called.
     */
    public boolean isSupportDeepLink() {
        boolean supportDeepLink2 = this.supportDeepLink;
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        return supportDeepLink2;
    }

    /**
     * Stores the flag before any Tracer call. If a later Tracer call throws, the new value has
     * already been written and stays in place.
     */
    public void setBind(boolean bind) {
        // The parameter name differs from the field, so the explicit this. is not what avoids
        // shadowing here; the write goes to the field either way.
        this.isBind = bind;
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
    }

    /**
     * Stores the reference exactly as given, with no trimming, copying or null check. Passing null
     * clears the value, and getDefaultUrl then returns null.
     */
    public void setDefaultUrl(String defaultUrl2) {
        this.defaultUrl = defaultUrl2;
    }

    /**
     * The write happens only after the first block of Tracer calls. If any of those calls throws,
     * linkUrl keeps its old value. If a call after the write throws, the new URL is already
     * stored.
     */
    public void setLinkUrl(String linkUrl2) {
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        // The single point where linkUrl changes. A getLinkUrl running at the same time returns
        // the old or the new URL depending on whether its read happens before or after this line.
        this.linkUrl = linkUrl2;
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
    }

    /**
     * Stores the name as given, with no validation. Null and empty strings are accepted, and a
     * later call replaces the earlier value outright.
     */
    public void setSkillName(String skillName2) {
        this.skillName = skillName2;
    }

    /**
     * Sets only this flag. It does not change or check isBind, so keeping the two flags consistent
     * is up to the caller.
     */
    public void setSupportDeepLink(boolean supportDeepLink2) {
        this.supportDeepLink = supportDeepLink2;
    }
}
