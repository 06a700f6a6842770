package com.community.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CloudServerTest {
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = CloudServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInChecksPasswordAndTokenAndSessionGuardsTheRest() throws Exception {
        assertEquals("USER_PASSWD_WRONG", login("wrong-password", token()).getString("errorCode"));
        JSONObject token = token();
        String sid = login("resident123", token).getJSONObject("result").getString("sid");
        assertEquals("USER_TOKEN_INVALID", login("resident123", token).getString("errorCode"));

        String contacts = "tuya.industry.estate.app.property.company.contacts.list";
        assertEquals("USER_SESSION_INVALID", call(contacts, "", "{\"projectId\":\"p1001\"}").getString("errorCode"));
        assertEquals(3, call(contacts, sid, "{\"projectId\":\"p1001\"}").getJSONObject("result").getJSONArray("data").size());
        assertEquals(0, call(contacts, sid, "{\"projectId\":\"p1002\"}").getJSONObject("result").getJSONArray("data").size());

        call("tuya.m.user.loginout", sid, "{}");
        assertFalse(call("tuya.m.user.info.get", sid, "{}").getBooleanValue("success"));
    }

    private JSONObject token() throws Exception {
        return call("tuya.m.user.username.token.get", "", "{\"countryCode\":\"86\",\"username\":\"13800000001\"}")
                .getJSONObject("result");
    }

    /** Signs in as the client does: the MD5 hex of the password, RSA-encrypted with the token's key. */
    private JSONObject login(String password, JSONObject token) throws Exception {
        RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(token.getString("publicKey")),
                new BigInteger(token.getString("exponent")));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(spec));
        byte[] passwd = cipher.doFinal(CloudServer.md5Hex(password).getBytes(StandardCharsets.UTF_8));
        JSONObject post = new JSONObject();
        post.put("countryCode", "86");
        post.put("mobile", "13800000001");
        post.put("passwd", Base64.getEncoder().encodeToString(passwd));
        post.put("token", token.getString("token"));
        post.put("ifencrypt", 1);
        return call("tuya.m.user.mobile.passwd.login", "", post.toJSONString());
    }

    private JSONObject call(String api, String sid, String postData) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/api.json").openConnection();
        connection.setDoOutput(true);
        String form = "a=" + api + "&v=1.0&sid=" + sid + "&postData=" + URLEncoder.encode(postData, "UTF-8");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
