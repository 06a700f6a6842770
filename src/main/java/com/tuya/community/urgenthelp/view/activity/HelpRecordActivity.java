/*
 * Shows the user's urgent-help history as a pull-to-refresh, endlessly scrolling list, and lets
 * each entry start map navigation or open the dialer. onCreate gets the view model and asks it for
 * the first page with an empty keyword. It then builds the views and only after that attaches
 * listeners and observers. Pull-to-refresh resets the page and the keyword, while scrolling to the
 * end sends the last item's contact name as the keyword for the next page. Every change to the
 * records value is pushed into the adapter, and the error and loading values drive a toast and a
 * loading dialog.
 */
package com.tuya.community.urgenthelp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.adapter.HelpRecordMoreAdapter;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.lang.ref.WeakReference;

import unnamed.BaseActivity;
import unnamed.EndlessScrollListener3;
import unnamed.LoadingDialogUtils;
import unnamed.MapNavigationUtils;
import unnamed.SpacingItemDecoration;
import unnamed.ToastUtils;
import unnamed.UrgentHelpPage;
import unnamed.UrgentHelpRecord2;
import unnamed.UrgentHelpRecordViewModel;

public class HelpRecordActivity extends BaseActivity {

    private UrgentHelpRecordViewModel historyViewModel;

    private SwipeToLoadLayout swipeLayout;

    private SwipeMenuRecyclerView recordList;

    private HelpRecordMoreAdapter adapter;

    private EndlessScrollListener3 loadMoreListener;

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.community_urgent_help_history);
        // The view model is scoped to this activity, so every listener and observer below shares
        // the one instance.
        historyViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(UrgentHelpRecordViewModel.class);

        loadRecords();

        initViews();

        bindListeners();
    }

    private void loadRecords() {
        // The intent is read into the view model before the first request so that request has its
        // parameters; the empty keyword asks for the first page.
        historyViewModel.loadFromIntent(this);
        historyViewModel.keyword.update("");
        historyViewModel.getRecords();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        initToolbar();
        setTitle(getResources().getString(R.string.ty_community_urgent_help_history));
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();

        mToolBar = findViewById(R.id.toolbar);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.ty_theme_color_b1));
        Window window = getWindow();
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.ty_theme_color_b1));
        }
        swipeLayout = findViewById(R.id.swipe_layout);
        recordList = findViewById(R.id.help_record_list);
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        swipeLayout.setRefreshing(false);
        recordList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Items are spaced by 12 dp converted to pixels.
        recordList.addItemDecoration(new SpacingItemDecoration(UrgentHelpRecord2.dpToPx(12.0F), 0, false));
        adapter = new HelpRecordMoreAdapter(this);
        recordList.setAdapter(adapter);
    }

    private void bindListeners() {
        // The load-more callback first ends any refresh spinner. With no records or an empty page
        // it does nothing. With a page that has more data it requests the next page, and on the
        // last page it only shows a toast.
        loadMoreListener = new EndlessScrollListener3(new WeakReference<Context>(context)) {
            @Override
            public void onLoadMore() {
                stopRefreshing();
                if (null != historyViewModel.records.getValue() && !historyViewModel.records.getValue().getItems().isEmpty()) {
                    if (historyViewModel.records.getValue().getHasMore()) {
                        // The next page is keyed by the contact name of the last loaded item; for
                        // example, with ten items loaded, the item at index 9 supplies the
                        // keyword.
                        historyViewModel.keyword.update(historyViewModel.records.getValue().getItems().get(historyViewModel.records.getValue().getItems().size() - 1).getContactName());
                        historyViewModel.loadRecords();
                    } else {
                        ToastUtils.showToast(context, getResources().getString(R.string.ty_community_no_more_data));
                    }
                }
            }
        };
        recordList.addOnScrollListener(loadMoreListener);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh publishes a fresh page and clears the keyword before reloading, so the
                // request starts over instead of continuing after the last loaded item.
                UrgentHelpPage page = new UrgentHelpPage();
                historyViewModel.records.update(page);
                historyViewModel.keyword.update("");
                historyViewModel.loadRecords();
            }
        });
        // Observers are attached after initViews, so adapter, swipeLayout and loadMoreListener all
        // exist when they run.
        historyViewModel.records.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateRecords((UrgentHelpPage) o);
            }

            private void updateRecords(UrgentHelpPage page) {
                stopRefreshing();
                // The adapter gets its items from the view model's current records value rather
                // than from the emitted page, and setLoading(false) lets the scroll listener
                // request another page.
                adapter.setRecords(historyViewModel.getRecords().getValue().getItems());
                loadMoreListener.setLoading(false);
            }
        });
        adapter.setListener(new HelpRecordMoreAdapter.onItemClickListenter() {
            @Override
            public void onItemClick(int position, final String articleId, final String lat, final String lon) {
                callForHelp(articleId, lat, lon);
            }

            @Override
            public void onCallPhone(String phone) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
        historyViewModel.errorMessage.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showError((String) o);
            }

            private void showError(String error) {
                stopRefreshing();
                ToastUtils.showToast(context, error);
            }
        });
        historyViewModel.getLoading().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleLoading((Boolean) o);
            }

            private void handleLoading(Boolean show) {
                // True shows the shared loading dialog and false dismisses it.
                if (show) {
                    LoadingDialogUtils.showLoading(context);
                } else {
                    LoadingDialogUtils.dismissLoading();
                }
            }
        });
    }

    private void stopRefreshing() {
        // swipeLayout is null until initViews runs, so this check lets the method be called at any
        // point.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void callForHelp(final String name, final String lat, final String lon) {
        // Lists the navigation apps found on the device; if there are none, only a toast is shown.
        String[] mapNames = MapNavigationUtils.getInstalledMapNames(context);
        if (mapNames.length > 0) {
            FamilyDialogUtils.showBottomChooseDialog(context, "", "", mapNames, new FamilyDialogUtils.SingleChooseListener() {
                @Override
                public void onChoose(int index) {
                    // The chosen index refers to the same mapNames array shown in the dialog, and
                    // the value the item click passed as articleId is forwarded here as the name.
                    MapNavigationUtils.openNavigation((Activity) context, mapNames[index], name, lat, lon);
                }

                @Override
                public void onCancelClick() {
                }
            });
        } else {
            ToastUtils.showToast(context, getResources().getString(R.string.ty_community_urgent_help_no_map));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "HelpRecordActivity";
    }
}
