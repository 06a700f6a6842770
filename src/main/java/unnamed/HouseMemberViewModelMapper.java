package unnamed;

import android.content.Context;

import com.tuya.community.family.management.view.R;
import com.tuya.community.management.domain.HouseMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps HouseMember to the display model HouseMemberInfo using app string resources.
 */
public class HouseMemberViewModelMapper {

    private Context context;

    public HouseMemberViewModelMapper() {
        context = AppContextProvider.getAppContext();
    }

    public HouseMemberInfo toViewModel(HouseMember source, boolean isDelete) {
        if (source == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        HouseMemberInfo target = new HouseMemberInfo();
        target.setName(source.a());
        target.setPhone(source.b());
        target.setRole(source.o());
        target.setCommunityName(source.c());
        target.setUnitName(source.d());
        target.setRelation(source.e());
        target.setRemark(source.f());
        target.setAvatarUrl(source.g());
        target.setCreateTime(source.h());
        target.setUpdateTime(source.i());
        target.setInviteCode(source.j());
        target.setPendingCode(source.k());
        target.setOwner(source.l());
        target.setAdmin(source.m());
        target.setEnabled(source.n());
        // The status label uses localized text; a null o() leaves the community id field unset.
        if (source.o() != null) {
            String status = null;
            switch (source.o()) {
                case SUCCESS:
                    status = context.getResources().getString(R.string.ty_family_moved_in);
                    break;
                case FAIL:
                    status = context.getResources().getString(R.string.tv_family_audit_reject);
                    break;
                case PENDING:
                    status = context.getResources().getString(R.string.tv_family_wait_audit);
                    break;
            }
            target.setCommunityId(status);
        }
        // Verified is set only in delete mode for pending members where q() is false.
        if (isDelete && source.o() == TaskStatus.PENDING && !source.q()) {
            target.setVerified(true);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(source.d());
        // Owners get the owner title after "、" and j() on a new line; others get a space before
        // j().
        if (source.e() != null && source.e() == MemberRole.OWNER) {
            builder.append("、");
            builder.append(context.getResources().getString(R.string.ty_family_intelligence_family_role_owner_title));
            builder.append("\n");
            builder.append(source.j());
        } else {
            builder.append(" ");
            builder.append(source.j());
        }
        target.setNickname(builder.toString());
        if (source.e() != null) {
            String roleName = null;
            switch (source.e()) {
                case ADMIN:
                    roleName = AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_admin_title);
                    break;
                case OWNER:
                    roleName = AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_owner_title);
                    break;
                case MEMBER:
                    roleName = AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_normal_name);
                    break;
                case CUSTOM:
                    roleName = AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_none_title);
                    break;
                case UNKNOWN:
                    roleName = AppContextProvider.getAppContext().getString(R.string.ty_family_wait_distribute);
                    break;
            }
            target.setExtraInfo(roleName);
        }

        target.setAddress(source.r());

        if (source.s() != null) {
            if (source.s() == Gender2.FEMALE) {
                target.setTagName(AppContextProvider.getAppContext().getString(R.string.ty_family_sex_female));
            } else if (source.s() == Gender2.MALE) {
                target.setTagName(AppContextProvider.getAppContext().getString(R.string.ty_family_sex_male));
            }
        }

        return target;
    }

    /**
     * Null or empty input yields an immutable empty list; a null element throws.
     */
    public List<HouseMemberInfo> toViewModelList(List<HouseMember> source, boolean isDelete) {
        List<HouseMemberInfo> result;
        if (source == null || source.isEmpty()) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            for (HouseMember member : source) {
                HouseMemberInfo houseMemberInfo = toViewModel(member, isDelete);
                result.add(houseMemberInfo);
            }
        }
        return result;
    }
}
