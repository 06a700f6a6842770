/*
 * Stands in for the cloud's file upload: an upload token call, the upload address it hands out (a multipart
 * POST of one file with the token in the file_upload_token header, answered with the file's temporary id) and
 * the address each uploaded file is then read from. Part of the cloud replacement (CloudServer).
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class UploadCloud {
    /** Token to the upload it allows: the user and the subject type asked for. Each token uploads one file. */
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    /** File id to its bytes; the files' records (id, uid, subjectType, url) are the data's "files". */
    private final Map<String, byte[]> contents = new ConcurrentHashMap<>();
    private final CloudServer cloud;

    private UploadCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        UploadCloud upload = new UploadCloud(cloud);
        cloud.apis.put("tuya.industry.estate.file.upload.token", upload::token);
        cloud.paths.put("/upload", upload::upload);
        cloud.paths.put("/file/", upload::download);
    }

    /** A file the user uploaded, by its temporary id; null when there is none. */
    static JSONObject file(CloudServer cloud, String id, JSONObject user) {
        for (JSONObject file : CloudServer.list(cloud.data, "files")) {
            if (file.getString("id").equals(id) && file.getString("uid").equals(user.getString("uid"))) {
                return file;
            }
        }
        return null;
    }

    private Object token(CloudServer.Call call) throws CloudServer.CloudException {
        String subjectType = call.postData.getString("subjectType");
        if (subjectType == null || subjectType.isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "The upload's subject type is missing");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject grant = new JSONObject();
        grant.put("uid", call.user.getString("uid"));
        grant.put("subjectType", subjectType);
        tokens.put(token, grant);
        JSONObject answer = new JSONObject();
        answer.put("token", token);
        answer.put("uploadUrl", cloud.url() + "/upload");
        return answer;
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String token = exchange.getRequestHeaders().getFirst("file_upload_token");
        JSONObject grant = token == null ? null : tokens.remove(token);
        JSONObject answer = new JSONObject();
        byte[] file = grant == null ? null : filePart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
        if (grant == null) {
            answer.put("success", false);
            answer.put("errorCode", "TOKEN_INVALID");
            answer.put("errorMsg", "The upload token is not valid");
        } else if (file == null) {
            answer.put("success", false);
            answer.put("errorCode", "FILE_MISSING");
            answer.put("errorMsg", "The upload holds no file");
        } else {
            String id = UUID.randomUUID().toString().replace("-", "");
            contents.put(id, file);
            JSONObject record = new JSONObject();
            record.put("id", id);
            record.put("uid", grant.getString("uid"));
            record.put("subjectType", grant.getString("subjectType"));
            record.put("url", cloud.url() + "/file/" + id);
            if (cloud.data.getJSONArray("files") == null) {
                cloud.data.put("files", new JSONArray());
            }
            cloud.data.getJSONArray("files").add(record);
            JSONObject result = new JSONObject();
            result.put("tmp_file_id", id);
            answer.put("success", true);
            answer.put("result", result);
        }
        send(exchange, 200, "application/json;charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file = contents.get(path.substring(path.lastIndexOf('/') + 1));
        if (file == null) {
            send(exchange, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", file);
        }
    }

    /** The bytes of the part named "file" of a multipart/form-data body; null when it has none. */
    private static byte[] filePart(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; start = text.indexOf(boundary, start + 1)) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, start + boundary.length());
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(start, headersEnd).contains("name=\"file\"")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
