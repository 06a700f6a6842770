package com.tuya.smart.community.interaction.data.entity;

/**
 * A social group's detail: the fields of its list entry.
 */
public class CommunitySocialGroupDetailBean extends CommunitySocialGroupBean {
}
