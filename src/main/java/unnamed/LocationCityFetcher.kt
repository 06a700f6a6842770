/*
 * Looks up a LocationCity by handing the pair's first and second strings to the condition
 * repository. The result may be null. The dispatcher is passed to the CoroutineUseCase base.
 */
package unnamed

import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.repository.api.ConditionRepository

import kotlinx.coroutines.CoroutineDispatcher

class LocationCityFetcher(
    private val conditionRepository: ConditionRepository,
    private val dispatcher: CoroutineDispatcher
) : CoroutineUseCase<Pair<String, String>, LocationCity>(dispatcher) {
    override suspend fun run(params: Pair<String, String>): LocationCity? {
        return conditionRepository.a(params.first, params.second)
    }
}
