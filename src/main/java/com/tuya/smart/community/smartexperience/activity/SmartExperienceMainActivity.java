/*
 * Shows two scene lists, set-up scenes and recommended scenes, and switches the empty-state
 * layouts to match them. onCreate binds the views, builds a SmartMainPresenter from the project
 * and room extras plus the current family id, wires both adapters to that presenter and asks it to
 * load. The presenter answers through the ISmartExperienceMainView callbacks. showMainList fills
 * the lists, while onSceneToggled and updateSceneState change one row. A RESULT_OK return for
 * request code 201 shows a loading dialog and runs the same load again.
 */
package com.tuya.smart.community.smartexperience.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.smartexperience.R;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.view.ISmartExperienceMainView;

import unnamed.AppContextProvider;
import unnamed.BaseActivity;
import unnamed.LoadingDialogUtils;
import unnamed.RecommendSceneAdapter;
import unnamed.SmartMainPresenter;
import unnamed.SpacingItemDecoration3;
import unnamed.ToastUtils;
import unnamed.WorkSceneAdapter;

public class SmartExperienceMainActivity extends BaseActivity implements ISmartExperienceMainView {

    SmartMainPresenter presenter;

    private RecyclerView settingRecycler;
    private TextView recommendTitle;
    private TextView emptyTip;
    private RecyclerView recommendRecycler;
    private LinearLayout emptyLayout;
    private LinearLayout recommendLayout;
    private LinearLayout emptyAllLayout;
    private FrameLayout settingLayout;
    WorkSceneAdapter settingAdapter;
    RecommendSceneAdapter recommendAdapter;

    /**
     * Returned by getPageName.
     */
    private String pageName = "SmartExperienceMainActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_smart_experience_activity_main);
        initViews();
        initPresenter();
        initRecommendList();
        initSettingList();
        loadData();
    }


    private void initPresenter() {
        presenter = new SmartMainPresenter(this, this);
        // The family id is turned into a string, so when no family service is found the presenter
        // receives "0".
        presenter.setSceneParams(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("room_id"), String.valueOf(getFamilyId()));
    }

    private void initSettingList() {
        settingAdapter = new WorkSceneAdapter(this, presenter);
        settingRecycler.setAdapter(settingAdapter);
        settingRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        settingRecycler.addItemDecoration(new SpacingItemDecoration3(0,0,false));
    }

    private void initRecommendList() {
        recommendAdapter =new RecommendSceneAdapter(this, presenter);
        recommendRecycler.setAdapter(recommendAdapter);
        recommendRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recommendRecycler.addItemDecoration(new SpacingItemDecoration3(0,0,false));
    }

    private void initViews() {
        initToolbar();
        setDisplayHomeAsUpEnabled();

        setTitle(getString(R.string.community_smart_experience));
        hideTitleBarLine();

        settingRecycler = (RecyclerView) findViewById(R.id.rv_setting);
        recommendTitle = (TextView) findViewById(R.id.tv_recommend);
        emptyTip = (TextView) findViewById(R.id.tv_empty_tip);
        recommendRecycler = (RecyclerView) findViewById(R.id.rv_recommend);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        emptyAllLayout = (LinearLayout) findViewById(R.id.ll_empty_all);
        recommendLayout = (LinearLayout) findViewById(R.id.ll_recommend);
        settingLayout = (FrameLayout) findViewById(R.id.fl_setting);
    }

    private void loadData() {
        presenter.checkSmartMain();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void updateVisibility(boolean isSettingEmpty, boolean isRecommendEmpty) {
        settingLayout.setVisibility(isSettingEmpty && isRecommendEmpty ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(isSettingEmpty ? View.VISIBLE : View.GONE);
        emptyAllLayout.setVisibility(isSettingEmpty && isRecommendEmpty ? View.VISIBLE : View.GONE);

        recommendLayout.setVisibility(isRecommendEmpty ? View.GONE : View.VISIBLE);
        settingRecycler.setVisibility(isSettingEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSceneToggled(boolean enabled, int position) {
        if (enabled) {
            ToastUtils.showToast(this, R.string.community_smart_scene_open);
        } else {
            ToastUtils.showToast(this, R.string.community_smart_scene_close);
        }
        settingAdapter.updateEffectiveSilently(enabled, position);
    }

    @Override
    public void updateSceneState(boolean enabled, int position) {
        if(settingAdapter!=null) {
            settingAdapter.updateEffective(enabled, position);
        }
    }

    @Override
    public void showMainList(SmartMainListResponse response) {
        // A null list counts as empty, just like a list of size zero.
        boolean emptySetting = response.getScenesUsers() == null || response.getScenesUsers().size() == 0;
        boolean emptyRecommend = response.getRecommendScenes() == null || response.getRecommendScenes().size() == 0;
        updateVisibility(emptySetting, emptyRecommend);

        // Adapters get data only when a list is non-empty. An empty response leaves each adapter's
        // earlier items in place, and the views holding them were just hidden by updateVisibility.
        if (response.getRecommendScenes() != null && response.getRecommendScenes().size() != 0) {
            recommendAdapter.setScenes(response.getRecommendScenes());
        }

        if (response.getScenesUsers() != null && response.getScenesUsers().size() != 0) {
            settingAdapter.setScenes(response.getScenesUsers());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the list untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //新增，编辑场景后刷新
            case 201: {
                // The loading dialog opens here, before the reload that checkSmartMain starts.
                LoadingDialogUtils.showLoading(this);
                presenter.checkSmartMain();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Looks up the family service by its interface name and asks it for the current home id. If
     * the lookup finds nothing, the result is 0.
     */
    public static long getFamilyId() {
        AbsFamilyService absFamilyService = (AbsFamilyService) AppContextProvider.getServiceManager().findServiceByInterface(AbsFamilyService.class.getName());
        return absFamilyService != null ? absFamilyService.getCurrentHomeId() : 0L;
    }

}
