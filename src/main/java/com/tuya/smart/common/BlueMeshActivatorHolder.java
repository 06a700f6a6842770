/*
 * Holds one mesh activator in a public, mutable field for sharing.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;

public class BlueMeshActivatorHolder {
    public ITuyaBlueMeshActivator activator;
}
