/*
 * The block id and the post id are set once in the constructor and only read through the getters.
 * Either may be null, since nothing checks them.
 */
package unnamed;

/**
 * The post to delete, for the social cloud.
 */
public class DeleteTopicParams {
    private String blockId;
    private String neighbourPostId;

    public DeleteTopicParams(String blockId, String neighbourPostId) {
        this.blockId = blockId;
        this.neighbourPostId = neighbourPostId;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getNeighbourPostId() {
        return neighbourPostId;
    }
}
