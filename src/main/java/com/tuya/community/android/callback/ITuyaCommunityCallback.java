package com.tuya.community.android.callback;

/**
 * The answer of a community SDK command; its members join with the jobs that send such commands.
 */
public interface ITuyaCommunityCallback {
}
