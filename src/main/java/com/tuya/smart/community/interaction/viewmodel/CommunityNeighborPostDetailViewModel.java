/*
 * Keeps the single post and a growing comment list for the detail page and turns cloud answers
 * into UiState values. initData stores the community and post ids, and refresh fetches the post
 * and the first comment page together; loadMoreComments continues from the last comment's id. A
 * sent comment triggers a full refresh, while likes and deletions are only broadcast on the event
 * bus; the page feeds those events back through the on... handlers, which find positions in the
 * local lists before forwarding them as message events. commentPage and the comments list change
 * only on success, so a failed page can be asked for again.
 */
package com.tuya.smart.community.interaction.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.base.mvvm.DataResult;
import com.tuya.community.base.mvvm.Event;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.api.bean.NeighbourCommentBean;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborCommentListResp;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborPostBean;
import com.tuya.smart.community.interaction.events.CommentDeleteEvent;
import com.tuya.smart.community.interaction.events.CommentUpdateEvent;
import com.tuya.smart.community.interaction.events.CommunityNeighborEventManager;
import com.tuya.smart.community.interaction.events.PostDeleteEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CommentListParams;
import unnamed.CommentParams;
import unnamed.CommonActionSheet;
import unnamed.CommunitySocietyBusiness;
import unnamed.DeleteCommentParams;
import unnamed.DeleteTopicParams;
import unnamed.InteractionItem;
import unnamed.LikeParams;

/**
 * Backs the neighbour post detail screen: the post (postState) and its comments a page at a time
 * (commentListState) from the social cloud; sending a comment, liking and unliking the post, deleting the
 * resident's own post or comment. Likes and deletions go out on the neighbour channels, so the lists that show the
 * post hear them too; this screen hears them back (onCommentUpdate, onCommentDelete, onPostDelete) and tells its
 * page through the message event.
 */
public class CommunityNeighborPostDetailViewModel extends CommunityBaseViewModel {
    /**
     * Page size for comment requests, also reported as pageSize in each DataResult.
     */
    private static final int PAGE_SIZE = 20;

    private final CommunitySocietyBusiness business = new CommunitySocietyBusiness();
    private final MutableLiveData<UiState> commentListData = new MutableLiveData<>();
    private final MutableLiveData<UiState> postData = new MutableLiveData<>();
    public final LiveData<UiState> commentListState = commentListData;
    public final LiveData<UiState> postState = postData;
    /**
     * Set to 1 after each comment is accepted; the value carries nothing more.
     */
    public final MutableLiveData<Integer> issueSuccess = new MutableLiveData<>();

    /**
     * Holds at most the one loaded post, so posts.get in the click handlers throws for any
     * position other than 0.
     */
    private final List<InteractionItem> posts = new ArrayList<>();
    /**
     * Every comment shown so far across pages, in arrival order; the last one's id is the cursor
     * for the next page.
     */
    private final ArrayList<NeighbourCommentBean> comments = new ArrayList<>();
    private String blockId;
    private String postId;
    /**
     * Last page loaded successfully; it is 0 before the first answer, so loadMoreComments then
     * asks for page 1.
     */
    private int commentPage;

    public CommunityNeighborPostDetailViewModel(Application application) {
        super(application);
    }

    /** The post the screen was opened for: its community (block_id) and id (post_id). */
    public void initData(Activity activity, Bundle extras) {
        blockId = extras.getString("block_id");
        postId = extras.getString("post_id");
        // The ids must be set before refresh, since both requests read them.
        refresh(activity);
    }

    public void refresh(Activity activity) {
        // The two requests run side by side and report through separate LiveData, so either answer
        // may arrive first.
        loadPostDetail(activity);
        loadComments(1);
    }

