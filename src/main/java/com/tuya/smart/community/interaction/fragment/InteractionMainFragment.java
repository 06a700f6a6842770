/*
 * Shows one tab of neighbor posts as a pull-to-refresh list that loads more rows on scroll, and
 * acts as the view side of InteractionListPresenter. newInstance stores the post type, project,
 * room and query-all flag as arguments. onCreate reads them, builds the presenter and requests the
 * first page before any view exists, so results may come back only after onCreateView has built
 * the list. A refresh asks for the first page again and scrolling near the end asks for the next
 * one. The presenter replies through the InteractionListView callbacks, which fill the adapter or
 * switch to the blank layout.
 */
package com.tuya.smart.community.interaction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.view.InteractionListView;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.GoodsCategory;
import unnamed.InteractionListPresenter;
import unnamed.LoadMoreScrollListener3;
import unnamed.LoadingDialogUtils;
import unnamed.NeighborPostAdapter;
import unnamed.SpaceItemDecoration;

/**
 * 好邻居主页列表
 */
public class InteractionMainFragment extends BaseFragment implements InteractionListView {
    /**
     * 列表数据
     */
    private RecyclerView recyclerView;
    /**
     * Wraps the list. It is hidden whenever the blank layout is shown, so only one of the two is
     * visible at a time.
     */
    private SwipeToLoadLayout swipeLayout;
    /**
     * Triggers next-page loads. Its enabled flag follows the presenter's hasMore answer and is
     * switched back on at each refresh.
     */
    private LoadMoreScrollListener3 scrollListener;
    private LinearLayout blankLayout;
    private TextView emptyText;

    private View rootView;
    NeighborPostAdapter adapter;
    InteractionListPresenter presenter;

    /**
     * 1 lists all posts. 0 also switches the empty-state text to the personal-list tip. The value
     * stays 1 when the fragment has no arguments.
     */
    int queryAllInteraction = 1;
    /**
     * Category value passed to the presenter. NeighborFragment passes the tab index, 0 to 3.
     */
    int postType;

    /**
     * These argument keys must match the keys read in onCreate. If only one side changes, the
     * field keeps its default value.
     */
    public static InteractionMainFragment newInstance(int postType, String projectId, String roomId, int isQueryAllInteraction) {
        InteractionMainFragment fragment = new InteractionMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("postType_id", postType);
        bundle.putInt("is_query_all_interaction", isQueryAllInteraction);
        bundle.putString("project_id", projectId);
        bundle.putString("room_id", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters declared on the root element are not
        // applied by the container.
        rootView = inflater.inflate(R.layout.interaction_fragment_list, null);
        initViews(rootView);
        initRecyclerView();

        return rootView;
    }

    private void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.car_info_list);
        blankLayout = (LinearLayout) rootView.findViewById(R.id.ll_blank_info);
        emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
        // This runs after onCreate in the fragment lifecycle, so queryAllInteraction already holds
        // the argument value here.
        if (queryAllInteraction == 0) {
            emptyText.setText(R.string.ty_community_neighbor_my_empty_tip);
        }
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_layout);
        initRefresh();
        // The scroll listener holds the activity only through a weak reference. onLoadMore appends
        // the next page through loadPosts(true).
        scrollListener = new LoadMoreScrollListener3(new WeakReference<>(getActivity())) {
            @Override
            public void onLoadMore() {
                presenter.loadPosts(true);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void initRefresh() {
        // Keeps the refresh indicator up for a short time after completion. The value 1000 is
        // passed as-is to the layout.
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        swipeLayout.setRefreshing(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched back on before reloading, so paging resumes after an
                // earlier page reported that no more data was left.
                scrollListener.setLoadMoreEnabled(true);
                presenter.loadPosts(false);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, no presenter is created and nothing is loaded.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String projectId = bundle.getString("project_id");
            String roomId = bundle.getString("room_id");
            postType = bundle.getInt("postType_id");
            queryAllInteraction = bundle.getInt("is_query_all_interaction");
            presenter = new InteractionListPresenter(getContext(), this, queryAllInteraction, postType);
            presenter.setIds(projectId, roomId);
            // Only the tab whose type equals GoodsCategory.All opens the blocking loading dialog,
            // so sibling tabs that load in parallel do not each open one.
            if (postType == GoodsCategory.All.getValue()) {
                LoadingDialogUtils.showLoading(getActivity());
            }
            // Requests the first page. false starts from the beginning, while true (used by
            // load-more) appends.
            presenter.loadPosts(false);
        }
    }

    private void initRecyclerView() {
        // The adapter receives the presenter created in onCreate, which is why onCreate must run
        // before this method.
        adapter = new NeighborPostAdapter(getActivity(), presenter, false);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turning off change animations stops a row from flashing when a single post is updated in
        // place.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, false));
    }

    @Override
    public void showPosts(List<TuyaCommunityNeighborPostBean> datas, boolean hasMore) {
        // Also ends any refresh or load-more spinner.
        hideLoading();
        // A non-empty result replaces the adapter's posts and shows the list. An empty result
        // shows the blank layout and leaves the adapter's previous contents untouched.
        if (datas.size() > 0) {
            blankLayout.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            adapter.setPosts(datas);
        } else {
            blankLayout.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        }
        // Load-more stays enabled only while the presenter reports more pages.
        if (hasMore) {
            scrollListener.setLoadMoreEnabled(true);
        } else {
            scrollListener.setLoadMoreEnabled(false);
        }
    }

    private void hideLoading() {
        LoadingDialogUtils.dismissLoading();
        // swipeLayout stays null until onCreateView runs. A presenter reply that arrives earlier
        // still dismisses the dialog without touching any views.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
            scrollListener.setLoading(false);
        }
    }

    @Override
    public void appendPosts(int index, List<TuyaCommunityNeighborPostBean> datas) {
        // Passes the index and the post list to the adapter's removePost. When that list is empty,
        // the blank layout replaces the list.
        adapter.removePost(index, datas);
        if (datas.size() == 0) {
            blankLayout.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPostPage(boolean complete, int index, List<TuyaCommunityNeighborPostBean> aclist) {
        // Updates the adapter entry at index from aclist.
        adapter.updatePost(index, aclist);
    }

    @Override
    public void hideRefresh() {
        // Clears the spinners and shows the blank layout in place of the list, whatever the
        // adapter currently holds.
        hideLoading();
        blankLayout.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError(int index, String code, String message) {
        // NEIGHBOUR_NOT_EXIST makes the presenter drop the post at index. With any other code, the
        // only effect is the message toast.
        if (code.equals("NEIGHBOUR_NOT_EXIST")) {
            presenter.removePost(index);
        }
        showToast(message);
    }

    @Override
    public void showMessage(String mastCode, String code, String message) {

    }

    @Override
    public String getPageName() {
        return "InteractionMainFragment";
    }
}
