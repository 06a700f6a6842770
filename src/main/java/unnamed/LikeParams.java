package unnamed;

/**
 * A like or unlike of a post for the social cloud.
 */
public class LikeParams {
    private String blockId;
    private String bizId;
    private int like;

    public LikeParams(String blockId, String bizId, int like) {
        this.blockId = blockId;
        this.bizId = bizId;
        this.like = like;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getBizId() {
        return bizId;
    }

    public int getLike() {
        return like;
    }
}
