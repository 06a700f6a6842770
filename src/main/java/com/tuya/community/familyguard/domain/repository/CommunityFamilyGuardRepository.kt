package com.tuya.community.familyguard.domain.repository

import com.tuya.community.familyguard.domain.GuardDetail
import com.tuya.community.familyguard.domain.GuardMember
import com.tuya.community.familyguard.domain.GuardSettings
import com.tuya.community.familyguard.domain.callback.ICommunityFamilyGuardCallback
import com.tuya.community.familyguard.domain.callback.ICommunityFamilyGuardResultCallback
import com.tuya.community.management.domain.HouseMember
import unnamed.AddMemberRequest
import unnamed.GuardConfigRequest
import unnamed.GuardMemberQuery
import unnamed.GuardMembersQuery
import unnamed.GuardQuery
import unnamed.GuardStatusQuery
import unnamed.GuardUpdateRequest
import unnamed.MemberListQuery

/**
 * Every call takes a request object and a nullable callback, so implementations must still work
 * when the caller passes no callback. Calls that change data (add, update, remove) report through
 * ICommunityFamilyGuardCallback with no payload. Queries report their typed result through
 * ICommunityFamilyGuardResultCallback. getHouseMembers returns HouseMember from the management
 * domain rather than GuardMember.
 */
interface CommunityFamilyGuardRepository {


    /**
     * 获取开关状态
     * @param request GuardConfigRequest
     * @param callback ICommunityFamilyGuardResultCallback<GuardSettings>?
     */
    fun getGuardSettings(request: GuardConfigRequest, callback: ICommunityFamilyGuardResultCallback<GuardSettings>?)


    /**
     * 添加看护
     * @param request GuardQuery
     * @param callback ICommunityFamilyGuardCallback?
     */
    fun addGuardMember(request: GuardQuery, callback: ICommunityFamilyGuardCallback?)

    /**
     * 获取看护状态
     * @param request GuardStatusQuery
     * @param callback ICommunityFamilyGuardResultCallback<GuardDetail>?
     */
    fun getGuardDetail(
        request: GuardStatusQuery,
        callback: ICommunityFamilyGuardResultCallback<GuardDetail>?
    )

    /**
     * 获取看护成员信息
     * @param request GuardMemberQuery
     * @param callback ICommunityFamilyGuardResultCallback<GuardMember>?
     */
    fun getGuardMember(request: GuardMemberQuery, callback: ICommunityFamilyGuardResultCallback<GuardMember>?)

    /**
     * 修改看护人员信息
     * @param request AddMemberRequest
     * @param callback ICommunityFamilyGuardCallback?
     */
    fun updateGuardMember(request: AddMemberRequest, callback: ICommunityFamilyGuardCallback?)

    /**
     * 获取看护成员
     * @param request GuardMembersQuery
     * @param callback ICommunityFamilyGuardResultCallback<List<GuardMember>>?
     */
    fun getGuardMembers(request: GuardMembersQuery, callback: ICommunityFamilyGuardResultCallback<List<GuardMember>>?)

    /**
     * 获取可添加看护成员列表
     * @param request MemberListQuery
     * @param callback ICommunityFamilyGuardResultCallback<List<HouseMember>>?
     */
    fun getHouseMembers(
        request: MemberListQuery,
        callback: ICommunityFamilyGuardResultCallback<List<HouseMember>>?
    )

    /**
     * 删除看护成员
     * @param request GuardUpdateRequest
     * @param callback ICommunityFamilyGuardCallback?
     */
    fun removeGuardMember(request: GuardUpdateRequest, callback: ICommunityFamilyGuardCallback?)



}
