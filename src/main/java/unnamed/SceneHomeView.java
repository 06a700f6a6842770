/*
 * Shows one home-page strip of pinned scene cards in a ViewPager. getInstance() keeps a single
 * shared view and stores the latest activity weakly. createView() must run before the other calls,
 * because it inflates the layout and then creates the presenter and adapter that the data
 * callbacks use. a() fetches the scene list through SceneListBusiness, caches it into
 * SceneCacheDataManager, and shows up to three pinned manual scenes plus a "More" card; j() shows
 * every pinned manual scene from SceneDataManager. release() tears down the presenter, the loader,
 * the shared scene data and the singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.BannerLeadBean;
import com.tuya.smart.scene.base.bean.InternalSceneBean;
import com.tuya.smart.scene.base.bean.SceneMenuBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.main.view.ISceneListView;
import com.tuya.smart.scene.ui.widget.R;
import com.tuya.smart.scene.ui.widget.adapter.HomeScenePagerAdapter;
import com.tuya.smart.scene_list_ui.api.AbsSceneListUiService;
import com.tuya.smart.scene_list_ui.listener.OnSceneDataLoadedObserver;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Scene home page view component
 * Displays pinned scene cards with a "More" entry
 */
public class SceneHomeView implements ISceneListView, OnSceneDataLoadedObserver {

    /**
     * Static, so one view object serves every caller until release() sets this back to null.
     */
    private static SceneHomeView instance;

    private View rootView;
    private SceneHomePresenter presenter;
    /**
     * Static and replaced on every getInstance() call, so every method acts on the activity passed
     * most recently; the methods that read it assume getInstance() has run since the last
     * release().
     */
    private static WeakReference<Activity> activityRef;

    private HomeScenePagerAdapter adapter;

    private SceneListBusiness dataLoader;

    private LinearLayout moreContainer;

    private AbsSceneListUiService sceneListUiService;

    private RelativeLayout sceneLayout;

    private ViewPager scenePager;

    /**
     * Get singleton instance
     */
    public static SceneHomeView getInstance(Activity activity) {
        // The activity is rebound even when the instance already exists, so a new activity takes
        // over the existing view.
        activityRef = new WeakReference<>(activity);
        if (null == instance) {
            instance = new SceneHomeView();
        }
        return instance;
    }

    private SceneHomeView() {
        // The service lookup may return null; the call here and the one in release() are then both
        // skipped.
        sceneListUiService = (AbsSceneListUiService) AppContextProvider.getInstance().getService(AbsSceneListUiService.class.getName());
        if (sceneListUiService != null) {
            sceneListUiService.a(this);
        }
    }

    /**
     * Refresh scene list
     */
    public void refresh() {
        if (presenter != null) {
            presenter.refreshScenes();
        }
    }

