package com.google.android.exoplayer2.source.ads;

/**
 * Stands in for the video player library's ad loader (the player is not on a registry here, and the app shows no
 * ads): the listener that the tree's helper g takes.
 */
public interface AdsLoader {

    /** Told of the ads' state, their loading errors and taps. */
    interface EventListener {
    }
}
