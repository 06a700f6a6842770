/*
 * Works with the device dev_light_1 after home 1001 has loaded. The results field is shared by
 * every callback that resultCallback creates: each records "done" on success and the error code on
 * failure. loadHome clears it after the home's answer, so each test sees only its own outcomes.
 * The tests publish data points including one the device lacks, send a standard command the
 * product lacks, and rename the device. The rename test checks both the local cache and the cloud
 * record.
 */
package com.tuya.smart.common;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.cloud.CloudData;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A device of the house after the app's start: a data point it doesn't have, renaming it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceControlTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> results = new ArrayList<>();

    private IResultCallback resultCallback() {
        return new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                results.add(code);
            }

            @Override
            public void onSuccess() {
                results.add("done");
            }
        };
    }

    /**
     * Waits until either home callback has added something, then clears. A home error ends the
     * wait just as a success does, and fails nothing here.
     */
    private void loadHome() throws Exception {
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
        results.clear();
    }

    @Test
    public void theDeviceReportsOnlyTheDataPointsItHas() throws Exception {
        loadHome();
        List<String> reports = new ArrayList<>();
        ITuyaDevice light = TuyaHomeSdk.newDeviceInstance("dev_light_1");
        light.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                reports.add(dpStr);
            }

            @Override
            public void onRemoved(String devId) {
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
            }
        });
        // Publishes dp 3 = 128 and dp 99 = 5. The listener's first report must hold only
        // {"3":128}, so id 99, which the device lacks, is dropped.
        light.publishDps("{\"3\":128,\"99\":5}", resultCallback());
        // Waits on the listener's reports rather than on results, since the update is what the
        // later assertions read.
        AppRun.waitUntil(() -> !reports.isEmpty());
        assertEquals(List.of("done"), results);
        assertEquals(JSONObject.parseObject("{\"3\":128}"), JSONObject.parseObject(reports.get(0)));
        // 128 is boxed to Integer for this comparison, so the cached value must be an Integer 128;
        // a Long would not be equal.
        assertEquals(128, TuyaHomeSdk.getDataInstance().getDeviceBean("dev_light_1").getDps().get("3"));
        light.onDestroy();
    }

    @Test
    public void aStandardCommandTheProductLacksIsRefused() throws Exception {
        loadHome();
        ITuyaDevice light = TuyaHomeSdk.newDeviceInstance("dev_light_1");
        // switch_led is a standard command the product lacks, so the callback is expected to get
        // error code 11010 rather than "done".
        light.publishCommands(Map.of("switch_led", true), resultCallback());
        AppRun.waitUntil(() -> !results.isEmpty());
        assertEquals(List.of("11010"), results);
        light.onDestroy();
    }

    @Test
    public void aNewNameReachesTheCloudAndAnEmptyOneIsRefused() throws Exception {
        loadHome();
        // the community SDK's device service, which the device plugin loaded at start registers
        ITuyaDevice light = TuyaCommunitySDK.getCommunityDeviceManageInstance().newDeviceInstance("dev_light_1");
        light.renameDevice("Reading Light", resultCallback());
        AppRun.waitUntil(() -> !results.isEmpty());
        // The second rename waits until the first has answered, so results holds "done" then
        // "PARAM_ILLEGAL". A blank name of one space is refused.
        light.renameDevice(" ", resultCallback());
        AppRun.waitUntil(() -> results.size() == 2);
        assertEquals(List.of("done", "PARAM_ILLEGAL"), results);
        assertEquals("Reading Light", TuyaHomeSdk.getDataInstance().getDeviceBean("dev_light_1").getName());
        JSONObject record = (JSONObject) CloudData.list(AppRun.cloud(), "devices").stream()
                .filter(device -> "dev_light_1".equals(((JSONObject) device).getString("devId"))).findFirst().get();
        assertEquals("Reading Light", record.getString("name"));
        // Sets the cloud record's name to "Ceiling Light" so later runs start from that name. The
        // local cache keeps "Reading Light".
        record.put("name", "Ceiling Light");
    }
}
