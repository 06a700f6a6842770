/*
 * Declares the neighbour post and comment operations: listing, detail, publishing, deleting,
 * liking and commenting, each taking project identifiers and reporting its outcome through a
 * callback rather than a return value.
 */
package com.tuya.smart.community.interaction.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;

import java.util.List;

import unnamed.GoodsCategory;

public interface IInteractionUseCase {
    /**
     * pageNum and pageSize select one page of posts for the given groupType; the response bean
     * arrives through the callback.
     */
    public void queryPostList(String projectId, String roomId, String roomUserId, int groupType, int pageNum, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityNeighborResponseBean> callback);


    public void deletePost(String projectId, String projId, String postId, ISuccessFailureCallback call);

    public void queryPostDetail(String projectId, String projId, String postId, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> call);


    /**
     * Comments are paged by pageNum alone; no page size is passed.
     */
    public void queryComments(String projectId, String projId, String neighbourPostId, String roomUserId, int pageNum, ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean> call);

    public void deleteComment(String clientEntryId, String projId, String commentBizId, String projectId, ISuccessFailureCallback call);

    /**
     * Unlike queryPostList's int groupType, publishing takes a GoodsCategory value.
     */
    public void publishPost(String projectId, String projId, String content, List<String> imgUrlList, GoodsCategory groupType, ISuccessFailureCallback call);

    /**
     * isLike gives the like state to apply; only success or failure comes back.
     */
    public void setPostLike(String projectId, String projId, String postId, boolean isLike, ISuccessFailureCallback call);

    public void publishComment(String projectId, String projId, String neighbourPostId, String content, ISuccessFailureCallback call);
}
