package com.tuya.community.android.neighbor.bean;

/**
 * How a neighbour post's images are laid out.
 */
public class TuyaCommunityNeighborImageStyleBean {
}
