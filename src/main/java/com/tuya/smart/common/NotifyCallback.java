/*
 * Delivers raw notification bytes with their service and characteristic UUIDs.
 */
package com.tuya.smart.common;

import java.util.UUID;

public interface NotifyCallback
{
    void onDataReceived(UUID svrUuid, UUID chrUuid, byte[] data);

}
