/*
 * Enumerates carrier types, each exposing its integer code through velue.
 */
package com.tuya.smart.cmccsso.bean

/**
 * OperatorType: 运营商类型
 */
enum class OperatorType(private val code: Int) {
    CMCC(1),
    CUCC(2),
    CTC(3);

    val velue: Int
        get() = this.code
}
