/*
 * Hosts a scene list built by SceneListPresenter, inflating its layout once and placing the
 * presenter's content view inside it. onCreate reads the scene type and recommend flag from the
 * arguments, and onCreateView then builds the presenter with them, so that order is required. The
 * fragment keeps its own copy of the wrappers passed to setScenes. It uses the grid's completely
 * visible positions to send sublists of that copy to the scene list UI service as typed events: 0
 * when scrolling stops, 1 for items entering view, 2 for items leaving view and 3 after new data
 * is set. Scene action callbacks go to the presenter unless the tab-home flag is true.
 */
package com.tuya.smart.scene_list_ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene_list_ui.SceneListUiServiceImpl;
import com.tuya.smart.scene_list_ui.api.AbsSceneListUiService;
import com.tuyasmart.stencil.base.fragment.BaseFragment;
import com.yangping.scene_list_ui.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SceneListPresenter;
import unnamed.ServiceManager;

public class SceneListFragment extends BaseFragment implements ISceneListListener {

    public static final String TAG = SceneListFragment.class.getSimpleName();
    private FrameLayout sceneViewRoot;
    private View rootView;

    private int sceneType;
    private boolean needRecommend;
    /**
     * Last reported completely visible range, inclusive at both ends; both stay -1 until the first
     * scroll that shows at least two fully visible items.
     */
    private int firstVisiblePosition = -1;
    private int lastVisiblePosition = -1;

    /**
     * Resolved from ServiceManager in onCreateView, and looked up again by reportVisibleScenes and
     * refreshScenes if it is still null.
     */
    private SceneListUiServiceImpl uiService;

