package com.google.android.exoplayer2.scheduler;

/**
 * Stands in for the video player library's download conditions (the player is not on a registry here): the
 * tree's DownloadManagerListeners passes them on.
 */
public final class Requirements {
}
