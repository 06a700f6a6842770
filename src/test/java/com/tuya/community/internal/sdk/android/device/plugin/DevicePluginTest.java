package com.tuya.community.internal.sdk.android.device.plugin;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.cloud.CloudData;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** The SDK's device plugin, loaded by name at start: the community SDK's device service hands out the house's devices. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DevicePluginTest {

    @Test
    public void aDeviceOfTheCommunitySdkIsRenamedInTheCloud() throws Exception {
        List<String> results = new ArrayList<>();
        AppRun.launch();
        TuyaHomeSdk.newHomeInstance(1001).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                results.add("home");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                results.add(errorCode);
            }
        });
        AppRun.waitUntil(() -> !results.isEmpty());

        TuyaCommunitySDK.getCommunityDeviceManageInstance().newDeviceInstance("dev_light_1")
                .renameDevice("Hall Light", new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        results.add(code);
                    }

                    @Override
                    public void onSuccess() {
                        results.add("done");
                    }
                });
        AppRun.waitUntil(() -> results.size() == 2);
        assertEquals(List.of("home", "done"), results);
        JSONObject record = (JSONObject) CloudData.list(AppRun.cloud(), "devices").stream()
                .filter(device -> "dev_light_1".equals(((JSONObject) device).getString("devId"))).findFirst().get();
        assertEquals("Hall Light", record.getString("name"));
        record.put("name", "Ceiling Light");
    }
}
