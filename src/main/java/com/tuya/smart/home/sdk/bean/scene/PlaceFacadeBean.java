package com.tuya.smart.home.sdk.bean.scene;

import java.io.Serializable;

/**
 * A place (the city of a home) as the cloud answers a scene's place request.
 */
public class PlaceFacadeBean implements Serializable {
}
