/*
 * Shows neighbor posts in a list with pull-to-refresh and load-more on scroll. newInstance stores
 * the arguments, and onCreate reads them to build the presenter and start the first load before
 * any view exists. onCreateView then wires the list, the blank page and the refresh layout. The
 * presenter reports back through the InteractionListView methods. A pull-down calls
 * refresh(false), while scrolling to the end calls refresh(true).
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
import com.tuya.smart.community.interaction.adapter.SelectableDelegateAdapter;
import com.tuya.smart.community.interaction.view.InteractionListView;
import com.tuya.smart.community.interaction.view.custom.LoadMoreScrollListener;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.CommunityInteractionPresenter;
import unnamed.GoodsCategory;
import unnamed.SpacingItemDecoration;

public class InteractionFragment extends BaseFragment implements InteractionListView {


    private View rootView;
    private SwipeToLoadLayout swipeLayout;

    private RecyclerView recyclerView;

    private LinearLayout blankInfoLayout;

    private TextView emptyText;

    CommunityInteractionPresenter presenter;

    int postType;
    /**
     * Starts at 1 but is replaced by the argument in onCreate. initView relies on onCreate running
     * first when it reads this value.
     */
    int queryAllInteraction = 1;

    SelectableDelegateAdapter adapter;

    private LoadMoreScrollListener loadMoreListener;

    private void initAdapter() {

        // The presenter must already exist, which holds only when arguments were supplied.
        adapter = new SelectableDelegateAdapter(getActivity(), presenter, false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The cast assumes the default item animator. With change animations off,
        // notifyItemChanged redraws a row in place instead of cross-fading it.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(0,0,false));

    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.car_info_list);
        blankInfoLayout = (LinearLayout) view.findViewById(R.id.ll_blank_info);
        emptyText =( TextView ) view.findViewById(R.id.tv_empty);
        // Only a value of 0 swaps in the "my posts" empty text; the presenter gets the same test
        // as its boolean flag.
        if (queryAllInteraction == 0) {
            emptyText.setText(R.string.ty_community_neighbor_my_empty_tip);
        }

        swipeLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_layout);

        // This runs before loadMoreListener is assigned. That is fine because the refresh callback
        // reads the field only when a refresh actually fires.
        initRefresh();

        loadMoreListener = new LoadMoreScrollListener(new WeakReference<>(getActivity())) {
            @Override
            public void onLoadMore() {
                // The true flag marks a next-page load, unlike the false used for the first load
                // and for pull-down.
                presenter.refresh(true);
            }
        };

        recyclerView.addOnScrollListener(loadMoreListener);
    }


    /**
     * The isQueryAll value is read back as queryAllInteraction, and 0 selects the user's own posts
     * mode. topicId reaches the presenter as its post id.
     */
    public static InteractionFragment newInstance(int postType, String topicId, String clientKey, int isQueryAll) {
        InteractionFragment fragment = new InteractionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("postType_id", postType);
        bundle.putInt("is_query_all_interaction", isQueryAll);
        bundle.putString("block_id", topicId);
        bundle.putString("room_id", clientKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRefresh() {
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        swipeLayout.setRefreshing(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads from the start, so load-more is turned back on in case an
                // earlier page reported no more data.
                loadMoreListener.setLoadMoreEnabled(true);
                presenter.refresh(false);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String id = bundle.getString("block_id");
            postType = bundle.getInt("postType_id");
            queryAllInteraction = bundle.getInt("is_query_all_interaction");
            // If no arguments were passed, the presenter stays null and no load starts.
            presenter = new CommunityInteractionPresenter(getContext(), this, queryAllInteraction == 0, postType);

            presenter.setPostId(id);

            // The blocking dialog is shown only for the All category; hideLoading dismisses it
            // whenever a result or error arrives.
            if (postType == GoodsCategory.All.getValue()) {
                LoadingDialogUtils.showLoading(getActivity());
            }

            // This may answer before onCreateView runs, which is why hideLoading checks
            // swipeLayout for null.
            presenter.refresh(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.interaction_fragment_list, null);
        initView(rootView);
        initAdapter();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when the fragment was created without arguments.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adapter != null) {
            // Runs when the views are torn down, while the presenter lives on until onDestroy.
            adapter.refresh();
        }
    }


    /**
     * The list view's answers: the presenter keeps the rows (the adapter's items); these show the
     * list or the blank page, end the loading marks and turn load-more on while more pages come.
     */
    @Override
    public void showPosts(List<TuyaCommunityNeighborPostBean> list, boolean hasMoreData) {
        hideLoading();
        boolean empty = list == null || list.isEmpty();
        blankInfoLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        swipeLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        loadMoreListener.setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showPostPage(boolean hasMoreData, int count, List<TuyaCommunityNeighborPostBean> list) {
        // count is used as an adapter position, so only that row is redrawn and list is not read.
        adapter.notifyItemChanged(count);
    }

    @Override
    public void appendPosts(int count, List<TuyaCommunityNeighborPostBean> list) {
        // count is again taken as a position, here of a removed row. The blank page appears once
        // the given list is empty.
        adapter.notifyItemRemoved(count);
        if (list == null || list.isEmpty()) {
            blankInfoLayout.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String error, String loadModel, String errorStr) {
    }

    @Override
    public void hideRefresh() {
        // Used when a refresh ends with nothing to show, so the blank page replaces the list.
        hideLoading();
        blankInfoLayout.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError(int errorType, String error, String url) {
        hideLoading();
        // The toast shows the third argument, not error.
        showToast(url);
    }

    private void hideLoading() {
        LoadingDialogUtils.dismissLoading();
        // swipeLayout is set in initView just before loadMoreListener, so a non-null swipeLayout
        // means both can be reset here.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
            loadMoreListener.setLoading(false);
        }
    }

    @Override
    protected String getFragmentTag() {
        return "InteractionMainFragment";
    }
}
