package com.tuya.community.android.neighbor.bean;

/**
 * The size of a neighbour post's picture.
 */
public class TuyaCommunityNeighborImageStyleBean {
}
