package unnamed;

import com.tuya.smart.community.carmanage.domain.entity.ParkingInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the community's parking lots into the nodes of the lots' tree.
 */
public class CarTreeConverter {

    /** One root node per lot given, each holding the nodes of the lots under it. */
    public List<CarTreeNode> buildTree(List<ParkingInfoBean> parkingInfos) {
        List<CarTreeNode> nodes = new ArrayList<>();
        if (parkingInfos != null) {
            for (ParkingInfoBean info : parkingInfos) {
                nodes.add(new CarTreeNode(info.getId(), info.getParentId(), info.getName(), 0, buildTree(info.getChildren())));
            }
        }
        return nodes;
    }

    /** The node alone, at the given depth, without the nodes under it. */
    public CarTreeNode toFlatNode(CarTreeNode node, int level) {
        return new CarTreeNode(node.getId(), node.getParentId(), node.getName(), level, null);
    }
}
