package com.tuya.community.android.neighbor.bean;

/**
 * How a neighbour post's pictures are laid out; its fields join with the neighbour jobs.
 */
public class TuyaCommunityNeighborImageStyleBean {

}
