/*
 * Stands in for the radio side of Wi-Fi pairing, which can't be had: the phone's broadcast of a network's name,
 * password and pairing token (EZ mode), the home's Wi-Fi routers ("wifiNetworks" in stubs/cloud-data.json: name and
 * password) and the devices waiting to be paired that hear it ("pairingDevices": uuid, name, productId, data
 * points). A device joins a network only with its right password, then goes to the cloud with the token, as a
 * device does (a POST of the token and itself to the cloud's /device/active, at the address `cloud.url` names);
 * with a wrong password or a network no router has, no device joins.
 */
package com.community.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PairingRadio {
    private PairingRadio() {
    }

    /** Sends the network and the token; each device in pairing mode that can join the network activates with it. */
    public static void broadcast(String ssid, String password, String token) {
        JSONObject data;
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs", "cloud-data.json")), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("no pairing data", e);
        }
        boolean joins = false;
        for (Object network : data.getJSONArray("wifiNetworks")) {
            JSONObject router = (JSONObject) network;
            joins |= router.getString("ssid").equals(ssid) && router.getString("password").equals(String.valueOf(password));
        }
        JSONArray devices = data.getJSONArray("pairingDevices");
        for (int i = 0; joins && i < devices.size(); i++) {
            activate(token, devices.getJSONObject(i));
        }
    }

    private static void activate(String token, JSONObject device) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("cloud.url") + "/device/active").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            String body = "token=" + URLEncoder.encode(token, "UTF-8") + "&device=" + URLEncoder.encode(device.toJSONString(), "UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.getInputStream().readAllBytes();
            connection.disconnect();
        } catch (IOException e) {
            // a device that can't reach the cloud stays unpaired
        }
    }
}
