/*
 * Function object that accepts a map of skill-config lists keyed by string and discards it, so
 * invoking it has no effect.
 */
package com.tuya.security.armed.ui.activity

import com.tuya.security.vas.skill.api.bean.SkillConfigBean

internal object SkillConfigMapConsumer : (Map<String, List<SkillConfigBean>>) -> Unit {
    override fun invoke(skillConfigMap: Map<String, List<SkillConfigBean>>) {
        consumeSkillConfigs(skillConfigMap)
    }

    fun consumeSkillConfigs(skillConfigMap: Map<String, List<SkillConfigBean>>) {
        // The loaded skill configs are not used here
    }
}
