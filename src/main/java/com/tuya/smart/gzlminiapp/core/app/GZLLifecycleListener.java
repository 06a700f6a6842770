/*
 * Turns Android activity lifecycle events, and start and stop events from the launcher's
 * cross-activity callback, into calls on one registered GZLLifecycleCallback. Resume is forwarded
 * together with the activity. Start and stop are forwarded as onStarted2 and onStopped2 without
 * one. Every other event forwards nothing. Registering a callback also sets a flag that swallows
 * the next onStarted. So the first start after registration is never reported, while stops and
 * resumes are. The two fields are read and written without synchronization.
 */
package com.tuya.smart.gzlminiapp.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tuya.smart.api.start.LauncherApplicationAgent;

import unnamed.Tracer;

/**
 * One instance receives both the per-activity callbacks and the cross-activity ones. Only
 * onActivityResumed, onStarted and onStopped reach lifecycleCallback.
 */
public class GZLLifecycleListener implements Application.ActivityLifecycleCallbacks, LauncherApplicationAgent.CrossActivityLifecycleCallback {

    /**
     * Null until setLifecycleCallback is called. Every forwarding method checks it for null, so
     * events that arrive before registration are dropped rather than queued.
     */
    private GZLLifecycleCallback lifecycleCallback;
    /**
     * True from setLifecycleCallback until the next onStarted clears it. No other method reads or
     * clears it.
     */
    private boolean skipNextStart;

    /**
     * Leaves the callback null and skipNextStart false. Until setLifecycleCallback is called,
     * every event is a no-op apart from the Tracer calls.
     */
    public GZLLifecycleListener() {

    }

    /**
     * Creation of an activity is not forwarded, and no field of this class is touched.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
        Tracer.record(0);
        Tracer.mark();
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
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
    }

    /**
     * The per-activity start is not forwarded. Start is reported only through the cross-activity
     * onStarted, which is where skipNextStart applies.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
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
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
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
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
    }

    /**
     * Forwarded on every activity resume, with that activity. skipNextStart does not affect it, so
     * a resume right after registration is still reported.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (lifecycleCallback != null) {
            lifecycleCallback.onResumed(activity);
        }
    }

    /**
     * Pause is not forwarded. The callback therefore sees resumes but never a matching pause.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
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
        Tracer.record(0);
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
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
    }

    /**
     * Per-activity stops are ignored. Stop reaches the callback only through onStopped.
     */
    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(
            Activity activity, Bundle outState) {
    }

    /**
     * Destruction is not forwarded and changes no field of this class.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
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
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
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
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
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
        Tracer.record(0);
        Tracer.mark();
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
        Tracer.record(0);
    }

    /**
     * The cross-activity create event forwards nothing.
     */
    @Override
    public void onCreated(Activity activity) {
        Tracer.mark();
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
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
    }

    /**
     * Example: after setLifecycleCallback(cb), the first onStarted only clears the flag and
     * returns, and the second calls cb.onStarted2(). A later setLifecycleCallback sets the flag
     * again, and the cycle repeats.
     */
    @Override
    public void onStarted(Activity activity) {
        // The flag is checked before the null check on the callback. It is therefore consumed even
        // when null was registered, and the next start after a later non-null registration is
        // still skipped.
        if (skipNextStart) {
            skipNextStart = false;
            return;
        }

        if (lifecycleCallback != null) {
            lifecycleCallback.onStarted2();
        }
    }

    /**
     * The cross-activity destroy event is ignored.
     */
    @Override
    public void onDestroyed(Activity activity) {
    }

    /**
     * Not gated by skipNextStart. A stop that arrives before the skipped start is still forwarded,
     * and it leaves the flag set.
     */
    @Override
    public void onStopped(Activity activity) {
        if (lifecycleCallback != null) {
            lifecycleCallback.onStopped2();
        }
        Tracer.mark();
    }

    /**
     * Implemented by the caller of setLifecycleCallback. onStarted2 and onStopped2 receive no
     * activity, so implementers cannot tell which activity caused them.
     */
    public interface GZLLifecycleCallback {
        void onResumed(Activity activity);

        void onStopped2();

        void onStarted2();
    }

    /**
     * Replaces any earlier callback and sets skipNextStart on every call. This happens even when
     * the same callback is registered again, so each registration hides one start event.
     */
    public void setLifecycleCallback(GZLLifecycleCallback callback) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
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
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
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
        Tracer.record(0);
        // Passing null stops all forwarding, yet the flag set below still swallows the next
        // onStarted.
        this.lifecycleCallback = callback;
        // the first start after registering is skipped
        skipNextStart = true;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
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
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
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
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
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
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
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
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
    }
}
