package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.condition.LocationCity

/**
 * The scene conditions' repository: [a] finds the city at a place (its longitude, then latitude), or null.
 */
interface ConditionRepository {
    suspend fun a(lon: String, lat: String): LocationCity?
}
