/*
 * Stands in for the cloud service the SDK talks to, sign-in included: a small HTTP server on this
 * machine's loopback address that answers POST /api.json by API name. It starts from the community in
 * stubs/cloud-data.json, keeps what requests add in memory and computes every answer from that.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;

import com.community.device.LocalDevices;

public class CloudServer {

    /** One API: computes the result of a call, or throws a CloudException for an error answer. */
    interface Api {
        Object answer(Call call) throws Exception;
    }

    /** What a request brings: its API name, its post data and, behind a session, its user. */
    static class Call {
        String api;
        JSONObject postData;
        String sid;
        JSONObject user;
        /** All the request's form fields, such as a home's gid. */
        Map<String, String> form;
    }

    static class CloudException extends Exception {
        final String code;

        CloudException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Map<String, Api> apis = new HashMap<>();
    /** The APIs answered without a session: they are the ones that make it. */
    private final Set<String> openApis = new HashSet<>();
    final JSONObject data;
    private final KeyPair keys;
    /** Sign-in tokens handed out, each for one login. */
    private final Map<String, JSONObject> tokens = new HashMap<>();
    /** Session id to signed-in user. */
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private HttpServer http;
    /** Other paths than the API's, each with its handler, such as file uploads. */
    final Map<String, HttpHandler> paths = new HashMap<>();
    /** Uploaded files, as sent, by their temporary id. */
    final Map<String, byte[]> files = new HashMap<>();

    CloudServer(JSONObject data) throws GeneralSecurityException {
        this.data = data;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();

        open("tuya.m.user.username.token.get", this::tokenGet);
        open("tuya.m.user.mobile.passwd.login", this::mobilePasswordLogin);
        apis.put("tuya.m.user.info.get", this::userInfo);
        apis.put("tuya.m.user.loginout", this::logout);
        apis.put("tuya.industry.estate.app.house.list", this::houseList);
        apis.put("tuya.industry.estate.app.location.detail", this::locationDetail);
        apis.put("tuya.industry.estate.app.property.company.contacts.list", this::companyContacts);
        apis.put("tuya.industry.estate.family.room.info", this::roomInfo);
        apis.put("tuya.industry.estate.app.community.list.query", this::communityServices);
        DoorCloud.register(this);
        FaceCloud.register(this);
        PersonalCloud.register(this);
        HouseCloud.register(this);
        FeedbackCloud.register(this);
        WorkOrderCloud.register(this);
        CarCloud.register(this);
        VisitorCloud.register(this);
        FamilyGuardCloud.register(this);
        HomeCloud.register(this);
        UrgentHelpCloud.register(this);
        NeighborCloud.register(this);
        SocialCloud.register(this);
        SecurityCloud.register(this);
        DeviceCloud.register(this);
        DashboardCloud.register(this);
        HouseKeeperCloud.register(this);
        SmartSceneCloud.register(this);
        RentCloud.register(this);
        IntercomCloud.register(this);
        AudioCloud.register(this);
        CameraCloud.register(this);
        PairingCloud.register(this);
        HomeDetailCloud.register(this);
        DomainCloud.register(this);
    }

    private void open(String api, Api handler) {
        apis.put(api, handler);
        openApis.add(api);
    }

    public static CloudServer start(int port) throws IOException, GeneralSecurityException {
        String text = new String(Files.readAllBytes(Paths.get("stubs", "cloud-data.json")), StandardCharsets.UTF_8);
        CloudServer server = new CloudServer(JSON.parseObject(text));
        LocalDevices.reset();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/api.json", server::handle);
        server.paths.forEach(server.http::createContext);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        CloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("cloud at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery() + "&" + body);
        JSONObject answer = new JSONObject();
        answer.put("t", System.currentTimeMillis());
        try {
            answer.put("result", answer(form));
            answer.put("success", true);
            answer.put("status", "ok");
        } catch (CloudException e) {
            answer.put("success", false);
            answer.put("status", "error");
            answer.put("errorCode", e.code);
            answer.put("errorMsg", e.getMessage());
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    Object answer(Map<String, String> form) throws CloudException {
        Call call = new Call();
        call.api = form.get("a");
        call.sid = form.get("sid");
        call.form = form;
        Api api = apis.get(call.api);
        if (api == null) {
            throw new CloudException("API_NOT_FOUND", "Unknown API " + call.api);
        }
        if (!openApis.contains(call.api)) {
            call.user = call.sid == null ? null : sessions.get(call.sid);
            if (call.user == null) {
                throw new CloudException("USER_SESSION_INVALID", "Sign in again");
            }
        }
        try {
            String postData = form.get("postData");
            call.postData = postData == null || postData.isEmpty() ? new JSONObject() : JSON.parseObject(postData);
            return api.answer(call);
        } catch (CloudException e) {
            throw e;
        } catch (Exception e) {
            throw new CloudException("PARAM_ILLEGAL", String.valueOf(e.getMessage()));
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    // sign-in

    /** A one-login token with the key the client encrypts the password hash with (modulus and exponent in decimal). */
    private Object tokenGet(Call call) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, call.postData);
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        JSONObject answer = new JSONObject();
        answer.put("token", token);
        answer.put("publicKey", key.getModulus().toString());
        answer.put("exponent", key.getPublicExponent().toString());
        return answer;
    }

    private Object mobilePasswordLogin(Call call) throws Exception {
        JSONObject post = call.postData;
        if (tokens.remove(post.getString("token")) == null) {
            throw new CloudException("USER_TOKEN_INVALID", "The sign-in token is not valid");
        }
        String passwd = post.getString("passwd");
        if (post.getIntValue("ifencrypt") == 1) {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            passwd = new String(cipher.doFinal(Base64.getMimeDecoder().decode(passwd)), StandardCharsets.UTF_8);
        }
        for (JSONObject user : list(data, "users")) {
            if (user.getString("countryCode").equals(post.getString("countryCode"))
                    && user.getString("mobile").equals(post.getString("mobile"))
                    && md5Hex(user.getString("password")).equals(passwd)) {
                String sid = UUID.randomUUID().toString().replace("-", "");
                sessions.put(sid, user);
                JSONObject answer = profile(user);
                answer.put("sid", sid);
                return answer;
            }
        }
        throw new CloudException("USER_PASSWD_WRONG", "The mobile number or password is wrong");
    }

    private Object userInfo(Call call) {
        return profile(call.user);
    }

    private Object logout(Call call) {
        sessions.remove(call.sid);
        return true;
    }

    /** The user as the client sees it: everything but the password, with the addresses of this cloud. */
    private JSONObject profile(JSONObject user) {
        JSONObject answer = new JSONObject(new HashMap<>(user));
        answer.remove("password");
        answer.put("phoneCode", user.getString("countryCode"));
        JSONObject domain = new JSONObject();
        domain.put("mobileApiUrl", url());
        domain.put("gwApiUrl", url());
        answer.put("domain", domain);
        return answer;
    }

    /** The password hash the client sends: MD5 of the UTF-8 text as 32 lower-case hex digits. */
    static String md5Hex(String text) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    // houses

    private Object houseList(Call call) throws CloudException {
        JSONArray answer = new JSONArray();
        for (JSONObject house : list(data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid"))) {
                answer.add(home(house));
            }
        }
        return answer;
    }

    private Object locationDetail(Call call) throws CloudException {
        for (JSONObject house : list(data, "houses")) {
            if (house.getLongValue("gid") == call.postData.getLongValue("gid")
                    && house.getString("uid").equals(call.user.getString("uid"))) {
                return home(house);
            }
        }
        throw new CloudException("HOME_NOT_EXIST", "No such home");
    }

    /** A resident's house with its community, building and room filled in from the space tree. */
    JSONObject home(JSONObject house) throws CloudException {
        JSONObject project = project(house.getString("projectId"));
        JSONObject answer = new JSONObject(new HashMap<>(house));
        answer.remove("uid");
        answer.put("communityId", project.getString("projectId"));
        answer.put("communityName", project.getString("name"));
        answer.put("propertyCompanyName", project.getString("propertyCompanyName"));
        answer.put("lat", project.getDoubleValue("lat"));
        answer.put("lon", project.getDoubleValue("lon"));
        answer.put("geoName", project.getString("address"));
        for (JSONObject building : list(project, "buildings")) {
            for (JSONObject room : list(building, "rooms")) {
                if (room.getString("roomId").equals(house.getString("roomId"))) {
                    answer.put("spaceTreeId", room.getString("roomId"));
                    answer.put("houseId", room.getString("roomId"));
                    answer.put("houseName", building.getString("name"));
                    answer.put("houseAddress", project.getString("name") + " " + building.getString("name")
                            + " " + room.getString("name"));
                }
            }
        }
        int members = 0;
        for (JSONObject other : list(data, "houses")) {
            if (other.getString("roomId").equals(house.getString("roomId")) && other.getIntValue("auditStatus") == 1) {
                members++;
            }
        }
        answer.put("memberNum", members);
        return answer;
    }

    // property

    private Object companyContacts(Call call) throws CloudException {
        JSONArray contacts = new JSONArray();
        int sort = 0;
        for (JSONObject contact : list(project(call.postData.getString("projectId")), "contacts")) {
            JSONObject answer = new JSONObject(new HashMap<>(contact));
            answer.put("sort", ++sort);
            contacts.add(answer);
        }
        JSONObject answer = new JSONObject();
        answer.put("data", contacts);
        return answer;
    }

    /** The community of one of the user's houses: its project and the house's room there. */
    private Object roomInfo(Call call) throws CloudException {
        for (JSONObject house : list(data, "houses")) {
            if (house.getLongValue("gid") == call.postData.getLongValue("homeId")
                    && house.getString("uid").equals(call.user.getString("uid"))) {
                JSONObject answer = new JSONObject();
                answer.put("communityId", house.getString("projectId"));
                answer.put("roomId", house.getString("roomId"));
                answer.put("auditStatus", house.getIntValue("auditStatus"));
                return answer;
            }
        }
        throw new CloudException("HOME_NOT_EXIST", "No such home");
    }

    /** A community's service types, each with its services. */
    private Object communityServices(Call call) throws CloudException {
        return project(call.postData.getString("projectId")).getJSONArray("serviceTypes");
    }

    // the community

    JSONObject project(String projectId) throws CloudException {
        for (JSONObject project : list(data, "projects")) {
            if (project.getString("projectId").equals(projectId)) {
                return project;
            }
        }
        throw new CloudException("PROJECT_NOT_EXIST", "No such community");
    }

    static List<JSONObject> list(JSONObject owner, String key) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray array = owner.getJSONArray(key);
        for (int i = 0; array != null && i < array.size(); i++) {
            items.add(array.getJSONObject(i));
        }
        return items;
    }
}
