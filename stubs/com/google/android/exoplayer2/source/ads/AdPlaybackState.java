package com.google.android.exoplayer2.source.ads;

/**
 * Stands in for the video player library's state of the ads in a stream (the player is not on a registry here):
 * the tree's helper g passes one on.
 */
public final class AdPlaybackState {
}
