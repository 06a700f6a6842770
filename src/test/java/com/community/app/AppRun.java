package com.community.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.test.platform.app.InstrumentationRegistry;

import com.community.cloud.CloudServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.Router;

/** Runs the app as a user does: the cloud replacement, then the launcher; waits for answers; reads screens. */
public final class AppRun {
    private static CloudServer cloud;
    /** The launchers of the run before (the home route's too), which go to the background when the app starts again. */
    private static final List<MainActivity> lastLaunchers = new ArrayList<>();

    private AppRun() {
    }

    /** Starts the cloud replacement once on a free port and points the app's setting at it. */
    public static CloudServer cloud() throws Exception {
        if (cloud == null) {
            cloud = CloudServer.start(0);
        }
        System.setProperty("cloud.url", cloud.url());
        return cloud;
    }

    /**
     * Starts the app from its launcher and waits until the resident is signed in and the tabs show. The test
     * class runs with {@code @LazyApplication(ON)}, so that the cloud is up before the app's start signs in.
     */
    public static MainActivity launch() throws Exception {
        cloud();
        for (MainActivity lastLauncher : lastLaunchers) {
            if (lastLauncher.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(lastLauncher);
                InstrumentationRegistry.getInstrumentation().callActivityOnStop(lastLauncher);
            }
        }
        lastLaunchers.clear();
        // the router keeps the listener of failed routes in a static field: one set by a screen of a run before would
        // show its "not open" dialog over this run's screens whenever an unknown route's guard answers
        Router.setRouteEventListener(null);
        // the main thread's animation clock keeps the last time it reported, which a run before may have moved far
        // past this run's clock, and until this run's clock passes it no scroll or animation moves: reading the
        // clock now sets it to this run's time
        AnimationUtils.currentAnimationTimeMillis();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        lastLaunchers.add(activity);
        waitUntil(() -> ((ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildCount() > 0);
        return activity;
    }

    /** Starts the app from its launcher (the community home tab shows first) and opens its services tab. */
    public static MainActivity launchServices() throws Exception {
        MainActivity activity = launch();
        tap(find(activity.getWindow().getDecorView(), "Services"));
        return activity;
    }

    /** Starts the activity that {@code from} asked for last (waiting for it up to ten seconds), as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws ClassNotFoundException {
        // a guarded route opens once the current house's state has come from the cloud
        long end = System.currentTimeMillis() + 20_000;
        while (Shadows.shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        Activity activity = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        if (activity instanceof MainActivity) {
            lastLaunchers.add((MainActivity) activity);
        }
        return activity;
    }

    /** Lets the main looper run (the cloud answers on other threads) until {@code condition} holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The shown text view under {@code view} whose text is {@code text}, or null. Lays the window out first, as the
     * next frame would, so that a list whose data changed shows its new items before one is picked by its text.
     */
    public static View find(View view, String text) {
        View root = view.getRootView();
        if (root.getWidth() > 0 && root.isLayoutRequested()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
        return findIn(view, text);
    }

    private static View findIn(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findIn(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps {@code view}, or the nearest of its parents that takes taps, as a finger would. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the shown text views under {@code view}, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
