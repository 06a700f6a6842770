package com.tuya.smart.community.interaction.data.entity;

/**
 * An answer of the social cloud that no built screen reads yet; its fields join with the screen that does.
 */
public class CommunityNeighborResponseBean {
}
