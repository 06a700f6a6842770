package com.tuya.smart.community.interaction.data.entity;

/**
 * One page of posts the social cloud answers (a group's, the resident's own, or the community's).
 */
public class CommunityNeighborResponseBean extends CommunitySocialPageResp<CommunityNeighborPostBean> {
}
