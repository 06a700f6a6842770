/*
 * Step of a drill-down picker for a house's community levels. Each instance gets the chosen path
 * so far as parallel name and code lists. It asks a ChoiceListPresenter for the children of the
 * last code and lists them. Picking an item that has children launches another instance with the
 * path extended by one level. Picking a leaf routes to the house application screen with the full
 * path and posts a CloseChoiceListEvent, which closes the stacked pickers. When there are more
 * than 30 items, a search box is shown that filters locally over the loaded items. Focusing it
 * animates the content upward, and cancelling it animates the content back.
 */
package com.tuya.smart.community.family.house.certification.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.community.family.house.certification.adapter.SimpleChoiceListAdapter;
import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.view.IChoiceListView;
import com.tuya.smart.community.family.house.certification.widget.CommunitySearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.ChoiceListPresenter;
import unnamed.CloseChoiceListEvent;
import unnamed.LoadingDialogUtils;
import unnamed.LocalDataCleaner;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;

public class ChoiceListActivity extends BaseActivity implements IChoiceListView {
    private static final String pageName = ChoiceListActivity.class.getSimpleName();
    private SimpleChoiceListAdapter listAdapter;
    private SimpleChoiceListAdapter searchAdapter;
    private ChoiceListPresenter presenter;
    private ImageView backButton;
    private RecyclerView levelList;
    private RecyclerView searchHistoryList;
    private CommunitySearchView searchView;
    /**
     * Parallel lists: index i of levelNames is the display name of the code at index i of
     * levelCodes, and the last entry is the level whose children this screen shows.
     */
    private ArrayList<String> levelNames;
    private ArrayList<String> levelCodes;
    private TextView houseInfoView;
    private TextView headerView;
    private TextView emptyResultView;
    private String jumpTargetRoute;
    /**
     * Accumulates every list that showChoiceItems delivers. onQueryChanged filters this list
     * rather than the adapter contents.
     */
    private List<SimpleItemBean> allItems = new ArrayList<>();
    private FrameLayout searchResultLayout;
    private View contentView;
    /**
     * Measured by global layout listeners and 0 until the first layout pass. onSearchFocused uses
     * them to compute how far to scroll.
     */
    private int houseInfoHeight;
    private int headerHeight;
    /**
     * Kept so onSearchCancelled can stop a focus animation that is still running.
     */
    private ObjectAnimator focusAnimator;

    /**
     * The lists are copied into new ArrayLists, so any List implementation can be passed in.
     * Nested pickers are started for a result with request code 16.
     */
    public static void launch(Activity activity, List<String> levelNames, List<String> levelCodes, String jumpTargetRoute) {
        Intent intent = new Intent(activity, ChoiceListActivity.class);
        intent.putStringArrayListExtra("community_level_names", new ArrayList<>(levelNames));
        intent.putStringArrayListExtra("community_level_codes", new ArrayList<>(levelCodes));
        intent.putExtra("jump_target_route", jumpTargetRoute);
        ActivityNavigator.startActivityForResult(activity, intent, 16, 3, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_community_activity_simple_choice_list);

        initViews();
        initData();
        initListeners();
        // The event bus registration lets a CloseChoiceListEvent from a deeper picker finish this
        // one as well.
        TuyaSmartSdk.getEventBus().register(this);


    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        TuyaSmartSdk.getEventBus().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        initToolbar();
        backButton = (ImageView) findViewById(R.id.toolbar_left_back);
        levelList = (RecyclerView) findViewById(R.id.rv_list);
        houseInfoView = (TextView) findViewById(R.id.tv_house_info);
        headerView = (TextView) findViewById(R.id.tv_header);
        searchView = (CommunitySearchView) findViewById(R.id.csv_search_home);
        searchHistoryList = (RecyclerView) findViewById(R.id.rv_search_history);
        emptyResultView = (TextView) findViewById(R.id.tv_empty_result);
        searchView.setHint(getResources().getString(R.string.ty_community_certification_input_house_tips));
        contentView = findViewById(R.id.fl_content_view);
        searchResultLayout = (FrameLayout) findViewById(R.id.fl_search_result);

        levelList.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryList.setLayoutManager(new LinearLayoutManager(this));
        hideTitleBarLine();
    }

