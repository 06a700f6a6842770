/*
 * Shows a paged list of recommendations for the project id passed in the launching intent, in a
 * pull-to-refresh list that has an empty state. Each request goes through the activity's view
 * model in pages of 10 and reports to one shared observer. That observer appends the items it
 * gets, keeps what is already shown, or switches to the empty view. Pull-to-refresh clears the
 * list and asks for the first page again. The scroll listener's loadMore hook asks for the next
 * page, and each response turns that hook on or off from the response's has-more flag.
 */
package com.tuya.smart.community.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tuya.smart.community.home.R;
import com.tuya.smart.community.home.domain.bean.RecommendBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;
import com.tuya.smart.community.home.view.IRecommendView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ColorUtils;
import unnamed.CommunityHomeViewModel;
import unnamed.LoadMoreScrollListener2;
import unnamed.RecommendAdapter;
import unnamed.SpaceItemDecoration2;

public class RecommendActivity extends BaseActivity implements IRecommendView {

    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout emptyView;

    private RecyclerView recyclerView;

    private RecommendAdapter recommendAdapter;

    private List<RecommendBean> recommendList;

    private LoadMoreScrollListener2 loadMoreListener;

    private String projectId;
    private CommunityHomeViewModel viewModel;

    // ViewModel观察者
    Observer<RecommendResponseBean> responseObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            handleResponse((RecommendResponseBean) o);;
        }

        // Clears the scroll listener's loading flag before anything else, so an empty or failed
        // page does not leave paging stuck. When items are already shown, an empty answer also
        // turns off further load-more through updateViewState(false, false).
        public void handleResponse(RecommendResponseBean response) {
            //结束加载状态
            if (loadMoreListener != null) {
                loadMoreListener.setLoading(false);
            }

            // A null response, null data or an empty list lead to the empty state only when no
            // items are shown yet; otherwise the shown items are kept.
            if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                //有数据
                showRecommendList(response.getData(), response.isHasMore());
            } else if (recommendList != null && !recommendList.isEmpty()) {
                updateViewState(false, false);
            } else {
                //空数据
                showEmpty();
            }
        };

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        initToolbar();
        initTitleBar();
        // Order matters here. The view model must exist before loadInitialData calls
        // requestRecommend. initViews must also run first, because it reads projectId and builds
        // the list, adapter and scroll listener that updateViewState uses on the first response.
        initViewModel();
        initViews();
        loadInitialData();
    }

    private void loadInitialData() {
        // 初始化请求推荐列表数
        requestRecommend(false);
    }

    private void initViewModel() {
        // The view model is built with the application-backed AndroidViewModel factory and scoped
        // to this activity, so the same instance survives configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CommunityHomeViewModel.class);
    }

    private void initViews() {
        // This is null when the intent has no such extra, and it is passed on as it is to the
        // adapter and to every request.
        projectId = getIntent().getStringExtra("projectId");
        recyclerView = (RecyclerView) findViewById(R.id.rv_recommend);
        emptyView = (LinearLayout) findViewById(R.id.ll_empty);
        recommendList = new ArrayList<>();
        // 初始化适配器
        recommendAdapter = new RecommendAdapter(this, recommendList);
        recommendAdapter.setProjectId(projectId);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration2(ColorUtils.getColor(this, R.color.transparent), 10, 0, -1));

        recyclerView.setAdapter(recommendAdapter);

        // 初始化下拉刷新
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_recommend);
        swipeRefreshLayout.setEnabled(true);
        // 初始化滚动监听，支持滚动列表时加载下一页
        loadMoreListener = new LoadMoreScrollListener2(new WeakReference<>(this)) {

            @Override
            public void loadMore() {
                requestRecommend(true);
            }

        };
        // 下拉刷新处理
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the load-more flag and the items, so the first page that arrives replaces
                // the old list instead of being appended after it.
                if (loadMoreListener != null) {
                    loadMoreListener.setLoading(false);
                }
                if (recommendList != null) {
                    recommendList.clear();
                }
                //请求推荐列表
                requestRecommend(false);
            }
        });
        //滚动加载
        recyclerView.addOnScrollListener(loadMoreListener);
    }

    private void requestRecommend(boolean isLoadMore) {
        // The page size is fixed at 10, and the same observer instance is passed every time.
        // Because this activity is the lifecycle owner, results are delivered only while the
        // activity is at least started.
        viewModel.getRecommendations(isLoadMore, projectId, 10).observe(this, responseObserver);
    }

    private void initTitleBar() {
        setTitle(this.getString(R.string.ty_home_recommend));
        setDisplayHomeAsUpEnabled();
    }

    /**
     * Every bean is tagged with show type 1 before it is appended. For example, a second page of
     * 10 after a first page of 10 leaves 20 items, all with the same type.
     */
    public void showRecommendList(List<RecommendBean> recommendBeans, boolean canLoadMore) {
        // 统一设置展示类型
        for (RecommendBean bean : recommendBeans) {
            bean.setShowType(1);
        }
        recommendList.addAll(recommendBeans);
        updateViewState(canLoadMore, false);
    }

    /**
     * Drops any items still held before the empty view is shown.
     */
    public void showEmpty() {
        recommendList.clear();
        updateViewState(false, true);
    }

    /**
     * Settles the screen after every outcome. It toggles between the list and the empty view,
     * redraws the adapter, stops the refresh spinner, clears the loading flag, and uses hasMore to
     * decide whether scrolling may load another page.
     */
    private void updateViewState(boolean hasMore, boolean isEmpty){
        if(isEmpty){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        recommendAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        loadMoreListener.setLoading(false);
        loadMoreListener.setEnabled(hasMore);
    }

    @Override
    public String getPageName() {
        return "RecommendActivity";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
