package com.tuya.community.android.home.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.android.home.bean.TuyaCommunityUserCertificationInfoBean;

import java.util.ArrayList;

import unnamed.Sex;
import unnamed.AuditInfo;
import unnamed.Role;

/**
 * Member operations mix identifier types: house ids are strings here, but deleteMember takes a
 * long house id and updateMemberInfo a long spaceUserId.
 */
public interface ITuyaCommunityHomeMemberService {
    /**
     * 获取当前房间的成员
     *
     * @param houseId
     * @param page
     * @param callback
     */
    void getMemberList(String houseId, long page, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberBean>> callback);


    /**
     * 获取当前成员细节
     *
     * @param houseId
     * @param spaceUserId
     * @param callback
     */
    void getMemberDetail(String houseId, String spaceUserId, ITuyaCommunityResultCallback<TuyaCommunityMemberBean> callback);

    /**
     * 验证身份
     *
     * @param homeId
     * @param sex
     * @param spaceUserId
     * @param callback
     */
    void verifyUserInfo(String homeId, Sex sex, String spaceUserId, ISuccessFailureCallback callback);

    /**
     * 审核信息
     *
     * @param houseId
     * @param address
     * @param auditInfo
     * @param role
     * @param callback
     */
    void auditMember(String houseId, String address, AuditInfo auditInfo, Role role, ISuccessFailureCallback callback);


    /**
     * 得到迁出成员的详情
     *
     * @param homeId
     * @param spaceUserId
     * @param callback
     */
    void getMoveOutMemberDetail(String homeId, String spaceUserId, ITuyaCommunityResultCallback<TuyaCommunityMemberBean> callback);

    /**
     * 得到迁出成员列表
     *
     * @param houseId
     * @param page
     * @param callback
     */
    void getMoveOutMemberList(String houseId, long page, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberBean>> callback);

    /**
     * 添加成员
     *
     * @param houseId
     * @param name
     * @param userTypeCode
     * @param sex
     * @param countryCode
     * @param mobile
     * @param role
     * @param communityName
     * @param callback
     */
    void addMember(String houseId, String name, String userTypeCode, Sex sex, String countryCode, String mobile, Role role, String communityName, ITuyaCommunityResultCallback<String> callback);

    /**
     * 更新当前成员信息
     *
     * @param spaceUserId
     * @param name
     * @param userTypeCode
     * @param role
     * @param callback
     */
    void updateMemberInfo(long spaceUserId, String name, String userTypeCode, Role role, ISuccessFailureCallback callback);


    /**
     * 获取用户的类型列表
     *
     * @param userTypeCode
     * @param callback
     */
    void getMemberTypeList(String userTypeCode, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberTypeBean>> callback);


    /**
     * 获取用户实名认证信息
     *
     * @param callback
     */
    void getUserCertificationInfo(ITuyaCommunityResultCallback<TuyaCommunityUserCertificationInfoBean> callback);

    /**
     * 删除成员
     *
     * @param userId
     * @param houseId
     * @param roomUserId
     * @param callback
     */
    void deleteMember(String userId, long houseId, String roomUserId, ISuccessFailureCallback callback);

    /**
     * 把成员迁出房间
     *
     * @param houseId
     * @param spaceUserId
     * @param callback
     */
    void moveOutMember(String houseId, String spaceUserId, ISuccessFailureCallback callback);

    /**
     * 释放资源
     */
    void onDestroy();
}
