/*
 * Carries the block, type, text, pictures and group id of one new post. They are set only by the
 * constructor, which has no checks, so nulls pass through as given. The class has no setters.
 */
package unnamed;

/**
 * A new post for the social cloud: in a group, or in the community with its type.
 */
public class PostCreateParams {
    private String blockId;
    private PostType postType;
    private String postContent;
    /**
     * The pictures travel as one string, which the caller must build before creating the params.
     */
    private String imgJsonList;
    private String socialGroupId;

    public PostCreateParams(String blockId, PostType postType, String postContent, String imgJsonList, String socialGroupId) {
        this.blockId = blockId;
        this.postType = postType;
        this.postContent = postContent;
        this.imgJsonList = imgJsonList;
        this.socialGroupId = socialGroupId;
    }

    public String getBlockId() {
        return blockId;
    }

    public PostType getPostType() {
        return postType;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getImgJsonList() {
        return imgJsonList;
    }

    public String getSocialGroupId() {
        return socialGroupId;
    }
}
