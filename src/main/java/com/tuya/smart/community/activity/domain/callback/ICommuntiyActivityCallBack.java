package com.tuya.smart.community.activity.domain.callback;

/**
 * The answer of a community activity request (CommunityActivityApi.queryActivityList). Nothing in the tree
 * implements or calls it, so it has no member yet.
 */
public interface ICommuntiyActivityCallBack<T> {
}
