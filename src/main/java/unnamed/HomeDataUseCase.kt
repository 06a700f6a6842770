/*
 * Hands a HomeDataRequest to the community home repository's b and returns its nullable String,
 * with the dispatcher passed to CoroutineUseCase.
 */
package unnamed

import com.tuya.smart.community.home.domain.repository.ICommunityHomeRepository
import kotlinx.coroutines.CoroutineDispatcher

class HomeDataUseCase (
    private val homeRepository: ICommunityHomeRepository,
    private val dispatcher: CoroutineDispatcher): CoroutineUseCase<HomeDataRequest, String>(dispatcher){

    override suspend fun run(params: HomeDataRequest): String? {
        return homeRepository.b(params)
    }
}
