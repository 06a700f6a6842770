/*
 * Shows the user's community homes in a vertical list and lets the user switch to one or start
 * adding a new one. onCreate builds the views, creates the presenter, asks it for the houses and
 * wires the adapter. The presenter answers through showHouses or showErrorMessage, and both hide
 * the loading dialog. Tapping a home asks the family service to switch to it, posts a FlagHolder
 * on the SDK event bus and closes the page. The activity listens on that bus from initViews until
 * onDestroy, and it also closes when a FlagHolder arrives with enabled set.
 */
package com.tuya.smart.community.family.house.certification.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.community.family.house.certification.adapter.MyFamilyListAdapter;
import com.tuya.smart.community.family.house.certification.event.IFinishCertificationPageEvent;
import com.tuya.smart.community.family.house.certification.view.IMyHouseListView;
import com.tuya.smart.uispecs.component.loadingButton.LoadingButton;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.FlagHolder;
import unnamed.LoadingDialogUtils;
import unnamed.MyHouseListPresenter;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ServiceManager;
import unnamed.ToastUtils;

public class MyHouseListActivity extends BaseActivity implements View.OnClickListener, IFinishCertificationPageEvent, IMyHouseListView {

    private Context context;
    private RecyclerView recyclerView;
    private MyFamilyListAdapter adapter;
    private MyHouseListPresenter presenter;
    private LoadingButton addHomeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_community_activity_my_house_list);
        // Kept so showErrorMessage can show its toast with this activity as the context.
        context = this;
        // Order matters: initViews assigns recyclerView before initRecyclerView uses it, and
        // initRecyclerView creates the adapter that setItemClickListener needs.
        initViews();
        initPresenter();
        initRecyclerView();
        setItemClickListener();
    }

    private void initViews() {
        initToolbar();
        setTitle(R.string.ty_community_my_home);
        setDisplayHomeAsUpEnabled();
        recyclerView = findViewById(R.id.rv_my_home_list);
        addHomeButton = findViewById(R.id.btn_add_home);
        addHomeButton.setOnClickListener(this);
        // Registration lasts until onDestroy unregisters it, so onEvent only receives FlagHolder
        // posts while the page is alive.
        TuyaSmartSdk.getEventBus().register(this);
    }

    private void initPresenter() {
        presenter = new MyHouseListPresenter(this, this);
    }

    private void initRecyclerView() {
        // Only starts the request; the list is filled later when the presenter calls showHouses.
        presenter.loadHouses();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets the same 16dp gap below it, including the last row.
                outRect.bottom = (int) getResources().getDimension(R.dimen.dp_16);
            }
        });
        adapter = new MyFamilyListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new MyFamilyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final TuyaCommunityHomeBean home, int position) {
                final AbsFamilyService absFamilyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
                // If no family service is registered, the tap does nothing and the page stays
                // open.
                if (null != absFamilyService) {
                    absFamilyService.switchCurrentHome(home.getHomeId(), home.getCommunityName());
                    // The event is posted first and the page then finishes itself whatever the
                    // event carries.
                    TuyaSmartSdk.getEventBus().post(new FlagHolder());
                    MyHouseListActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void showErrorMessage(String error) {
        // The loading dialog is dismissed on the error path as well as in showHouses.
        LoadingDialogUtils.dismissLoading();
        ToastUtils.showToast(context, error);
    }

    @Override
    public void showHouses(List<TuyaCommunityHomeBean> homes) {
        LoadingDialogUtils.dismissLoading();
        adapter.setHomes(homes);
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.btn_add_home) {
            RouteRequest request = new RouteRequest(this, "tysh_family_certification_choose_community");
            Bundle bundle = new Bundle();
            // The target page reads this flag; it is always true when the page is opened from
            // here.
            bundle.putBoolean("page_can_back", true);
            request.putExtras(bundle);
            Router.open(request);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(FlagHolder event) {
        // Events whose enabled flag is false leave the page open.
        if (event.enabled) {
            finish();
        }
    }

    @Override
    public String getPageName() {
        return "MyFamilyListActivity";
    }
}
