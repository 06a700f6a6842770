/*
 * Builds the web page URLs for community features by appending a fixed path template to the H5
 * domain reported by ServiceDomain and filling its %s slots with String.format. One lazily created
 * instance is shared through getInstance, and the templates are class-wide static strings, so
 * every call reads the same templates. The domain is fetched afresh on each call, so a change in
 * what ServiceDomain returns shows up in the next URL built. Arguments are inserted as given, in
 * order, with no encoding or null checks, so a null becomes the text "null".
 */
package com.tuya.community.internal.sdk.android.communityservice;

import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;

import unnamed.Tracer;

public class H5LinkHolder implements ITuyaCommunityH5Link {

    static {
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
    }

    /**
     * Each template's %s count matches the number of arguments its method passes. String.format
     * throws MissingFormatArgumentException if given fewer arguments than slots, and ignores any
     * extras.
     */
    private static String environmentPath = "/smart/environment?projectId=%s";
    private static String announceListPath = "/announcement/new?blockId=%s&roomId=%s";
    private static String announceDetailPath = "/announcement/announcementDetail/new?id=%s&blockId=%s&roomId=%s";
    private static String elevatorCallPath = "/smart/elevator/call?projectId=%s&roomId=%s";
    private static String surveyPath = "/survey?projectId=%s&roomId=%s";
    private static String propertyPaymentPath = "/property/service/pay?projectId=%s&roomId=%s";

    /**
     * Returns the one instance held by InstanceHolder. The holder class is initialized only on
     * first access, so the object is created on the first call. JVM class initialization
     * guarantees that concurrent first calls still see a single instance.
     */
    public static H5LinkHolder getInstance() {
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        return InstanceHolder.instance;
    }
    /**
     * Example: with domain D and projectId "7", the result is D followed by
     * "/smart/environment?projectId=7".
     */
    @Override
    public String getEnvironmentInfoUrl(String projectId) {
        return String.format(ServiceDomain.getInstance().getH5Domain() + environmentPath, projectId);
    }

    /**
     * The domain and template are concatenated before formatting, so the whole string serves as
     * the format pattern. blockId fills the first slot and roomId the second: "b1" and "r2" give D
     * + "/announcement/new?blockId=b1&roomId=r2".
     */
    @Override
    public String getAnnounceListWebUrl(String blockId, String roomId) {
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        String url = String.format(ServiceDomain.getInstance().getH5Domain() + announceListPath, blockId, roomId);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        return url;
    }

    /**
     * Three arguments fill the slots in order: announceId, blockId, roomId. Formatting is
     * positional, so swapping arguments swaps the query values.
     */
    @Override
    public String getAnnounceDetailWebUrl(String announceId, String blockId, String roomId) {
        return String.format(ServiceDomain.getInstance().getH5Domain() + announceDetailPath, announceId, blockId, roomId);
    }

    /**
     * The template's first slot is labelled projectId, so the blockId argument appears as
     * projectId= in the URL, followed by roomId=. For example, "b1" and "r2" give D +
     * "/smart/elevator/call?projectId=b1&roomId=r2".
     */
    @Override
    public String getSmartCallElevatorUrl(String blockId, String roomId) {
        String url = String.format(ServiceDomain.getInstance().getH5Domain() + elevatorCallPath, blockId, roomId);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        return url;
    }

    /**
     * Same slot order as the elevator URL: blockId lands in projectId= and roomId in roomId=.
     */
    @Override
    public String getCommSurveyUrl(String blockId, String roomId) {
        return String.format(ServiceDomain.getInstance().getH5Domain() + surveyPath, blockId, roomId);
    }

    /**
     * Follows the same two-slot pattern with the property payment path, placing blockId in
     * projectId= first and roomId second.
     */
    @Override
    public String getCommPropertyPaymentUrl(String blockId, String roomId) {
        return String.format(ServiceDomain.getInstance().getH5Domain() + propertyPaymentPath, blockId, roomId);
    }

    /**
     * Holder for the lazily created singleton. Only getInstance reads it, so the instance exists
     * only once getInstance has been called.
     */
    private static class InstanceHolder {
        private static final H5LinkHolder instance = new H5LinkHolder();
    }

}
