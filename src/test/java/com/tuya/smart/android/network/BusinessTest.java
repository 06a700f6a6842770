/*
 * Sends one Business.asyncRequest to a cloud address taken from the "cloud.url" system property,
 * and checks which error the listener gets. One test points that address at a loopback port with
 * nothing listening, and the other at a local HttpServer that answers with no body.
 * failuresOfARequest turns each callback into a string in a list and polls the list, idling the
 * main looper between polls. Each test must set the property before calling it.
 */
package com.tuya.smart.android.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    @After
    public void clearSetting() {
        // The property is JVM-wide, so it is cleared after each test; otherwise the next test's
        // request could still reach the previous test's address.
        System.clearProperty("cloud.url");
    }

    /** A cloud that can't be reached is reported to onFailure, on the main thread, as error 101. */
    @Test
    public void unreachableCloudFailsWith101OnTheMainThread() throws Exception {
        int port;
        // Port 0 makes the OS choose a free port. Closing the socket straight away leaves that
        // port with nothing listening, so a connection to it is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("cloud.url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port);
        assertEquals("[tuya.m.user.info.get 101 main]", failuresOfARequest());
    }

    /** A cloud that answers with an empty body is reported to onFailure as error 102. */
    @Test
    public void emptyAnswerFailsWith102() throws Exception {
        HttpServer cloud = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cloud.createContext("/", exchange -> {
            // A length of -1 tells HttpServer to send no body, so the client gets status 200 with
            // an empty answer.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        cloud.start();
        System.setProperty("cloud.url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + cloud.getAddress().getPort());
        try {
            assertEquals("[tuya.m.user.info.get 102 main]", failuresOfARequest());
        } finally {
            // In finally, so the server stops and frees its port even when the assertion fails.
            cloud.stop(0);
        }
    }

    /** Sends one request and waits for its answer: the API name and code of each failure, "main" where on the main thread. */
    private static String failuresOfARequest() throws InterruptedException {
        List<String> failures = new ArrayList<>();
        new Business().asyncRequest(new ApiParams("tuya.m.user.info.get", "1.0"), Object.class,
                new Business.ResultListener<Object>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
                        failures.add(apiName + " " + bizResponse.getErrorCode()
                                + (Looper.myLooper() == Looper.getMainLooper() ? " main" : ""));
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
                        failures.add("success");
                    }
                });
        // At most 400 rounds of 25 ms, about 10 seconds, ending at the first callback. Each
        // round's idle() runs whatever has been posted to the main looper, so a callback posted
        // there can reach the listener.
        for (int i = 0; i < 400 && failures.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // List.toString gives the bracketed form the tests compare. A timeout gives "[]", and a
        // single 101 failure gives "[tuya.m.user.info.get 101 main]".
        return failures.toString();
    }
}
