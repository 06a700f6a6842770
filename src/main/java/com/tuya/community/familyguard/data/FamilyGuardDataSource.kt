/*
 * Sends each family guard action to the cloud by packing its arguments into ApiParams and handing
 * them to the async helpers of the Business base class, which report to the given ResultListener.
 * Each public method names its action, lists its post fields as name-value pairs and picks the
 * class the answer is parsed into. asyncArrayList is used for lists (guards, members);
 * asyncRequest is used for single objects and for Boolean acknowledgements. The calls share no
 * state of their own and may be made in any order.
 */
package com.tuya.community.familyguard.data

import com.tuya.community.familyguard.data.bean.TuyaCommunityFamilyGuardInfoBean
import com.tuya.community.familyguard.data.bean.TuyaCommunityFamilyGuardNotifyListBean
import com.tuya.community.management.domain.HouseMember
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.Business.ResultListener

/** Sends the family guard's requests to the cloud. */
internal class FamilyGuardDataSource : Business() {

    /**
     * The API name is the family guard prefix plus the action: "list" gives a name ending in
     * "family.guard.list". The version is always "1.0". Each pair becomes one post field, in the
     * order given, and a null value such as lastRecordId is passed to putPostData unchanged.
     */
    private fun params(api: String, vararg data: Pair<String, Any?>): ApiParams {
        val params = ApiParams("tuya.industry.community.app.family.guard.$api", "1.0")
        data.forEach { params.putPostData(it.first, it.second) }
        return params
    }

    fun getGuardList(communityId: String, roomId: String, listener: ResultListener<ArrayList<TuyaCommunityFamilyGuardInfoBean>>) {
        asyncArrayList(params("list", "communityId" to communityId, "roomId" to roomId), TuyaCommunityFamilyGuardInfoBean::class.java, listener)
    }

    fun getGuardConfig(communityId: String, roomUserId: String, listener: ResultListener<GuardConfigBean>) {
        asyncRequest(params("config", "communityId" to communityId, "roomUserId" to roomUserId), GuardConfigBean::class.java, listener)
    }

    fun getMembers(communityId: String, roomId: String, listener: ResultListener<ArrayList<HouseMember>>) {
        asyncArrayList(params("member.list", "communityId" to communityId, "roomId" to roomId), HouseMember::class.java, listener)
    }

    /**
     * leaveHome goes out as leaveHomeConfig and stayHome as noLeftHomeConfig. These are the same
     * names as the two flags of the info bean the list and detail calls return.
     */
    fun addGuard(communityId: String, roomId: String, roomUserId: String, leaveHome: Boolean, stayHome: Boolean, listener: ResultListener<Boolean>) {
        // Boolean::class.javaObjectType is java.lang.Boolean, the boxed class that matches
        // ResultListener<Boolean>; Boolean::class.java would be the primitive boolean class.
        asyncRequest(params("add", "communityId" to communityId, "roomId" to roomId, "roomUserId" to roomUserId,
            "leaveHomeConfig" to leaveHome, "noLeftHomeConfig" to stayHome), Boolean::class.javaObjectType, listener)
    }

    /**
     * A guard is changed through its guardConfigId, not through room and user, and it carries the
     * same two flags as the add call.
     */
    fun updateGuard(communityId: String, guardConfigId: String, leaveHome: Boolean, stayHome: Boolean, listener: ResultListener<Boolean>) {
        asyncRequest(params("update", "communityId" to communityId, "guardConfigId" to guardConfigId,
            "leaveHomeConfig" to leaveHome, "noLeftHomeConfig" to stayHome), Boolean::class.javaObjectType, listener)
    }

    fun cancelGuard(communityId: String, guardConfigId: String, guardedUserId: String, listener: ResultListener<Boolean>) {
        asyncRequest(params("cancel", "communityId" to communityId, "guardConfigId" to guardConfigId,
            "guardedUserId" to guardedUserId), Boolean::class.javaObjectType, listener)
    }

    fun getGuard(communityId: String, guardConfigId: String, listener: ResultListener<TuyaCommunityFamilyGuardInfoBean>) {
        asyncRequest(params("detail", "communityId" to communityId, "guardConfigId" to guardConfigId),
            TuyaCommunityFamilyGuardInfoBean::class.java, listener)
    }

    /**
     * lastRecordId may be null, and it goes out with pageSize as given, with no bounds check on
     * either. The answer carries the page's records with hasMore and totalRecord.
     */
    fun getRecords(communityId: String, guardConfigId: String, lastRecordId: String?, pageSize: Int,
                   listener: ResultListener<TuyaCommunityFamilyGuardNotifyListBean>) {
        asyncRequest(params("record.list", "communityId" to communityId, "guardConfigId" to guardConfigId,
            "lastRecordId" to lastRecordId, "pageSize" to pageSize), TuyaCommunityFamilyGuardNotifyListBean::class.java, listener)
    }

    /** Whether a member's phone reports where they are, and whether they share it. */
    class GuardConfigBean {
        /**
         * Both flags start false and keep that value unless the parsed answer sets them.
         */
        var isDeviceSupported = false
        var isShareOpened = false
    }
}
