/*
 * Contract for a paged post list screen: it receives a full list or an appended page with a count
 * and a more-data flag, plus message, refresh-end and load-error calls.
 */
package com.tuya.smart.community.interaction.view;

import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;

import java.util.List;

public interface InteractionListView {

    public void showPosts(List<TuyaCommunityNeighborPostBean> list, boolean hasMoreData);

    public void showPostPage(boolean hasMoreData, int count, List<TuyaCommunityNeighborPostBean> list);

    public void appendPosts(int count, List<TuyaCommunityNeighborPostBean> list);

    public void showMessage(String error,String loadModel,String errorStr);

    public void hideRefresh();

    public void showLoadError(int errorType, String error, String url);
}
