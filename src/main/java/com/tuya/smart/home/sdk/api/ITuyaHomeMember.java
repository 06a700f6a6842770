/*
 * Declares a home's member calls: invitations, adding, updating and removing members, member
 * avatars, and which rooms and scenes a member may use. Several calls come in overloads that take
 * the same data in different shapes. The invitation calls at the top use a raw ITuyaDataCallback,
 * so their result type is not fixed by the signature.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * A home's members: adding, changing and removing them, their invitations, and what rooms and scenes they may use.
 */
public interface ITuyaHomeMember {
    void getInvitationList(long homeId, ITuyaDataCallback callback);
    void cancelMemberInvitationCode(long invitationId, IResultCallback callback);
    void reInviteMember(long invitationId, ITuyaDataCallback callback);
    /**
     * Adds a member with a plain admin flag; the overload below takes a MemberWrapperBean and
     * returns the new MemberBean.
     */
    void addMember(long homeId, String countryCode, String account, String nickName, boolean isAdmin, ITuyaMemberResultCallback dataModel);
    void removeMember(long memberId, IResultCallback callback);
    void updateMember(long memberId, String memberName, boolean admin, IResultCallback callback);
    /**
     * Changes only the admin flag, while updateMember also sets the name.
     */
    void updateMemberRole(long memberId, boolean isAdmin, IResultCallback dataModel);
    void uploadMemberAvatar(String path, File file, IBooleanCallback iResultCallback);
    /**
     * Updates a member from a wrapper bean instead of separate fields.
     */
    void updateMember(MemberWrapperBean bean, IResultCallback iResultCallback);
    void queryMemberList(long homeId, ITuyaGetMemberListCallback callback);
    void processInvitation(long gid, boolean action, IResultCallback callback);
    void getInvitationMessage(long homeId, ITuyaDataCallback callback);
    /**
     * Takes the member's rank as a boolean admin flag; the overload below takes an int role
     * instead.
     */
    void addMemberAccount(long homeId, String countryCode, String account, boolean admin, IResultCallback callback);
    void getInvitationFamilyInfo(String invitationCode, ITuyaDataCallback callback);
    void addMember(MemberWrapperBean addMemberWrapperBean, ITuyaDataCallback<MemberBean> callback);
    void addMemberAccount(long homeId, String countryCode, String account, int role, IResultCallback callback);
    void getMemberDeviceList(long memberId, ITuyaDataCallback<Map<String, Object>> callback);
    /**
     * Replaces the member's allowed rooms with these room ids; getAuthRoomList reads them back as
     * RoomAuthBean entries.
     */
    void saveAuthRoomList(long ownerId, long memberId, List<Long> authRoomList, IResultCallback callback);
    void getAuthRoomList(long ownerId, long memId, ITuyaDataCallback<List<RoomAuthBean>> authRoomBeanListCallback);
    void getAuthSceneList(long ownerId, long memId, ITuyaDataCallback<List<SceneAuthBean>> sceneAuthBeanListCallback);
    /**
     * Allowed scenes are given as String rule ids, unlike rooms, which use Long ids.
     */
    void saveAuthSceneList(long ownerId, long memId, List<String> authSceneRuleList, IResultCallback callback);
}
