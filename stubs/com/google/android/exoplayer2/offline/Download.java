package com.google.android.exoplayer2.offline;

/**
 * Stands in for the video player library's download record (the player is not on a registry here): the tree's
 * DownloadManagerListeners passes one on.
 */
public final class Download {
}
