/*
 * Declares no methods; InviteResultHandler casts values of this type to ProvisioningCallbackImpl.
 */
package com.tuya.smart.common;

public interface CallbackMarker2 {
}
