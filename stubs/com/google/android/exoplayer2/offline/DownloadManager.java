package com.google.android.exoplayer2.offline;

/**
 * Stands in for the video player library's download manager (the player is not on a registry here): its listener
 * type, which the tree's DownloadManagerListeners takes.
 */
public final class DownloadManager {

    /** Told of the manager's downloads and state. */
    public interface Listener {
    }
}
