package com.google.android.exoplayer2.upstream;

/**
 * Stands in for the video player library's description of data to load (the player is not on a registry here):
 * the tree's helper g takes one.
 */
public final class DataSpec {
}
