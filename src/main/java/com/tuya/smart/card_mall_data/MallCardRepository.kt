package com.tuya.smart.card_mall_data

import com.tuya.smart.android.network.Business
import com.tuya.smart.common_card_api.mall.bean.MallCardData
import com.tuya.smart.common_card_api.mall.bean.MallDomainWrapper
import unnamed.MallBusiness

/** The mall card's cloud requests: the cards of the given components and the mall's page addresses. */
class MallCardRepository {

    private val business = MallBusiness()

    fun fetchCards(countryCode: String?, componentIds: String, homeId: Long?, listener: Business.ResultListener<ArrayList<MallCardData>>) {
        business.queryMallCards(countryCode ?: "", componentIds, homeId, listener)
    }

    fun fetchMallDomain(listener: Business.ResultListener<MallDomainWrapper>) {
        business.queryDomain(listener)
    }

    fun onDestroy() {
        business.onDestroy()
    }
}
