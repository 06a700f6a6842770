/*
 * Lets the user pick a community from a list built from loaded communities plus nearby ones found
 * from the device location, or from a search overlay fed by debounced queries. An item chosen from
 * either list opens ChoiceListActivity with that item's name and code as the first level; a
 * RESULT_OK coming back from there is passed to this page's caller and the page closes. The
 * presenter answers through the ICommunityListView callbacks, and all of them except
 * showSearchResults and showWarning dismiss the shared loading dialog. When page_can_back is
 * false, the page becomes the stack root and back presses lead to exiting the app.
 */
package com.tuya.smart.community.family.house.certification.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.community.family.house.certification.adapter.CommunityListAdapter;
import com.tuya.smart.community.family.house.certification.adapter.SimpleChoiceListAdapter;
import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.utils.DebounceExecutor;
import com.tuya.smart.community.family.house.certification.view.ICommunityListView;
import com.tuya.smart.community.family.house.certification.widget.CommunitySearchView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.bean.location.LocationBean;
import com.tuyasmart.stencil.event.LocationUpdateEvent;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityFinishEvent;
import unnamed.CommunityListPresenter;
import unnamed.LocationChangedEvent;
import unnamed.LoadingDialogUtils;
import unnamed.ActivityStack;
import unnamed.ToastUtils;
import unnamed.LocalDataCleaner;
import unnamed.BaseActivity;
import unnamed.ActivityNavigator;
import unnamed.LocationHelper;

/**
 * 小区选择
 */
public class CommunityListActivity extends BaseActivity implements ICommunityListView, LocationUpdateEvent {

    private static final String TAG = CommunityListActivity.class.getSimpleName();
    private CommunitySearchView searchView;
    private FrameLayout searchResultContainer;
    private TextView emptyResultView;
    private RecyclerView searchHistoryList;
    private RecyclerView communityList;

    private CommunityListAdapter communityAdapter;
    private SimpleChoiceListAdapter searchHistoryAdapter;
    private CommunityListPresenter presenter;
    private View contentView;
    private String jumpTargetRoute;
    /**
     * Collapses rapid query edits before searching; onDestroy cancels any pending run so no search
     * fires after the page is gone.
     */
    private DebounceExecutor debounceExecutor = new DebounceExecutor();
    private TextView cancelButton;
    /**
     * Kept so that cancelling the search can stop the focus animation and drop its end listener;
     * otherwise that listener could show the results container after it was hidden.
     */
    private ObjectAnimator focusAnimator;

    private boolean pageCanBack = true;
    /**
     * Static and shared by every instance: set true in onStart and false only in onDestroy.
     */
    public static final AtomicBoolean isVisible = new AtomicBoolean(false);


    public static void start(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, CommunityListActivity.class);
        // The caller's bundle supplies the jump_target_route and page_can_back extras that
        // initData reads.
        intent.putExtras(bundle);
        ActivityNavigator.startForResult(context, intent, 256, 3, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_community_activity_community_list);
        initViews();
        initData();
        initListeners();
        TuyaSmartSdk.getEventBus().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible.set(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the level picker is handed unchanged to this page's caller
        // before closing; other results leave the page open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            ActivityNavigator.finish(this, 4);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the requestPermission call in requestLocation. Location is retried only
        // when coarse location is the first entry and it was granted.
        if (requestCode == 1) {
            if (permissions.length > 0 && TextUtils.equals(permissions[0], Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        isVisible.set(false);
        debounceExecutor.cancelPending();
        TuyaSmartSdk.getEventBus().unregister(this);
        TuyaSmartSdk.getEventBus().unregister(new ActivityFinishEvent());
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Receives ActivityFinishEvent from the event bus registered in onCreate and closes this page.
     */
    public void onEvent(ActivityFinishEvent event) {
        finish();
    }


    @Override
    public void onBackPressed() {
        // An open search is closed first, so one back press never both cancels the search and
        // leaves the page.
        if (searchView.isSearchActive()) {
            searchView.cancelSearch();
            return;
        }
        if (pageCanBack) {
            ActivityNavigator.finish(this, 4);
        } else if (!exitHintShown) {
            exitHintShown = true;
            ToastUtils.showHint(this,
                    getString(R.string.action_tips_exit_hint) + " " +
                            getString(R.string.app_name)
            );
            final Timer exitHintTimer = new Timer();
            exitHintTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitHintShown = false;
                    exitHintTimer.cancel();
                }
            }, 2000);
        } else {
            LocalDataCleaner.exitApp();
        }
    }

    private static boolean exitHintShown = false;

    private void initViews() {
        initToolbar();
        contentView = findViewById(R.id.ll_content_view);
        searchView = ((CommunitySearchView) findViewById(R.id.csv_search));
        searchResultContainer = ((FrameLayout) findViewById(R.id.fl_search_result));
        emptyResultView = ((TextView) findViewById(R.id.tv_empty_result));
        searchHistoryList = ((RecyclerView) findViewById(R.id.rv_search_history));
        communityList = ((RecyclerView) findViewById(R.id.rv_community_list));
        setTitle(getString(R.string.ty_family_choose_community_nav_title));
        // The left title button acts as cancel through onBackPressed; initData hides it when the
        // page cannot go back.
        cancelButton = setDisplayLeftTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });
        cancelButton.setText(getResources().getString(R.string.action_cancel));

