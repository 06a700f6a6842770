/*
 * Lists the user's feedback records page by page, with pull-to-refresh and further pages loaded as
 * the user scrolls. A lazily created FeedbackListPresenter, given this activity as its view, does
 * the fetching. onCreate asks it for the first page, the swipe layout calls refresh, and the
 * load-more helper calls loadMore. The presenter answers through showFeedbackList, showLoading and
 * hideLoading, which drive the adapter, the empty-state text and the progress indicators.
 */
package com.tuya.smart.community.feedback.view.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.community.feedback.R
import com.tuya.smart.community.feedback.utils.RecyclerViewLoadMoreHelper
import com.tuya.smart.community.feedback.view.IFeedbackListView
import com.tuya.smart.uispecs.component.SwipeToLoadLayout
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener
import unnamed.BaseActivity
import unnamed.FeedbackListPresenter
import unnamed.FeedbackRecordAdapter
import unnamed.FeedbackRecordBean
import unnamed.LoadingDialogUtils

class FeedbackRecordActivity: BaseActivity(), IFeedbackListView {

    private lateinit var rvFeedbackRecord: RecyclerView
    private lateinit var tvEmpty: TextView
    private lateinit var swipeRefreshLayout: SwipeToLoadLayout
    private var adapter: FeedbackRecordAdapter? = null
    /**
     * Created on first use, when initViews attaches it to the list and sets its load-more
     * listener.
     */
    private val loadMoreHelper by lazy { RecyclerViewLoadMoreHelper() }
    private val presenter by lazy { FeedbackListPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_activity_record)
        
        setupToolbar()
        initViews()
        // Runs after initViews because the presenter's replies touch the lateinit views and the
        // adapter.
        loadFirstPage()
    }

    private fun setupToolbar() {
        initToolbar()
        setTitle(getString(R.string.ty_community_service_feedback_record))
        setDisplayHomeAsUpEnabled()
    }

    private fun initViews() {
        tvEmpty = findViewById(R.id.tv_empty)
        rvFeedbackRecord = findViewById(R.id.rv_feedback)
        swipeRefreshLayout = findViewById(R.id.swipe_layout_container)
        swipeRefreshLayout.setTargetView(rvFeedbackRecord)
        swipeRefreshLayout.setRefreshCompleteDelayDuration(1000)
        swipeRefreshLayout.setRefreshing(false)
        swipeRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                presenter.refresh()
            }
        })
        // Disable load more for swipeRefreshLayout since we're using separate load more logic
        swipeRefreshLayout.setLoadMoreEnabled(false)
        
        adapter = FeedbackRecordAdapter(this)
        rvFeedbackRecord.layoutManager = LinearLayoutManager(this)
        rvFeedbackRecord.addItemDecoration(FeedbackRecordAdapter.SpacingItemDecoration(this))
        rvFeedbackRecord.adapter = adapter
        
        // Setup load more
        loadMoreHelper.attachToRecyclerView(rvFeedbackRecord)
        loadMoreHelper.setOnLoadMoreListener(object : RecyclerViewLoadMoreHelper.OnLoadMoreListener {
            override fun onLoadMore() {
                presenter.loadMore()
            }
        })
    }

    private fun loadFirstPage() {
        presenter.loadFeedbackList()
    }

    // IFeedbackListView implementation
    override fun showFeedbackList(list: List<FeedbackRecordBean>, isLoadMore: Boolean) {
        // Appended pages never change the empty-state views; only a fresh first page or a refresh
        // decides them.
        if (isLoadMore) {
            adapter?.addData(list)
        } else {
            // An empty first page hides the list container and shows tvEmpty; a non-empty one does
            // the reverse.
            swipeRefreshLayout.isVisible = list.isNotEmpty()
            tvEmpty.isVisible = list.isEmpty()
            adapter?.setData(list)
        }
    }

    override fun showLoading() {
        // During a pull-to-refresh the swipe layout already shows progress, so the dialog is shown
        // only for other loads.
        if (!swipeRefreshLayout.isRefreshing()){
            LoadingDialogUtils.showLoading(this)
        }
    }

    override fun hideLoading() {
        // Clears both indicators, since either one may be showing for the load that ended.
        LoadingDialogUtils.hideLoading()
        swipeRefreshLayout.setRefreshing(false)
    }

    override fun getPageName(): String {
        return javaClass.simpleName
    }


}
