/*
 * Carries one policy entry: a creation time, a title, an id, content, a content key and an
 * information source, each stored and returned as given through plain getters and setters. Nothing
 * is validated or derived, so any string, including null or empty, is kept, and createTime is a
 * primitive long that reads 0 until set. Many accessors mix calls to Tracer.mark and
 * Tracer.record(0) with the field access. Where the access falls among them decides whether a
 * throwing Tracer call leaves the field old or new, and that position differs per method.
 */
package com.tuya.smart.community.renthouse.domain.bean;

import unnamed.Tracer;

/**
 * No constructor is declared, so the default one leaves every String null and createTime 0;
 * objects are filled through the setters one field at a time.
 */
public class CommunityPolicyItemBean {
    /**
     * Primitive, so there is no unset state distinct from 0; the class attaches no unit or epoch
     * to the number, so callers must agree on one.
     */
    private long createTime;
    /**
     * Stored and returned unchanged; the class never relates it to policyContent, so setting one
     * does not update the other.
     */
    private String policyContentKey;

    public long getCreateTime() {
        // The field is copied to a local before the Tracer calls, so the returned value is the one
        // seen on entry.
        long createTime = this.createTime;
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		return createTime;
	}

    /**
     * Unlike getCreateTime, the field is read only at the return statement after all Tracer calls,
     * so the result reflects the field at exit; it is null if setInformationSources was never
     * called.
     */
    public String getInformationSources() {

		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		return this.informationSources;
	}

    /**
     * Returns the field directly, null until setPolicyContent has run.
     */
    public String getPolicyContent() {

		return this.policyContent;
	}

    public String getPolicyContentKey() {

		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		// Read after the first run of Tracer calls and before the second, so the returned key is
		// the value at this point.
		String policyContentKey = this.policyContentKey;
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		return policyContentKey;
	}

    /**
     * No fallback to another field: a never-set id returns null.
     */
    public String getPolicyId() {

		return this.policyId;
	}

    /**
     * Plain read; any string stored by setPolicyTitle comes back unchanged, including an empty
     * one.
     */
    public String getPolicyTitle() {

		return this.policyTitle;
	}

    /**
     * Accepts any long, including negative values or 0, with no range check.
     */
    public void setCreateTime(long createTime) {

		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		// Assigned after all Tracer calls, so if one of them throws, createTime keeps its old
		// value, for example still 0 on a fresh object.
		this.createTime = createTime;
	}

    /**
     * Takes any string; passing null sets the source back to its default of null.
     */
    public void setInformationSources(String informationSources) {

		// Assigned before the Tracer calls, so the new value is already stored even if a later
		// Tracer call throws out of this setter.
		this.informationSources = informationSources;
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
	}

    public void setPolicyContent(String policyContent) {

		// Same order as setInformationSources: the content is stored before the Tracer calls that
		// follow run.
		this.policyContent = policyContent;
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
	}

    /**
     * Plain assignment with no Tracer calls; a null key is stored as null.
     */
    public void setPolicyContentKey(String policyContentKey) {
        this.policyContentKey = policyContentKey;
    }

    public void setPolicyId(String policyId) {

		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		// Assigned midway: a throw from the Tracer calls above leaves the old id, while a throw
		// from those below comes after the id is already replaced.
		this.policyId = policyId;
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
	}

    public void setPolicyTitle(String policyTitle) {

		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		// Also assigned between two runs of Tracer calls, with the same split as setPolicyId in
		// what an exception leaves behind.
		this.policyTitle = policyTitle;
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.record(0);
		Tracer.record(0);
		Tracer.record(0);
		Tracer.mark();
		Tracer.mark();
	}

    /**
     * Declared after the methods, which Java allows; these fields hold whatever the matching
     * setters store, null by default.
     */
    private String policyContent;
    private String policyId;
    private String policyTitle;

    /**
     * Written only by setInformationSources and read only by getInformationSources.
     */
    private String informationSources;
}
