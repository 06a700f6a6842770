/*
 * Screen listing common phone numbers for a project and home. onCreate gets a CommMobileViewModel,
 * reads projectId and homeId from the intent, builds the toolbar and RecyclerView, and then
 * observes the view model's live data. Each value goes to handleData, which either refills the
 * list backing the adapter or shows the empty view. The order matters: the IDs must be read before
 * observing, and the adapter must exist before data arrives.
 */
package com.tuya.smart.community.mobile.view.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.mobile.domain.bean.CommMobileBean;
import com.tuya.smart.community.mobile.domain.bean.CommMobileData;
import com.tuya.smart.community.mobile.view.R;
import com.tuya.smart.community.mobile.view.viewinterface.ICommMobileView;

import java.util.ArrayList;

import unnamed.AppBaseActivity;
import unnamed.CommMobileAdapter;
import unnamed.CommMobileViewModel;

/**
 * 常用电话
 */
public class ComunityCommMobileActivity extends AppBaseActivity implements ICommMobileView {

    private String projectId;
    private String homeId;

    private RecyclerView mobileList;
    /**
     * Owned by the activity and passed by reference to the adapter, so handleData changes it in
     * place and then notifies the adapter.
     */
    private ArrayList<CommMobileBean> commMobileList = new ArrayList<>();
    private CommMobileAdapter adapter;
    private CommMobileViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_mobile);
        // AndroidViewModelFactory builds the view model with the application and keeps it in this
        // activity's ViewModelStore, so it survives configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CommMobileViewModel.class);
        readIntentParams();
        initViews();
        initRecyclerView();
        observeViewModel();
    }

    private void readIntentParams() {
        projectId = getIntent().getStringExtra("projectId");
        homeId = getIntent().getStringExtra("homeId");
    }

    private void initViews() {
        initToolbar();
        setTitle(getString(R.string.ty_service_common_phone));
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();

        mobileList = findViewById(R.id.rv_mobile);
    }

    private void initRecyclerView() {
        mobileList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommMobileAdapter(this, commMobileList);
        mobileList.setAdapter(adapter);
    }

    private void observeViewModel() {
        // A raw Observer is used, so each emitted value is cast to CommMobileData before handling.
        viewModel.getCommMobileLiveData(projectId, homeId).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleData((CommMobileData)o);
            }
        });
    }

    @Override
    public void handleData(CommMobileData mobileData) {
        // Null data, a null list or an empty list all show the empty view, and the current list is
        // not cleared in that case.
        if (mobileData == null || mobileData.getData() == null || mobileData.getData().isEmpty()) {
            showEmptyView();
        } else {
            commMobileList.clear();
            commMobileList.addAll(mobileData.getData());
            // A full refresh is needed because the whole list was replaced rather than single
            // items changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyView() {
        // adapter is null only if this runs before initRecyclerView.
        if (adapter != null) {
            adapter.setEmptyVisible(true);
        }
    }

    @Override
    public String getPageName() {
        return "ComunityCommMobileActivity";
    }
}