        cancelButton.setTextColor(getResources().getColor(R.color.uispecs_text_color_title));
        cancelButton.setCompoundDrawables(null, null, null, null);
        hideTitleBarLine();

    }

    private void initListeners() {
        searchView.setOnBehaviorChangeListener(new CommunitySearchView.OnBehaviorChangeListener() {
            @Override
            public void onSearchFocused() {
                // Slides the content up by the toolbar height over 300 ms, and reveals the results
                // container only when the slide ends.
                int h = mToolBar.getHeight();

                ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", 0, -h);
                focusAnimator = animator;

                animator.addListener(new EmptyAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        searchResultContainer.setVisibility(View.VISIBLE);
                    }
                });
                animator.setDuration(300).start();
            }

            @Override
            public void onSearchCancelled() {
                searchView.clearText();
                searchHistoryAdapter.clearItems();
                // Listeners are removed before cancel, so the pending end callback cannot reveal
                // the container that is hidden just below.
                if (focusAnimator != null) {
                    focusAnimator.removeAllListeners();
                    focusAnimator.cancel();
                }
                searchResultContainer.setVisibility(View.GONE);

                int h = mToolBar.getHeight();

                ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", -h, 0);
                animator.setDuration(300).start();
            }

            @Override
            public void onQueryChanged(String text) {
                // A 200 ms debounce window; the text the executor delivers is what
                // searchCommunities receives.
                debounceExecutor.debounce(text, 200, new DebounceExecutor.Callback<String>() {
                    @Override
                    public void onResult(String content) {
                        L.d(TAG, "after debounce: " + content);
                        presenter.searchCommunities(content);
                    }
                });
            }
        });

        communityAdapter.setOnBusinessClickListener(new CommunityListAdapter.OnBusinessClickListener() {
            @Override
            public void onItemClick(SimpleItemBean itemBean, int position) {
                openChoice(itemBean);
            }

            @Override
            public void onRetryClick() {
                // The retry row asks for permission and location again, through the same path as
                // the first load.
                requestLocation();
            }
        });

        searchHistoryAdapter.setOnItemClickListener(new SimpleChoiceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SimpleItemBean item, int position) {
                openChoice(item);
            }
        });
    }

    private void openChoice(final SimpleItemBean item) {
        // The chosen item becomes a one-level name list and a one-level code list, and the route
        // is read from the intent when the item is tapped.
        ChoiceListActivity.launch(this, new ArrayList<String>() {{
            add(item.getName());
        }}, new ArrayList<String>() {
            {
                add(item.getCode());
            }
        }, getIntent().getStringExtra("jump_target_route"));
    }

    private void initData() {
        Intent intent = getIntent();
        jumpTargetRoute = intent.getStringExtra("jump_target_route");
        // Defaults to true when the extra is missing, so pages opened without it can be left
        // normally.
        pageCanBack = intent.getBooleanExtra("page_can_back", true);
        cancelButton.setVisibility(pageCanBack ? View.VISIBLE : View.GONE);

        if (!pageCanBack) {
            ActivityStack.setRoot(getLocalClassName());
        }
        searchHistoryList.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SimpleChoiceListAdapter();
        searchHistoryList.setAdapter(searchHistoryAdapter);

        communityList.setLayoutManager(new LinearLayoutManager(this));
        communityAdapter = new CommunityListAdapter();
        communityList.setAdapter(communityAdapter);


        presenter = new CommunityListPresenter(this, this);
        // Loading covers both requests. requestLocation may show it again, and each result
        // callback dismisses it.
        LoadingDialogUtils.showLoading(CommunityListActivity.this);

        requestLocation();
        presenter.loadCommunities();
    }

    private void requestLocation() {
        CheckPermissionUtils checkPermissionUtils = new CheckPermissionUtils(this);
        // The returned flag says whether coarse location is already granted. When it is false, the
        // answer arrives in onRequestPermissionsResult with code 1.
        boolean hasPermission = checkPermissionUtils.requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 1);
        if (hasPermission) {
            LocationHelper.getInstance(this).startLocation();
        }
        if (hasPermission) {
            // Uses the coordinates last stored in the SDK and needs both strings non-empty. A
            // coordinate of exactly 0 on either axis sets an empty community list and dismisses
            // loading instead of querying.
            if (!TextUtils.isEmpty(TuyaSdk.getLatitude()) && !TextUtils.isEmpty(TuyaSdk.getLongitude())) {
                LoadingDialogUtils.showLoading(CommunityListActivity.this);
                double latitude = Double.parseDouble(TuyaSdk.getLatitude());
                double longitude = Double.parseDouble(TuyaSdk.getLongitude());
                if (latitude != 0 && longitude != 0) {
                    presenter.loadNearbyCommunities(latitude, longitude);
                } else {
                    showCommunities(Collections.<SimpleItemBean>emptyList());
                }
            }

        }
    }

    @Override
    public void onEvent(LocationChangedEvent locationEvent) {
        LocationBean locationBean = locationEvent.getLocation();
        // A null location is ignored, so loading is not shown for an empty update.
        if (locationBean != null) {
            LoadingDialogUtils.showLoading(CommunityListActivity.this);
            presenter.loadNearbyCommunities(locationBean.getLat(), locationBean.getLon());
        }
    }


    @Override
    public void showCommunities(List<SimpleItemBean> groupResult) {
        LoadingDialogUtils.dismissLoading();
        // setItems replaces the whole list, unlike showChildSpaces, which adds to it.
        communityAdapter.setItems(groupResult);
    }

    @Override
    public void showLoadFailure(String errorCode, String errorMessage) {
        LoadingDialogUtils.dismissLoading();
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    public void showChildSpaces(List<SimpleItemBean> nearbyCommunities) {
        LoadingDialogUtils.dismissLoading();
        // Nearby results take the place of the earlier nearby ones, after the loaded entries.
        communityAdapter.addItems(nearbyCommunities);
    }


    @Override
    public void showError(String errorCode, String errorMessage) {
        LoadingDialogUtils.dismissLoading();
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    public void showSearchResults(List<SimpleItemBean> result) {
        // For an empty result, the message names the typed keyword when there is one and is blank
        // otherwise. The adapter is updated in both cases, so old results do not linger.
        if (result.isEmpty()) {
            if (!TextUtils.isEmpty(searchView.getKeyWord())) {
                String format = String.format(Locale.getDefault(), getString(R.string.ty_family_empty_search_result_template), searchView.getKeyWord());
                emptyResultView.setText(format);
            } else {
                emptyResultView.setText("");
            }
            emptyResultView.setVisibility(View.VISIBLE);
            searchHistoryList.setVisibility(View.GONE);
        } else {
            emptyResultView.setVisibility(View.GONE);
            searchHistoryList.setVisibility(View.VISIBLE);
        }
        searchHistoryAdapter.setItems(result);
    }

    @Override
    public void showWarning(String errorCode, String errorMessage) {
        ToastUtils.showToast(this, errorMessage);
    }


    @Override
    public String getPageName() {
        return TAG;
    }


    /**
     * No-op base for Animator.AnimatorListener, so the focus animation overrides only
     * onAnimationEnd.
     */
    static class EmptyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
