/*
 * Issues the estate member and user requests. Each method packs its arguments as post data for one
 * named endpoint and version, then hands it to the inherited async helper, which reports back
 * later through the given ResultListener rather than on return. The methods share no fields and
 * can be called independently. Most calls set setSessionRequire(true); removeMember,
 * removeMoveOutMember, getUserInfo and addUser do not. Optional inputs are handled per method: a
 * null role is omitted, a null sex is sent as Sex.Unknown's ordinal, and a blank expiry time is
 * left out.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.home.bean.TuyaCommunityAddMemberBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeOwnerInfoBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberOutBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberResponseBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.android.home.bean.TuyaCommunityUserCertificationInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class EstateMemberApi extends Business {

    /**
     * Removes a member by room user id within a project; the listener receives the result parsed
     * as a Boolean.
     */
    public void removeMember(String projectId, String roomUserId, ResultListener<Boolean> resultListener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.member.remove","1.0");
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomUserId",roomUserId);
        asyncRequest(apiParams, Boolean.class,resultListener);
    }

    public void removeMoveOutMember(String projectId, long homeId, String roomUserId, ResultListener<Boolean> resultListener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.move.out.member.del","2.0");
        apiParams.putPostData("projectId",projectId);
        // homeId is a primitive here and is sent as its decimal text, so 42 becomes "42".
        apiParams.putPostData("homeId",String.valueOf(homeId));
        apiParams.putPostData("roomUserId",roomUserId);
        asyncRequest(apiParams, Boolean.class,resultListener);
    }


    public void listMoveOutMembers(String projectId, Long homeId, ResultListener<TuyaCommunityMemberOutBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.move.out.member.list", "1.0");
        apiParams.putPostData("projectId",projectId);
        // homeId is boxed, so String.valueOf sends a null id as the text "null" rather than
        // leaving the key out.
        apiParams.putPostData("homeId",String.valueOf(homeId));
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMemberOutBean.class, resultListener);
    }

    /**
     * Lists members by house id rather than home id; the id is turned into text the same way as in
     * listMoveOutMembers.
     */
    public void listMembers(String projectId, Long houseId, ResultListener<TuyaCommunityMemberOutBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.member.list", "3.0");
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("houseId",String.valueOf(houseId));
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMemberOutBean.class, resultListener);
    }

    /**
     * Fetches one household's detail as a raw member response, the same type that
     * BeanConverter.convertMemberResponse accepts.
     */
    public void getHouseholdDetail(String projectId, String roomUserId, ResultListener<TuyaCommunityMemberResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.house.hold.detail", "4.0");
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomUserId",roomUserId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMemberResponseBean.class,resultListener);
    }

    public void getMoveOutMemberDetail(String projectId, String roomUserId, ResultListener<TuyaCommunityMemberResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.move.out.member.detail", "1.0");
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomUserId",roomUserId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMemberResponseBean.class,resultListener);
    }

    public void addMember(String projectId, String userDisplay, String userName,
                          String userType, String roomId, Sex sex, Role role, String roomUserExpireTime,
                          ResultListener<TuyaCommunityAddMemberBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.member.add", "4.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("userDisplay", userDisplay);
        apiParams.putPostData("userName", userName);
        apiParams.putPostData("userType", userType);
        apiParams.putPostData("roomId", roomId);
        // A null sex is sent as Sex.Unknown's ordinal, so the sex key is always present and the
        // enum's declaration order defines the value sent.
        apiParams.putPostData("sex", sex != null ? sex.ordinal() : Sex.Unknown.ordinal());
        // Role is optional; when it is null the key is not added at all.
        if (role != null) {
            apiParams.putPostData("role", role.getValue());
        }
        // TextUtils.isEmpty already covers null, so both an absent and an empty expiry time leave
        // the key out.
        if (roomUserExpireTime != null && !TextUtils.isEmpty(roomUserExpireTime)){
            apiParams.putPostData("roomUserExpireTime", roomUserExpireTime);
        }
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityAddMemberBean.class, resultListener);
    }

    /**
     * Uses asyncArrayList so the response is parsed into a list of member-type beans rather than a
     * single object.
     */
    public void listMemberTypes(String roomId, ResultListener<ArrayList<TuyaCommunityMemberTypeBean>> resultListener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.data.dictionary.app.list","2.0");
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, TuyaCommunityMemberTypeBean.class,resultListener);
    }

    public void auditHousehold(String projectId, String roomUserId, AuditInfo audit, Role role, ResultListener<Boolean> resultListener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.house.hold.audit","1.0");
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomUserId", roomUserId);
        // audit is read without a null check, so a null audit throws before any request is sent;
        // its ordinal is the value posted.
        apiParams.putPostData("audit", audit.ordinal());
        if (role != null) {
            apiParams.putPostData("role", role.getValue());
        }
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void getOwnerInfo(String projectId, String roomId, ResultListener<TuyaCommunityHomeOwnerInfoBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.owner.info", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId",roomId);
        asyncRequest(apiParams, TuyaCommunityHomeOwnerInfoBean.class, resultListener);
    }

    /**
     * 用于编辑修改家庭成员使用
     * */
    public void updateGroupMember(Long id, String name, String headPic, Role role, ResultListener<Boolean> resultListener){
        // Unlike the estate calls, this targets a group-member endpoint and identifies the member
        // by a numeric Long id rather than a string.
        ApiParams apiParams = new ApiParams("tuya.m.group.member.update","3.2");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("id",id);
        apiParams.putPostData("name",name);
        apiParams.putPostData("headPic",headPic);
        if (role!=null){
            apiParams.putPostData("role",role.getValue());
        }
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * Takes no arguments and sends no post data; the listener receives the user certification info
     * bean.
     */
    public void getUserInfo(ResultListener<TuyaCommunityUserCertificationInfoBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.user.info", "1.0");
        asyncRequest(apiParams, TuyaCommunityUserCertificationInfoBean.class, resultListener);
    }

    public void addUser(String realName, Sex sex, String idCard,
                        ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.user.add", "1.0");
        apiParams.putPostData("realName", realName);
        // Same sex fallback as addMember: a null sex is sent as Sex.Unknown's ordinal.
        apiParams.putPostData("sex", sex != null ? sex.ordinal() : Sex.Unknown.ordinal());
        apiParams.putPostData("idCard", idCard);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }
}
