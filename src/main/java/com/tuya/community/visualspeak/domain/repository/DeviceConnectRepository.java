package com.tuya.community.visualspeak.domain.repository;

import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback;

/**
 * The connection to an intercom device's video and talk, under the short names that
 * VisualSpeakController calls (each named there by what the controller makes of it).
 */
public interface DeviceConnectRepository {
    /** Sets the connection up. */
    void a();

    /** Binds the device (and product) the talk goes to. */
    void i(String deviceId, String productId, ICommunityVisualSpeakCallback callback);

    /** Registers the callback of the connection's course. */
    void g(ICommunityVisualSpeakCallback callback);

    void generateCameraView(Object cameraView);

    /** Whether a call is going on. */
    boolean n();

    boolean isConnected();

    /** Whether the device is ready to be called. */
    boolean b();

    /** Whether the talk is muted. */
    boolean k();

    void onDestroy();

    /** Stops the video and talk. */
    void d();

    /** Adds a listener. */
    void f(ICommunityVisualSpeakCallback callback);

    /** Removes a listener. */
    void j(ICommunityVisualSpeakCallback callback);

    /** Starts listening to the device. */
    void e(ICommunityVisualSpeakCallback callback);

    /** Stops listening to the device. */
    void h(ICommunityVisualSpeakCallback callback);

    /** Adds a callback. */
    void m(ICommunityVisualSpeakCallback callback);

    /** Removes a callback. */
    void l(ICommunityVisualSpeakCallback callback);
}
