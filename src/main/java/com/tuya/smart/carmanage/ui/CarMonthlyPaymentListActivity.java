/*
 * Pages through a car's monthly-card payments, with pull-to-refresh, loading more at the end of
 * the scroll, and a pay button. MonthlyCardCallback acts as the presenter. loadData(false) is
 * called on first load and on refresh, and loadData(true) when the list reaches its end. The
 * presenter reports back through showPaymentList and setLoadMoreEnabled. The vehicle and project
 * ids are read from the current intent's extras each time initPresenter runs.
 */
package com.tuya.smart.carmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.view.ICarMonthlyView;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CarMonthlyAdapter;
import unnamed.EndlessScrollListener2;
import unnamed.MonthlyCardCallback;

public class CarMonthlyPaymentListActivity extends BaseActivity implements View.OnClickListener, ICarMonthlyView {
    CarMonthlyAdapter adapter;
    MonthlyCardCallback presenter;
    RecyclerView listView;
    private SwipeRefreshLayout refreshLayout;
    private EndlessScrollListener2 loadMoreListener;
    private View payButton;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_monthly_list);
        initViews();
        initPresenter();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that initPresenter's getIntent reads the relaunch's extras
        // instead of the first ones.
        setIntent(intent);
        // A repeat launch builds a new presenter and adapter from the new intent and reloads
        // from the start.
        initPresenter();
    }

    private void initViews() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setMenuLine(false);
        setTitle(this.getString(R.string.vehicle_package));
        listView = (RecyclerView) findViewById(R.id.rv_car_monthly_card);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_message);
        refreshLayout.setEnabled(true);
        payButton = findViewById(R.id.btn_pay_monthly_card);
        payButton.setOnClickListener(this);
        // Listeners are registered before initPresenter assigns presenter. The null checks in them
        // cover that gap.
        initListeners();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    presenter.loadData(false);
                }
            }
        });
        // The scroll listener gets only a weak reference to this activity.
        loadMoreListener = new EndlessScrollListener2(new WeakReference<>(this)) {
            @Override
            public void onLoadMore() {
                if (presenter != null) {
                    presenter.loadData(true);
                }
            }
        };
        listView.addOnScrollListener(loadMoreListener);
    }

    private void initPresenter() {
        presenter = new MonthlyCardCallback(this);
        Bundle args = getIntent().getExtras();
        // Without extras the presenter keeps no vehicle or project ids, but it is still loaded.
        if (args != null) {
            presenter.setVehicleAndProject(args.getString("residentVehicleId"), args.getString("projectId"));
        }
        presenter.setView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarMonthlyAdapter(this, presenter);
        listView.setAdapter(adapter);
        // Loads without the load-more flag. The same call is made on a pull to refresh.
        presenter.loadData(false);
    }

    /**
     * Clears both the pull spinner and the scroll listener's loading flag, so the next refresh or
     * scroll-end can start again.
     */
    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
        loadMoreListener.updateLoading(false);
    }

    @Override
    public void showPaymentList(List<CarMonthlyPaymentBean> recordList, boolean hasMore) {
        // hasMore is not used here. Auto-loading is switched separately through
        // setLoadMoreEnabled.
        finishRefresh();
        adapter.setData(recordList);
    }

    @Override
    public void setLoadMoreEnabled(boolean hasMore) {
        // Passing false stops the scroll listener from calling onLoadMore.
        loadMoreListener.setAutoLoadEnabled(hasMore);
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.btn_pay_monthly_card) {
            presenter.payMonthlyCard();
        }
    }
}
