package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Turns the groups of a page into the group list's rows; group type 1 is the user's own groups. */
public class SocialGroupItemConverter {

    public List<SocialGroupItem> convert(List<CommunityNeighborItem> groups, int groupType) {
        ArrayList<SocialGroupItem> items = new ArrayList<>();
        if (groups == null) {
            return items;
        }
        for (CommunityNeighborItem group : groups) {
            items.add(new SocialGroupItem(group.getId(), group.getName(), group.getPicUrl(), group.getDesc(),
                    group.getMemberCount(), group.isJoined(), group.isOwner(), group.isTop(), groupType == 1));
        }
        return items;
    }
}
