/*
 * Shows the tenant records of a house room as a swipeable list, switching between an empty view
 * and the RecyclerView whenever the view model's tenant LiveData changes. onPageCreated first
 * binds and initializes the view model, then wires the list: swipe-to-delete, throttled taps that
 * open a record's detail, and an endless scroll listener that asks for the next page. The view
 * model reports loading through showLoading, and hiding the dialog also clears the scroll
 * listener's loading flag. A successful result for request code 10 triggers a fresh load.
 */
package com.tuya.smart.community.renthouse.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.community.base.mvvm.CommunityBaseActivity;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.adapter.TenantAdapter;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityTenantListViewModel;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenu;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuClickEvent;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuCreator;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItem;
import com.tuya.smart.uispecs.component.util.ClickThrottle;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.CommunityTenantListBinding;
import unnamed.EndlessScrollListener;
import unnamed.SpaceItemDecoration;
import unnamed.ThrottledItemClickListener;

public class CommunityTenantRecordListActivity extends CommunityBaseActivity<CommunityTenantListBinding, CommunityTenantListViewModel> {

    private EndlessScrollListener loadMoreListener;
    TenantAdapter tenantAdapter;

    private void startAddRecord(View view) {
        // houseId and roomId come from the view model, the third argument is passed empty, and
        // this activity's own isPullOff intent extra is forwarded, defaulting to false.
        CommunityAddTenantRecordActivity.start(this, modePopup.houseId, modePopup.roomId, "", getIntent().getBooleanExtra("isPullOff",false));
    }

    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        createSwipeMenu(leftMenu, rightMenu, viewType);
    };

    /**
     * Only view type 0 gets a menu item. The single delete item fills the row height, is dp_99
     * wide and goes on the right-side menu only.
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        if (viewType == 0) { // 设置为0 的时候右滑有菜单，设置为其他的右滑没菜单
            int width = getResources().getDimensionPixelSize(R.dimen.dp_99);
            SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                    .setBackground(R.drawable.tenant_management_shape_swipe_menu)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width)
                    .setTextColor(Color.WHITE);
            deleteItem.setText(R.string.ty_delete);


            rightMenu.addMenuItem(deleteItem);
        }
    }

    private void onSwipeMenuItemClick(SwipeMenuClickEvent event) {
        // The clicked row's position is the index passed to deleteTenant. The menu is closed
        // afterwards so the swiped row slides back.
        modePopup.deleteTenant(event.getPosition());
        event.closeMenu();
    }

    private void showTenantList(List tenants) {
        if (tenants != null && tenants.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // hasMore is pushed to the scroll listener on each non-empty update. On an empty list
            // it is not updated and the recycler view is hidden.
            loadMoreListener.setHasMore(modePopup.hasMore.get());
            if (tenantAdapter != null) {
                tenantAdapter.setTenants(tenants);
            }
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        binding.setViewModel(modePopup);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        setTitle(getResources().getString(R.string.ty_community_rent_member));
        // The lambda given here does nothing. The add action is attached below through
        // ClickThrottle, which replaces it.
        TextView rightText = setDisplayRightBlackText(v -> {
        });
        rightText.setTextColor(getResources().getColor(R.color.ty_theme_color_b1_n1));
        rightText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rightText.setText(getResources().getString(R.string.ty_community_rent_add_member));
        ClickThrottle.setOnClickListener(rightText, this::startAddRecord);
        // The view model is initialized only after the binding has it, and before initList
        // registers the list observer.
        modePopup.init(this);
    }


    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, false));
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(this::onSwipeMenuItemClick);
        binding.recyclerView.setSwipeItemClickListener(new ThrottledItemClickListener() {
            @Override
            protected void onValidClick(View view, int adapterPosition) {
                modePopup.openTenantDetail(CommunityTenantRecordListActivity.this, adapterPosition);
            }
        });
        tenantAdapter = new TenantAdapter(this);
        binding.recyclerView.setAdapter(tenantAdapter);
        // The listener must exist before the observer below is registered, since showTenantList
        // and showLoading both dereference it. onLoadMore passes true, while the activity-result
        // reload passes false.
        loadMoreListener = new EndlessScrollListener(new WeakReference<>(this)) {
            @Override
            public void onLoadMore() {
                modePopup.loadTenantList(true);
            }
        };
        binding.recyclerView.addOnScrollListener(loadMoreListener);

        modePopup.getTenantList();
        // The observer is tied to this activity's lifecycle, so updates stop when it is destroyed.
        modePopup.getTenantList().observe(this, tenantInfoBeans -> {
            showTenantList(tenantInfoBeans);
        });

    }

    @Override
    protected void onPageCreated(Bundle savedInstanceState) {
        initView();
        initList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_tenant_list_activity;
    }

    @Override
    protected String getPageName() {
        return "TenantListActivity";
    }

    @Override
    protected CommunityTenantListViewModel createViewModel() {
        return new CommunityTenantListViewModel(getApplication());
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            LoadingDialogUtils.showLoading(this);
        } else {
            // The scroll listener's loading flag is cleared only when the dialog is hidden, once a
            // request has finished, so the next scroll to the end can request another page.
            loadMoreListener.setLoading(false);
            LoadingDialogUtils.dismissLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves the list unchanged.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            modePopup.loadTenantList(false);
        }
    }
}
