package com.google.android.exoplayer2.offline;

/**
 * Stands in for the video player library's cursor over its downloads (the player is not on a registry here): the
 * members the tree's DownloadCursorUtils reads and moves it by.
 */
public interface DownloadCursor {
    int getCount();

    int getPosition();

    boolean moveToPosition(int position);
}
