/*
 * Forwards family-guard requests to a CommunityFamilyGuardRepository, one repository call per
 * method, and keeps no state of its own. Each method hands its query or request and its callback
 * straight through, so results arrive later through the callback, not as a return value. The
 * secondary constructor builds the repository over a FamilyGuardDataSource.
 */
package unnamed

import com.tuya.community.familyguard.data.FamilyGuardDataSource
import com.tuya.community.familyguard.data.FamilyGuardRepository
import com.tuya.community.familyguard.domain.GuardDetail
import com.tuya.community.familyguard.domain.GuardMember
import com.tuya.community.familyguard.domain.GuardSettings
import com.tuya.community.familyguard.domain.callback.ICommunityFamilyGuardCallback
import com.tuya.community.familyguard.domain.callback.ICommunityFamilyGuardResultCallback
import com.tuya.community.familyguard.domain.repository.CommunityFamilyGuardRepository
import com.tuya.community.management.domain.HouseMember

class FamilyGuardService(
    private val repository: CommunityFamilyGuardRepository
) {
    /** The service over the cloud data source, through its repository. */
    internal constructor(dataSource: FamilyGuardDataSource) : this(FamilyGuardRepository(dataSource))

    /**
     * Delegates to the repository's addGuardMember with the query as given.
     */
    fun fetchGuardDetail(query: GuardQuery, callback: ICommunityFamilyGuardCallback) {
        return repository.addGuardMember(query, callback)
    }

    /**
     * Delegates to updateGuardMember with the request as given.
     */
    fun submitGuardRequest(request: AddMemberRequest, callback: ICommunityFamilyGuardCallback) {
        return repository.updateGuardMember(request, callback)
    }

    /**
     * The callback may be null and is handed on unchanged.
     */
    fun loadHouseMembers(query: MemberListQuery, callback: ICommunityFamilyGuardResultCallback<List<HouseMember>>?) {
        return repository.getHouseMembers(query, callback)
    }

    /**
     * Answered by getGuardSettings, delivering a GuardSettings.
     */
    fun loadGuardSummary(request: GuardConfigRequest, callback: ICommunityFamilyGuardResultCallback<GuardSettings>) {
        return repository.getGuardSettings(request, callback)
    }

    fun loadGuardMember(query: GuardMemberQuery, callback: ICommunityFamilyGuardResultCallback<GuardMember>) {
        return repository.getGuardMember(query, callback)
    }

    fun loadGuardMembers(query: GuardMembersQuery, callback: ICommunityFamilyGuardResultCallback<List<GuardMember>>) {
        return repository.getGuardMembers(query, callback)
    }

    /**
     * Answered by getGuardDetail, delivering a GuardDetail.
     */
    fun loadGuardStatus(query: GuardStatusQuery, callback: ICommunityFamilyGuardResultCallback<GuardDetail>) {
        return repository.getGuardDetail(query, callback)
    }

    /**
     * Delegates to removeGuardMember with the request as given.
     */
    fun updateGuard(request: GuardUpdateRequest, callback: ICommunityFamilyGuardCallback) {
        return repository.removeGuardMember(request, callback)
    }
}