    private SceneListPresenter sceneListPresenter;
    /**
     * Local copy of the list last passed to setScenes; reportVisibleScenes slices it by adapter
     * position.
     */
    private List<SmartSceneBeanWrapper> sceneWrappers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, needRecommend keeps the field default false rather than the bundle
        // default true, and sceneType stays 0.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            needRecommend = bundle.getBoolean("IS_NEED_RECOMMEND", true);
            sceneType = bundle.getInt("SCENE_TYPE", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once, and later calls return the cached rootView, so the
        // presenter, data load and scroll listener are not set up a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scene_list, container, false);
            uiService = (SceneListUiServiceImpl) ServiceManager.getInstance().findServiceByInterface(AbsSceneListUiService.class.getName());

            // Order matters: initRootView and loadData both use the presenter, and
            // setupScrollListener needs the RecyclerView the presenter provides.
            initPresenter();
            initRootView();

            loadData();

            setupScrollListener();
        }
        return rootView;
    }

    private void setupScrollListener() {
        // Without a RecyclerView no listener is attached, and scroll events are never reported.
        if (sceneListPresenter.getRecyclerView() == null) return;
        sceneListPresenter.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast requires the list to use a GridLayoutManager; any other manager throws
                // ClassCastException.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    assert layoutManager != null;
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // When scrolling stops, the whole completely visible range is reported as type
                    // 0, with +1 turning the inclusive last position into the exclusive end that
                    // subList needs.
                    reportVisibleScenes(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition + 1, 0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                assert layoutManager != null;
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Ranges with fewer than two fully visible items are skipped and leave the stored
                // range unchanged, including the case where no item is fully visible and both
                // positions are -1.
                if (lastCompletelyVisibleItemPosition - firstCompletelyVisibleItemPosition > 0) {
                    // The first qualifying scroll reports the whole range as shown (type 1) and
                    // stores it as the baseline for later edge reports.
                    if (firstVisiblePosition == -1) {
                        firstVisiblePosition = firstCompletelyVisibleItemPosition;
                        lastVisiblePosition = lastCompletelyVisibleItemPosition;
                        reportVisibleScenes(firstVisiblePosition, lastVisiblePosition + 1, 1);
                    } else {
                        // Only the edges that moved are reported: type 2 for items scrolled out
                        // and 1 for items scrolled in. For example, a range of 0..5 moving to 2..7
                        // reports (0,2,2) and then (6,8,1).
                        if (firstCompletelyVisibleItemPosition != firstVisiblePosition) {
                            if (firstCompletelyVisibleItemPosition > firstVisiblePosition) {
                                reportVisibleScenes(firstVisiblePosition, firstCompletelyVisibleItemPosition, 2);
                            } else {
                                reportVisibleScenes(firstCompletelyVisibleItemPosition, firstVisiblePosition, 1);
                            }
                            firstVisiblePosition = firstCompletelyVisibleItemPosition;
                        }
                        // The trailing edge mirrors the leading one; +1 on both bounds keeps the
                        // stored inclusive last position out of the range that is already
                        // reported.
                        if (lastCompletelyVisibleItemPosition != lastVisiblePosition) {
                            if (lastCompletelyVisibleItemPosition > lastVisiblePosition) {
                                reportVisibleScenes(lastVisiblePosition + 1, lastCompletelyVisibleItemPosition + 1, 1);
                            } else {
                                reportVisibleScenes(lastCompletelyVisibleItemPosition + 1, lastVisiblePosition + 1, 2);
                            }
                            lastVisiblePosition = lastCompletelyVisibleItemPosition;
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the wrappers at positions [first, last) to the UI service as one event. It returns
     * silently if no wrappers are stored, if the end is past the list size, or if the range is
     * empty or starts below zero. Example: first 2 and last 5 with six wrappers sends items 2, 3
     * and 4.
     */
    private void reportVisibleScenes(int firstCompletelyVisibleItemPosition, int lastCompletelyVisibleItemPosition, int eventType) {
        if (sceneWrappers.isEmpty()) return;
        // Keeps subList from throwing IndexOutOfBoundsException when the grid reports positions
        // beyond the stored wrappers.
        if (sceneWrappers.size() < lastCompletelyVisibleItemPosition) return;
        if (lastCompletelyVisibleItemPosition <= firstCompletelyVisibleItemPosition || firstCompletelyVisibleItemPosition < 0) return;
        if (uiService == null) {
            uiService = (SceneListUiServiceImpl) ServiceManager.getInstance().findServiceByInterface(AbsSceneListUiService.class.getName());
        }
        // subList returns a view over sceneWrappers rather than a separate list.
        List<SmartSceneBeanWrapper> list = sceneWrappers.subList(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition);
        uiService.notifyScrollObservers(list, eventType);
    }

    /**
     * Delegates to the presenter, so this must not be called before onCreateView has created the
     * presenter.
     */
    public void loadData() {
        sceneListPresenter.loadData();
    }

    private void initPresenter() {
        // Reads sceneType and needRecommend, so onCreate must already have parsed the arguments.
        sceneListPresenter = new SceneListPresenter(getActivity(), this, sceneType, needRecommend);
    }

    private void initRootView() {
        sceneViewRoot = rootView.findViewById(R.id.scene_view_root);
        // Adds the presenter-built list view to the layout's scene_view_root container.
        sceneViewRoot.addView(sceneListPresenter.getContentView());
    }

    @Override
    public String getPageName() {
        return SceneListFragment.class.getSimpleName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sceneListPresenter.release();
    }

    @Override
    public void handleSceneAction(SmartSceneBean bean, int action, boolean isTabHome) {
        if (isTabHome) {
            return;
        }
        boolean hasConditions = sceneListPresenter.hasConditions(bean.getConditions());
        if (hasConditions) {
            return;
        }
        if (action == 1) {
            sceneListPresenter.executeScene(bean);
        } else if (action == 16){
            sceneListPresenter.editScene(bean);
        } else {
            sceneListPresenter.openScene(bean, sceneType);
        }
    }

    @Override
    public void updateSceneEnabled(SmartSceneBean bean, int action, boolean isTabHome) {
        if (isTabHome) {
            return;
        }
        // enabled is false for actions 1 and 16 and true for every other value; for example,
        // action 0 enables the scene.
        boolean enabled = action != 1 && action != 16;
        sceneListPresenter.setSceneEnabled(bean, enabled);
    }

    @Override
    public void toggleSceneState(SmartSceneBean bean, int action, boolean isTabHome) {
        if (isTabHome) {
            return;
        }
        // Uses the same split as updateSceneEnabled: actions 1 and 16 uncheck the scene, and any
        // other value checks it.
        if (action != 1 && action != 16) {
            sceneListPresenter.setSceneChecked(bean, true);
        } else {
            sceneListPresenter.setSceneChecked(bean, false);
        }
    }

    @Override
    public void sortScene(SmartSceneBean sceneBean, int eventType, boolean isTabHome) {
        if (isTabHome) return;
        // eventType is passed to the presenter unchanged.
        sceneListPresenter.sortScene(sceneBean, eventType);
    }

    @Override
    public void setScenes(List<SmartSceneBeanWrapper> wrappers) {
        // The local copy is replaced before reporting, so the type 3 event slices the new data
        // rather than the old list.
        sceneWrappers.clear();
        sceneWrappers.addAll(wrappers);
        // Without a RecyclerView the new data is stored but nothing is reported.
        if (sceneListPresenter.getRecyclerView() == null) return;
        GridLayoutManager layoutManager = (GridLayoutManager) sceneListPresenter.getRecyclerView().getLayoutManager();
        assert layoutManager != null;
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // Reports the range that is completely visible right now, using the same exclusive end as
        // the scroll events.
        reportVisibleScenes(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition + 1, 3);
    }

    @Override
    public void refreshScenes() {
        if (uiService == null) {
            uiService = (SceneListUiServiceImpl) ServiceManager.getInstance().findServiceByInterface(AbsSceneListUiService.class.getName());
        }
        // Observers are notified only once the presenter says its data is loaded; otherwise the
        // call has no effect beyond resolving the service.
        if (sceneListPresenter.isDataLoaded()) {
            uiService.notifyDataLoaded();
        }
    }
}
