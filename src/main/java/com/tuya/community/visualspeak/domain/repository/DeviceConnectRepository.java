package com.tuya.community.visualspeak.domain.repository;

import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback;

/**
 * The connection to an intercom device's video and talk, as VisualSpeakController calls it.
 */
public interface DeviceConnectRepository {
    /** Sets the connection up. */
    void init();

    /** Binds the device (and product) the talk goes to. */
    void bindDevice(String deviceId, String productId, ICommunityVisualSpeakCallback callback);

    /** Registers the callback of the connection's course. */
    void registerCallback(ICommunityVisualSpeakCallback callback);

    void generateCameraView(Object cameraView);

    /** Whether a call is going on. */
    boolean isCalling();

    boolean isConnected();

    /** Whether the device is ready to be called. */
    boolean isReady();

    /** Whether the talk is muted. */
    boolean isMuted();

    void onDestroy();

    /** Stops the video and talk. */
    void stop();

    /** Adds a listener. */
    void addListener(ICommunityVisualSpeakCallback callback);

    /** Removes a listener. */
    void removeListener(ICommunityVisualSpeakCallback callback);

    /** Starts listening to the device. */
    void startListening(ICommunityVisualSpeakCallback callback);

    /** Stops listening to the device. */
    void stopListening(ICommunityVisualSpeakCallback callback);

    /** Adds a callback. */
    void addCallback(ICommunityVisualSpeakCallback callback);

    /** Removes a callback. */
    void removeCallback(ICommunityVisualSpeakCallback callback);
}
