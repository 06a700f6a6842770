/*
 * Implements home member management by turning each ITuyaHomeMember call into one asynchronous
 * cloud API request. Every method casts the shared memberApi to HomeBaseModel and takes its
 * Business. It then builds an ApiParams from an API name, a version and post data, and pairs it
 * with a new per-call result listener that receives the parsed reply for the caller's callback.
 * The methods keep no state of their own beyond reading memberApi, so they can be called in any
 * order, and results arrive only through the callbacks.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.home.bean.InviteFamilyInfoBean;
import com.tuya.sdk.home.bean.InviteListResponseBean;
import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.sdk.home.bean.StorageSignResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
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
 * 成员管理类:
 * 家庭用户信息的更新、成员的添加和删除、成员邀请码的管理、成员设备权限管理等功能
 */

public class TuyaHomeMemberManager implements ITuyaHomeMember {
    /**
     * Set by TuyaHomeSdk.getMemberInstance(); every method reads memberApi rather than this field.
     */
    public static TuyaHomeMemberManager instance;

    /**
     * Supplies the Business object that sends every request here. Each method casts this public,
     * non-final field to HomeBaseModel, so assigning any other ListenerMarkerInterface
     * implementation makes every call throw ClassCastException.
     */
    public ListenerMarkerInterface memberApi = new HomeBaseModel();


    /**
     * 查询邀请列表
     *
     * @param homeId   家庭id
     * @param callback 查询结果返回
     */
    @Override
    public void getInvitationList(long homeId, ITuyaDataCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        InvitationListResultListener listener = new InvitationListResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.invitation.list", "1.0");
        // The home id is posted under the key groupId. asyncArrayList is used because the reply is
        // a list of InviteListResponseBean rather than a single object.
        params.putPostData("groupId", homeId);
        business.asyncArrayList(params, InviteListResponseBean.class, listener);
    }

    /**
     * 取消邀请码
     *
     * @param invitationId 邀请id
     * @param callback     取消结果返回
     */
    @Override
    public void cancelMemberInvitationCode(long invitationId, IResultCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        CancelInvitationResultListener listener = new CancelInvitationResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.invitation.cancel", "1.0");
        // Only six methods here mark their request as needing a session: the invitation cancel,
        // renew, code-add and info-get calls, the member process call and the avatar upload sign.
        // Every other method leaves the default.
        params.setSessionRequire(true);
        params.putPostData("invitationId", invitationId);
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 重新邀请成员
     *
     * @param invitationId 邀请id
     * @param callback     邀请结果返回
     */
    @Override
    public void reInviteMember(long invitationId, ITuyaDataCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        ReInviteMemberResultListener listener = new ReInviteMemberResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.invitation.renew", "1.0");
        params.setSessionRequire(true);
        params.putPostData("invitationId", invitationId);
        // isMsgContent is sent as TRUE here and in getInvitationMessage, and both expect an
        // InviteMessageBean back.
        params.putPostData("isMsgContent", Boolean.TRUE);
        business.asyncRequest(params, InviteMessageBean.class, listener);
    }

    /**
     * 添加成员
     *
     * @param homeId      家庭Id
     * @param countryCode 国家码
     * @param account     成员邮箱或者手机号
     * @param nickName    成员使用名称
     * @param isAdmin     是否是管理员
     * @param dataModel   成员添加结果返回
     */
    @Override
    public void addMember(final long homeId, final String countryCode, final String account, final String nickName, final boolean isAdmin, final ITuyaMemberResultCallback dataModel) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        // This bean is built from the inputs before the request and handed to the listener, so the
        // listener has the homeId, nickname, account and admin flag alongside the server reply.
        // countryCode is posted but not stored in the bean.
        MemberBean bean = new MemberBean();
        bean.setHomeId(homeId);
        bean.setNickName(nickName);
        bean.setAccount(account);
        bean.setAdmin(isAdmin);
        Business business = model.business;
        AddMemberResultListener listener = new AddMemberResultListener(model, dataModel, bean);
        TuyaApiParams params = new ApiParams("tuya.m.group.member.add", "2.0");
        params.putPostData("groupId", homeId);
        params.putPostData("countryCode", countryCode);
        params.putPostData("userAccount", account);
        // An empty or null nickname leaves out the name key entirely. For example, nickName ""
        // posts only groupId, countryCode, userAccount and admin.
        if (!TextUtils.isEmpty(nickName)) {
            params.putPostData("name", nickName);
        }
        params.putPostData("admin", isAdmin);
        // The reply is requested as a Long, while most other write calls here expect a Boolean.
        business.asyncRequest(params, Long.class, listener);
    }


