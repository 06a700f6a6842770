/*
 * Shows the doors the user is authorized to open in a three-column grid, with buttons for
 * scanning, a house QR code, the open-door record and closing. On create and on each
 * pull-to-refresh, loadDoors first asks the presenter for community info, and only if that
 * succeeds asks it to load the authorized doors; a failure shows the empty state. The presenter is
 * built with this activity as its ISmartDoorMainView and calls back here to show doors, loading
 * dialogs, open results and a bind-room prompt. It also receives door taps from the adapter. The
 * community and room ids it holds are passed on to the QR code and record screens.
 */
package com.tuya.smart.smartdoor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;
import com.tuya.smart.smartdoor.bean.CommunityAuthorizedDoorBean;
import com.tuya.smart.smartdoor.util.BlurBehind;
import com.tuya.smart.smartdoor.view.ISmartDoorMainView;
import com.tuya.smart.smartdoor.view.SmartDoorOpenRecordActivity;
import com.tuya.smart.smartdoor.view.SmartDoorQRCodeActivity;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AuthorizedDoorAdapter;
import unnamed.BaseActivity;
import unnamed.LoadingDialogUtils;
import unnamed.RouteRequest;
import unnamed.SmartDoorPresenter;
import unnamed.StatusBarUtils;
import unnamed.Router;
import unnamed.ViewClickUtils;

/**
 * 社区门禁
 */

public class SmartDoorMainActivity extends BaseActivity implements View.OnClickListener, ISmartDoorMainView {

    public static final String TAG = SmartDoorMainActivity.class.getSimpleName();
    RecyclerView recyclerView;
    View emptyView;
    View bottomButtons;
    SwipeToLoadLayout swipeLayout;
    SmartDoorPresenter presenter;
    AuthorizedDoorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_door_activity_main);
        // The presenter must exist before initViews, because initViews registers it as the
        // adapter's door-click listener.
        presenter = new SmartDoorPresenter(this, this);

        initViews();
        initRefresh();
        // Loading starts only after the views exist, since both callbacks end in showDoors, which
        // touches emptyView, bottomButtons and adapter.
        loadDoors();
    }

    private void loadDoors(){
        presenter.fetchCommunityInfo(new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityInfoBean communityInfoBean, String s) {
                handleFailure(businessResponse, communityInfoBean, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityInfoBean communityInfoBean, String s) {
                handleSuccess(businessResponse, communityInfoBean, s);
            }

            private void handleSuccess(BusinessResponse businessResponse, CommunityInfoBean communityInfoBean, String s) {
                // The fetched info is not read here; success only triggers the second request for
                // the doors.
                presenter.loadAuthorizedDoors();
            }

            private void handleFailure(BusinessResponse businessResponse, CommunityInfoBean communityInfoBean, String s) {
                // Passing null takes the empty branch of showDoors, which also stops the refresh
                // spinner and hides the bottom buttons.
                showDoors(null);
            }
        });
    }

    @Override
    public void initSystemBarColor() {
        // With a transparent status bar, the window background, which initViews may set to the
        // blurred image, shows behind it.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, false, true);
    }


    private void initViews() {
        setDisplayHomeAsUpEnabled();
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        View childView = View.inflate(this,R.layout.smart_door_activity_main_container,null);
        swipeLayout.addView(childView);
        // The container is inflated separately and set as the swipe layout's target; the
        // activity-level findViewById calls below find its views only because it has been added
        // first.
        swipeLayout.setTargetView(childView);
        recyclerView = (RecyclerView) findViewById(R.id.rv_authorized_doors);
        emptyView = findViewById(R.id.rl_empty);
        bottomButtons = findViewById(R.id.ll_bottom_btns);
        // Applies at full opacity (255) any blurred snapshot that BlurBehind.blur cached before
        // this screen opened; if nothing is cached the window background is left as is.
        BlurBehind.getInstance().setAlpha(255).applyBlurBackground(this);
        // All four clickable views share onClick, which tells them apart by id.
        ViewClickUtils.setOnClickListener(findViewById(R.id.iv_icon_open_scan),this);
        ViewClickUtils.setOnClickListener(findViewById(R.id.iv_icon_open_qrcode),this);
        ViewClickUtils.setOnClickListener(findViewById(R.id.tv_open_record),this);
        ViewClickUtils.setOnClickListener(findViewById(R.id.iv_close),this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AuthorizedDoorAdapter(this);
        // Door taps in the grid go straight to the presenter rather than through this activity.
        adapter.setOnDoorClickListener(presenter);
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        swipeLayout.setRefreshing(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDoors();
            }
        });
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    public void stopRefreshing() {
        // swipeLayout is null only if this runs before initViews has assigned it.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            LoadingDialogUtils.show(this);
        } else {
            LoadingDialogUtils.hideLoading();
        }
    }

    @Override
    public void showDoors(List<CommunityAuthorizedDoorBean> list) {
        // Every result, empty or not, ends the pull-to-refresh spinner first.
        stopRefreshing();
        // Null and empty lists both show the empty view and hide the bottom buttons; the adapter
        // still receives the list exactly as passed, including null.
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            bottomButtons.setVisibility(View.GONE);
        } else {
            bottomButtons.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        adapter.setDoors(list);
    }

    @Override
    public void showOpenDoorLoading() {
        LoadingDialogUtils.showLoadingWithMessage(this,R.string.open_door_ing);
    }

    @Override
    public void showOpenDoorSuccess() {
        // The loading dialog opened by showOpenDoorLoading is dismissed before the success result
        // is shown.
        LoadingDialogUtils.dismissLoading();
        LoadingDialogUtils.showResult(this,R.string.open_door_success,1000);
    }

    @Override
    public void showOpenDoorFail() {
        // As on success, the open-door loading dialog is dismissed before the failure result
        // appears.
        LoadingDialogUtils.dismissLoading();
        LoadingDialogUtils.showFailureResult(this,R.string.open_door_fail,1000);
    }

    @Override
    public void showBindRoomDialog() {
        // The dialog has an empty title and empty cancel text; confirming leaves this screen
        // through onBackPressed.
        FamilyDialogUtils.showConfirmAndCancelDialogWithCancleAble(this,"", getString(R.string.ty_family_bind_room_please),
                getString(R.string.Confirm), "", false, false, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        onBackPressed();
                        return false;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return false;
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // The click is reported to the tracker before it is dispatched by view id.
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.iv_icon_open_scan) {
            Router.open(new RouteRequest(this, "scan"));
        } else if (v.getId() == R.id.iv_icon_open_qrcode) {
            Intent intent = new Intent(this, SmartDoorQRCodeActivity.class);
            // The presenter's community id travels under the key projectId, which the QR code
            // screen reads to configure its CommunityDoorApi.
            intent.putExtra("projectId", presenter.getCommunityId());
            intent.putExtra("roomId", presenter.getRoomId());
            ActivityNavigator.open(this,intent,5,false);
        } else if (v.getId() == R.id.tv_open_record) {
            Intent intent = new Intent(this,SmartDoorOpenRecordActivity.class);
            // The record screen reads the same two extras, projectId for its API and roomId on
            // every load.
            intent.putExtra("projectId", presenter.getCommunityId());
            intent.putExtra("roomId", presenter.getRoomId());
            ActivityNavigator.open(this,intent,0,false);
        } else if (v.getId() == R.id.iv_close) {
            // The close icon behaves like the system back button.
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a teardown that happens before onCreate has assigned the
        // presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
