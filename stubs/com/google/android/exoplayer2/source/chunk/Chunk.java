package com.google.android.exoplayer2.source.chunk;

/**
 * Stands in for the video player library's loaded piece of media (the player is not on a registry here and nothing
 * of the app plays through it): the tree's ChunkHolder only holds one.
 */
public class Chunk {
}
