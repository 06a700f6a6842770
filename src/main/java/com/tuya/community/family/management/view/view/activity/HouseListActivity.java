/*
 * Lists the user's houses in a swipe-menu list with a count header and a blank footer, and
 * switches to an empty layout when there is nothing to list. HouseListPresenter drives the screen:
 * row taps, swipe-menu actions, the listener set on swipeLayout and the add button are all
 * forwarded to it. The presenter answers through the IHouseListView methods below, which fill the
 * list, open member or audit screens, show confirm dialogs and toasts, and hide loading. onCreate
 * builds the views and the swipe layout before creating the presenter, so every field those
 * callbacks touch is set before presenter.onResume() runs. The presenter is detached in onDestroy.
 */
package com.tuya.community.family.management.view.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.view.IHouseListView;
import com.tuya.community.management.domain.House;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenu;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuCreator;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.DensityUtils;
import unnamed.HouseListAdapter;
import unnamed.HouseListItem;
import unnamed.HouseListPresenter;
import unnamed.LoadingDialogUtils;
import unnamed.RecyclerSpaceDecoration;
import unnamed.SafeClickListener;
import unnamed.SwipeMenuItem;
import unnamed.SwipeMenuItemInfo;
import unnamed.ViewClickUtils;

public class HouseListActivity extends BaseActivity implements IHouseListView {

