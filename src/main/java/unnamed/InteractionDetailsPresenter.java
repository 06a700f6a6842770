/*
 * Loads, pages and edits the comments on a post detail screen. setTarget must run first, because
 * its three ids go into every use-case call. loadComments pages through the results using the last
 * loaded comment's biz id as a cursor and gathers them in comments. confirmDeleteComment later
 * removes entries from that list by position and posts the remaining list on the SDK event bus.
 * Each request fetches a fresh use case through InteractionRepositoryHolder.create().
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.bean.InteractionItemCommentEventModel;
import com.tuya.smart.community.interaction.view.InteractionDetailsView;
import com.tuya.smart.community.interaction.view.InteractionListView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class InteractionDetailsPresenter extends BasePresenter implements CommentCallback {

    private String communityId = "";
    private String projectId = "";
    private String roomId = "";
    /**
     * Number of comments requested per page.
     */
    private int pageSize = 50;
    /**
     * Copied from every non-null response; while false, loadComments(isMore = true) returns
     * without sending a request.
     */
    boolean hasMore = true;
    /**
     * Paging cursor: an empty string means the next response is a first page and replaces the
     * stored list.
     */
    private String lastCommentId = "";
    private Context context;

    private InteractionDetailsView detailsView;
    private InteractionListView listView;
    List<TuyaCommunityCommentBean> comments; //用于储存加载过的评论


    public InteractionDetailsPresenter(Context context, InteractionDetailsView detailsView, InteractionListView listView) {
        this.context = context;
        this.detailsView = detailsView;
        this.listView = listView;
        comments = new ArrayList<>();
    }

    /**
     * With isMore false the cursor is reset, so the reply starts the list again. With isMore true
     * it continues from the cursor, unless the last reply reported no more pages. showDialog is
     * only passed through to showComments.
     */
    public void loadComments( boolean showDialog, boolean isMore) {
        if (isMore) {
            if (!hasMore) {
                return;
            }
        }else {
            lastCommentId = "";
        }
        InteractionRepositoryHolder.create().getUseCase().queryComments(communityId, projectId, roomId, lastCommentId, pageSize, new ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean>() {
            @Override
            public void onSuccess(TuyaCommunityCommentResponseBean response) {
                handleComments(response);
            }

            public void handleComments(TuyaCommunityCommentResponseBean response) {

                // A null response leaves the cursor, hasMore, the list and the view all unchanged.
                if (response == null) {

                    return;
                }

                // hasMore is updated before the data check, so a response without data can still
                // stop further paging.
                hasMore = response.getHasMore();

                if (response != null &&  response.getData() != null) {

                    // An empty first page calls showLoading and clears the shown list. Otherwise a
                    // first page replaces the stored list and later pages append to it.
                    if ("".equals(lastCommentId) && response.getData().size() == 0) {

                        comments = new ArrayList<>();
                        detailsView.showLoading();
                        detailsView.showComments(comments, showDialog, hasMore);
                    }else {

                        if ("".equals(lastCommentId)) {
                            comments = new ArrayList<>();
                        }
                        // The last item of the page becomes the cursor: a page ending in comment X
                        // makes the next isMore call ask for comments after X. A null biz id
                        // resets the cursor to "", so the next page would replace the list
                        // instead.
                        TuyaCommunityCommentBean lastComment = response.getData().get(response.getData().size() - 1);
                        lastCommentId = lastComment.getCommentBizId() != null ? lastComment.getCommentBizId() : "";
                        comments.addAll(response.getData());
                    }
                }else {
                    // A missing data list only shows loading and keeps the comments already
                    // stored.
                    detailsView.showLoading();
                }

                // Shows the whole accumulated list, not just the new page; the empty-first-page
                // case was already shown above.
                if (comments != null && comments.size() > 0) {
                    detailsView.showComments(comments, showDialog, hasMore);
                }


            }

            // Failures are ignored: the cursor, hasMore and the shown list stay as they were.
            @Override
            public void onFailure(String errorCode, String error) {

            }
        });


    }

    public void setTarget(String communityId, String projectId, String roomId) {

        this.communityId = communityId;
        this.projectId = projectId;
        this.roomId = roomId;
    }

    /**
     * Sends the comment for the current target. On success it only hides loading and does not
     * reload the list; on failure it passes roomId, the error code and the message to
     * showUserInfo.
     */
    public void addComment(String commentContent) {

        InteractionRepositoryHolder.create().getUseCase().publishComment(communityId, projectId, roomId, commentContent, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                detailsView.hideLoading();
            }

            @Override
            public void onFailure(String errorCode, String error) {
                detailsView.showUserInfo(roomId,errorCode,error);
            }
        });
    }

    /**
     * Nothing is deleted until the user confirms the dialog; cancelling does nothing.
     */
    public void confirmDeleteComment(String postId, String commentId, int position) {
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(R.string.ty_community_neighbor_delete_comment), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                InteractionRepositoryHolder.create().getUseCase().deleteComment(communityId, projectId, commentId, postId, new ISuccessFailureCallback() {
                    @Override
                    public void onSuccess() {

                        // position must index the comments list as loaded here. The entry is
                        // removed locally only after the server call succeeds, and the post id and
                        // the remaining list then go out on the event bus.
                        comments.remove(position);
                        detailsView.showCommentCount(position);
                        TuyaSdk.getEventBus().post(new InteractionItemCommentEventModel(postId,comments));

                    }

                    @Override
                    public void onFailure(String errorCode, String error) {
                        // On failure the local list is left intact, and the position, post id,
                        // code and message go to the view.
                        detailsView.showPostInfo(position, postId,errorCode,error);
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });

    }



    /**
     * Asks for confirmation first. A confirmed, successful delete calls showError with the post
     * id, and a failed one sends the post id and the error to showUserInfo.
     */
    public void confirmDeletePost(String postId) {

        FamilyDialogUtils.showConfirmAndCancelDialog(context, "",  context.getString(R.string.ty_community_neighbor_delete_confirm), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                InteractionRepositoryHolder.create().getUseCase().deletePost(communityId, projectId, postId, new ISuccessFailureCallback() {
                    @Override
                    public void onSuccess() {
                        detailsView.showError(postId);
                    }

                    @Override
                    public void onFailure(String errorCode, String error) {
                        detailsView.showUserInfo(postId,errorCode,error);
                    }
                });

            }

            @Override
            public void onCancelClick() {

            }
        });

    }
}
