package unnamed;

/** Nodes of a mesh were updated: the mesh's id and the nodes' ids, comma-separated; posted on the SDK's event bus. */
public class MeshTopologyEvent {
    private final String meshId;
    private final String nodeIds;

    public MeshTopologyEvent(String meshId, String nodeIds) {
        this.meshId = meshId;
        this.nodeIds = nodeIds;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getNodeIds() {
        return nodeIds;
    }
}
