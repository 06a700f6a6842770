/*
 * Converts community SDK member beans into domain HouseMember objects, either one at a time or as
 * a list. toHouseMembers walks the input in order and calls toHouseMember on each element, so a
 * single null element aborts the whole list with the same exception. toHouseMember copies plain
 * fields directly and translates the SDK's audit, role and sex enums into AuditStatus3,
 * MemberRole2 and Gender3. The mapper holds no state, so one instance can be shared across calls.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.home.bean.TuyaCommunityMemberBean;
import com.tuya.community.urgenthelp.domain.bean.HouseMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 家庭成员梳理，防腐
 */
public class HouseMemberMapper {

    /**
     * 梳理单个数据
     */
    public HouseMember toHouseMember(TuyaCommunityMemberBean bean) {
        // Null input is rejected with IllegalArgumentException instead of producing an empty
        // member.
        if (bean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        HouseMember houseMember = new HouseMember();
        houseMember.setAvatarUrl(bean.getHeadPic());
        houseMember.setName(bean.getNickName());
        // A null audit leaves the status unset; a value that matches none of the three cases
        // reaches default and stores null.
        if (bean.getAudit() != null) {
            AuditStatus3 auditStatus = null;
            switch (bean.getAudit()) {
                case Failure:
                    auditStatus = AuditStatus3.FAIL;
                    break;
                case Pass:
                    auditStatus = AuditStatus3.SUCCESS;
                    break;
                case Pending:
                    auditStatus = AuditStatus3.PENDING;
                    break;
                default:
                    break;
            }
            houseMember.setHouseMemberAuditStatusEnum(auditStatus);
        }

        houseMember.setUserTypeCode(bean.getUserTypeCode());
        // The owner flag is raised only for the exact code "owner_code"; any other code, including
        // null or empty, leaves it untouched.
        if (!userTypeCodeEmpty(bean.getUserTypeCode()) && "owner_code".equals(bean.getUserTypeCode())) {
            houseMember.setHouseOwner(true);
        }

        houseMember.setUserTypeName(bean.getUserTypeName());
        // Role follows the same pattern: it is skipped when null and stored as null when no case
        // matches.
        if (bean.getRole() != null) {
            MemberRole2 role = null;
            switch (bean.getRole()) {
                case Admin:
                    role = MemberRole2.ADMIN;
                    break;
                case Custom:
                    role = MemberRole2.CUSTOM;
                    break;
                case Member:
                    role = MemberRole2.MEMBER;
                    break;
                case Owner:
                    role = MemberRole2.OWNER;
                    break;
                case Unknown:
                    role = MemberRole2.UNKNOWN;
                    break;
                default:
                    break;
            }
            houseMember.setRole(role);
        }
        houseMember.setRoomUserId(bean.getRoomUserId());
        houseMember.setUid(bean.getUid());
        houseMember.setHomeId(bean.getHomeId());
        houseMember.setUserTypeName(bean.getUserTypeName());
        houseMember.setMemberId(bean.getMemberId());
        houseMember.setAccount(bean.getAccount());
        houseMember.setCountryCode(bean.getCountryCode());
        houseMember.setActive(bean.isActiveStatus());
        houseMember.setUploadAllow(bean.isUpload());
        houseMember.setUploaded(bean.isUploaded());
        houseMember.setMobile(bean.getMobile());
        if (bean.getSex() != null) {
            // Gender starts at UNKNOWN, so an unmatched sex value still yields UNKNOWN rather than
            // null.
            Gender3 gender = Gender3.UNKNOWN;
            switch (bean.getSex()) {
                case Female:
                    gender = Gender3.FEMALE;
                    break;
                case Male:
                    gender = Gender3.MALE;
                    break;
                case Unknown:
                    gender = Gender3.UNKNOWN;
                    break;
            }
            houseMember.setGender(gender);
        }
        // Only the AppInvitation source marks the member as owner-invited; every other source
        // leaves that flag untouched.
        if (bean.getApplySource() == ApplySource.AppInvitation) {
            houseMember.setOwnerInvite(true);
        }
        return houseMember;
    }

    /**
     * 梳理多个数据
     */
    public List<HouseMember> toHouseMembers(List<TuyaCommunityMemberBean> memberBeans) {
        List<HouseMember> houseMembers = new ArrayList<>();
        // Null or empty input gives a new empty ArrayList, never null; both paths return an
        // ArrayList, which the cast in UrgentHelpRepositoryImpl.getHouseMembers depends on.
        if (memberBeans == null || memberBeans.isEmpty()) {
            return houseMembers;
        }
        Iterator iterator = memberBeans.iterator();
        while (iterator.hasNext()) {
            TuyaCommunityMemberBean bean = (TuyaCommunityMemberBean) iterator.next();
            houseMembers.add(this.toHouseMember(bean));
        }
        return houseMembers;
    }

    private boolean userTypeCodeEmpty(String result) {
        // TextUtils.isEmpty treats both null and zero-length strings as empty.
        if (TextUtils.isEmpty(result)) {
            return true;
        }
        return false;
    }

}
