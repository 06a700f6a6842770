/*
 * One page of the visitor record list for a single status, taken from the "status" argument. The
 * activity's presenter, given through setPresenter, fills the page through showRecords and
 * setHasMore. The fragment in turn asks that presenter for pages on pull-to-refresh and when the
 * scroll listener reports load-more. Calls that arrive before onCreateView has built the views are
 * kept in the early list and replayed in order at the end of initViews.
 */
package com.tuya.community.visitor.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.VisitorRecord;
import com.tuya.community.visitor.view.IVisitorRecordView;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.LoadMoreScrollListener;
import unnamed.VisitorRecordAdapter;
import unnamed.VisitorRecordPresenter;

public class VisitorRecordListFragment extends BaseFragment implements IVisitorRecordView {
    /**
     * Record status this page shows. It is 0 unless the arguments set it, and it is used for the
     * empty text, the adapter mode and every load request.
     */
    int status;

    private SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private LoadMoreScrollListener scrollListener;
    VisitorRecordAdapter adapter;
    private VisitorRecordPresenter presenter;
    View emptyLayout;
    TextView emptyText;
    /** Pages that came before the view was made; shown once it is. */
    private final List<Runnable> early = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, and a null bundle also leaves status at 0.
            status = bundle.getInt("status");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout_ attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.comm_recyclerview_layout, null);
        recyclerView = view.findViewById(R.id.rv_record_list);
        emptyText = view.findViewById(R.id.tv_empty);
        emptyLayout = view.findViewById(R.id.rl_empty);
        refreshLayout = view.findViewById(R.id.refresh_message);
        refreshLayout.setEnabled(true);
        initViews();
        return view;
    }

    public void setPresenter(VisitorRecordPresenter presenter) {
        this.presenter = presenter;
    }

    private void initViews() {
        // Only statuses 0 and 1 have an empty message; any other value keeps the layout's own
        // text.
        switch (status) {
            case 0:
                emptyText.setText(R.string.ty_community_visitor_not_visit_no_data);
                break;
            case 1:
                emptyText.setText(R.string.ty_community_had_visited_no_data);
                break;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyLayout.setVisibility(View.GONE);
        adapter = new VisitorRecordAdapter(getActivity());
        adapter.setMode(status);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    // Pull-to-refresh asks for the first page again (false). Without a presenter,
                    // the spinner is stopped at once so it does not keep spinning.
                    presenter.loadRecords(status, false);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        scrollListener = new LoadMoreScrollListener(new WeakReference<>(getActivity())) {
            @Override
            public void onLoadMore() {
                // Guards against a fragment shown before setPresenter was called. The refresh
                // listener above has the same guard.
                if (presenter != null) {
                    // true marks a load-more request, as opposed to the refresh above.
                    presenter.loadRecords(status, true);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // The replay comes last. emptyLayout is set in onCreateView and scrollListener just above,
        // so the queued showRecords and setHasMore calls now take their normal path instead of
        // queuing again. Clearing the list afterwards prevents a second replay if the view is
        // rebuilt.
        for (Runnable page : early) {
            page.run();
        }
        early.clear();
    }


    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Ends both loading states: the refresh spinner and the scroll listener's loading flag.
     * showRecords calls this for every delivered page, whether it came from a refresh or a
     * load-more.
     */
    public void finishLoading() {
        refreshLayout.setRefreshing(false);
        scrollListener.setLoading(false);
    }

    @Override
    public void setHasMore(int status, boolean hasMore) {
        // The scroll listener is created in initViews, so null means the view does not exist yet.
        // In that case the call is queued with its arguments.
        if (scrollListener == null) {
            early.add(() -> setHasMore(status, hasMore));
            return;
        }
        scrollListener.setLoadMoreEnabled(hasMore);
    }

    @Override
    public void showRecords(int status, List<VisitorRecord> records, boolean hasMore) {
        // A page that comes before the view is made waits for it.
        if (emptyLayout == null) {
            early.add(() -> showRecords(status, records, hasMore));
            return;
        }
        finishLoading();
        // A null or empty page shows the empty layout, and any records hide it. The page is then
        // handed to the adapter together with hasMore.
        if ((records == null || records.size() == 0)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.addRecords(records, hasMore);
        adapter.notifyDataSetChanged();
    }
}