    public void loadPostDetail(Activity activity) {
        business.getTopicDetail(blockId, postId, new Business.ResultListener<CommunityNeighborPostBean>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityNeighborPostBean result, String apiName) {
                postData.setValue(new UiState.Failure<>(response.getErrorMsg()));
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityNeighborPostBean result, String apiName) {
                posts.clear();
                posts.add(new InteractionItem(result));
                // Posted as a one-item list with page values of 1; a copy is posted, so later
                // clears of posts do not change what observers hold.
                postData.setValue(new UiState.Success<>(
                        new DataResult<>(new ArrayList<>(posts), false, true, 1, 1, 1)));
            }
        });
    }

    public void loadMoreComments() {
        // Example: after page 2 succeeded this asks for page 3, using the id of the last stored
        // comment as the cursor.
        loadComments(commentPage + 1);
    }

    /** A page of the comments: the first, or the one after the last comment shown. */
    private void loadComments(int page) {
        // Only the first page shows a loading state; later pages load under the visible list.
        if (page == 1) {
            commentListData.setValue(new UiState.Loading<>());
        }
        // Cursor paging: page 1, or an empty list, sends null, otherwise the last comment's id;
        // the page number itself is never sent.
        String lastRowId = page == 1 || comments.isEmpty() ? null : comments.get(comments.size() - 1).getCommentBizId();
        business.listComments(new CommentListParams(blockId, postId, lastRowId, PAGE_SIZE),
                new Business.ResultListener<CommunityNeighborCommentListResp>() {
                    @Override
                    public void onFailure(BusinessResponse response, CommunityNeighborCommentListResp result, String apiName) {
                        // A failed page leaves comments and commentPage untouched.
                        commentListData.setValue(new UiState.Failure<>(response.getErrorMsg()));
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, CommunityNeighborCommentListResp result, String apiName) {
                        // A null list from the cloud is treated as an empty page.
                        ArrayList<NeighbourCommentBean> list = result.getList() == null ? new ArrayList<>() : result.getList();
                        if (page == 1) {
                            // A first page replaces everything, so a refresh drops deleted
                            // comments and picks up new ones.
                            comments.clear();
                        }
                        comments.addAll(list);
                        commentPage = page;
                        // Only the new page is posted, flagged as appended when page > 1; the
                        // total is the count held after adding, e.g. 20 + 7 = 27 after a short
                        // second page, and the end of the list comes from hasMore.
                        commentListData.setValue(new UiState.Success<>(new DataResult<>(list, page > 1,
                                !result.isHasMore(), page, PAGE_SIZE, comments.size())));
                    }
                });
    }

    public void sendComment(Activity activity, String content) {
        business.postComment(new CommentParams(blockId, postId, content), new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                // Refresh reloads the post and comments from page 1, so the new comment appears
                // from the server's answer rather than being inserted locally.
                issueSuccess.setValue(1);
                refresh(activity);
            }
        });
    }

    /** A tap on the post: the resident's own post offers to delete it. */
    public void handlePostClick(Activity activity, int position) {
        InteractionItem item = posts.get(position);
        // Only a post the cloud marks as deletable opens the sheet.
        if (!item.getPost().isShowDelete()) {
            return;
        }
        new CommonActionSheet.Builder(activity)
                .setItems(Collections.singletonList(activity.getString(R.string.ty_community_neighbor_delete)),
                        (sheet, which, text) -> deletePost())
                .show();
    }

    private void deletePost() {
        business.deleteTopic(new DeleteTopicParams(blockId, postId), new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                // Nothing changes locally here; the screen learns of the deletion only through
                // this bus event.
                TuyaLiveBus.of(CommunityNeighborEventManager.class).postDelete().setValue(new PostDeleteEvent(postId));
            }
        });
    }

    /** The comment count of a post: on this page the comment box is already below the post. */
    public void handleCommentClick(Activity activity, int position) {
    }

    /** Likes the post, or unlikes it if the resident likes it. */
    public void handleLikeClick(Activity activity, int position) {
        InteractionItem item = posts.get(position);
        // The new state is the opposite of the current one, captured before the request so the
        // callback reports exactly the state that was sent.
        boolean like = !item.getStatus();
        business.likeTopic(new LikeParams(blockId, postId, like ? 1 : 0), new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                TuyaLiveBus.of(CommunityNeighborEventManager.class).commentUpdate()
                        .setValue(new CommentUpdateEvent(postId, like, item.getCount() + (like ? 1 : -1)));
            }
        });
    }

    public void deleteComment(Activity activity, String commentId) {
        business.deleteComment(new DeleteCommentParams(blockId, commentId), new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                // The comment is removed from the local list in onCommentDelete when the event
                // comes back, not here.
                TuyaLiveBus.of(CommunityNeighborEventManager.class).commentDelete()
                        .setValue(new CommentDeleteEvent(commentId));
            }
        });
    }

    /** A post's like changed: the page updates it where it shows the post. */
    public void onCommentUpdate(CommentUpdateEvent event) {
        // Stays -1 when the post is not in the list; with several matches the last one wins, since
        // the loop does not stop early.
        int position = -1;
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getPost().getNeighbourPostId().equals(event.getPostId())) {
                position = i;
            }
        }
        event.setPosition(position);
        getMessageEvent().setValue(new Event<>(event));
    }

    /** A comment was deleted: the page drops it where it shows it. */
    public void onCommentDelete(CommentDeleteEvent event) {
        int position = -1;
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getCommentBizId().equals(event.getCommentId())) {
                position = i;
            }
        }
        // Removing locally keeps a deleted comment from becoming the next page's cursor; position
        // -1 is still forwarded, so the page can tell that nothing matched.
        if (position > -1) {
            comments.remove(position);
        }
        event.setPosition(position);
        getMessageEvent().setValue(new Event<>(event));
    }

    /** A post was deleted: the page closes if it is this one. */
    public void onPostDelete(PostDeleteEvent event) {
        // Events for other posts are ignored.
        if (event.getPostId().equals(postId)) {
            getMessageEvent().setValue(new Event<>(event));
        }
    }
}
