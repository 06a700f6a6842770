package unnamed;

import com.tuya.community.family.management.view.R;
import com.tuya.community.management.domain.HouseMember;

public final class MemberRoleUtils {
    /**
     * Checks whether current member can manage opposite member.
     *
     * @param memberInfo opposite member
     * @param currentMemberInfo self member
     * @return boolean
     */
    public static boolean canManageMember(HouseMember memberInfo, HouseMember currentMemberInfo) {
        // Null on either side means the member cannot be managed.
        boolean canManage = currentMemberInfo != null && memberInfo != null;

        //check role can be modified
        // Other members with lower authority can be authorized.
        boolean isLegalRole = canManage && currentMemberInfo.getRole().getValue() >=
                MemberRole.ADMIN.getValue() &&
                currentMemberInfo.getRole().getValue() > memberInfo.getRole().getValue();

        //Check opposite member is invite complete
        boolean hasLegalInviteStatus = canManage && memberInfo.isActive();
        canManage = isLegalRole && hasLegalInviteStatus;
        return canManage;
    }

    /**
     * Roles without a case here, such as owner, get an empty name.
     */
    public static String getRoleName(MemberRole role) {
        String roleName = "";
        switch (role) {
            case CUSTOM:
                roleName = AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_none_title);
                break;
            case MEMBER:
                roleName = AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_normal_name);
                break;
            case ADMIN:
                roleName = AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_admin_title);
                break;
            default:
                break;
        }
        return roleName;
    }
}
