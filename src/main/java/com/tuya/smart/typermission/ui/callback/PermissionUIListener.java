/*
 * Callbacks for a permission request's result: the raw arrays, the refused permissions and the
 * granted ones.
 */
package com.tuya.smart.typermission.ui.callback;

import java.util.List;

/** The answer to a permission request. */
public interface PermissionUIListener {
    void onPermissionOriginResult(String[] permissions, int[] grantResults);

    void onDenied(List<String> permissions);

    void onGranted(List<String> permissions, boolean allGranted);
}
