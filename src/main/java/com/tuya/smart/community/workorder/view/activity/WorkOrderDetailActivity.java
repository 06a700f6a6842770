/*
 * Shows one work order's detail, with a list of operation nodes and a bottom action bar, and
 * leaves the data and the decisions to WorkOrderDetailPresenter. initView creates the presenter,
 * hands it the launch intent, registers this activity as its view and requests the first load, and
 * pull-to-refresh repeats that same load. The presenter calls back into updateBottomView to show
 * or hide the action bar, and onDestroy forwards to the presenter.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderDetailView;

import unnamed.WorkOrderOperationNodeAdapter;
import unnamed.WorkOrderDetailPresenter;
import unnamed.BaseActivity;

public class WorkOrderDetailActivity extends unnamed.BaseActivity implements IWorkOrderDetailView {
    /**
     * The operation-node adapter is given this same presenter at creation, so the list and the
     * bottom bar read from one shared presenter.
     */
    unnamed.WorkOrderDetailPresenter presenter;
    WorkOrderOperationNodeAdapter adapter;
    RecyclerView recyclerView;
    TextView bottomButton;
    LinearLayout bottomLayout;
    private SwipeRefreshLayout refreshLayout;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_detail);
        initView();
    }

    private void initView() {
        initToolbar();
        setTitle(R.string.work_order_detail);
        setDisplayHomeAsUpEnabled();
        presenter = new WorkOrderDetailPresenter(this);

        // The intent extras go to the presenter before the view is attached and before the first
        // load is requested.
        presenter.loadExtras(getIntent());
        presenter.setView(this);
        presenter.loadOrderDetail();
        bottomButton = findViewById(R.id.tv_btn_bottom);
        bottomLayout = findViewById(R.id.ll_bottom);
        refreshLayout = findViewById(R.id.refresh_message);
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadOrderDetail();
            }
        });

        recyclerView = findViewById(R.id.rv_record_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkOrderOperationNodeAdapter(this, presenter);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Called by the presenter: the bar shows only while the order is evaluable. A click opens
     * evaluation when the order is revisitable and otherwise asks for a fresh load.
     * setOnClickListener replaces any earlier listener, so repeated updates leave a single
     * handler.
     */
    @Override public void updateBottomView() {
        if (presenter.isEvaluable()) {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomButton.setText(presenter.getStatusLabel());
            bottomButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (presenter.isRevisitable()) {
                        presenter.openEvaluation();
                    } else {
                        presenter.onLoad();
                    }
                }
            });
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Runs after the activity's own teardown so the presenter can release what it holds.
        presenter.onDestroy();
    }

    @Override
    public String getPageName() {
        return null;
    }
}
