package com.tuya.smart.community.interaction.data.entity;

/**
 * One page of a social group's members.
 */
public class CommunitySocialMemberListResp extends CommunitySocialPageResp<SocialGroupMemberBean> {
}