    private TextView houseCountText;
    private LinearLayout emptyLayout;
    private SwipeToLoadLayout swipeLayout;
    private TextView addButton;
    private LinearLayout listContainer;
    private HouseListPresenter presenter;
    private HouseListAdapter adapter;
    private SwipeMenuRecyclerView houseList;
    /**
     * Builds the right-hand swipe menu for each row as a single item, dp_106 wide in pixels, with
     * white text on the swipe-menu shape.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_106);
            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(HouseListActivity.this).setBackground(R.drawable
                    .family_management_shape_swipe_menu).setTextColor(Color.WHITE).setWidth(width).setHeight(-1);
            // Only position 1 is labelled move-out; for example positions 0, 2 and 3 all get the
            // delete label.
            if (position == 1) {
                swipeMenuItem.setText(R.string.ty_family_move_out);
            } else {
                swipeMenuItem.setText(R.string.ty_delete);
            }
            rightMenu.a(swipeMenuItem);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_management_activity_house_list);
        setupToolbar();
        initViews();
        initSwipeLayout();
        initPresenter();
        bindClickListeners();
    }

    protected void setupToolbar() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.ty_community_my_family);
    }

    protected void initViews() {
        listContainer = findViewById(R.id.ll_house_list);
        emptyLayout = findViewById(R.id.ll_empty);
        houseList = findViewById(R.id.rv_house_list);
        addButton = findViewById(R.id.btn_house_add);

        // Vertical layout, not reversed, so rows appear top to bottom in adapter order.
        houseList.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        houseList.addItemDecoration(new RecyclerSpaceDecoration(0, 0, false));
        houseList.setSwipeMenuCreator(menuCreator);
        // The header is inflated with no parent and added as the list header; houseCountText
        // inside it is filled in by showHouseList.
        View view = LayoutInflater.from(this).inflate(R.layout.family_community_item_title, null);
        houseCountText = view.findViewById(R.id.tv_house_count);
        houseList.addHeaderView(view);

        // Footer is an empty view, full width and 80dp tall (converted to pixels through
        // DensityUtils.dp2px), that adds blank space after the last row.
        View footerView = new View(HouseListActivity.this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dp2px(HouseListActivity.this, 80.0f)));
        houseList.addFooterView(footerView);
        houseList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuItemInfo closeable) {
                int position = closeable.getPosition();
                // The presenter is given the position before closeable.closeMenu() is called on the
                // bridge.
                presenter.onHouseItemAction(position);
                closeable.closeMenu();
            }
        });

        // Row taps go to the presenter with the position the list reports; SafeClickListener sits
        // between the list and this callback.
        houseList.setSwipeItemClickListener(new SafeClickListener() {
            @Override
            public void onSafeItemClick(View v, int position) {
                presenter.onHouseItemClick(position);
            }
        });

        // The adapter starts with no data; rows arrive only through adapter.setData in
        // showHouseList.
        adapter = new HouseListAdapter(this);
        houseList.setAdapter(adapter);
    }

    protected void initPresenter() {
        presenter = new HouseListPresenter(this);
        // onResume is not overridden here, so this is the only onResume call the presenter gets
        // from this activity; later loads come through reloadHouses.
        presenter.onResume();
    }

    private void initSwipeLayout() {
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout_container);
        // listContainer is assigned in initViews, which is why onCreate calls initViews before
        // initSwipeLayout; in the other order the target would be null.
        swipeLayout.setTargetView(listContainer);
        swipeLayout.setRefreshing(false);
        // The listener registered here reloads houses through the presenter; hideLoading later
        // calls setRefreshing(false) when swipeLayout.c() returns true.
        swipeLayout.setOnRefreshListener(new com.tuya.smart.uispecs.component.swipetoloadlayout
                .OnRefreshListener() {
            @Override
            public void a() {
                presenter.reloadHouses();
            }
        });
        // Reports whether the child can still scroll upward by checking only the second child of
        // the given group: for a group holding [view, RecyclerView scrolled down] it returns true,
        // and for null, fewer than two children or a second child that is not a RecyclerView it
        // returns false.
        swipeLayout.setSwipeChildScroll(new SwipeToLoadLayout.SwipeChildScrollUpListener() {
            @Override
            public boolean a(ViewGroup childView) {
                if (childView == null || childView.getChildCount() < 2) {
                    return false;
                }
                View childAt = childView.getChildAt(1);
                if (childAt instanceof RecyclerView) {
                    return childAt.canScrollVertically(-1);
                }
                return false;
            }
        });
    }

    protected void bindClickListeners() {
        // Logs the click with the tracker, then asks the presenter to start house certification
        // with this activity.
        ViewClickUtils.setClickListener(addButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                presenter.startHouseCertification(HouseListActivity.this);
            }
        });
    }

    @Override
    public void showHouseList(List<HouseListItem> houses) {
        // A null list changes nothing, leaving whatever is on screen.
        if (houses == null) {
            return;
        }
        // Counts as empty when the list is empty or holds exactly one item whose isSelectable() is
        // true: one selectable item shows the empty layout, one non-selectable item shows the list
        // with a count of 1, and two or more items always show the list.
        if (houses.isEmpty() || (houses.size() == 1 && houses.get(0).isSelectable())) {
            emptyLayout.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            listContainer.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.VISIBLE);
            // The adapter is only updated in this branch, so switching to the empty layout leaves
            // the previous rows in the hidden adapter.
            adapter.setData(houses);
            // The header count is houses.size(), the number of items passed in.
            houseCountText.setText(String.format(getString(R.string.ty_my_family_header), houses.size()));
        }
    }

    @Override
    public void showHouseArgs(Bundle args) {
        // The presenter's bundle is passed through unchanged as the member list screen's extras.
        Intent intent = new Intent(this, HouseMemberListActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void showHouseDetailArgs(Bundle args) {
        // Same pattern as showHouseArgs but opens the audit status screen.
        Intent intent = new Intent(this, HouseAuditStatusActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void showHouse(final House house) {
        // Delete confirmation for the given house; only the confirm button calls applyHouse with
        // it, cancel does nothing.
        Dialog dialog = FamilyDialogUtils.showConfirmAndCancelDialog(HouseListActivity.this, getResources()
                .getString(R.string.ty_family_house_delete_confirm), null, getResources().getString(R.string
                .ty_delete), getResources().getString(R.string.ty_cancel), true, new FamilyDialogUtils
                .ConfirmAndCancelListener() {
            @Override
            public void onCancelClick() {
                // cancel
            }

            @Override
            public void onConfirmClick() {
                presenter.applyHouse(house);
            }
        });


        // The confirm button is looked up by id after the dialog is shown and recoloured; the null
        // check leaves the dialog as it is if no such view exists.
        TextView deleteButton = dialog.findViewById(R.id.tv_confirm);
        if (deleteButton != null) {
            deleteButton.setTextColor(getResources().getColor(R.color
                    .family_management_operate_house_dialog_confirm));
        }
    }

    @Override
    public void removeHouse(final House house) {
        // Move-out confirmation; only confirm calls quitHouse with the captured house.
        Dialog dialog = FamilyDialogUtils.showConfirmAndCancelDialog(HouseListActivity.this, getResources()
                .getString(R.string.ty_family_house_move_out_confirm), null, getResources().getString(R.string
                .ty_family_move_out), getResources().getString(R.string.ty_cancel), true, new FamilyDialogUtils
                .ConfirmAndCancelListener() {
            @Override
            public void onCancelClick() {
                //cancel
            }

            @Override
            public void onConfirmClick() {
                presenter.quitHouse(house);
            }
        });


        TextView deleteButton = dialog.findViewById(R.id.tv_confirm);
        if (deleteButton != null) {
            deleteButton.setTextColor(getResources().getColor(R.color
                    .family_management_operate_house_dialog_confirm));
        }
    }

    @Override
    public void showLoading2() {
        // An information dialog with a single acknowledge button; both callbacks are empty, so
        // closing it triggers nothing.
        FamilyDialogUtils.showConfirmDialog(this,
                getResources().getString(R.string.ty_family_house_move_out_alert_title),
                getResources().getString(R.string.ty_family_house_move_out_alert_content),
                getResources().getString(R.string.ty_family_i_know), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {

                    }
                });
    }

    @Override
    public void showListState(boolean success, String error) {
        // On success the move-out success text is shown; otherwise the error string is shown as
        // given.
        showToast(success ? getResources().getString(R.string.ty_family_house_move_out_success) : error);
    }


    @Override
    public void showActionResult(boolean success, String error) {
        // On success the delete success text is shown; otherwise the error string as given.
        showToast(success ? getResources().getString(R.string.ty_family_house_delete_success) : error);
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoading(HouseListActivity.this);
    }

    @Override
    public void hideLoading() {
        // Hides the loading dialog, then calls setRefreshing(false) only when swipeLayout.c()
        // returns true.
        LoadingDialogUtils.hideLoading();
        if (swipeLayout.c()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both the result is RESULT_OK and the request code is 256; any other
        // code or a cancelled result leaves the list untouched.
        if (resultCode == RESULT_OK && requestCode == 256) {
            presenter.reloadHouses();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter after the base class has run its own teardown.
        presenter.detachView();
    }

    @Override
    public String getPageName() {
        // A fixed string, so renaming the class does not change the reported page name.
        return "HouseListActivity";
    }
}
