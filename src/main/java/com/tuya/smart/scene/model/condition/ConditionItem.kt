package com.tuya.smart.scene.model.condition

/**
 * One row of the scene guide's condition list: the condition's kind ([type], which a tap hands on),
 * and the string resources of its name and hint and the drawable of its icon.
 */
data class ConditionItem(
    val type: Int,
    val conditionName: Int,
    val conditionHint: Int,
    val conditionIcon: Int,
)
