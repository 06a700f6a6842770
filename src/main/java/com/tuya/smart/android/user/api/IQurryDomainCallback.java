/*
 * Returns the result as one unparsed String, domainJson, or a code and error message.
 */
package com.tuya.smart.android.user.api;

public interface IQurryDomainCallback {
    void onSuccess(String domainJson);

    void onError(String code, String error);
}
