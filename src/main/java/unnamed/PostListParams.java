/*
 * Carries the block, group, two flags, post type, last row id and page size of one page request.
 * It holds every value at once and does not decide which kind of list they select. The values are
 * stored as given, with no checks, and there are no setters.
 */
package unnamed;

/**
 * A page of posts to ask the social cloud for: a group's, the resident's own, or the community's of one type.
 */
public class PostListParams {
    private String blockId;
    private String socialGroupId;
    private boolean showMine;
    private boolean groupPost;
    private PostType postType;
    private String lastRowId;
    /**
     * No bound is enforced, so a zero or negative size is passed on as it is.
     */
    private int pageSize;

    public PostListParams(String blockId, String socialGroupId, boolean showMine, boolean groupPost, PostType postType,
                          String lastRowId, int pageSize) {
        this.blockId = blockId;
        this.socialGroupId = socialGroupId;
        this.showMine = showMine;
        this.groupPost = groupPost;
        this.postType = postType;
        this.lastRowId = lastRowId;
        this.pageSize = pageSize;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getSocialGroupId() {
        return socialGroupId;
    }

    public boolean isShowMine() {
        return showMine;
    }

    public boolean isGroupPost() {
        return groupPost;
    }

    public PostType getPostType() {
        return postType;
    }

    public String getLastRowId() {
        return lastRowId;
    }

    public int getPageSize() {
        return pageSize;
    }
}
