/*
 * Pairs an optional type label with a non-null payload of any kind.
 */
package com.tuya.smart.card.banner.dpc.entity

data class BannerEntity(
    val type: String?,
    val data: Any
)
