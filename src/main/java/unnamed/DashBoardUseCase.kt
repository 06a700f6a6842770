/*
 * The single step asks the weather repository for the dashboards of the given params. The base
 * class runs it on the injected dispatcher and wraps any exception it throws into a
 * CoroutineResult.
 */
package unnamed

import com.tuya.community.weather.domain.repo.ICommunityWeatherRepository
import com.tuya.smart.community.dashboard.bean.DashBoardBean
import kotlinx.coroutines.CoroutineDispatcher

/** A house's dashboard readings, as the repository gives them. */
class DashBoardUseCase(
    private val weatherRepository: ICommunityWeatherRepository,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DashBoardParams, List<DashBoardBean>>(dispatcher) {
    override suspend fun run(params: DashBoardParams): List<DashBoardBean> {
        return weatherRepository.getDashBoards(params)
    }
}
