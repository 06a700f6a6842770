package com.tuya.smart.community.home.domain.repository

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import unnamed.HomeDataRequest

/** The community home's data by coroutine: a house by its id, and the home data a request asks for. */
interface ICommunityHomeRepository {
    suspend fun getHouse(houseId: Long): TuyaCommunityHouseBean?

    suspend fun b(request: HomeDataRequest): String?
}
