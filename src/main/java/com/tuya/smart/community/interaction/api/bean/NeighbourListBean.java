package com.tuya.smart.community.interaction.api.bean;

/** A neighbour post as a list page gives it; the detail answer (`NeighbourDetailResponse`) extends it. */
public class NeighbourListBean {
}
