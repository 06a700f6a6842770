package com.tuya.community.internal.sdk.android.smartcall.plugin;

import static org.junit.Assert.assertEquals;

import com.community.app.AppRun;
import com.tuya.community.sdk.android.TuyaCommunitySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.CommunityServiceDomain;

/** The SDK's smart call plugin, loaded by name at start, hands out the elevator call page of the community service plugin. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartCallPluginTest {

    @Test
    public void smartCallGivesTheElevatorCallPage() throws Exception {
        AppRun.launch();
        String url = TuyaCommunitySDK.getCommunitySmartCallInstance().getSmartCallElevatorUrl("p1", "r1");
        assertEquals(CommunityServiceDomain.getInstance().getH5Domain() + "/smart/elevator/call?projectId=p1&roomId=r1", url);
    }
}
