/*
 * Sends two asynchronous, session-bound requests through the Business base class. One looks up a
 * domain for a fixed business code, and the other fetches the mall cards for a site and a set of
 * component codes. Callers get results only through the listeners they pass in.
 */
package unnamed

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.tuyamall_template_ui.bean.MallCard
import com.tuya.smart.tuyamall_template_ui.bean.MallDomainWrapper

class MallBusiness : Business() {

    fun queryDomain(listener: Business.ResultListener<MallDomainWrapper>) {
        val apiParams = ApiParams(API_DOMAIN_QUERY, "2.0")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("bizCode", DEFAULT_BIZ)
        asyncRequest(apiParams, MallDomainWrapper::class.java, listener)
    }

    fun queryMallCards(
        countryCode: String, componentCodes: String, gid: Long?,
        listener: Business.ResultListener<ArrayList<MallCard>>
    ) {
        // The card API uses version 1.0, while the domain query uses 2.0. The gid is attached only
        // when one is given, so a null gid sends the request without it.
        val apiParams = ApiParams(API_MALL_CARD, "1.0")
        apiParams.putPostData("site", countryCode)
        apiParams.putPostData("componentCodes", componentCodes)
        if (gid != null)
            apiParams.setGid(gid)
        apiParams.setSessionRequire(true)
        // The response is parsed as a list of MallCard rather than as a single object.
        asyncArrayList(apiParams, MallCard::class.java, listener)
    }

    companion object {

        private val API_DOMAIN_QUERY = "tuya.m.app.domain.query"
        private val API_MALL_CARD = "tuya.m.app.mall.card.get"

        private val DEFAULT_BIZ = "smart_mall"
    }
}
