package unnamed;

/**
 * The post to delete, for the social cloud.
 */
public class DeleteTopicParams {
    private String blockId;
    private String neighbourPostId;

    public String getBlockId() {
        return blockId;
    }

    public String getNeighbourPostId() {
        return neighbourPostId;
    }
}
