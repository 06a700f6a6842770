/*
 * Implements the domain repository on top of FamilyGuardDataSource. Each override unpacks its
 * request object into the data source's plain arguments and passes a listener built by result or
 * done. result maps a successful answer into a domain type through its lambda, mostly with
 * GuardBeanMapper. done turns a Boolean acknowledgement into a bare onSuccess. Both report a
 * failure as an error code and message. Callbacks may be null, in which case every answer is
 * dropped. The only state is the data source and the mapper.
 */
package com.tuya.community.familyguard.data

import com.tuya.community.familyguard.domain.GuardDetail
import com.tuya.community.familyguard.domain.GuardMember
import com.tuya.community.familyguard.domain.GuardSettings
import com.tuya.community.familyguard.domain.callback.ICommunityFamilyGuardCallback
import com.tuya.community.familyguard.domain.callback.ICommunityFamilyGuardResultCallback
import com.tuya.community.familyguard.domain.repository.CommunityFamilyGuardRepository
import com.tuya.community.management.domain.HouseMember
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import unnamed.AddMemberRequest
import unnamed.GuardBeanMapper
import unnamed.GuardConfigRequest
import unnamed.GuardMemberQuery
import unnamed.GuardMembersQuery
import unnamed.GuardQuery
import unnamed.GuardStatusQuery
import unnamed.GuardUpdateRequest
import unnamed.MemberListQuery

/**
 * The family guard's data from the cloud. The interface's names do not say what each call does:
 * addGuardMember cancels a guard (GuardQuery), updateGuardMember adds one (AddMemberRequest) and
 * removeGuardMember changes one (GuardUpdateRequest); each is done by its request.
 */
internal class FamilyGuardRepository(
    private val dataSource: FamilyGuardDataSource = FamilyGuardDataSource()
) : CommunityFamilyGuardRepository {
    /**
     * One mapper serves every call; it turns the cloud beans into GuardMember objects and notify
     * records.
     */
    private val mapper = GuardBeanMapper()

    /** Hands a cloud answer to a domain callback, mapped. */
    private fun <T, R> result(callback: ICommunityFamilyGuardResultCallback<R>?, map: (T) -> R) =
        object : Business.ResultListener<T> {
            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: T, apiName: String?) {
                // With a null callback the safe call skips its argument, so map runs only when
                // someone will receive the result.
                callback?.onSuccess(map(bizResult))
            }

            override fun onFailure(bizResponse: BusinessResponse?, bizResult: T, apiName: String?) {
                // A missing response gives an empty error code and a null message, so the callback
                // never receives a null code.
                callback?.onFailure(bizResponse?.errorCode ?: "", bizResponse?.errorMsg)
            }
        }

    /**
     * bizResult is never read: the choice between onSuccess and onFailure follows only which
     * listener method the network layer calls.
     */
    private fun done(callback: ICommunityFamilyGuardCallback?) = object : Business.ResultListener<Boolean> {
        override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
            callback?.onSuccess()
        }

        override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
            callback?.onFailure(bizResponse?.errorCode ?: "", bizResponse?.errorMsg)
        }
    }

    override fun getGuardSettings(request: GuardConfigRequest, callback: ICommunityFamilyGuardResultCallback<GuardSettings>?) {
        // GuardSettings takes the two flags in this order: device supported first, then share
        // opened.
        dataSource.getGuardConfig(request.communityId, request.roomUserId,
            result(callback) { bean: FamilyGuardDataSource.GuardConfigBean -> GuardSettings(bean.isDeviceSupported, bean.isShareOpened) })
    }

    override fun addGuardMember(request: GuardQuery, callback: ICommunityFamilyGuardCallback?) {
        // The guard to act on is named by guardConfigId together with guardedUserId; the caller
        // learns only success or failure.
        dataSource.cancelGuard(request.communityId, request.guardConfigId, request.guardedUserId, done(callback))
    }

    override fun getGuardDetail(request: GuardStatusQuery, callback: ICommunityFamilyGuardResultCallback<GuardDetail>?) {
        // A missing data list maps as an empty one, so GuardDetail always gets a list; hasMore and
        // totalRecord pass through unchanged.
        dataSource.getRecords(request.communityId, request.guardConfigId, request.lastRecordId, request.pageSize,
            result(callback) { bean ->
                GuardDetail(mapper.toNotifyRecords(bean.data ?: emptyList()), bean.hasMore, bean.totalRecord)
            })
    }

    override fun getGuardMember(request: GuardMemberQuery, callback: ICommunityFamilyGuardResultCallback<GuardMember>?) {
        // A single guard's detail comes back as the same bean type as the list entries and goes
        // through the mapper one bean at a time.
        dataSource.getGuard(request.communityId, request.guardConfigId, result(callback) { bean -> mapper.toGuardMember(bean) })
    }

    override fun updateGuardMember(request: AddMemberRequest, callback: ICommunityFamilyGuardCallback?) {
        // houseId fills the room id field, isGuardOpen becomes leaveHomeConfig and isShareOpen
        // becomes noLeftHomeConfig.
        dataSource.addGuard(request.communityId, request.houseId, request.roomUserId, request.isGuardOpen, request.isShareOpen,
            done(callback))
    }

    override fun getGuardMembers(request: GuardMembersQuery, callback: ICommunityFamilyGuardResultCallback<List<GuardMember>>?) {
        dataSource.getGuardList(request.communityId, request.roomId, result(callback) { list -> mapper.toGuardMembers(list) })
    }

    override fun getHouseMembers(request: MemberListQuery, callback: ICommunityFamilyGuardResultCallback<List<HouseMember>>?) {
        // Members pass through without mapping; the lambda only hands the ArrayList on as a List.
        dataSource.getMembers(request.communityId, request.houseId, result(callback) { list: ArrayList<HouseMember> -> list })
    }

    override fun removeGuardMember(request: GuardUpdateRequest, callback: ICommunityFamilyGuardCallback?) {
        // The flags map as in updateGuardMember: isGuardOpen to leaveHomeConfig and isShareOpen to
        // noLeftHomeConfig.
        dataSource.updateGuard(request.communityId, request.guardConfigId, request.isGuardOpen, request.isShareOpen, done(callback))
    }
}
