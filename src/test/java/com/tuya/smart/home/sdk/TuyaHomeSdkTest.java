/*
 * Uses the SDK's facade after the app has started: loading a house's detail into the data cache
 * and preferences, refusing an unknown house or another resident's house, publishing data points
 * to a device and getting its report, the house's scenes, a member's avatar upload, and denied
 * houses reaching the home change listeners. Every callback appends one string to the shared
 * results list, "home <name>" or "sent" on success and the error code on failure, and the tests
 * wait on that list before asserting. loadHome does not clear the list, so a test clears it before
 * a call whose own answer it needs.
 */
package com.tuya.smart.home.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.cloud.CloudData;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.NoOpHomeChangeListener;
import unnamed.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The SDK's facade after the app's start: a house's devices, controlling one, the house's scenes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TuyaHomeSdkTest {
    /**
     * Filled by every callback this class creates; a new instance per test starts it empty.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Success adds "home " plus the name and failure only the code, so comparing the list shows
     * which path ran.
     */
    private ITuyaHomeResultCallback homeCallback() {
        return new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                results.add("home " + bean.getName());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                results.add(errorCode);
            }
        };
    }

    /**
     * Success adds "sent" and failure the code, in the order the answers arrive.
     */
    private IResultCallback resultCallback() {
        return new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                results.add(code);
            }

            @Override
            public void onSuccess() {
                results.add("sent");
            }
        };
    }

    private void loadHome(long homeId) {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(homeCallback());
        // Returns as soon as the list holds anything, so an entry left from an earlier call would
        // end the wait before this call answers.
        AppRun.waitUntil(() -> !results.isEmpty());
    }

    @Test
    public void theCurrentHousesDetailIsLoadedAndKept() throws Exception {
        AppRun.launch();
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // The current house id reads 0 until the family service has chosen one.
        AppRun.waitUntil(() -> family.getCurrentHomeId() != 0);
        long current = family.getCurrentHomeId();
        loadHome(current);
        assertEquals(List.of("home My Home"), results);
        // After the detail has loaded, the data instance holds the house under its id.
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(current);
        assertEquals("Building 1", home.getHouseName());
        // the loader's update task saved the detail as the house's local cache
        AppRun.waitUntil(() -> PreferencesUtil.getString("s_home_data" + current) != null);
        // The cached text holds the house's devices, among them dev_light_1.
        assertTrue(PreferencesUtil.getString("s_home_data" + current).contains("dev_light_1"));
        // (the home's Old Fan may have been removed by the device management test)
        assertEquals(List.of("Desk Plug", "Ceiling Light", "Door Sensor"),
                home.getDeviceList().stream().map(DeviceBean::getName).limit(3).collect(Collectors.toList()));
        // The house's two rooms are the living room and the bedroom.
        assertEquals(2, home.getRooms().size());
        assertEquals("Ceiling Light", TuyaHomeSdk.getDataInstance().getDeviceBean("dev_light_1").getName());
        // Group 3001 holds the light and the plug, in this order.
        assertEquals(List.of("dev_light_1", "dev_plug_1"), TuyaHomeSdk.getDataInstance().getGroupBean(3001)
                .getDeviceBeans().stream().map(DeviceBean::getDevId).collect(Collectors.toList()));

        // Cleared so the next loadHome waits for its own answer.
        results.clear();
        // 4242 is no house: the error is HOME_NOT_EXIST and nothing is kept for it.
        loadHome(4242);
        assertEquals(List.of("HOME_NOT_EXIST"), results);
        assertNull(TuyaHomeSdk.getDataInstance().getHomeBean(4242));
    }

    @Test
    public void anotherResidentsHouseIsRefusedAndLeavesTheHomes() throws Exception {
        AppRun.launch();
        // Gathers each id passed to onHomeRemoved while the listener is registered.
        List<Long> removed = new ArrayList<>();
        NoOpHomeChangeListener listener = new NoOpHomeChangeListener() {
            @Override
            public void onHomeRemoved(long homeId) {
                removed.add(homeId);
            }
        };
        // Registered before the load so a removal caused by the refusal is seen, and unregistered
        // once the load has answered.
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(listener);
        loadHome(1004);
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(listener);
        assertEquals(List.of("PERMISSION_DENIED"), results);
        // The refused house 1004 is also reported removed from the homes.
        assertEquals(List.of(1004L), removed);
    }

    @Test
    public void aPublishedDpReachesTheDeviceAndItsReportTheListener() throws Exception {
        AppRun.launch();
        loadHome(1001);
        // Drops the home entry so the list holds only the publish answer.
        results.clear();
        List<String> reports = new ArrayList<>();
        ITuyaDevice plug = TuyaHomeSdk.newDeviceInstance("dev_plug_1");
        plug.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                reports.add(devId + " " + dpStr);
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
        // Sets dp 1 to true and dp 9 to 60; the wait is on the device's report, not on the send
        // callback.
        plug.publishDps("{\"1\":true,\"9\":60}", resultCallback());
        AppRun.waitUntil(() -> !reports.isEmpty());
        assertEquals(List.of("sent"), results);
        // The report starts with the device id and its dp text carries the new 9 value.
        assertTrue(reports.toString(), reports.get(0).startsWith("dev_plug_1 {") && reports.get(0).contains("\"9\":60"));
        // The data cache takes the report in: dp 1 of the plug reads true.
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean("dev_plug_1").getDps().get("1"));
        // Releases the device instance along with its listener.
        plug.onDestroy();
    }

    @Test
    public void anUnknownDeviceAReadOnlyDpOrAnOfflineDeviceIsRefused() throws Exception {
        AppRun.launch();
        loadHome(1001);
        results.clear();
        TuyaHomeSdk.newDeviceInstance("dev_nothing").publishDps("{\"1\":true}", resultCallback());
        TuyaHomeSdk.newDeviceInstance("dev_sensor_1").publishDps("{\"1\":true}", resultCallback());
        TuyaHomeSdk.newDeviceInstance("dev_cam_2").publishDps("{\"150\":false}", resultCallback());
        // No wait comes before this check, so the three refusals were recorded by the time
        // publishDps returned, in call order: 11001 for dev_nothing and for dev_sensor_1, 11005
        // for dev_cam_2's dp 150.
        assertEquals(List.of("11001", "11001", "11005"), results);
    }

    @Test
    public void theHousesScenesComeFromTheCloud() throws Exception {
        AppRun.launch();
        List<String> names = new ArrayList<>();
        // House 1001's scenes are asked for without loading its detail first.
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(1001, new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> scenes) {
                scenes.forEach(scene -> names.add(scene.getName()));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                names.add(errorCode);
            }
        });
        AppRun.waitUntil(() -> !names.isEmpty());
        // The names keep the order in which the cloud lists the scenes.
        assertEquals(List.of("Door opens, light on", "Leave home", "Good night"), names);
    }

    @Test
    public void aMembersAvatarGoesToItsSignedUpload() throws Exception {
        AppRun.launch();
        // Three bytes in a temp file stand as the image; the file is deleted when the JVM exits.
        File avatar = File.createTempFile("avatar", ".png");
        avatar.deleteOnExit();
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});
        // Success adds "sent" and failure the code, as resultCallback does.
        TuyaHomeSdk.getMemberInstance().uploadMemberAvatar("avatar.png", avatar, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                results.add("sent");
            }

            @Override
            public void onError(String code, String error) {
                results.add(code);
            }
        });
        AppRun.waitUntil(() -> !results.isEmpty());
        assertEquals(List.of("sent"), results);
    }

    @Test
    public void aDeletedHouseReachesTheHomeChangeListeners() throws Exception {
        AppRun.launch();
        // a house the resident has moved out of, which the house list may delete
        JSONObject movedOut = new JSONObject(CloudData.list(AppRun.cloud(), "houses").getJSONObject(2));
        movedOut.put("gid", 1903);
        CloudData.list(AppRun.cloud(), "houses").add(movedOut);
        List<Long> removed = new ArrayList<>();
        NoOpHomeChangeListener listener = new NoOpHomeChangeListener() {
            @Override
            public void onHomeRemoved(long homeId) {
                removed.add(homeId);
            }
        };
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(listener);
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // 4242 is no house and answers HOME_NOT_EXIST; each call is awaited before the next, so
        // the results keep call order.
        family.handleDeniedHome("p1001", 4242, resultCallback());
        AppRun.waitUntil(() -> results.size() == 1);
        family.handleDeniedHome("p1001", 1903, resultCallback());
        AppRun.waitUntil(() -> results.size() == 2);
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(listener);
        assertEquals(List.of("HOME_NOT_EXIST", "sent"), results);
        // Only 1903, the house that existed, reaches the listener; 4242 raises no removal.
        assertEquals(List.of(1903L), removed);
    }
}
