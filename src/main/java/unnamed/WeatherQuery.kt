/*
 * Wraps a weather lookup as a CoroutineUseCase: the dispatcher goes to the base class, and run
 * forwards the parameters to the repository, returning its WeatherBean or null unchanged.
 */
package unnamed

import com.tuya.smart.community.dashboard.bean.WeatherBean
import com.tuya.community.weather.domain.repo.ICommunityWeatherRepository
import kotlinx.coroutines.CoroutineDispatcher

class WeatherQuery(
    private val weatherRepository: ICommunityWeatherRepository,
    private val dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<WeatherParams, WeatherBean>(dispatcher) {
    override suspend fun run(params: WeatherParams): WeatherBean? {
        return weatherRepository.getWeather(params)
    }
}
