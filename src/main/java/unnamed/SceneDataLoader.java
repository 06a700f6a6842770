/*
 * Builds the flat item list for a scene list screen from three sections (smart, collected and
 * recommended scenes), each loaded on a background executor. Each reload cancels the previous task
 * of its kind. The new task refills that section's list from SceneDataManager, using the manual
 * lists when isOwner is true and the automatic ones otherwise, then rebuilds all three sections
 * under the loader's lock. The combined wrapper list is posted to the main thread and given to the
 * callback. cancelAll() cancels all three kinds of task.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene_list_ui.listener.ISceneDataCallback;
import com.yangping.scene_list_ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class SceneDataLoader {

    //异步任务，子线程加载数据
    private Future collectedFuture, smartFuture, recommendedFuture;
    private Context context;
    private ISceneDataCallback callback;
    /**
     * Fixed at construction; it picks manual or automatic source lists in every loader, and the
     * header and item view types in buildSection() and sectionType().
     */
    private boolean isOwner;
    /**
     * These lists are cleared and filled on worker threads and read by buildWrappers from the
     * other tasks, all while holding the lock on this loader.
     */
    private final List<SmartSceneBean> smartScenes = new ArrayList<>();
    private final List<SmartSceneBean> recommendedScenes = new ArrayList<>();
    private final List<SmartSceneBean> collectedScenes = new ArrayList<>();

    /**
     * Loads nothing by itself; each section stays empty until its reload method is called.
     */
    public SceneDataLoader(Context context, boolean isOwner, ISceneDataCallback callback) {
        this.context = context;
        this.isOwner = isOwner;
        this.callback = callback;
    }

    /**
     * cancel(true) keeps a queued task from starting; a task that is already running is only
     * interrupted and has no interruption check of its own.
     */
    public void reloadSmartScenes() {
        cancelFuture(smartFuture);
        loadSmartScenes();
    }

    public void reloadCollectedScenes() {
        cancelFuture(collectedFuture);
        loadCollectedScenes();
    }

    public void reloadRecommendedScenes() {
        cancelFuture(recommendedFuture);
        loadRecommendedScenes();
    }

    private void loadRecommendedScenes() {
        //获取推荐场景数据
        recommendedFuture = submitTask(new Runnable() {
            @Override
            public void run() {
                final List<SmartSceneBeanWrapper> beanWrappers;
                // Holding the lock makes clearing and refilling this section and reading all three
                // sections one step, so no other task sees a half-filled list.
                synchronized (SceneDataLoader.this) {
                    recommendedScenes.clear();
                    if (isOwner) {
                        recommendedScenes.addAll(SceneDataManager.getInstance().getManualRecommendScenes());
                    } else {
                        recommendedScenes.addAll(SceneDataManager.getInstance().getAutoRecommendScenes());
                    }
                    // The snapshot includes the other sections' current contents, so every task
                    // delivers the whole screen's list and not only its own section.
                    beanWrappers = buildWrappers();
                }
                // Only the callback runs on the main thread. The posted list is a new local, so
                // later reloads do not change what was delivered.
                MainThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.b(beanWrappers);
                    }
                });
            }
        });
    }

    private void loadSmartScenes() {
        smartFuture = submitTask(new Runnable() {
            @Override
            public void run() {
                final List<SmartSceneBeanWrapper> beanWrappers;
                synchronized (SceneDataLoader.this) {
                    smartScenes.clear();
                    if (isOwner) {
                        smartScenes.addAll(SceneDataManager.getInstance().getManualScenes());
                    } else {
                        smartScenes.addAll(SceneDataManager.getInstance().getAutoScenes());
                    }

                    beanWrappers = buildWrappers();
                }
                MainThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.a(beanWrappers);
                    }
                });
            }
        });
    }

    private void loadCollectedScenes() {
        cancelFuture(collectedFuture);
        collectedFuture = submitTask(new Runnable() {
            @Override
            public void run() {
                final List<SmartSceneBeanWrapper> beanWrappers;
                synchronized (SceneDataLoader.this) {
                    collectedScenes.clear();
                    if (isOwner) {
                        collectedScenes.addAll(SceneDataManager.getInstance().getManualCollectedScenes());
                    } else {
                        collectedScenes.addAll(SceneDataManager.getInstance().getAutoCollectedScenes());
                    }
                    beanWrappers = buildWrappers();
                }
                MainThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.b(beanWrappers);
                    }
                });
            }
        });
    }

    /**
     * The order here is the order on screen: smart, then collected, then recommended. For example,
     * 2 smart, 0 collected and 1 recommended scene give 2 smart items, a recommended header and 1
     * recommended item, 4 items in all.
     */
    private List<SmartSceneBeanWrapper> buildWrappers() {
        List<SmartSceneBeanWrapper> sceneBeanList = new ArrayList<>();
        //1. 智能
        List<SmartSceneBeanWrapper> smartSceneWrapper = buildSection(smartScenes, 256);
        sceneBeanList.addAll(smartSceneWrapper);
        //2. 收藏
        List<SmartSceneBeanWrapper> collectedSceneWrapper = buildSection(collectedScenes, 257);
        sceneBeanList.addAll(collectedSceneWrapper);
        //3. 推荐
        List<SmartSceneBeanWrapper> recommendedSceneWrapper = buildSection(recommendedScenes, 258);
        sceneBeanList.addAll(recommendedSceneWrapper);
        return sceneBeanList;
    }

    /**
     * 构造 adapter item
     */
    private List<SmartSceneBeanWrapper> buildSection(List<SmartSceneBean> sceneList, int section) {
        List<SmartSceneBeanWrapper> sceneBeanList = new ArrayList<>();
        // Only the collected (257) and recommended (258) sections get a title item, and only when
        // they are non-empty; the smart section never gets one.
        if (!sceneList.isEmpty()) {
            //添加标题 item
            if (section == 257) {
                if (isOwner) {
                    sceneBeanList.add(new SmartSceneBeanWrapper(
                            context.getString(R.string.scene_collected),
                            50));
                } else {
                    sceneBeanList.add(new SmartSceneBeanWrapper(
                            context.getString(R.string.scene_collected),
                            52));
                }
            } else if (section == 258) {
                if (isOwner) {
                    sceneBeanList.add(new SmartSceneBeanWrapper(
                            context.getString(R.string.ty_recommend_scene),
                            49));
                } else {
                    sceneBeanList.add(new SmartSceneBeanWrapper(
                            context.getString(R.string.ty_recommend_scene),
                            51));
                }
            }
        }
        // Every scene in a section gets the same view type from sectionType().
        int viewType = sectionType(section);
        //数据的 item
        for (int i = 0; i < sceneList.size(); i++) {
            sceneBeanList.add(new SmartSceneBeanWrapper(sceneList.get(i), viewType));
        }
        //空列表提示
        if (section == 256 && sceneList.isEmpty()) {
            if (isOwner) {
                sceneBeanList.add(new SmartSceneBeanWrapper(context.getString(R.string.ty_scene_empty_tip),
                        R.drawable.scene_manual_empty,
                        32));
            } else {
                sceneBeanList.add(new SmartSceneBeanWrapper(context.getString(R.string.ty_auto_empty_tip),
                        R.drawable.scene_smart_empty,
                        33));
            }
        }
        return sceneBeanList;
    }

    /**
     * Owner and non-owner modes use separate sets of view types; an unknown section falls back to
     * the smart section's type in either set.
     */
    private int sectionType(int section) {
        int viewType;
        if (isOwner) {
            switch (section) {
                case 256:
                    viewType = 1;
                    break;
                case 257:
                    viewType = 3;
                    break;
                case 258:
                    viewType = 2;
                    break;
                default:
                    viewType = 1;
            }
        } else {
            switch (section) {
                case 256:
                    viewType = 16;
                    break;
                case 257:
                    viewType = 18;
                    break;
                case 258:
                    viewType = 17;
                    break;
                default:
                    viewType = 16;
            }
        }
        return viewType;
    }

    /**
     * Skips a null runnable; the Future returned here is the one the cancel calls later act on.
     */
    private Future submitTask(final Runnable task) {
        return TuyaExecutor.getInstance().getTuyaExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (task != null) {
                    task.run();
                }
            }
        });
    }

    private void cancelFuture(Future future) {
        if (future != null) {
            // cancel(true) interrupts a running task; on a future that has completed or was
            // already cancelled it changes nothing.
            if (!future.isCancelled() || !future.isDone()) {
                future.cancel(true);
            }
        }
    }

    /**
     * Cancels all three section tasks. A result already posted to the main thread is still
     * delivered.
     */
    public void cancelAll() {
        cancelFuture(collectedFuture);
        cancelFuture(recommendedFuture);
        cancelFuture(smartFuture);
    }
}
