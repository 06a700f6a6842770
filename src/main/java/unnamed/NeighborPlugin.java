/*
 * Plugin entry point that builds a new, separate neighbour service for every project and room
 * requested; no instance is cached or shared.
 */
package unnamed;

import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;

public class NeighborPlugin implements ITuyaCommunityNeighborPlugin {
    @Override
    public ITuyaCommunityNeighborService getCommunityNeighborInstance(String projectId, String roomId) {
        return new CommunityNeighborManager(projectId, roomId);
    }
}
