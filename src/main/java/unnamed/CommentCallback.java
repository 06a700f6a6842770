package unnamed;

/**
 * Told of a tap on a comment's delete icon: the comment's post, the comment and its place in the list.
 */
public interface CommentCallback {
    void confirmDeleteComment(String postId, String commentId, int position);
}
