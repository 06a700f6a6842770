package com.tuya.smart.community.visual;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.cloud.CloudData;
import com.tuya.community.visualtalk.ui.R;
import com.tuya.smart.android.mqtt.LocalMqttChannel;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;

/** The intercom tests' shared steps: the house's devices, a door bell message by MQTT, answering, hanging up. */
public final class IntercomSteps {

    private static final String DOORBELL = "{\"data\":{\"reqType\":\"%s\",\"cloudParams\":{\"type\":%d,"
            + "\"deviceId\":\"%s\",\"sn\":\"sn-7\",\"targetAddress\":\"\"}}}";

    private IntercomSteps() {
    }

    /** The house's devices, as the smart-home tab loads them: calls come from, and cameras are, devices of the house. */
    public static void loadHomeDevices() {
        List<HomeBean> loaded = new ArrayList<>();
        TuyaHomeSdk.newHomeInstance(1001).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                loaded.add(bean);
            }

            @Override
            public void onError(String code, String message) {
                throw new AssertionError(message);
            }
        });
        AppRun.waitUntil(() -> !loaded.isEmpty());
    }

    /** A door bell message (MQTT protocol 101) of a device: type 1 a station calls, 8 the property answers. */
    public static void doorbell(String kind, int type, String device) {
        ((LocalMqttChannel) TuyaHomeSdk.getMqttChannelInstance()).deliver(new MqttMessageBean(101,
                JSONObject.parseObject(String.format(DOORBELL, kind, type, device)), "m" + type));
    }

    /** The North Gate station calls: its answer page opens, plays its picture, and the resident answers. */
    public static Activity answerDoorCall(Activity launcher) throws ClassNotFoundException {
        doorbell("dc_doorbell", 1, "dev_cam_1");
        Activity call = AppRun.next(launcher);
        View screen = call.getWindow().getDecorView();
        AppRun.waitUntil(() -> call.findViewById(R.id.camera_loading_img).getVisibility() == View.GONE);
        Shadows.shadowOf(call.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppRun.tap(AppRun.find(screen, "Answer"));
        AppRun.waitUntil(() -> AppRun.find(screen, "Open door") != null);
        return call;
    }

    /** The property answers at the central machine (the microphone allowed): the call screen offers to hang up. */
    public static void answer(Activity call, String machine) {
        Shadows.shadowOf(call.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        doorbell("dc_doorbell", 8, machine);
        View screen = call.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Hang up") != null);
    }

    /** The resident hangs up: the call screen closes, the system ends it, and the screen below comes back. */
    public static void hangUp(Activity call) {
        AppRun.tap(AppRun.find(call.getWindow().getDecorView(), "Hang up"));
        AppRun.waitUntil(call::isFinishing);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(call);
        system.callActivityOnStop(call);
        system.callActivityOnDestroy(call);
        system.callActivityOnResume(ActivityStack.getTopActivity());
    }

    /** A central machine as the cloud keeps it (whether it is busy). */
    public static JSONObject machine(String id) {
        JSONArray projects;
        try {
            projects = CloudData.list(AppRun.cloud(), "projects");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (Object project : projects) {
            JSONArray machines = ((JSONObject) project).getJSONArray("centralMachines");
            for (int i = 0; machines != null && i < machines.size(); i++) {
                if (id.equals(machines.getJSONObject(i).getString("deviceId"))) {
                    return machines.getJSONObject(i);
                }
            }
        }
        throw new AssertionError("no machine " + id);
    }
}
