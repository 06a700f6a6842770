/*
 * Forwards each weather data result's payload to the view model's weather data flow, ignoring any
 * exception.
 */
package com.tuya.samrt.scene.condition.weather.detail

import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class to handle the weather data collection
 */
class WeatherDataCollector(private val viewModel: WeatherDetailViewModel) : FlowCollector<Result<WeatherData>> {
    override suspend fun emit(value: Result<WeatherData>) {
        try {
            // The payload goes out as getData returns it, with no check on its content.
            viewModel.weatherDataFlow.emit(value.getData())
        } catch (e: Exception) {
            // Errors are ignored
        }
    }
}
