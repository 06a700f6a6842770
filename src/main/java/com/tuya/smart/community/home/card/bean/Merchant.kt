/*
 * Holds one merchant's details as an immutable value, with every field nullable.
 */
package com.tuya.smart.community.home.card.bean

/**
 * Equality and copy come from all nine fields.
 */
data class Merchant(
    val id: String?,
    val name: String?,
    val lat: Double?,
    val lon: Double?,
    val tags: List<String>?,
    val address: String?,
    val businessHour: String?,
    val desc: String?,
    val phone: String?,
)
