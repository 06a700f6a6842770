/*
 * Builds a RecyclerView grid backed by SceneListAdapter and fills it with the community SDK's
 * scene list for the current home. loadData asks the cloud, and showScenes orders the answer into
 * wrappers and gives the same list to both the adapter and the listener. Card taps come back
 * through the adapter's click interface and go to the listener with a type code. Switching an
 * automation reloads the list on success. Once release() has set released, each SDK callback
 * returns without touching the views or the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.scene.bean.CommunitySceneBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.community.smarthome.api.AbsSmartHomeOperateService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene_list_ui.adapter.SceneListAdapter;
import com.tuya.smart.scene_list_ui.view.ISceneListListener;
import com.yangping.scene_list_ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene tab's list: loads the current house's scenes from the cloud into a two-column grid (tap-to-run cards,
 * then automation cards with their switches, or the empty tip), and hands card taps to its listener, which runs,
 * switches or opens the scene through this presenter.
 */
public class SceneListPresenter implements SceneListAdapter.ManualAndSmartClickListener {

    private final Context context;
    private final ISceneListListener listener;
    private final RecyclerView recyclerView;
    private final SceneListAdapter adapter;
    /**
     * Set to true only after a successful load, and never cleared again.
     */
    private boolean dataLoaded;
    private boolean released;

    public SceneListPresenter(Context context, ISceneListListener listener, int sceneType, boolean needRecommend) {
        this.context = context;
        this.listener = listener;
        adapter = new SceneListAdapter(context);
        adapter.setClickListener(this);
        recyclerView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        // How many of the two columns a card fills is left to the adapter's span size lookup.
        layoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public View getContentView() {
        return recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void loadData() {
        AbsFamilyService familyService = MicroContext.findService(AbsFamilyService.class.getName());
        // Without the family service the home id is 0, and that value is still sent to the SDK.
        long homeId = familyService == null ? 0 : familyService.getCurrentHomeId();
        TuyaCommunitySDK.getCommunitySceneManager().getSceneList(homeId,
                new ITuyaCommunityResultCallback<List<CommunitySceneBean>>() {
                    @Override
                    public void onSuccess(List<CommunitySceneBean> result) {
                        if (released) return;
                        dataLoaded = true;
                        // A null answer is treated as an empty list, which ends in the empty tip
                        // card.
                        showScenes(result == null ? new ArrayList<CommunitySceneBean>() : result);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (released) return;
                        // On failure only the message is toasted: the grid keeps its previous
                        // cards and dataLoaded keeps its value.
                        ToastUtils.showToast(context, errorMessage);
                    }
                });
    }

    /** Tap-to-run scenes first, then automations; the empty tip when the house has neither. */
    private void showScenes(List<CommunitySceneBean> scenes) {
        // The list is walked twice so that type-1 wrappers come before type-16 ones. For example,
        // scenes A (no conditions), B (conditions) and C (no conditions) give A, C, B.
        List<SmartSceneBeanWrapper> wrappers = new ArrayList<>();
        for (CommunitySceneBean scene : scenes) {
            if (!hasConditions(scene.getConditions())) {
                wrappers.add(new SmartSceneBeanWrapper(new SmartSceneBean(scene), 1));
            }
        }
        for (CommunitySceneBean scene : scenes) {
            if (hasConditions(scene.getConditions())) {
                wrappers.add(new SmartSceneBeanWrapper(new SmartSceneBean(scene), 16));
            }
        }
        // Only when both passes added nothing does the grid get one type-32 wrapper holding the
        // tip text and image.
        if (wrappers.isEmpty()) {
            wrappers.add(new SmartSceneBeanWrapper(context.getString(R.string.ty_scene_empty_tip),
                    R.drawable.scene_manual_empty, 32));
        }
        adapter.setData(wrappers);
        // The listener gets the same list instance the adapter was given.
        listener.setScenes(wrappers);
        listener.refreshScenes();
    }

    public boolean hasConditions(List<Object> conditions) {
        // A null list and an empty list both count as no conditions, so that scene is shown as
        // tap-to-run.
        return conditions != null && !conditions.isEmpty();
    }

    public void executeScene(SmartSceneBean bean) {
        AbsSmartHomeOperateService service = MicroContext.findService(AbsSmartHomeOperateService.class.getName());
        // Hands the bean's id, name, display colour and cover icon to the smart home service.
        service.executeScene(context, bean.getId(), bean.getName(), bean.getDisplayColor(), bean.getCoverIcon());
    }

    /** The scene edit and detail screens are not in the build (README): nothing opens. */
    public void editScene(SmartSceneBean bean) {
    }

    public void openScene(SmartSceneBean bean, int sceneType) {
    }

    /** Switches an automation on or off in the cloud, then loads the list again. */
    public void setSceneEnabled(SmartSceneBean bean, boolean enabled) {
        ITuyaCommunityCallback callback = new ITuyaCommunityCallback() {
            @Override
            public void onSuccess() {
                if (!released) loadData();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (released) return;
                ToastUtils.showToast(context, errorMessage);
                // Redraws the cards from the beans as they stand, without reloading.
                adapter.notifyDataSetChanged();
            }
        };
        // enabled true calls enableScene and false calls disableScene. Both share the one
        // callback, which reloads on success.
        if (enabled) {
            TuyaCommunitySDK.newCommunitySceneInstance(bean.getId()).enableScene(callback);
        } else {
            TuyaCommunitySDK.newCommunitySceneInstance(bean.getId()).disableScene(callback);
        }
    }

    public void setSceneChecked(SmartSceneBean bean, boolean checked) {
        // Changes only the local bean and redraws; nothing is sent to the cloud.
        bean.setEnabled(checked);
        adapter.notifyDataSetChanged();
    }

    /** No scene sort API is in the tree: the list is loaded again in the cloud's order. */
    public void sortScene(SmartSceneBean bean, int eventType) {
        // The bean and eventType are not used; this is the same as calling loadData.
        loadData();
    }

    public void release() {
        // There is no way back: a released presenter ignores every later SDK answer.
        released = true;
    }

    @Override
    public void onSceneClick(SmartSceneBean scene, int position) {
        // A tap is passed on with code 1, the same code showScenes gives tap-to-run wrappers.
        listener.handleSceneAction(scene, 1, false);
    }

    @Override
    public void onSceneEdit(SmartSceneBean scene, int position) {
        // Edit is passed on with code 16, the code showScenes gives automation wrappers.
        listener.handleSceneAction(scene, 16, false);
    }

    /** The cards offer no delete. */
    @Override
    public void onSceneDelete(SmartSceneBean scene, int position) {
    }

    @Override
    public void onSceneToggle(SmartSceneBean scene, int position) {
        // 1 turns an enabled automation off, 0 a disabled one on (SceneListFragment.updateSceneEnabled)
        listener.updateSceneEnabled(scene, scene.isEnabled() ? 1 : 0, false);
    }
}
