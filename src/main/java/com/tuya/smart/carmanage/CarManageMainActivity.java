/*
 * Shows the user's cars in a swipeable list with pull-to-refresh, a delete swipe menu, a
 * pass-record button in the toolbar and an add-car icon. CarInfoPresenter owns the data and the
 * actions. The activity calls loadHome on create, on each pull and on each new intent, and the
 * presenter answers through showCarList and closeSwipeMenu. Views must be built before the
 * presenter, because initPresenter attaches the adapter to the list that initViews found.
 */
package com.tuya.smart.carmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.view.ICarInfoView;
import com.tuya.smart.community.carmanage.domain.entity.CarManageItemUIBean;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenu;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuCreator;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;

import java.util.List;

import unnamed.AdapterDelegate;
import unnamed.BaseActivity;
import unnamed.CarInfoPresenter;
import unnamed.CarItemDelegate;
import unnamed.CarManageAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.SwipeMenuItemBuilder;
import unnamed.SwipeMenuItemInfo;
import unnamed.ViewClickUtils;
import unnamed.WaitingCarAdapter;

public class CarManageMainActivity extends BaseActivity implements ICarInfoView {

    private SwipeToLoadLayout swipeLayout;
    private SwipeMenuRecyclerView carInfoList;
    private CarInfoPresenter presenter;
    /**
     * Set in initPresenter. The swipe menu creator reads it to decide which rows can be deleted.
     */
    private CarManageAdapter adapter;
    private ImageView addCarIcon;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carmanage_main);
        initViews();
        initPresenter();
    }

    /**
     * carInfoList must be found before initSwipeMenu, which registers listeners on it.
     */
    private void initViews() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        this.setTitle(R.string.car_manage_info);
        setMenuLine(false);
        setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // presenter is only assigned later, in initPresenter, but clicks can arrive only
                // after onCreate has returned.
                presenter.openPassRecord();
            }
        }).setText(R.string.pass_record);
        carInfoList = findViewById(R.id.car_info_list);
        addCarIcon = findViewById(R.id.iv_add_car);
        initSwipeMenu();
        swipeLayout = findViewById(R.id.swipe_layout);
        initSwipeLayout();
        ViewClickUtils.setOnClickListener(addCarIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.openCertification();
            }
        });
    }

    private void initSwipeMenu() {
        carInfoList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuItemInfo menuItemInfo) {
                // Only passes the row position. The presenter decides whether and how to confirm
                // the deletion.
                presenter.confirmDelete(menuItemInfo.getPosition());
            }
        });
        // 设置滑动删除菜单
        carInfoList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Menus are built per view type from the adapter's delegate. This runs only once
                // rows exist, which is after initPresenter has set adapter.
                AdapterDelegate delegate = adapter.getDelegate(viewType);
                boolean isDeleteEnable = delegate instanceof CarItemDelegate || delegate instanceof WaitingCarAdapter;
                // Rows from any other delegate get an empty right menu and so have no delete
                // action.
                if (isDeleteEnable) {
                    // dp_91 is a resource in pixels for this display. It is truncated to an int
                    // for the item width.
                    float width = getResources().getDimension(R.dimen.dp_91);
                    SwipeMenuItemBuilder delItem = new SwipeMenuItemBuilder(CarManageMainActivity.this);
                    delItem.setBackground(R.drawable.car_manage_item_delete_bg)
                            .setText(R.string.operation_delete)
                            .setTextColor(Color.WHITE)
                            .setWidth((int) width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(delItem);
                }
            }
        });
    }

    @Override
    public void closeSwipeMenu() {
        carInfoList.closeMenu();
    }

    private void initSwipeLayout() {
        // Sets a 1000 ms delay on SwipeToLoadLayout's refresh-complete step.
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        swipeLayout.setRefreshing(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadHome();
            }
        });
    }

    private void initPresenter() {
        presenter = new CarInfoPresenter(this);
        presenter.setView(this);
        carInfoList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarManageAdapter(this, presenter);
        carInfoList.setAdapter(adapter);
        carInfoList.addItemDecoration(new SpaceItemDecoration(10, 0, false));
        // First load. Its results come back through showCarList.
        presenter.loadHome();
    }

    @Override
    public void showCarList(List<CarManageItemUIBean> carManageItemUIBeans) {
        // Ends a pull-to-refresh spinner before the adapter gets the new rows.
        if (swipeLayout != null)
            swipeLayout.setRefreshing(false);
        adapter.setData(carManageItemUIBeans);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads on relaunch, for example from the audit-result route. setIntent is not called,
        // so getIntent still returns the first intent.
        if (intent != null && presenter != null) {
            presenter.loadHome();
        }
    }
}
