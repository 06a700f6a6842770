package com.tuya.security.vas.skill.api.bean;

/** A value-added service's skill setting, as the cloud answers it; no member of it is read yet. */
public class SkillConfigBean {
}
