/*
 * Carries one page request for a post's comments. All values are set once in the constructor and
 * only read afterwards.
 */
package unnamed;

/**
 * A page of a post's comments to ask the social cloud for.
 */
public class CommentListParams {
    private String blockId;
    private String neighbourPostId;
    /**
     * Names the last row the caller already has; pageSize is how many rows to ask for next.
     * Neither value is checked here.
     */
    private String lastRowId;
    private int pageSize;

    public CommentListParams(String blockId, String neighbourPostId, String lastRowId, int pageSize) {
        this.blockId = blockId;
        this.neighbourPostId = neighbourPostId;
        this.lastRowId = lastRowId;
        this.pageSize = pageSize;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getNeighbourPostId() {
        return neighbourPostId;
    }

    public String getLastRowId() {
        return lastRowId;
    }

    public int getPageSize() {
        return pageSize;
    }
}