    /**
     * Create View
     *
     * @param inflater  The LayoutInflater used to display pages.
     * @param container The container to display pages.
     * @return The view displayed by the page.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        rootView = inflater.inflate(R.layout.scene_house_home_view, container, attachToRoot);
        // The order matters: initViews() needs rootView, initAdapter() attaches to scenePager from
        // initViews(), and its click listener uses the presenter created just before it.
        initViews();
        initPresenter();
        initAdapter();
        return rootView;
    }

    /**
     * Initialize view controls
     */
    private void initViews() {
        sceneLayout = (RelativeLayout) rootView.findViewById(R.id.home_scene_lay);

        scenePager = (ViewPager) rootView.findViewById(R.id.scenePager);
        scenePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Initialize adapter
     */
    private void initAdapter() {
        // The adapter is built with whichever activity the weak reference holds at this moment.
        adapter = new HomeScenePagerAdapter(activityRef.get());
        scenePager.setAdapter(adapter);

        // Look up the StatService once in initAdapter method
        final StatService statService = (StatService) AppContextProvider.getInstance().getService(StatService.class.getName());

        adapter.a(new HomeScenePagerAdapter.GridItemClickListener() {
            @Override
            public void a(int position, final SmartSceneBean sceneBean) {
                // A tap is ignored when the current home has no locally loaded HomeBean, because
                // the admin checks below read it.
                final long homeId = HomeIdHelper.getCurrentHomeId();
                HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
                if (null == homeBean) {
                    return;
                }

                // A scene with an id has its detail requested before the presenter receives it; a
                // scene without one goes to the presenter directly.
                if (null != sceneBean.getId()) {
                    if(statService != null){
                        // Both events are logged only when the stat service was found at the start
                        // of initAdapter().
                        statService.a("41edqSThSxiNGInOJr2Rg");
                        statService.a("763800377cfbd4fec48bc7538752010f");
                    }
                    SceneDataManager.getInstance().requestSceneDetail(sceneBean.getId(), new SceneCacheDataManager.SceneDataDetailRequestListener() {
                        @Override
                        public void a(SmartSceneBean smartSceneBean) {
                            LoadingDialogUtils.dismissLoading();
                            presenter.onSceneClick(smartSceneBean, homeBean.isAdmin());
                        }

                        @Override
                        public void a(String errorCode, String errorMessage) {
                            LoadingDialogUtils.dismissLoading();
                            // On error the tapped scene is passed on unchanged, so a failed detail
                            // lookup still reaches the presenter.
                            presenter.onSceneClick(sceneBean, homeBean.isAdmin());
                        }
                    });
                } else {
                    // A scene without an id is handled only for admins; other members get the
                    // confirm dialog from f().
                    if (homeBean.isAdmin()) {
                        presenter.onSceneWithoutIdClick(sceneBean);
                    } else {
                        f();
                    }
                }
            }
        });

        // Initialize data loader
        dataLoader = new SceneListBusiness();
    }

    /**
     * Initialize presenter
     */
    private void initPresenter() {
        // The presenter is kept across createView() calls, so a second inflation reuses the
        // existing one.
        if (null == presenter) {
            presenter = new SceneHomePresenter(activityRef.get(), this);
        }
    }

    /**
     * Release resources
     */
    public void release() {
        if (sceneListUiService != null) {
            sceneListUiService.b(this);
        }

        // Clears the shared scene data that j() and a() read, before the presenter and loader are
        // torn down.
        SceneDataManager.getInstance().release();
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
        if (null != activityRef) {
            activityRef.clear();
            activityRef = null;
        }
        if (dataLoader != null) {
            dataLoader.onDestroy();
        }
        // With the singleton cleared, the next getInstance() builds a new view and runs the
        // service lookup again.
        instance = null;
    }

    /**
     * Load the scene list and show the pinned scenes on the Home page
     */
    @Override
    public void a() {
        long homeId = HomeIdHelper.getCurrentHomeId();
        // No request is made while the current home id is 0.
        if (homeId != 0) {
            dataLoader.requestSceneList(new Business.ResultListener<ArrayList<InternalSceneBean>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ArrayList<InternalSceneBean> internalSceneBeans, String s) {
                    ToastUtils.showToast(activityRef.get(), businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ArrayList<InternalSceneBean> internalSceneBeans, String s) {
                    cacheScenes(internalSceneBeans);

                    List<SmartSceneBean> sourceData = SceneDataManager.getInstance().getManualScenes();
                    List<SmartSceneBean> data = new ArrayList<SmartSceneBean>();
                    for (SmartSceneBean smartSceneBean : sourceData) {
                        // Pinned scenes are taken in list order, and the loop stops after the
                        // third. For example, five pinned scenes give three cards, and the "More"
                        // card brings the total to four.
                        if (smartSceneBean.isTop() && data.size() < 120) {
                            data.add(smartSceneBean);
                            if (data.size() >= 3) {
                                break;
                            }
                        }
                    }
                    SmartSceneBean newSceneBean = new SmartSceneBean();
                    newSceneBean.setName(((Activity) activityRef.get()).getString(R.string.action_more));
                    // A scene with only a name and a colour serves as the "More" card and is
                    // always appended last.
                    newSceneBean.setCoverColor("4D86F2");
                    data.add(newSceneBean);
                    adapter.a(data);
                    rootView.setVisibility(View.VISIBLE);
                    // With the "More" card the list holds one to four items, so the strip gets
                    // 200dp. For example, 3 pinned scenes plus More make 4 items and take the
                    // second branch.
                    if (data.size() > 4) {
                        setSceneLayoutHeight(200f);
                    } else if (data.size() > 0 && data.size() <= 4) {
                        setSceneLayoutHeight(200f);
                    } else {
                        rootView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Cache the loaded scenes; scenes without conditions also go to the manual scene cache
     */
    private void cacheScenes(List<InternalSceneBean> scenes) {

        // Clear old caches
        SceneCacheDataManager.a().b().clear();

        // Cache new scene data
        for (InternalSceneBean bean : scenes) {
            SmartSceneBean cache = new SmartSceneBean(bean);

            cache.setRecommended(bean.isInternalScene());
            // The device count adds device actions and device conditions, skipping null entries;
            // for example, two device actions and one device condition give 3.
            int count = 0;
            if (bean.getActions() != null && !bean.getActions().isEmpty()) {
                for (SceneTask task : bean.getActions()) {
                    if (null != task && SceneActionHelper.getInstance().isDeviceAction(task.getActionExecutor())) {
                        count++;
                    }
                }
            }
            if (bean.getConditions() != null && !bean.getConditions().isEmpty()) {
                for (SceneCondition condition : bean.getConditions()) {
                    if (null != condition && SceneConditionHelper.getInstance().isDeviceCondition(condition.getEntityType())) {
                        count++;
                    }
                }
            }
            cache.setDeviceNum(count);
            cache.setDisableTime(bean.getDisableTime());
            // A built-in scene without a server id uses its internal id as its id, so it still
            // gets a key in the id map below.
            if (TextUtils.isEmpty(bean.getId()) && bean.isInternalScene()) {
                cache.setId(bean.getInternalSceneId());
                cache.setInternalScene(true);
                cache.setInternalSceneId(bean.getInternalSceneId());
            }


            // Only scenes with no conditions go into the manual list; every scene goes into the id
            // map.
            if (bean.getConditions() == null || bean.getConditions().size() == 0) {
                SceneCacheDataManager.a().b().add(cache);   // Manual scenes
            }
            SceneCacheDataManager.a().f().put(cache.getId(), cache);
        }
    }

    /**
     * Set home scene card height
     */
    private void setSceneLayoutHeight(float height) {
        ViewGroup.LayoutParams layoutParams = sceneLayout.getLayoutParams();
        // The height is converted from dp to pixels using the activity's screen density.
        layoutParams.height = (int) dpToPx(activityRef.get(), height);
        sceneLayout.setLayoutParams(layoutParams);
    }

    /**
     * Convert dp to px
     */
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 90dp at density
        // 2.75 gives 247.5 + 0.5 = 248.
        return (int) (dp * density + 0.5f);
    }

    // -------------------------------------------------------
    // ISceneListView interface
    // -------------------------------------------------------

    @Override
    public void showToast(String token) {
        ToastUtils.showToast(activityRef.get(), token);
    }

    @Override
    public void showToast(int res) {
        ToastUtils.showToast(activityRef.get(), res);
    }

    @Override
    public void j() {
        List<SmartSceneBean> sourceData = SceneDataManager.getInstance().getManualScenes();
        List<SmartSceneBean> data = new ArrayList<SmartSceneBean>();
        for (SmartSceneBean smartSceneBean : sourceData) {
            // Unlike a(), this keeps every pinned scene, up to 120, and adds no "More" card; for
            // example, six pinned scenes give six items and the 90dp height.
            if (smartSceneBean.isTop() && data.size() < 120) {
                data.add(smartSceneBean);
            }
        }
        adapter.a(data);
        rootView.setVisibility(View.VISIBLE);
        if (data.size() > 4) {
            // moreContainer is never assigned in this class, so it is only touched when set.
            if (moreContainer != null) {
                moreContainer.setVisibility(View.VISIBLE);
            }
            setSceneLayoutHeight(90f);
        } else if (data.size() > 0 && data.size() <= 4) {
            setSceneLayoutHeight(90f);
            if (moreContainer != null) {
                moreContainer.setVisibility(View.GONE);
            }
        } else {
            // Reached when no scene is pinned, because no "More" card is added here.
            rootView.setVisibility(View.GONE);
        }
    }

    // -------------------------------------------------------
    // Other ISceneListView interface methods
    // -------------------------------------------------------

    @Override
    public void a(List<BannerLeadBean> banners) {

    }

    @Override
    public void a(boolean isLoading) {

    }

    @Override
    public void b() {

    }

    @Override
    public void b(boolean isLoading) {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
        // The dialog is shown only for a live activity that is not finishing, so calls after
        // release() or during shutdown do nothing.
        if (activityRef != null && null != activityRef.get() && !activityRef.get().isFinishing()) {
            FamilyDialogUtils.showConfirmDialog(activityRef.get(),
                    activityRef.get().getString(com.tuya.smart.scene.R.string.ty_member_not_operate),
                    activityRef.get().getString(com.tuya.smart.scene.R.string.ty_contact_manager),
                    activityRef.get().getString(com.tuya.smart.scene.R.string.got_it), null);
        }
    }

    @Override
    public void a(int tabNumber, boolean need) {
        // When asked, jumps back to the first page without animation; tabNumber is not used.
        if (need) {
            scenePager.setCurrentItem(0, false);
        }
    }

    @Override
    public void g() {

    }

    @Override
    public void b(String sceneId) {

    }

    @Override
    public void a(String s) {

    }

    @Override
    public void a(String plugSkillId, boolean enable) {

    }

    @Override
    public void a(SceneMenuBean menuBean) {

    }

    @Override
    public void a(SmartSceneBean smartSceneBean) {
        // Needs the presenter, so createView() must have run and release() must not have run
        // since.
        presenter.handleScene(smartSceneBean);
    }

    @Override
    public void h() {

    }
}
