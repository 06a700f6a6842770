/*
 * Bootstraps the mini-app platform once per process. It sets the network version, host config,
 * runtime and plugin provider, starts background cache warm-up, state refresh and diff-layer
 * setup, and registers listeners for logout, home (relation) changes, night mode and Activity
 * lifecycle. The listeners share static state with the rest of the class, mainly a weak reference
 * to the last resumed Activity, which other code reads through getCurrentActivity.
 */
package com.tuya.smart.gzlminiapp.miniapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.commonbiz.relation.api.bean.RelationBean;
import com.tuya.smart.commonbiz.relation.api.observer.OnRelationChangeObserver;
import com.tuya.smart.gzlminiapp.core.api.lifecycle.AppLifecycleDispatcher;
import com.tuya.smart.gzlminiapp.core.app.CallbackHolder;
import com.tuya.smart.gzlminiapp.core.app.MiniAppInstance;
import com.tuya.smart.gzlminiapp.core.app.MiniAppManager;
import com.tuya.smart.gzlminiapp.core.difflayer.DiffLayerManager;
import com.tuya.smart.gzlminiapp.core.event.IThemeChangeEvent;
import com.tuya.smart.gzlminiapp.core.event.ThemeChangeModel;
import com.tuya.smart.gzlminiapp.core.thread.ThreadManager;
import com.tuya.smart.gzlminiapp.core.utils.GzlLog;
import com.tuya.smart.gzlminiapp.core.utils.HomeCacheUtil;
import com.tuya.smart.gzlminiapp.core.utils.MiniAppCacheUtil;
import com.tuya.smart.gzlminiapp.core.utils.MiniAppSessionStore;
import com.tuya.smart.gzlminiapp.core.utils.ThemeUtil;
import com.tuya.smart.gzlminiapp.core.version.GZLMiniAppVersion;
import com.tuya.smart.gzlminiapp.webview.web.WebViewManager;
import com.tuya.smart.theme.api.ThemeCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.HostConfigFactory;
import unnamed.MiniAppPluginProvider;
import unnamed.MiniAppPreloader;
import unnamed.MiniAppRuntime;
import unnamed.MiniAppStateSync;
import unnamed.ThemeResources;

/**
 * 小程序功能引导初始化。
 */
public class MiniAppBootstrap {

    /**
     * Set on every resume and cleared on destroy. It is held weakly so this static field alone
     * never keeps a finished Activity in memory.
     */
    private static WeakReference<Activity> currentActivityRef;


