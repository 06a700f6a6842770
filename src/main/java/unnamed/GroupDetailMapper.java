package unnamed;

import android.content.Context;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.community.interaction.R;

/**
 * Turns a loaded group into what its detail screen shows: its owner gets the settings button, a resident who has
 * not joined gets "join" with the add icon, a member gets "leave".
 */
public class GroupDetailMapper {

    public GroupInfo map(CommunityNeighborItem group) {
        Context context = MicroContext.getApplication();
        String operate;
        if (group.isManager()) {
            operate = context.getString(R.string.ty_social_group_setting);
        } else if (group.isJoined()) {
            operate = context.getString(R.string.ty_social_group_quit);
        } else {
            operate = context.getString(R.string.ty_social_group_join);
        }
        return new GroupInfo(group.getGroupName(),
                context.getString(R.string.ty_social_group_people, group.getMemberCount()),
                group.getHeadImgUrl(), group.getGroupIntro(), operate, !group.isManager() && !group.isJoined());
    }
}