    /**
     * 删除成员
     *
     * @param memberId  成员id
     * @param callback  删除结果返回
     */
    @Override
    public void removeMember(long memberId, IResultCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        RemoveMemberResultListener listener = new RemoveMemberResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.member.remove", "3.0");
        // The member is addressed only by the key id at API version 3.0, and no home id is sent.
        params.putPostData("id", memberId);
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 修改成员名称和管理员权限
     *
     * @param memberId  成员id
     * @param memberName 成员名称
     * @param admin      是否是管理员
     * @param callback     成员修改结果返回
     */
    @Override
    public void updateMember(long memberId, String memberName,boolean admin, IResultCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        UpdateMemberResultListener listener = new UpdateMemberResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.member.update", "2.0");
        params.putPostData("id", memberId);
        // Unlike the MemberWrapperBean overload, which calls the same API at version 3.2, name and
        // admin are always posted, even when memberName is empty or null.
        params.putPostData("name", memberName);
        params.putPostData("admin", admin);
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 更新成员管理员权限
     *
     * @param memberId  成员Id
     * @param isAdmin   是否是管理员
     * @param dataModel 返回结果
     */
    @Override
    public void updateMemberRole(final long memberId, final boolean isAdmin, final IResultCallback dataModel) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        UpdateMemberRoleResultListener listener = new UpdateMemberRoleResultListener(model, dataModel);
        // This separate role endpoint receives only id and admin, so no name is sent.
        TuyaApiParams params = new ApiParams("tuya.m.group.member.role.update", "1.0");
        params.putPostData("id", memberId);
        params.putPostData("admin", isAdmin);
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 直接上传更新成员头像
     * @param path 上传文件名
     * @param file 上传文件
     */
    @Override
    public void uploadMemberAvatar(String path, File file, final IBooleanCallback iResultCallback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        // The file is handed to the listener and is not part of this request. This call only asks
        // the storage sign API for a StorageSignResponseBean for uploadFileName, described as an
        // image to be sent with PUT under biz memberavatar.
        UploadMemberAvatarResultListener listener = new UploadMemberAvatarResultListener(model, iResultCallback, file);
        TuyaApiParams params = new ApiParams("tuya.m.storage.upload.sign", "1.0");
        params.setSessionRequire(true);
        params.putPostData("uploadFileName", path);
        params.putPostData("type", "image");
        params.putPostData("method", "PUT");
        params.putPostData("biz", "memberavatar");
        business.asyncRequest(params, StorageSignResponseBean.class, listener);

    }

    /**
     * 更新成员信息
     * @param bean 成员信息
     */
    @Override
    public void updateMember(MemberWrapperBean bean, IResultCallback iResultCallback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        UpdateMemberWrapperResultListener listener = new UpdateMemberWrapperResultListener(model, iResultCallback);
        TuyaApiParams params = new ApiParams("tuya.m.group.member.update", "3.2");
        params.putPostData("id", bean.getMemberId());
        // -999 表示未设置角色
        if (bean.getRole() != -999) {
            params.putPostData("role", bean.getRole());
        }
        // Each optional field is posted only when set. A bean with role -999, an empty nickname
        // and an empty headPic posts only id, while role 1 with nickname "Ann" posts id, role and
        // name.
        if (!TextUtils.isEmpty(bean.getNickName())) {
            params.putPostData("name", bean.getNickName());
        }
        if (!TextUtils.isEmpty(bean.getHeadPic())) {
            params.putPostData("headPic", bean.getHeadPic());
        }
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 查询家庭中所有成员
     *
     * @param homeId   查询家庭id
     * @param callback 查询结果返回
     */
    @Override
    public void queryMemberList(long homeId, ITuyaGetMemberListCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        MemberListResultListener listener = new MemberListResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.member.get", "2.0");
        // Like getInvitationList, this sends the home as groupId and uses asyncArrayList, here
        // parsing MemberResponseBean elements.
        params.putPostData("groupId", homeId);
        business.asyncArrayList(params, MemberResponseBean.class, listener);
    }

    @Override
    public void processInvitation(long gid, boolean action, IResultCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        ProcessInvitationResultListener listener = new ProcessInvitationResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.member.process", "1.0");
        params.setSessionRequire(true);
        // gid and action are passed through unchanged and are the only post data.
        params.putPostData("gid", gid);
        params.putPostData("action", action);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void getInvitationMessage(long homeId, ITuyaDataCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        InvitationMessageResultListener listener = new InvitationMessageResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.invitation.code.add", "1.0");
        params.setSessionRequire(true);
        // Calls the invitation code add API with the home as groupId. Like reInviteMember, it sets
        // isMsgContent to TRUE and expects an InviteMessageBean.
        params.putPostData("groupId", homeId);
        params.putPostData("isMsgContent", Boolean.TRUE);
        business.asyncRequest(params, InviteMessageBean.class, listener);
    }

    @Override
    public void addMemberAccount(long homeId, String countryCode, String account, boolean admin, IResultCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        AddMemberAccountResultListener listener = new AddMemberAccountResultListener(model, callback);
        // Version 1.0 of this API carries an admin boolean. The int-role overload below calls the
        // same API at version 1.1 and sends role instead.
        TuyaApiParams params = new ApiParams("tuya.m.group.member.account.add", "1.0");
        // This endpoint takes the home id under the key id, not groupId as in addMember.
        params.putPostData("id", homeId);
        params.putPostData("countryCode", countryCode);
        params.putPostData("userAccount", account);
        params.putPostData("admin", admin);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void getInvitationFamilyInfo(String invitationCode, ITuyaDataCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        InvitationFamilyInfoResultListener listener = new InvitationFamilyInfoResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.invitation.info.get", "1.0");
        params.setSessionRequire(true);
        // The lookup uses the invitation code string rather than a numeric id, and the reply is
        // parsed as InviteFamilyInfoBean.
        params.putPostData("invitationCode", invitationCode);
        business.asyncRequest(params, InviteFamilyInfoBean.class, listener);
    }

    @Override
    public void addMember(MemberWrapperBean addMemberWrapperBean, ITuyaDataCallback<MemberBean> callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        // As in the other addMember, a MemberBean is copied from the input, here including
        // headPic, and handed to the listener. The caller's callback is typed to MemberBean.
        MemberBean bean = new MemberBean();
        bean.setHomeId(addMemberWrapperBean.getHomeId());
        bean.setNickName(addMemberWrapperBean.getNickName());
        bean.setHeadPic(addMemberWrapperBean.getHeadPic());
        bean.setAccount(addMemberWrapperBean.getAccount());
        bean.setAdmin(addMemberWrapperBean.isAdmin());
        Business business = model.business;
        AddMemberWrapperResultListener listener = new AddMemberWrapperResultListener(model, callback, bean);
        TuyaApiParams params = new ApiParams("tuya.m.group.member.add", "4.0");
        params.putPostData("groupId", addMemberWrapperBean.getHomeId());
        // name is always posted, even when the nickname is empty or null. The role and headPic
        // checks below make only those keys optional.
        params.putPostData("name", addMemberWrapperBean.getNickName());
        // -999 表示未设置角色
        if (addMemberWrapperBean.getRole() != -999) {
            params.putPostData("role", addMemberWrapperBean.getRole());
        }
        if (!TextUtils.isEmpty(addMemberWrapperBean.getHeadPic())) {
            params.putPostData("headPic", addMemberWrapperBean.getHeadPic());
        }
        if (!TextUtils.isEmpty(addMemberWrapperBean.getAccount()) && !TextUtils.isEmpty(addMemberWrapperBean.getCountryCode())) {
            params.putPostData("countryCode", addMemberWrapperBean.getCountryCode());
            params.putPostData("userAccount", addMemberWrapperBean.getAccount());
        }
        // autoAccept is always posted. Version 4.0 of the add API is asked for a Long reply, as in
        // the older addMember.
        params.putPostData("autoAccept", addMemberWrapperBean.isAutoAccept());
        business.asyncRequest(params, Long.class, listener);
    }

    @Override
    public void addMemberAccount(long homeId, String countryCode, String account, int role, IResultCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        AddMemberAccountRoleResultListener listener = new AddMemberAccountRoleResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.member.account.add", "1.1");
        params.putPostData("id", homeId);
        params.putPostData("countryCode", countryCode);
        params.putPostData("userAccount", account);
        // role is always posted exactly as given, with no sentinel check.
        params.putPostData("role", role);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void getMemberDeviceList(long memberId, ITuyaDataCallback<Map<String, Object>> callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        MemberDeviceListResultListener listener = new MemberDeviceListResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.group.member.device.list", "1.0");
        // The member id is posted under the key relationId. asyncHashMap with Object.class matches
        // the Map<String, Object> that the callback is typed for.
        params.putPostData("relationId", memberId);
        business.asyncHashMap(params, Object.class, listener);
    }

    /**
     * 保存成员房间鉴权列表
     */
    @Override
    public void saveAuthRoomList(long ownerId, long memberId, List<Long> authRoomList, IResultCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        SaveAuthRoomListResultListener listener = new SaveAuthRoomListResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.auth.room.save", "1.0");
        // The room id list is sent as one JSON string. For example, [101, 102] becomes
        // "[101,102]", and an empty list becomes "[]".
        params.putPostData("rooms", JSON.toJSONString(authRoomList));
        params.putPostData("ownerId", ownerId);
        params.putPostData("memberId", memberId);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void getAuthRoomList(long ownerId, long memId, ITuyaDataCallback<List<RoomAuthBean>> authRoomBeanListCallback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        AuthRoomListResultListener listener = new AuthRoomListResultListener(model, authRoomBeanListCallback);
        // This reads back the same ownerId and memberId pair that saveAuthRoomList writes, parsed
        // as a list of RoomAuthBean.
        TuyaApiParams params = new ApiParams("tuya.m.auth.room.list", "1.0");
        params.putPostData("ownerId", ownerId);
        params.putPostData("memberId", memId);
        business.asyncArrayList(params, RoomAuthBean.class, listener);
    }

    @Override
    public void getAuthSceneList(long ownerId, long memId, ITuyaDataCallback<List<SceneAuthBean>> sceneAuthBeanListCallback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        AuthSceneListResultListener listener = new AuthSceneListResultListener(model, sceneAuthBeanListCallback);
        // Scene authorization uses the auth rule endpoints, and the reply parses as a list of
        // SceneAuthBean.
        TuyaApiParams params = new ApiParams("tuya.m.auth.rule.list", "1.0");
        params.putPostData("ownerId", ownerId);
        params.putPostData("memberId", memId);
        business.asyncArrayList(params, SceneAuthBean.class, listener);
    }

    @Override
    public void saveAuthSceneList(long ownerId, long memId, List<String> authSceneRuleList, IResultCallback callback) {
        HomeBaseModel model = (HomeBaseModel) memberApi;
        Business business = model.business;
        SaveAuthSceneListResultListener listener = new SaveAuthSceneListResultListener(model, callback);
        TuyaApiParams params = new ApiParams("tuya.m.auth.rule.save", "1.0");
        params.putPostData("ownerId", ownerId);
        params.putPostData("memberId", memId);
        // Rule ids are strings, so the list r1, r2 is serialized as the JSON text ["r1","r2"] and
        // posted under ruleIds.
        params.putPostData("ruleIds", JSON.toJSONString(authSceneRuleList));
        business.asyncRequest(params, Boolean.class, listener);
    }

}