    /**
     * Returns null before any Activity has resumed, after the tracked Activity is destroyed, or
     * once the garbage collector has cleared the referent.
     */
    public static Activity getCurrentActivity() {
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    /**
     * Set only at the very end of initialize. If an earlier step throws, a later call runs the
     * whole sequence again.
     */
    private static boolean initialized = false;

    /**
     * 初始化小程序平台功能，重复调用只第一次真正执行。
     */
    public static void initialize(CallbackHolder callbackHolder) {
        if (initialized) {
            return;
        }

        // Catches Error as well as Exception, so a failed version lookup leaves the field
        // unchanged and setup continues.
        try {
            TuyaSmartNetWork.mMiniAppVersion = GZLMiniAppVersion.getVersion();
        } catch (Exception | Error error) {
            error.printStackTrace();
        }
        // These three calls run synchronously on the caller's thread, before any listener is
        // registered or background task is queued.
        MiniAppManager.setHostConfig(HostConfigFactory.create());
        MiniAppRuntime.init();
        MiniAppManager.getInstance().setPluginProvider(new MiniAppPluginProvider());
        warmUpCaches();
        //登录状态监听
        registerLoginCallback();
        //家庭切换监听
        addHomeChangeListener();
        //夜间模式
        registerThemeCallback();
        // Activity 生命周期回调
        registerActivityCallbacks();

        // Runs on a ThreadManager worker, so initialize returns without waiting for the refresh.
        ThreadManager.execute(MiniAppStateSync.INSTANCE::refresh);

        MiniAppManager.getInstance().setCallbackHolder(callbackHolder);

        // 异步初始化 difflayer
        ThreadManager.execute(DiffLayerManager.getInstance()::init);

        // Marked last, so a second call made while the queued background tasks are still running
        // returns immediately.
        initialized = true;
    }



    //夜间模式
    private static void registerThemeCallback() {
        ThemeUtil.INSTANCE.addThemeCallback(new ThemeCallback() {
            @Override
            public void beforeViewUpdated(Activity activity, boolean darkMode) {

            }

            @Override
            public void onUiModeChanged(boolean darkMode) {
                // The theme is read from ThemeUtil.isDarkMode(), not from the darkMode parameter.
                // In dark mode the script sets theme to 'dark'. It is evaluated at once on the
                // callback's thread, before the background reload.
                String script =
                        "javascript:window.gzlConstant.systemInfo.theme='"+(ThemeUtil.isDarkMode()?"dark":"light")+"'";
                WebViewManager.getInstance().evaluateJavascript(script);
                // Resources are reloaded and state is refreshed on a worker thread. Only
                // afterwards is the per-instance update posted to the main looper, so instances
                // see the reloaded resources.
                ThreadManager.execute(() -> {
                    ThemeResources.reload();
                    MiniAppStateSync.INSTANCE.refresh();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        for (MiniAppInstance miniAppInstance : MiniAppManager.getInstance().getMiniApps().values()) {
                            // Null values in the mini-app map are skipped rather than
                            // dereferenced.
                            if(miniAppInstance!=null){
                                miniAppInstance.onThemeChanged(darkMode);
                                miniAppInstance.setDarkMode(darkMode);
                            }
                        }
                        // The bus event is sent once, after every instance has been updated.
                        TuyaLiveBus.of(IThemeChangeEvent.class).getReceiver().send(new ThemeChangeModel(darkMode));
                    });
                });
            }
        });
    }

    //登录状态切换
    private static void registerLoginCallback() {
        // If the login service is not found, nothing is registered and logout leaves the caches
        // alone.
        AbsLoginEventService loginEventService = (AbsLoginEventService) MicroContext.findService(AbsLoginEventService.class.getName());
        if (loginEventService != null) {
            loginEventService.registerLoginEventCallback(new AbsLoginEventService.LoginEventCallback() {
                @Override
                public void onLogin() {
                }

                @Override
                public void onLogout() {
                    // Logout clears the user cache, general caches, session store and home cache,
                    // then releases every running mini app. Login needs no action.
                    MiniAppCacheUtil.setUserCache(null);
                    MiniAppCacheUtil.clear();
                    MiniAppSessionStore.INSTANCE.clear();
                    HomeCacheUtil.clear();
                    MiniAppManager.getInstance().releaseAll();
                }
            });
        }
    }


    private static void addHomeChangeListener() {
        // Unlike the login service, this one is looked up through ServiceRouter and used without a
        // null check.
        AbsRelationService relationService = (AbsRelationService) ServiceRouter.getInstance().findService(AbsRelationService.class.getName());
        relationService.addRelationChangeObserver(new OnRelationChangeObserver() {
            @Override
            public void onRelationShift(long relationId, String name) {
                // The home cache is cleared only when the current relation shifts or is removed.
                // The other relation events only log.
                HomeCacheUtil.clear();
                GzlLog.info("addHomeChangeListener", "onRelationShift name=" + name);
            }

            @Override
            public void onCurrentRelationNameChanged(String s) {
                GzlLog.info("addHomeChangeListener", "onCurrentRelationNameChanged");
            }

            @Override
            public void onCurrentRelationRemoved(long relationId, String relationName, boolean hasCommunity) {
                HomeCacheUtil.clear();
                GzlLog.info("addHomeChangeListener", "onCurrentRelationRemoved");
            }

            @Override
            public void onNotifyAvailableRelationsChanged(List<RelationBean> list, RelationBean relationBean) {
                GzlLog.info("addHomeChangeListener", "onNotifyAvailableRelationsChanged");
            }

            @Override
            public void onNotifyNoneRelation(boolean b) {
                GzlLog.info("addHomeChangeListener", "onNotifyNoneRelation");
            }
        });
    }

    /* ============================================================
     *  Activity 生命周期回调
     * ============================================================ */

    private static void registerActivityCallbacks() {
        ActivityLifecycleAdapter activityCallback = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                L.i("=GZL======", "onActivityDestroyed = " + activity.getLocalClassName());
                // Activity 销毁时清理引用
                if (currentActivityRef != null && currentActivityRef.get() == activity) {
                    currentActivityRef = null;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume replaces the reference, so it always points to the most recently
                // resumed Activity.
                currentActivityRef = new WeakReference<>(activity);
            }
        };

        // The lifecycle callback and the dispatcher both attach to the same Application obtained
        // from MicroContext.
        MicroContext.getInstance().getApplication().registerActivityLifecycleCallbacks(activityCallback);
        // 将 Application 交给生命周期分发器
        AppLifecycleDispatcher.getInstance()
                .attach(MicroContext.getInstance().getApplication());
    }

    /**
     * 预热各种业务缓存
     */
    private static void warmUpCaches() {
        // Warm-up is queued and returns immediately. Inside the task, preload runs only after the
        // cache warm-up has finished, and it is passed null.
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                MiniAppCacheUtil.warmUp(); // 预热缓存
                MiniAppPreloader.preload(null);
            }
        });
    }
}
