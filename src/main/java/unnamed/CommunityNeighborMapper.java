package unnamed;

/**
 * Turns a loaded social group into what its settings page fills in: its name (primary), intro (secondary) and
 * picture's address (tertiary).
 */
public class CommunityNeighborMapper {

    public TripleHolder transform(CommunityNeighborItem group) {
        TripleHolder holder = new TripleHolder();
        holder.setPrimary(group.getName());
        holder.setSecondary(group.getDesc());
        holder.setTertiary(group.getPicUrl());
        return holder;
    }
}
