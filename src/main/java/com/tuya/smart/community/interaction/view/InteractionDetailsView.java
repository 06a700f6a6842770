/*
 * Contract for a post detail screen: it receives the author's image, name and description, the
 * post's fields, the comment count and pages of comments, and is told when to show or hide loading
 * and when to show an error.
 */
package com.tuya.smart.community.interaction.view;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;

import java.util.List;

public interface InteractionDetailsView {

    public void showUserInfo(String image,String name,String desc);

    public void showPostInfo(int commentCount,String title,String date,String content);

    public void showCommentCount(int commentCount);

    public void showComments(List<TuyaCommunityCommentBean> list, boolean isLast, boolean isRefresh);

    public void showLoading();

    public void hideLoading();

    public void showError(String error);

}
