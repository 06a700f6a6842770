/*
 * Adapts a provisioned mesh node to the SigMeshMessageHandler interface: byte processing hands
 * back the node's device key and control messages are dropped.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;

public class MeshNodeHandler
  implements SigMeshMessageHandler
{
  public final ProvisionedMeshNode node;
  
  // Ignores the input and always yields the node's device key
  @Override
  public byte[] processBytes(byte[] bytes)
  {
    return node.getDeviceKey();
  }
  
  @Override
  public void onControlMessage(ControlMessage message) {}
  
  public MeshNodeHandler(ConnectContext context, ProvisionedMeshNode meshNode)
  {
    node = meshNode;
  }
}
