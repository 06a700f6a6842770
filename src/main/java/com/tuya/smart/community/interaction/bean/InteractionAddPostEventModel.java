package com.tuya.smart.community.interaction.bean;

/**
 * 好邻居， 增加一项
 */
public class InteractionAddPostEventModel {
}
