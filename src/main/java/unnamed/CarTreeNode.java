package unnamed;

import java.util.List;

/** A node of the parking lots' tree, as a list sheet offers it for choosing: its depth in the tree, its lots under it. */
public class CarTreeNode {
    private final String id;
    private final String parentId;
    private final String name;
    private final int level;
    private final List<CarTreeNode> children;

    public CarTreeNode(String id, String parentId, String name, int level, List<CarTreeNode> children) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.level = level;
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public List<CarTreeNode> getChildren() {
        return children;
    }
}
