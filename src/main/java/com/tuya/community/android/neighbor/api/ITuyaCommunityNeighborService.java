/*
 * Async-style contract for a neighbour-post feed: listing and filtering posts, post detail, likes,
 * comments, and publishing or deleting posts. Every method returns void. Every one except
 * onDestroy hands its outcome to a callback: data-bearing calls take an
 * ITuyaCommunityResultCallback, and the rest take an ISuccessFailureCallback.
 */
package com.tuya.community.android.neighbor.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;

import java.util.List;

import unnamed.GoodsCategory;

public interface ITuyaCommunityNeighborService {


    /**
     * Takes both a GoodsCategory postType and an int postType1. Its result wraps a list of
     * TuyaCommunityNeighborPostBean plus hasMore and totalRecord.
     */
    void requestPostList(boolean countryFilter, String region, GoodsCategory postType, int postType1, ITuyaCommunityResultCallback<TuyaCommunityNeighborResponseBean> resultCallback);

    void requestLike(String neighbourPostId, boolean likeStatus, ISuccessFailureCallback callback);

    void deletePost(String neighbourPostId, ISuccessFailureCallback callback);

    /**
     * Takes a cursor and a size, and returns a response bean with hasMore and totalRecord
     * alongside the comment list.
     */
    void requestCommentList(String neighbourPostId, String cursor, int size, ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean> resultCallBack);

    void requestPostDetail(String neighbourPostId, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> resultCallback);

    void addComment(String neighbourPostId, String comment, ISuccessFailureCallback callback);

    void deleteComment(String neighbourPostId, String commentId, ISuccessFailureCallback callback);


    void publishPost(String postContent, List<String> images, GoodsCategory postType, ISuccessFailureCallback callback);

    /**
     * Unlike every other method, takes no callback and reports nothing back.
     */
    void onDestroy();
}
