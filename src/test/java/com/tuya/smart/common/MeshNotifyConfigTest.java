/*
 * Builds a BleNotifySubscription for one address with a 16-byte array and calls writeNotifyConfig
 * when no device answers. The callback must then have received exactly one failure, with code -1,
 * and no success.
 */
package com.tuya.smart.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Turning on a mesh node's notifications: the config write that no device answers must fail. */
@RunWith(RobolectricTestRunner.class)
public class MeshNotifyConfigTest {

    @Test
    public void aFailedConfigWriteIsReportedAsFailure() {
        final List<String> results = new ArrayList<>();
        new BleNotifySubscription("DC:23:4D:00:00:01", new byte[16], new BleNotifySubscription.NotifyCallback() {
            @Override
            public void onSuccess2() {
            }

            @Override
            public void onData(byte[] payload) {
            }

            @Override
            public void onSuccess() {
                results.add("done");
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                results.add(errCode);
            }
        }).writeNotifyConfig();
        // The check follows the call with no wait, so the failure must be reported before
        // writeNotifyConfig returns. "[-1]" means one entry, the code, and no "done".
        assertEquals("[-1]", results.toString());
    }
}
