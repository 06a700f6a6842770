package com.tuya.smart.community.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.cloud.CloudData;
import com.tuya.community.visualtalk.ui.activity.PropertyCallActivity;
import com.tuya.smart.android.mqtt.LocalMqttChannel;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The property call: nothing in the app opens it (the services tab's "Call the property" goes to the central machine
 * route), so it is started by Intent with the central machine's id, as its callers would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PropertyCallTest {

    @Test
    public void aFreeCentralMachineIsCalledAnsweredAndHungUp() throws Exception {
        AppRun.launch();
        loadHomeDevices();
        Activity call = open("cm_office");
        View screen = call.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.texts(screen).contains("Loading the picture…"));
        assertTrue(machine("cm_office").getBooleanValue("busy"));
        assertTrue(AppRun.texts(screen).containsAll(List.of("Management center", "Cancel")));

        // the property answers at the central machine: the talk starts
        Shadows.shadowOf(call.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ((LocalMqttChannel) TuyaHomeSdk.getMqttChannelInstance()).deliver(new MqttMessageBean(101, JSONObject.parseObject(
                "{\"data\":{\"reqType\":\"dc_doorbell\",\"cloudParams\":{\"type\":8,\"deviceId\":\"cm_office\"}}}"), "m8"));
        AppRun.waitUntil(() -> AppRun.find(screen, "Hang up") != null);

        AppRun.tap(AppRun.find(screen, "Hang up"));
        AppRun.waitUntil(call::isFinishing);
        assertEquals("Call ended", ShadowToast.getTextOfLatestToast());
        assertFalse(machine("cm_office").getBooleanValue("busy"));
    }

    @Test
    public void aBusyMachineIsNotCalledACallMayBeCancelledAndAnUnansweredOneEndsAfterThirtySeconds() throws Exception {
        AppRun.launch();
        loadHomeDevices();
        Activity busy = open("cm_guard");
        AppRun.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && AppRun.find(dialog.getWindow().getDecorView(),
                    "The property is in another call, please try again later") != null;
        });
        assertFalse(busy.isFinishing());

        Activity cancelled = open("cm_office");
        AppRun.waitUntil(() -> AppRun.texts(cancelled.getWindow().getDecorView()).contains("Loading the picture…"));
        AppRun.tap(AppRun.find(cancelled.getWindow().getDecorView(), "Cancel"));
        AppRun.waitUntil(cancelled::isFinishing);
        assertEquals("Call cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(machine("cm_office").getBooleanValue("busy"));

        // no one answers this one
        Activity call = open("cm_office");
        AppRun.waitUntil(() -> AppRun.texts(call.getWindow().getDecorView()).contains("Loading the picture…"));
        assertTrue(machine("cm_office").getBooleanValue("busy"));
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertFalse(call.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.waitUntil(call::isFinishing);
        assertEquals("No one answered", ShadowToast.getTextOfLatestToast());
        assertFalse(machine("cm_office").getBooleanValue("busy"));
    }

    private final List<ActivityController<PropertyCallActivity>> opened = new ArrayList<>();

    private Activity open(String machine) {
        Intent intent = new Intent().setClassName("com.community.app", PropertyCallActivity.class.getName())
                .putExtra("extra_camera_uuid", machine);
        opened.add(Robolectric.buildActivity(PropertyCallActivity.class, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** The call screens go away, as the system ends them: the camera session they hold is over. */
    @After
    public void closeCalls() {
        for (ActivityController<PropertyCallActivity> call : opened) {
            call.pause().stop().destroy();
        }
    }

    /** The house's devices, as the smart-home tab loads them: the central machines are shared to it. */
    private static void loadHomeDevices() {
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

    private static JSONObject machine(String id) {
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