    private void initData() {
        listAdapter = new SimpleChoiceListAdapter();
        levelList.setAdapter(listAdapter);

        searchAdapter = new SimpleChoiceListAdapter();
        searchHistoryList.setAdapter(searchAdapter);

        presenter = new ChoiceListPresenter(this, this);

        Intent intent = getIntent();
        levelNames = intent.getStringArrayListExtra("community_level_names");
        levelCodes = intent.getStringArrayListExtra("community_level_codes");
        jumpTargetRoute = intent.getStringExtra("jump_target_route");
        // The code list must be non-empty, or get(size - 1) throws IndexOutOfBoundsException.
        // Missing extras give null lists and a NullPointerException here.
        String currentLevelCode = levelCodes.get(levelCodes.size() - 1);
        // The loading dialog shown here is dismissed in showChoiceItems or showSelectedItem when
        // the presenter answers.
        LoadingDialogUtils.showLoading(this);
        presenter.loadChoices(currentLevelCode);
        StringBuilder builder = new StringBuilder();
        // Names are joined with no separator. For example, ["Tower A", "Floor 3"] is shown as
        // "Tower AFloor 3".
        for (int i = 0; i < levelNames.size(); i++) {
            builder.append(levelNames.get(i));
        }
        houseInfoView.setText(builder.toString());
        setTitle(R.string.ty_community_certification_choose_house);
        houseInfoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                houseInfoHeight = houseInfoView.getHeight();
            }
        });
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerHeight = headerView.getHeight();
            }
        });
    }

    private void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });

        listAdapter.setOnItemClickListener(new SimpleChoiceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SimpleItemBean itemBean, int position) {
                onItemSelected(itemBean);
            }
        });

        searchAdapter.setOnItemClickListener(new SimpleChoiceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SimpleItemBean itemBean, int position) {
                onItemSelected(itemBean);
            }
        });

        searchView.setOnBehaviorChangeListener(new CommunitySearchView.OnBehaviorChangeListener() {
            @Override
            public void onSearchFocused() {
                // Scroll distance is the toolbar height, plus the dp_31 dimension, plus the header
                // and house info heights. For example, 56 + 31 + 40 + 20 px gives a translation of
                // -147 px.
                int scrollY = mToolBar.getHeight() + (int) getResources().getDimension(R.dimen.dp_31) + headerHeight + houseInfoHeight;
                ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", 0, -scrollY);
                focusAnimator = animator;
                // The search result layout appears only once the slide finishes, so it does not
                // show over content that is still moving.
                animator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        searchResultLayout.setVisibility(View.VISIBLE);
                    }
                });
                animator.setDuration(300);
                animator.start();
            }

            @Override
            public void onSearchCancelled() {
                searchView.clearText();
                searchAdapter.clearItems();
                // Listeners are removed before cancel because cancelling an ObjectAnimator also
                // calls onAnimationEnd, which would otherwise make the result layout visible
                // again.
                if (focusAnimator != null) {
                    focusAnimator.removeAllListeners();
                    focusAnimator.cancel();
                }
                searchResultLayout.setVisibility(View.GONE);
                // Animates from the current offset back to 0.
                float scrollY = -contentView.getTranslationY();
                ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", -scrollY, 0);
                animator.setDuration(300);
                animator.start();
            }

            @Override
            public void onQueryChanged(String query) {
                List<SimpleItemBean> list = new ArrayList<>();
                // Items with empty names never match. An empty query matches every named item,
                // because contains("") is always true.
                for (SimpleItemBean itemBean : allItems) {
                    if (!TextUtils.isEmpty(itemBean.getName())) {
                        // Both the item name and the query are upper-cased before comparing.
                        if (itemBean.getName().toUpperCase().contains(query.toUpperCase())) {
                            list.add(itemBean);
                        }
                    }
                }
                showSearchResult(list);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from a deeper screen is passed on to this screen's caller before finishing, so
        // the result travels back up the stack of pickers.
        if (resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK, data);
            ActivityNavigator.finishActivity(this, 4);
        } else if (resultCode == 512) {
            LocalDataCleaner.exitApp();
        }
    }

    @Override
    public void showChoiceItems(List<SimpleItemBean> showList) {
        // The search box is only worth showing for long lists, so it appears only when there are
        // more than 30 items.
        searchView.setVisibility(showList.size() > 30 ? View.VISIBLE : View.GONE);
        LoadingDialogUtils.dismissLoading();
        listAdapter.setItems(showList);
        allItems.addAll(showList);
    }

    public void onItemSelected(SimpleItemBean selectedItem) {
        // Builds new lists one item longer than the current path. For example, names ["A","B"] and
        // a selected item "C" with code "c3" give ["A","B","C"], with "c3" appended to the codes.
        ArrayList<String> newLevelNames = new ArrayList<>(levelNames.size() + 1);
        newLevelNames.addAll(levelNames);
        newLevelNames.add(selectedItem.getName());

        ArrayList<String> newLevelCodes = new ArrayList<>(levelCodes.size() + 1);
        newLevelCodes.addAll(levelCodes);
        newLevelCodes.add(selectedItem.getCode());

        if (selectedItem.isHasChildList()) {
            launch(this, newLevelNames, newLevelCodes, jumpTargetRoute);
        } else {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("community_level_names", newLevelNames);
            bundle.putStringArrayList("community_level_codes", newLevelCodes);
            bundle.putString("jump_target_route", jumpTargetRoute);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The leaf case routes with request code 512 and the extended path. Then each
            // ChoiceListActivity still registered on the event bus, this one included, finishes on
            // the posted CloseChoiceListEvent.
            Router.route(new RouteRequest(this, "tysh_family_enter_house_apply").withRequestCode(512).putExtras(bundle));
            TuyaSmartSdk.getEventBus().post(new CloseChoiceListEvent());
        }
    }

    @Override
    public void showSelectedItem(String itemName, String itemCode) {
        // The toast text is the item code, not the item name.
        LoadingDialogUtils.dismissLoading();
        ToastUtils.showToast(this, itemCode);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves an active search, and only a later press closes the screen.
        if (searchView.isSearchActive()) {
            searchView.cancelSearch();
        } else {
            ActivityNavigator.finishActivity(this, 4);
        }
    }

    public void showSearchResult(List<SimpleItemBean> list) {
        if (list.isEmpty()) {
            // With a keyword, the empty message is built by formatting the template with that
            // keyword. Without one, the message is blank but still shown.
            if (!TextUtils.isEmpty(searchView.getKeyWord())) {
                String template = getString(R.string.ty_family_empty_search_result_template);
                String holder = String.format(Locale.getDefault(), template, searchView.getKeyWord());
                emptyResultView.setText(holder);
            } else {
                emptyResultView.setText("");
            }
            emptyResultView.setVisibility(View.VISIBLE);
            searchHistoryList.setVisibility(View.GONE);
        } else {
            emptyResultView.setVisibility(View.GONE);
            searchHistoryList.setVisibility(View.VISIBLE);
        }
        searchAdapter.setItems(list);
    }

    /**
     * The event bus calls this when any picker posts a CloseChoiceListEvent, which closes this
     * instance too.
     */
    public void onEvent(CloseChoiceListEvent eventModel) {
        ActivityNavigator.finishActivity(this, 4);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * Animator listener whose callbacks all do nothing, so callers override only the ones they
     * need, as onSearchFocused does with onAnimationEnd.
     */
    static class SimpleAnimatorListener implements Animator.AnimatorListener {
        private SimpleAnimatorListener() {
        }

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
