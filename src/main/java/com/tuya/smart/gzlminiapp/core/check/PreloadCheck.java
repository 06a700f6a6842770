/*
 * Checks the preload state of a mini-app instance and lets the check chain continue only once
 * preloading is over. check reads instance.getPreloadStatus(). For 0 it registers a listener
 * through prepareListener together with the instance, for 1 it registers one through
 * setPreloadListener, and in both cases it returns WAITING; any other value returns TO_NEXT at
 * once. Both listeners funnel into handlePreloadResult, which treats one exact status as success,
 * reports the preload finish and calls proceed, and hands any other status to the callback as a
 * failed CheckResponse. getName supplies the step's display label from string resources.
 */
package com.tuya.smart.gzlminiapp.core.check;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.gzlminiapp.core.R;
import com.tuya.smart.gzlminiapp.core.api.IMiniAppPreload;
import com.tuya.smart.gzlminiapp.core.api.callback.IGZLResultCallback;
import com.tuya.smart.gzlminiapp.core.app.MiniAppInstance;
import com.tuya.smart.gzlminiapp.core.app.MiniAppManager;
import com.tuya.smart.gzlminiapp.core.track.TrackReporter;

import unnamed.Tracer;

/**
 * Holds no fields; all per-run state lives in the CheckContext and in the listeners that each
 * check call creates.
 */
public class PreloadCheck extends CheckItem {
    @Override
    public String getName() {
        // The label is looked up on every call through the application context held by
        // MicroContext, so it resolves against the current resource configuration and needs
        // MicroContext to return a non-null context.
        return MicroContext.getContext().getApplicationContext().getString(R.string.gzl_ide_check_pre_miniapp);
    }

    /**
     * Precondition: context.instance must be non-null because its preload status is read
     * immediately, and callback must be non-null whenever a listener can report a failure.
     */
    @Override
    public CheckResult check(final CheckContext context, final IGZLResultCallback<CheckResponse> callback) {
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        // The manager is fetched once and is used only to register the listener for status 0 or 1.
        final MiniAppManager manager = MiniAppManager.getInstance();
        // Copied into a final local so both listeners act on the same instance whose status was
        // read here, even if context.instance is reassigned before they fire.
        final MiniAppInstance instance = context.instance;
        // The status picks the path. For example, 0 waits through prepareListener, 1 waits through
        // setPreloadListener, and 2 or a negative number falls to the default and returns TO_NEXT
        // at once.
        int preloaded = instance.getPreloadStatus();
        L.i("MiniAppCheck", "------preload status: " + preloaded);
        switch (preloaded) {
            // For status 0, prepareListener receives both the instance and the listener, unlike
            // case 1, which passes only the listener.
            case 0: {
                manager.prepareListener(instance, new IMiniAppPreload.OnPreloadListener() {
                    @Override
                    public void onPreload(int status) {
                        // proceed or callback.onResult runs inside this call, before the remaining
                        // lines of this listener execute.
                        handlePreloadResult(status, instance, context, callback);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                    }
                });
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                // WAITING means the result arrives only through the listener; check itself never
                // calls proceed or callback.
                return CheckResult.WAITING;
            }

            // For status 1, setPreloadListener takes only the listener, and the instance reaches
            // handlePreloadResult through the captured final local instead.
            case 1: {
                manager.setPreloadListener(new IMiniAppPreload.OnPreloadListener() {
                    @Override
                    public void onPreload(int status) {
                        // Handled exactly as in case 0, so both waiting paths share one success
                        // rule and one failure format.
                        handlePreloadResult(status, instance, context, callback);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.record(0);
                        Tracer.record(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                    }
                });
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                // Returns WAITING like case 0; the registered listener completes the check when it
                // fires.
                return CheckResult.WAITING;
            }

            // Any status other than 0 and 1 skips waiting entirely; no listener is registered and
            // reportPreloadFinish is not called for this instance on this path.
            default: {
                break;
            }
        }

        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        // On this synchronous success, callback is not invoked, and the TO_NEXT return value is
        // the only signal.
        return CheckResult.TO_NEXT;
    }

    /**
     * Shared completion for both waiting paths; each call ends in exactly one of proceed or
     * callback.onResult, chosen only by comparing status with a single constant.
     */
    private void handlePreloadResult(int status,
                                     MiniAppInstance instance,
                                     CheckContext context,
                                     IGZLResultCallback<CheckResponse> callback) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        // The raw status is logged before it is judged, so failing values stay visible in the log
        // alongside the failure response.
        L.i("MiniAppCheck", "--Waiting-- onPreloadFinish: " + status);
        // 预加载成功时进入下一步
        if (status == 90909090) {
            // The preload finish is reported before proceed runs, so the report is made even when
            // a later step fails.
            TrackReporter.instance.reportPreloadFinish(instance);
            proceed(context, callback);
        } else {
            // Every status except the one success value, including 0 and 1, lands here. The status
            // is passed as decimal text in the second argument, so status 3 becomes "3", with
            // false first and null third. callback is dereferenced without a null check, so it
            // must be non-null on this path.
            callback.onResult(new CheckResponse<>(false, String.valueOf(status), null));
        }
    }
}
