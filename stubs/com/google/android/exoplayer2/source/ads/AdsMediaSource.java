package com.google.android.exoplayer2.source.ads;

/**
 * Stands in for the video player library's media source with ads (the player is not on a registry here): the
 * error that the tree's helper g hands to a listener.
 */
public final class AdsMediaSource {

    /** An ad that could not be loaded. */
    public static final class AdLoadException extends Exception {
    }
}
