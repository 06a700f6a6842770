package com.tuya.community.management.domain.repository;

import com.tuya.community.management.domain.HouseMember;
import com.tuya.community.management.domain.callback.ICommunityFamilyCallback;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

import java.util.List;

import unnamed.FamilyMemberItem;
import unnamed.MemberPageQuery;
import unnamed.MemberProfile;
import unnamed.MemberQuery;
import unnamed.MemberRole;

/**
 * HouseMember Repository 用于获取和操作房屋的成员信息
 * HouseMember Repository for obtain and operation individual information in the {@link House}
 *
 */
public interface HouseMemberRepository {

    /**
     * 添加成员信息
     * add the member which be invited correct
     *
     * @param type     成员类型
     * @param member
     * @param callback
     */
    void addMemberByType(int type, HouseMember member, ICommunityFamilyCallback callback);

    /**
     * 获取邀请成员的code
     * QrCode generated when invite some one
     *
     * @param profile
     * @param callback
     */
    void fetchMemberCode(MemberProfile profile, ICommunityFamilyResultCallback<String> callback);

    /**
     * 获取指定成员的信息
     * get member info
     *
     * @param query
     * @param callback
     */
    void fetchMember(MemberQuery query, ICommunityFamilyResultCallback<HouseMember> callback);

    /**
     * 获取住户列表
     * HouseMember List
     *
     * @param query
     * @param callback
     */
    void fetchMemberList(MemberPageQuery query, ICommunityFamilyResultCallback<List<HouseMember>> callback);


    /**
     * 保存成员
     * save member
     *
     * @param houseId
     * @param member
     * @param callback
     */
    void saveMember(String houseId, HouseMember member, ICommunityFamilyCallback callback);

    /**
     * 获取房间用户类型信息
     * get member types in the room
     *
     * @param roomId
     * @param callback
     */
    void fetchRoomMemberTypes(String roomId, ICommunityFamilyResultCallback<List<FamilyMemberItem>> callback);

    /**
     * 获取房间用户邀请信息
     * invite member for the home
     *
     * @param houseId
     * @param countryCode
     * @param phoneNumber
     * @param roleEnum
     * @param callback
     */
    void inviteMember(String houseId, String countryCode, int phoneNumber, MemberRole roleEnum, ICommunityFamilyCallback callback);

    /**
     * refresh the member is real-time
     *
     * @param query
     * @param callback
     */
    void refreshMember(MemberQuery query, ICommunityFamilyResultCallback<HouseMember> callback);

    /**
     * update the member is real-time
     *
     * @param houseId
     * @param member
     * @param callback
     */
    void updateMember(String houseId, HouseMember member, ICommunityFamilyCallback callback);
}
