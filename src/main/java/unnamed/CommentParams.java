package unnamed;

/**
 * A comment on a post for the social cloud.
 */
public class CommentParams {
    private String blockId;
    private String bizId;
    private String content;

    public String getBlockId() {
        return blockId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getContent() {
        return content;
    }
}
