/*
 * Turns a scene result into weather detail state for one condition. It picks the condition at the
 * given index and looks up its weather data through the view model's use case. It then sets the
 * shown value in the current temperature unit, emits the city and the weather data to the view
 * model's flows, and passes the operator on. Any exception except cancellation ends the emission
 * quietly, possibly after some flows were already updated.
 */
package com.tuya.samrt.scene.condition.weather.detail

import com.tuya.smart.scene.business.util.SceneIntervalUnit
import com.tuya.smart.scene.business.util.SceneTempUtil
import com.tuya.smart.scene.business.util.TempConvertUtil
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.constant.WeatherType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class to handle the weather condition data collection
 */
class WeatherConditionCollector(private val index: Int, private val viewModel: WeatherDetailViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        try {
            // Returns early when the result has no scene or the scene has no conditions.
            val conditionList = (value.getData() as NormalScene?)?.conditions ?: return
            // An index past the end means there is nothing to show; for example, index 2 with two
            // conditions returns here.
            if (conditionList.size <= index) return
            
            val conditionDisplayModel = conditionList[index]
            val entitySubIds = conditionDisplayModel.entitySubIds
            // The sun-timer subtype is looked up as the plain sun subtype, and every other subtype
            // passes through unchanged.
            val finalEntitySubIds = if (WeatherType.WEATHER_TYPE_SUN_TIMER.type == entitySubIds) {
                WeatherType.WEATHER_TYPE_SUN.type
            } else {
                entitySubIds
            }
            
            // The query carries the home id, the subtype and whether Celsius is in use.
            val param = Triple(SceneIntervalUnit.getHomeId(), finalEntitySubIds, SceneTempUtil.isCelsius())
            
            val weatherDataList = viewModel.locationCityUseCase.execute(param).getData() as WeatherData? ?: return
            
            // Show the value in the current temperature unit: a stored conversion wins,
            // otherwise the value from the condition's expression is converted
            var isCompleted = false
            conditionDisplayModel.extraInfo.convertTemp?.let {
                // Only a non-null stored entry for the current unit counts, and it then skips the
                // conversion below even when valueData is null.
                if (it.containsKey(SceneTempUtil.getTempUnit()) && it[SceneTempUtil.getTempUnit()] != null) {
                    isCompleted = true
                    val convertData = weatherDataList.valueData
                    if (convertData != null) {
                        convertData.value = it[SceneTempUtil.getTempUnit()]!!
                    }
                }
            }
            
            if (!isCompleted) {
                (conditionDisplayModel.expr[0] as List<*>?)?.let {
                    // Item 2 of the three-item expression is read as an Int value, and a wrong
                    // type throws into the catch below.
                    if (it.size == 3) {
                        val valueData = weatherDataList.valueData ?: return@let
                        // With no unit stored on the condition, the value is converted from the
                        // current unit to itself.
                        val selectUnit = conditionDisplayModel.extraInfo.tempUnit ?: SceneTempUtil.getTempUnit()
                        valueData.value = TempConvertUtil.convertTemp(
                            selectUnit,
                            SceneTempUtil.getTempUnit(),
                            it[2] as Int,
                            conditionDisplayModel.extraInfo.dpScale
                        )
                    }
                }
            }
            
            // Update the view model with collected data
            viewModel.locationCityFlow.emit(LocationCity().apply {
                this.city = conditionDisplayModel.entityName
                cityId = conditionDisplayModel.entityId
            })
            // The looked-up fields are copied into a new WeatherData, with the condition display
            // model passed as the last argument.
            viewModel.weatherDataFlow.emit(WeatherData(
                weatherDataList.entityType,
                weatherDataList.entitySubId,
                weatherDataList.icon,
                weatherDataList.datapointType,
                weatherDataList.entityName,
                weatherDataList.valueData,
                weatherDataList.enumData,
                conditionDisplayModel
            ))
            
            // Pass the expression's operator to the view model
            (conditionDisplayModel.expr[0] as List<*>?)?.let {
                // The middle item of the three-item expression is sent as the operator.
                if (it.size == 3) {
                    viewModel.updateOperator(it[1].toString())
                }
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working.
            if (e is CancellationException) throw e
            // Errors are ignored
        }
    }
}
