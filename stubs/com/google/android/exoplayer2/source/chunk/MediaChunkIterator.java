package com.google.android.exoplayer2.source.chunk;

/**
 * Stands in for the video player library's walk over media chunks (the player is not on a registry here): the
 * members the tree's BaseMediaChunkIterator gives.
 */
public interface MediaChunkIterator {
    boolean isEnded();

    boolean next();

    void reset();
}
