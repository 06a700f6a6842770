package com.tuya.community.android.neighbor.bean;

/**
 * How a post's pictures are laid out.
 */
public class TuyaCommunityNeighborImageStyleBean {
}
