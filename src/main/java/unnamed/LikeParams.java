package unnamed;

/**
 * A like or unlike of a post for the social cloud.
 */
public class LikeParams {
    private String blockId;
    private String bizId;
    private int like;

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
