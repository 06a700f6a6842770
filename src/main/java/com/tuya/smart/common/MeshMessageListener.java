/*
 * Single-method callback that receives a mesh Message.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.Message;

public interface MeshMessageListener {
    void onMessage(Message message);
}
