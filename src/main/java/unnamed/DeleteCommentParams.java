package unnamed;

/**
 * The comment to delete, for the social cloud.
 */
public class DeleteCommentParams {
    private String blockId;
    private String commentBizId;

    public String getBlockId() {
        return blockId;
    }

    public String getCommentBizId() {
        return commentBizId;
    }
}
