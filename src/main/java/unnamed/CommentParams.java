/*
 * Holds a comment's block id, the id of what it comments on and its text, all set once in the
 * constructor and only read afterwards; nothing is checked, so nulls pass through.
 */
package unnamed;

/**
 * A comment on a post for the social cloud.
 */
public class CommentParams {
    private String blockId;
    private String bizId;
    private String content;

    public CommentParams(String blockId, String bizId, String content) {
        this.blockId = blockId;
        this.bizId = bizId;
        this.content = content;
    }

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
