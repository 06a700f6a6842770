/*
 * Exposes the weather repository's current-house lookup as a coroutine use case that takes no
 * input and may return null.
 */
package unnamed

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.weather.domain.repo.ICommunityWeatherRepository
import kotlinx.coroutines.CoroutineDispatcher

class HouseWeatherUseCase(
    private val weatherRepository: ICommunityWeatherRepository,
    private val dispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, TuyaCommunityHouseBean>(dispatcher) {

    /**
     * The Unit params are ignored, and the repository's result, null included, is returned
     * unchanged.
     */
    override suspend fun run(params: Unit): TuyaCommunityHouseBean? {
        return weatherRepository.getCurrentHouseBean()
    }
}
