/*
 * Builds a mini-app instance and one page web view by hand, then calls the app's native plugin
 * modules through the page's JavaScript bridge and checks their JSON answers: storage and its size
 * caps, saving and reading files, the current house, unknown modules or methods, and opening a
 * screen through the router. open must run before call, since it sets page, bridge and service.
 * call sends a module, method and params with a fresh callback id, runs the main looper and parses
 * the JSON argument of the last script the page evaluated. The script service bridge is checked
 * beside it for synchronous calls into the same plugins.
 */
package com.tuya.smart.gzlminiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.miniapp.ScriptServiceBridge;
import com.tuya.smart.gzlminiapp.core.app.MiniAppInstance;
import com.tuya.smart.gzlminiapp.core.bean.MiniAppInfo;
import com.tuya.smart.gzlminiapp.webview.web.GZLJsBridgeWeb;
import com.tuya.smart.gzlminiapp.webview.web.GZLWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A mini-app page's script calls the app's native plugins through the page's bridge. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MiniAppNativeTest {
    /**
     * The page's shadow records the last script evaluated on it, which is where call reads each
     * answer.
     */
    private GZLWebView page;
    /**
     * The object the page exposes to its scripts; nativeInvokes on it is the script's way into the
     * plugins.
     */
    private GZLJsBridgeWeb bridge;
    private ScriptServiceBridge service;
    /**
     * Counts calls within one test so each answer can be matched to its id; JUnit makes a new
     * instance per test, so it starts at 0 each time.
     */
    private int callbackId;

    private MiniAppInstance open(MainActivity launcher) {
        MiniAppInstance app = new MiniAppInstance(launcher, "miniapp1", "1.0.0", new MiniAppInfo("2.0.0"));
        page = new GZLWebView(launcher, app, "page1");
        // The bridge is taken from the interfaces registered on the page, so the test calls the
        // very object the page's scripts would.
        bridge = (GZLJsBridgeWeb) shadowOf(page).getJavascriptInterface(GZLWebView.BRIDGE_NAME);
        service = new ScriptServiceBridge(app);
        return app;
    }

    /** Calls a plugin as the page's script does; gives the answer the page's callback got. */
    private JSONObject call(String module, String method, Object params) {
        // Pre-increment: the first call of a test uses id 1, the second 2.
        int id = ++callbackId;
        JSONObject args = new JSONObject();
        args.put("module", module);
        args.put("method", method);
        args.put("params", params);
        bridge.nativeInvokes(args.toJSONString(), id);
        // Running the main looper's pending work lets the answer reach the page as evaluated
        // script before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(page).getLastEvaluatedJavascript();
        String prefix = "javascript:__gzlSendMsgCallback__(" + id + ",";
        // The script is the failure message, so a wrong id or a different callback shows what was
        // evaluated.
        assertTrue(script, script.startsWith(prefix));
        // Drops the prefix and the script's last two characters and parses what is left as one
        // JSON object.
        return JSON.parseObject(script.substring(prefix.length(), script.length() - 2));
    }

    /**
     * The data field is added only when data is non-null, so getStorage and removeStorage send
     * just the key.
     */
    private static JSONObject kv(String key, String data) {
        JSONObject params = new JSONObject();
        params.put("key", key);
        if (data != null) {
            params.put("data", data);
        }
        return params;
    }

    @Test
    public void storageKeepsValuesByKey() throws Exception {
        open(AppRun.launch());
        // Two keys are stored so the removal below can be seen to touch only its own key.
        assertTrue(call("TYUniStorageManager", "setStorage", kv("street", "Maple Road")).getBooleanValue("success"));
        assertTrue(call("TYUniStorageManager", "setStorage", kv("room", "101")).getBooleanValue("success"));
        assertEquals("Maple Road", call("TYUniStorageManager", "getStorage", kv("street", null))
                .getJSONObject("data").getString("data"));
        // the service script's synchronous call reads the same storage
        assertEquals("101", JSON.parseObject(service.callNativeSync("TYUniStorageManager", "getStorageSync",
                "{\"key\":\"room\"}")).getJSONObject("data").getString("data"));
        // Only street is removed; the following reads show it null while room still holds 101.
        call("TYUniStorageManager", "removeStorage", kv("street", null));
        assertNull(call("TYUniStorageManager", "getStorage", kv("street", null)).getJSONObject("data").getString("data"));
        assertEquals("101", call("TYUniStorageManager", "getStorage", kv("room", null))
                .getJSONObject("data").getString("data"));
        // clearStorage takes no params and drops every key, so room reads back null as well.
        call("TYUniStorageManager", "clearStorage", null);
        assertNull(call("TYUniStorageManager", "getStorage", kv("room", null)).getJSONObject("data").getString("data"));
    }

    @Test
    public void storageRefusesValuesOverItsCaps() throws Exception {
        open(AppRun.launch());
        // 1024 × 1024 = 1,048,576 characters of 'a', one byte each in UTF-8; with one more 'a' the
        // value is 1,048,577, one over the per-value cap.
        char[] megabyte = new char[1024 * 1024];
        Arrays.fill(megabyte, 'a');
        String oneMb = new String(megabyte);
        JSONObject refused = call("TYUniStorageManager", "setStorage", kv("big", oneMb + "a"));
        assertFalse(refused.getBooleanValue("success"));
        assertEquals("the maximum size limit is 1M of the key's value", refused.getString("errorMsg"));
        // A refused value is not stored: reading its key gives null.
        assertNull(call("TYUniStorageManager", "getStorage", kv("big", null)).getJSONObject("data").getString("data"));
        // ten values of 1 MB fill the app's 10 MB; one more byte is refused
        for (int i = 0; i < 10; i++) {
            // Each of k0 to k9 is accepted on its own, which brings the stored values to the full
            // 10 MB.
            assertTrue(call("TYUniStorageManager", "setStorage", kv("k" + i, oneMb)).getBooleanValue("success"));
        }
        // Even a one-character value is now refused, with the total-size message rather than the
        // per-value one.
        assertEquals("the maximum size limit is 10M of the total key's value",
                call("TYUniStorageManager", "setStorage", kv("one", "x")).getString("errorMsg"));
        // a stored key takes a new value: the old value's room is the new one's
        assertTrue(call("TYUniStorageManager", "setStorage", kv("k0", "b")).getBooleanValue("success"));
        // Reading k0 back gives "b", so the set replaced the 1 MB value instead of being refused.
        assertEquals("b", call("TYUniStorageManager", "getStorage", kv("k0", null)).getJSONObject("data").getString("data"));
    }

    @Test
    public void fileIsSavedAndRead() throws Exception {
        MainActivity launcher = AppRun.launch();
        open(launcher);
        // The plugin's temp directory is the activity's cache directory, checked on the next line.
        String temp = call("TYUniFileManager", "getTempDirectory", null).getJSONObject("data").getString("tempDirectory");
        assertEquals(launcher.getCacheDir().getPath(), temp);
        // The file to save is written into the temp directory first, as a finished download would
        // be.
        File download = new File(temp, "download.tmp");
        try (FileOutputStream out = new FileOutputStream(download)) {
            out.write("gate code 4321".getBytes(StandardCharsets.UTF_8));
        }
        JSONObject save = new JSONObject();
        save.put("fileId", "f1");
        save.put("tempFilePath", download.getPath());
        save.put("filePath", "notes/gate.txt");
        // The answer's savedFilePath is the relative filePath given in the request.
        assertEquals("notes/gate.txt", call("TYUniFileManager", "saveFileSync", save)
                .getJSONObject("data").getString("savedFilePath"));
        // Saving moves the temp file: it no longer exists afterwards.
        assertFalse(download.exists());
        JSONObject read = new JSONObject();
        // The saved file is read back under the temp directory at its relative path.
        read.put("filePath", temp + "/notes/gate.txt");
        read.put("encoding", "base64");
        // In "gate code 4321" bytes 5 to 8 (g=0, a=1, t=2, e=3, space=4) are "code", so position 5
        // and length 4 give "code" in base64.
        read.put("position", 5);
        read.put("length", 4);
        assertEquals(Base64.encodeToString("code".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                call("TYUniFileManager", "readFile", read).getJSONObject("data").getString("data"));
        // The same request with utf8 is refused, leaving base64 as the encoding this read accepts.
        read.put("encoding", "utf8");
        assertEquals("encoding not supported", call("TYUniFileManager", "readFile", read).getString("errorMsg"));
        // A path with no file gives its own error message.
        read.put("filePath", temp + "/notes/none.txt");
        assertEquals("file does not exist", call("TYUniFileManager", "readFile", read).getString("errorMsg"));
    }

    @Test
    public void aFileIsSavedOnceItsDownloadIsThere() throws Exception {
        MainActivity launcher = AppRun.launch();
        open(launcher);
        File download = new File(launcher.getCacheDir(), "download.tmp");
        JSONObject save = new JSONObject();
        save.put("fileId", "f1");
        save.put("tempFilePath", download.getPath());
        save.put("filePath", "notes/gate.txt");
        // With no temp file yet the save is refused; the same request succeeds once the file
        // exists, so the failed call leaves nothing that blocks a retry.
        assertEquals("tempFilePath is not exit", call("TYUniFileManager", "saveFileSync", save).getString("errorMsg"));
        try (FileOutputStream out = new FileOutputStream(download)) {
            out.write("gate code 4321".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("notes/gate.txt", call("TYUniFileManager", "saveFileSync", save)
                .getJSONObject("data").getString("savedFilePath"));
    }

    @Test
    public void houseInfoIsTheCurrentHouse() throws Exception {
        open(AppRun.launch());
        JSONObject house = call("TYUniHouseInfoManager", "getHouseInfo", null).getJSONObject("data");
        // The fields come from the cloud's data for the current house.
        assertEquals("p1001", house.getString("blockId"));
        assertEquals("Maple Garden", house.getString("blockName"));
        assertEquals("r1101", house.getString("treeId"));
        assertEquals("Building 1", house.getString("treeName"));
        // The latitude is compared within 0.001.
        assertEquals(30.27, house.getDoubleValue("latitude"), 0.001);
    }

    @Test
    public void unknownModulesAndMethodsAreRefused() throws Exception {
        open(AppRun.launch());
        // An unknown module and a known module's unknown method are refused with different
        // messages.
        assertEquals("module not found", call("TYUniWeatherManager", "getWeather", null).getString("errorMsg"));
        assertEquals("method not found", call("TYUniStorageManager", "getWeather", null).getString("errorMsg"));
        // The synchronous path gives null for an unknown module rather than an error object.
        assertNull(service.callNativeSync("TYUniWeatherManager", "getWeather", null));
    }

    @Test
    public void cameraSettingsOpenByTheAppRouter() throws Exception {
        MainActivity launcher = AppRun.launch();
        open(launcher);
        JSONObject page = new JSONObject();
        // The url is a route name, which the plugin hands to the app's router.
        page.put("url", "community_service_comm_mobile");
        assertTrue(call("TYUniIPCCameraSettingsManager", "gotoCameraSettingsRouter", page).getBooleanValue("success"));
        // The router starts the route's activity from the launcher.
        assertEquals("ComunityCommMobileActivity", AppRun.next(launcher).getClass().getSimpleName());
    }
}
