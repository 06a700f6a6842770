package com.tuya.smart.community.interaction.repository;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;

import java.util.List;

import unnamed.GoodsCategory;

/**
 * All operations return void and report their outcome only through the callback passed last. Every
 * call is scoped by communityId and spaceId. The post list pages with an offset and limit, while
 * the comment list pages from the id passed as last. likePost uses its boolean to choose between
 * liking and unliking.
 */
public interface IInteractionRepository {
    /**
     * 获取邻里列表
     *
     * @param communityId 小区id
     * @param spaceId     空间id
     * @param label       标签
     * @param type        0:全部  1:我的  2:我赞过的
     */
    void queryNeighborList(String communityId,
                           String spaceId,
                           String label,
                           int type,
                           int offset,
                           int limit,
                           ITuyaCommunityResultCallback<TuyaCommunityNeighborResponseBean> callback);

    /**
     * 删除邻里
     *
     * @param communityId 小区id
     * @param spaceId     空间id
     */
    void deletePost(String communityId,
                    String spaceId,
                    String postId,
                    ISuccessFailureCallback callback);

    /**
     * 获取问题详情信息
     *
     * @param communityId 小区id
     * @param spaceId     空间id
     */
    void queryPostDetail(String communityId,
                         String spaceId,
                         String postId,
                         ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback);

    /**
     * 获取邻里评论
     *
     * @param communityId  小区id
     * @param spaceId      空间id
     * @param replyUserId  回复人id
     * @param last         回复id
     */
    void queryCommentList(String communityId,
                          String spaceId,
                          String replyUserId,
                          String last,
                          int limit,
                          ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean> callback);

    /**
     * 发布帖子评论
     *
     * @param communityId 小区id
     * @param spaceId     空间id
     * @param postId      帖子id
     * @param comment     评论信息
     */
    void publishComment(String communityId,
                        String spaceId,
                        String postId,
                        String comment,
                        ISuccessFailureCallback callback);

    /**
     * 发布帖子
     *
     * @param communityId 小区id
     * @param spaceId     空间id
     * @param title       标题
     * @param imgList     图片列表
     */
    void publishPost(String communityId,
                     String spaceId,
                     String title,
                     List<String> imgList,
                     GoodsCategory goodsCateId,
                     ISuccessFailureCallback callback);

    /**
     * 点赞帖子
     *
     * @param communityId 小区id
     * @param spaceId     空间id
     * @param stp         点赞或者取消
     */
    void likePost(String communityId,
                  String spaceId,
                  String postId,
                  boolean stp,
                  ISuccessFailureCallback callback);

    /**
     * 删除评论
     *
     * @param communityId 小区id
     * @param spaceId     空间id
     * @param postId      帖子id
     * @param commentId   评论id
     */
    void deleteComment(String communityId,
                       String spaceId,
                       String postId,
                       String commentId,
                       ISuccessFailureCallback callback);

}
