/*
 * Maps a family role value to its localized title and description. Both methods read the strings
 * through the app context, so the text follows the app's language at the time of the call.
 */
package unnamed;

import com.tuya.community.family.management.view.R;

/**
 * The title and description of each family role a new member can get, by the role's value: -1 no
 * smart-home rights, 0 member, 1 admin.
 */
public final class RelationText {

    private RelationText() {
    }

    /**
     * Only 1 and 0 have their own titles, and every other value falls to the no-rights title. For
     * example, both -1 and 7 give the none title.
     */
    public static String getTitle(int role) {
        switch (role) {
            case 1:
                return AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_admin_title);
            case 0:
                return AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_normal_name);
            default:
                return AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_none_title);
        }
    }

    /**
     * Uses the same split as getTitle, so a title and its description always match for the same
     * role value.
     */
    public static String getDescription(int role) {
        switch (role) {
            case 1:
                return AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_admin_desc);
            case 0:
                return AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_normal_desc);
            default:
                return AppContextProvider.getAppContext().getString(R.string.ty_family_intelligence_family_role_none_desc);
        }
    }
}
