/*
 * The block id and the comment's business id are set once in the constructor and only read through
 * the getters. Either may be null, since nothing checks them.
 */
package unnamed;

/**
 * The comment to delete, for the social cloud.
 */
public class DeleteCommentParams {
    private String blockId;
    private String commentBizId;

    public DeleteCommentParams(String blockId, String commentBizId) {
        this.blockId = blockId;
        this.commentBizId = commentBizId;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getCommentBizId() {
        return commentBizId;
    }
}
