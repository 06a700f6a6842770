package com.tuya.smart.community.interaction.data.entity;

/**
 * One page of the social groups.
 */
public class CommunitySocialGroupListResp extends CommunitySocialPageResp<CommunitySocialGroupBean> {
}
