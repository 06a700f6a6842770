/*
 * Turns HouseMember domain objects into HouseMemberInfo view models, reading localized labels
 * through the application context that the constructor takes from AppContextProvider. toViewModel
 * copies the member's fields into view-model setters, then derives a status label, a verified flag
 * for delete mode, a combined type-and-account line, a role name and a gender tag. toViewModelList
 * applies it to each element with the same isDelete flag. AppContextProvider must already hold a
 * context when the constructor runs and when roles and genders are labelled, since both read it.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.family.management.view.R;
import com.tuya.community.management.domain.HouseMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        // Fields are copied in this fixed pairing, for example the head picture into name and the
        // nickname into phone; screens reading HouseMemberInfo see these values under the target
        // names.
        target.setName(source.getHeadPic());
        target.setPhone(source.getNickName());
        target.setRole(source.getStatus());
        target.setCommunityName(source.getUserTypeCode());
        target.setUnitName(source.getUserTypeName());
        target.setRelation(source.getRole());
        target.setRemark(source.getRoomUserId());
        target.setAvatarUrl(source.getUid());
        target.setCreateTime(source.getHomeId());
        target.setUpdateTime(source.getMemberId());
        target.setInviteCode(source.getAccount());
        target.setPendingCode(source.getCountryCode());
        target.setOwner(source.isActive());
        target.setAdmin(source.isUpload());
        target.setEnabled(source.isUploaded());
        // The status label uses localized text; a null getStatus() leaves the community id field unset.
        if (source.getStatus() != null) {
            String status = null;
            switch (source.getStatus()) {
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
        // Verified is set only in delete mode, for a pending member who did not join through an
        // app invitation; in every other case it keeps HouseMemberInfo's default.
        if (isDelete && source.getStatus() == TaskStatus.PENDING && !source.isOwnerInvite()) {
            target.setVerified(true);
        }
        // For an OWNER with user type name "Tenant" and account "x" the text is "Tenant、" plus the
        // owner title, a newline and "x"; any other role, null included, gives "Tenant x".
        // StringBuilder writes "null" for a null name or account.
        StringBuilder builder = new StringBuilder();
        builder.append(source.getUserTypeName());
        if (source.getRole() != null && source.getRole() == MemberRole.OWNER) {
            builder.append("、");
            builder.append(context.getResources().getString(R.string.ty_family_intelligence_family_role_owner_title));
            builder.append("\n");
            builder.append(source.getAccount());
        } else {
            builder.append(" ");
            builder.append(source.getAccount());
        }
        target.setNickname(builder.toString());
        // A null role leaves the extra info unset; CUSTOM shows the "none" role title and UNKNOWN
        // the waiting-for-assignment text.
        if (source.getRole() != null) {
            String roleName = null;
            switch (source.getRole()) {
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

        target.setAddress(source.getMobile());

        // Only FEMALE and MALE set a tag; UNKNOWN or a null gender leaves the tag name unset.
        if (source.getGender2() != null) {
            if (source.getGender2() == Gender2.FEMALE) {
                target.setTagName(AppContextProvider.getAppContext().getString(R.string.ty_family_sex_female));
            } else if (source.getGender2() == Gender2.MALE) {
                target.setTagName(AppContextProvider.getAppContext().getString(R.string.ty_family_sex_male));
            }
        }

        return target;
    }

    public List<HouseMemberInfo> toViewModelList(List<HouseMember> source, boolean isDelete) {
        List<HouseMemberInfo> result;
        // Null or empty input returns an immutable empty list; a null member in a non-empty list
        // makes toViewModel throw.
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
