/*
 * Converts SDK member and member-type beans into the HouseMember and FamilyMemberItem objects used
 * by the family management screens. The instance methods handle members: toHouseMember maps audit
 * state, role, gender and application source onto domain enums and copies the other fields, and
 * toHouseMemberList applies it element by element. The static pair does the same for member types.
 * Unlike the member list, toMemberTypeList returns a mutable ArrayList even for empty input, and
 * HouseMemberRepositoryImpl relies on that when it casts the result to ArrayList.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.home.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.management.domain.HouseMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HouseMemberConverter {
    public HouseMember toHouseMember(TuyaCommunityMemberBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        HouseMember member = new HouseMember();
        member.setHeadPic(bean.getHeadPic());
        member.setNickName(bean.getNickName());
        // Pass becomes SUCCESS, Failure FAIL and Pending PENDING; any other audit value stores a
        // null status, and a null audit leaves the status unset.
        TaskStatus taskStatus = null;
        if (bean.getAudit() != null) {
            switch (bean.getAudit()) {
                case Failure:
                    taskStatus = TaskStatus.FAIL;
                    break;
                case Pending:
                    taskStatus = TaskStatus.PENDING;
                    break;
                case Pass:
                    taskStatus = TaskStatus.SUCCESS;
                    break;
            }
            member.setStatus(taskStatus);
        }
        member.setUserTypeCode(bean.getUserTypeCode());
        // The owner flag is set only when the user type code is exactly "owner_code"; for any
        // other code setOwner is not called and the member keeps its default.
        if (!TextUtils.isEmpty(bean.getUserTypeCode()) && "owner_code".equals(bean.getUserTypeCode())) {
            member.setOwner(true);
        }
        member.setUserTypeName(bean.getUserTypeName());
        // Each SDK role maps to the MemberRole of the same name; a null role leaves the member's
        // role unset.
        if (bean.getRole() != null) {
            MemberRole role = null;
            switch (bean.getRole()) {
                case Admin:
                    role = MemberRole.ADMIN;
                    break;
                case Custom:
                    role = MemberRole.CUSTOM;
                    break;
                case Member:
                    role = MemberRole.MEMBER;
                    break;
                case Owner:
                    role = MemberRole.OWNER;
                    break;
                case Unknown:
                    role = MemberRole.UNKNOWN;
                    break;
            }
            member.setRole(role);
        }
        member.setRoomUserId(bean.getRoomUserId());
        member.setUid(bean.getUid());
        member.setHomeId(bean.getHomeId());
        member.setUserTypeName(bean.getUserTypeName());
        member.setMemberId(bean.getMemberId());
        member.setAccount(bean.getAccount());
        member.setCountryCode(bean.getCountryCode());
        member.setActive(bean.isActiveStatus());
        member.setUpload(bean.isUpload());
        member.setUploaded(bean.isUploaded());
        member.setMobile(bean.getMobile());
        // The gender starts at UNKNOWN, so any sex value without a case still yields UNKNOWN; only
        // a null sex leaves the gender unset.
        if (bean.getSex() != null) {
            Gender2 gender = Gender2.UNKNOWN;
            switch (bean.getSex()) {
                case Female:
                    gender = Gender2.FEMALE;
                    break;
                case Male:
                    gender = Gender2.MALE;
                    break;
                case Unknown:
                    gender = Gender2.UNKNOWN;
                    break;
            }
            member.setGender(gender);
        }
        // Only members who applied through an app invitation are marked as owner-invited;
        // HouseMemberViewModelMapper checks this flag before marking a pending member as verified.
        if (bean.getApplySource() == ApplySource.AppInvitation) {
            member.setOwnerInvite(true);
        }
        return member;

    }

    public List<HouseMember> toHouseMemberList(List<TuyaCommunityMemberBean> list) {
        List<HouseMember> houseMemberList;
        // Null or empty input gives an immutable empty list; a null element in a non-empty list
        // makes toHouseMember throw.
        if (list == null || list.isEmpty()) {
            houseMemberList = Collections.emptyList();
        } else {
            houseMemberList = new ArrayList<>();
            for (TuyaCommunityMemberBean bean : list) {
                HouseMember houseMember = toHouseMember(bean);
                houseMemberList.add(houseMember);
            }
        }
        return houseMemberList;
    }

    public static List<FamilyMemberItem> toMemberTypeList(List<TuyaCommunityMemberTypeBean> data) {
        List<FamilyMemberItem> memberList = new ArrayList<>();
        // Returns a fresh ArrayList in every case, so the result can always be cast to ArrayList
        // and added to.
        if (data == null || data.isEmpty()) {
            return memberList;
        }
        for (TuyaCommunityMemberTypeBean typeBean : data) {
            memberList.add(toMemberType(typeBean));
        }
        return memberList;
    }

    /**
     * Copies every member-type field one to one; a null bean throws instead of producing an empty
     * item.
     */
    public static FamilyMemberItem toMemberType(TuyaCommunityMemberTypeBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        FamilyMemberItem item = new FamilyMemberItem();
        item.setMemberType(bean.getMemberType());
        item.setCreateTime(bean.getCreateTime());
        item.setMemberTypeCode(bean.getMemberTypeCode());
        item.setMemberTypeId(bean.getMemberTypeId());
        item.setMemberTypeName(bean.getMemberTypeName());
        item.setSelect(bean.isSelect());
        item.setOrder(bean.getOrder());
        return item;
    }
}
