/*
 * Looks up a single community house by its numeric id through the home repository, run as a
 * coroutine use case on the supplied dispatcher.
 */
package unnamed

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.smart.community.home.domain.repository.ICommunityHomeRepository
import kotlinx.coroutines.CoroutineDispatcher

class CommunityHouseUseCase(
    private val homeRepository: ICommunityHomeRepository,
    private val dispatcher: CoroutineDispatcher
) : CoroutineUseCase<Long, TuyaCommunityHouseBean?>(dispatcher) {

    /**
     * The Long parameter is the house id, and a null from the repository is returned as is.
     */
    override suspend fun run(params: Long): TuyaCommunityHouseBean? {
        return fetchHouse(params)
    }

    protected suspend fun fetchHouse(houseId: Long): TuyaCommunityHouseBean? {
        return homeRepository.getHouse(houseId)
    }
}
