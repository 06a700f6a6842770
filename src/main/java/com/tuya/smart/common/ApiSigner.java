/*
 * Signs request parameters and rebuilds request URLs. signParams keeps whitelisted non-empty keys
 * in sorted order, shuffles postData's digest, joins pairs as key=value with "||" and encrypts the
 * text through the shared, lazily created SecureNetworkHelper. md5Sign joins all non-empty pairs
 * the same way and hashes them. buildUrl reassembles a URL with OkHttp.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.StringUtils;
import com.tuya.smart.android.network.TuyaSmartNetWork;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

public class ApiSigner {

    /**
     * Only these keys are signed by signParams; any other key is skipped even when it holds a
     * value.
     */
    public static final List<String> signedKeys = Arrays.asList(
            "a", "v", "lat", "lon", "lang", "deviceId", "appVersion", "ttid", "isH5", "h5Token", "os", "clientId", "postData", "time", "requestId", "et", "n4h5", "sid", "chKey", "sp"
    );

    /**
     * Values must be strings, as each signed value is cast to CharSequence and String. The map is
     * changed in place, so postData ends up holding its digest. Example: {time=1, a=x, foo=y}
     * gives "a=x||time=1" before encryption.
     */
    public static String signParams(ConcurrentHashMap params) {
        String output = "";
        List<String> keys = new LinkedList<String>(params.keySet());
        Collections.sort(keys);

        for (String key : keys) {
            if (signedKeys.contains(key) && !TextUtils.isEmpty((CharSequence) params.get(key))) {
                if (key.equals("postData")) {
                    String data = (String) params.get(key);
                    if (!TextUtils.isEmpty(data)) {
                        String result = "";
                        if (!TextUtils.isEmpty(data)) {
                            // Treats the digest as 8-character blocks A B C D (positions 0–8,
                            // 8–16, 16–24, 24–32) and reorders them to B A D C; sub2 only serves
                            // to pick out B and C.
                            String md5 = MD5Util.md5AsBase64(data);
                            String sub1 = StringUtils.substring(md5, 0, 8);
                            String sub2 = StringUtils.substring(md5, 8, 24);
                            String sub3 = StringUtils.substring(sub2, 0, 8);
                            String sub4 = StringUtils.substring(sub2, 8, 16);
                            String sub5 = StringUtils.substring(md5, 24, 32);
                            result = sub3 + sub1 + sub5 + sub4;
                        }
                        params.put(key, result);
                    }
                }

                if (!"".equals(output)) {
                    output = output + "||";
                }

                output = output + key + "=" + (String) params.get(key);
            }
        }

        String signedResult;
        try {
            // Creates the shared helper on first use; the second null check inside the lock stops
            // two threads from both creating it.
            if (SecureNetworkHelper.instance == null) {
                synchronized (SecureNetworkHelper.class) {
                    if (SecureNetworkHelper.instance == null) {
                        SecureNetworkHelper.instance = new SecureNetworkHelper(TuyaSmartNetWork.getAppContext());
                    }
                }
            }
            signedResult = SecureNetworkHelper.instance.encryptString(output);
        } catch (Exception e) {
            signedResult = "Exception Errorcode " + e.getMessage();
        }

        return signedResult;
    }

    /**
     * Unlike signParams, all keys with non-empty values are joined with no whitelist and no
     * postData rewrite, and the text is hashed with MD5Util.md5AsBase64 instead of encrypted.
     */
    public static String md5Sign(Map<String, String> params) {
        String result = "";
        List<String> keys = new LinkedList<>(params.keySet());
        Collections.sort(keys);

        for (String key : keys) {
            if (TextUtils.isEmpty(params.get(key))) {
                continue;
            }

            if (!"".equals(result)) {
                result = result + "||";
            }

            result = result + key + "=" + params.get(key);
        }

        return MD5Util.md5AsBase64(result);
    }

    /**
     * Only the scheme, host, port and path segments of baseUrl are kept, and its own query and
     * fragment give way to params. replacePercents only turns spaces into %20 before parsing.
     */
    public static String buildUrl(boolean replacePercents, String baseUrl, Map<String, String> params) {
        if (baseUrl == null) {
            return null;
        }

        String urlToProcess = baseUrl;
        if (replacePercents) {
            urlToProcess = baseUrl.replace(" ", "%20");
        }

        HttpUrl parsedUrl = HttpUrl.parse(urlToProcess);

        HttpUrl.Builder urlBuilder;
        boolean isSecure = parsedUrl.isHttps();
        String urlPath = isSecure ? urlToProcess.substring(8) : urlToProcess.substring(7);
        if (urlPath.contains(":")) {
            try {
                URL legacyUrl = new URL(urlToProcess);
                urlBuilder = new HttpUrl.Builder().port(legacyUrl.getPort() == -1 ? parsedUrl.port() : legacyUrl.getPort());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                urlBuilder = new HttpUrl.Builder();
            }
        } else {
            urlBuilder = new HttpUrl.Builder();
        }

        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }

        for (String segment : parsedUrl.pathSegments()) {
            urlBuilder.addPathSegment(segment);
        }

        return urlBuilder.scheme(parsedUrl.scheme()).host(parsedUrl.host()).build().toString();
    }
}
