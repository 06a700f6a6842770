/*
 * Keeps a static registry of `Class` objects for the "more" panel: one activity class and one
 * presenter class for devices, the same pair for groups, and one general presenter class. The
 * activity loaders hand back whichever class was registered. The presenter loaders build an
 * instance of the registered class through reflection, passing the same `Context`, `Intent` and
 * `IPanelMoreView` they receive. If nothing is registered, or reflection fails, the device and
 * group loaders build their base presenter type directly, while `loadPanelPresenter` returns null.
 * All state lives in unsynchronized static fields, so a register call must run before its matching
 * load call to have any effect, and each later register call replaces the class stored earlier.
 */
package com.tuya.smart.panel.base.utils;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.panel.base.activity.DevPanelMoreActivity;
import com.tuya.smart.panel.base.activity.GroupPanelMoreActivity;
import com.tuya.smart.panel.base.presenter.DevPanelMorePresenter;
import com.tuya.smart.panel.base.presenter.GroupPanelMorePresenter;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.panel.base.view.IPanelMoreView;

import java.lang.reflect.InvocationTargetException;

import unnamed.Tracer;

/**
 * Static-only holder with no instance state; every field is written by one register method and
 * read by its matching load method.
 */
public class PanelMoreRegister {

    /**
     * Null until `registerDevActivity` runs; the bounded parameter there guarantees that any
     * stored class extends `DevPanelMoreActivity`.
     */
    private static Class devActivityClzz;
    private static Class groupActivityClzz;
    /**
     * Only `registerDevPresenter` sets this, and its parameter type ensures the class extends
     * `DevPanelMorePresenter`, which is what lets `loadDevPresenter` cast the reflectively built
     * object without a check.
     */
    private static Class devPresenterClzz;
    private static Class groupPresenterClzz;
    private static Class modelClzz;
    /**
     * Set by `registerPresenter` and read by `loadPanelPresenter`; unlike the device and group
     * presenter slots, it has no default type to fall back to.
     */
    private static Class presenterClzz;

    /**
     * Overwrites any earlier registration without warning; passing null clears the slot, so
     * `loadDevActivity` goes back to returning null.
     */
    public static void registerDevActivity(Class<? extends DevPanelMoreActivity> clz) {
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        devActivityClzz = clz;
    }

    /**
     * Returns the stored class exactly as held, so the result is null whenever nothing has been
     * registered; callers must handle that case themselves.
     */
    public static Class loadDevActivity() {
        // Both branches give the same value as the field, so the result equals `devActivityClzz`
        // in every case.
        if (devActivityClzz != null) {
            return devActivityClzz;
        }
        return null;
    }

    /**
     * Replaces any previously registered group activity class; null is accepted and resets
     * `loadGroupActivity` to return null.
     */
    public static void registerGroupActivity(Class<? extends GroupPanelMoreActivity> clz) {
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        groupActivityClzz = clz;
        Tracer.mark();
    }

    /**
     * Gives back the registered group activity class, or null if `registerGroupActivity` never ran
     * or was last called with null.
     */
    public static Class loadGroupActivity() {
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        // Taken only once a non-null class has been stored; the method itself never substitutes a
        // default activity.
        if (groupActivityClzz != null) {
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            return groupActivityClzz;
        }
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        return null;
    }

    /**
     * Stores the class that `loadDevPresenter` will instantiate; a second call replaces the first,
     * and null makes later loads use plain `DevPanelMorePresenter`.
     */
    public static void registerDevPresenter(Class<? extends DevPanelMorePresenter> clz) {
        devPresenterClzz = clz;
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
    }

    /**
     * Has three possible results. With a class registered and reflection succeeding, it returns
     * that subclass instance. With a class registered and reflection throwing one of the four
     * caught exceptions, it returns a new `DevPanelMorePresenter`. With nothing registered, it
     * also returns a new `DevPanelMorePresenter`. Worked example: a subclass registered without a
     * public (`Context`, `Intent`, `IPanelMoreView`) constructor leads to `NoSuchMethodException`,
     * so the caller receives the base presenter rather than null. Every path passes the same three
     * arguments along unchanged.
     */
    public static DevPanelMorePresenter loadDevPresenter(Context context, Intent intent, IPanelMoreView iPanelMoreView) {
        if (devPresenterClzz != null) {
            DevPanelMorePresenter presenter;
            // The labeled block lets success jump past the fallback code. On success, `break
            // created` lands after the block with `presenter` definitely assigned. Every failure
            // path stays inside the block and returns `fallback` instead.
            created:
            {
                try {
                    // `getConstructor` finds only public constructors whose parameter types are
                    // exactly `Context`, `Intent` and `IPanelMoreView`, in that order. Any
                    // exception thrown inside the constructor body arrives wrapped in
                    // `InvocationTargetException`. Unchecked exceptions from reflection itself,
                    // such as `SecurityException` or `IllegalArgumentException`, are not caught
                    // here and reach the caller.
                    presenter = (DevPanelMorePresenter) devPresenterClzz.getConstructor(Context.class, Intent.class, IPanelMoreView.class).newInstance(context, intent, iPanelMoreView);
                    // Reached only when `newInstance` returned normally, so the code after the
                    // labeled block never sees an unassigned `presenter`.
                    break created;
                } catch (NoSuchMethodException e) {
                    // Each catch only prints the stack trace and then drops through to the
                    // fallback construction below; none of the four exceptions reaches the caller.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    // Raised when the subclass constructor itself throws. The partly built object
                    // is discarded, and the base presenter is built in its place with the same
                    // arguments.
                    e.printStackTrace();
                }
                // the registered class could not be built, use the default presenter
                DevPanelMorePresenter fallback = new DevPanelMorePresenter(context, intent, iPanelMoreView);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                return fallback;
            }
            // Only the `break` on success gets here, so `presenter` is the registered subclass
            // instance built by reflection.
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            return presenter;
        }
        // Reached when no device presenter class is registered; the base type is built directly,
        // with no reflection involved.
        DevPanelMorePresenter presenter = new DevPanelMorePresenter(context, intent, iPanelMoreView);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        return presenter;
    }

    /**
     * Stores the class that `loadGroupPresenter` will instantiate; the bound ensures it extends
     * `GroupPanelMorePresenter`, and null restores the default behaviour.
     */
    public static void registerGroupPresenter(Class<? extends GroupPanelMorePresenter> clz) {
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        groupPresenterClzz = clz;
    }

    /**
     * Follows the same steps as `loadDevPresenter`, using the group slot and
     * `GroupPanelMorePresenter` as the fallback type. The registered subclass is built
     * reflectively when possible, and the base type is built when nothing is registered or one of
     * the four reflective exceptions occurs. The method therefore never returns null unless a
     * constructor itself yields a value it cannot, so callers may use the result without a null
     * check.
     */
    public static GroupPanelMorePresenter loadGroupPresenter(Context context, Intent intent, IPanelMoreView iPanelMoreView) {
        if (groupPresenterClzz != null) {
            GroupPanelMorePresenter presenter;
            // Success breaks out of this block with `presenter` set; every caught failure stays
            // inside it and returns the base presenter built below.
            created:
            {
                try {
                    // Needs a public constructor taking exactly (`Context`, `Intent`,
                    // `IPanelMoreView`). A subclass that declares only a constructor with other
                    // parameters makes `getConstructor` throw `NoSuchMethodException`, which sends
                    // control to the fallback.
                    presenter = (GroupPanelMorePresenter) groupPresenterClzz.getConstructor(Context.class, Intent.class, IPanelMoreView.class).newInstance(context, intent, iPanelMoreView);
                    break created;
                } catch (NoSuchMethodException e) {
                    // The exception is only printed, so a misconfigured registered class shows up
                    // in the log while the panel keeps working with the base presenter.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // the registered class could not be built, use the default presenter
                GroupPanelMorePresenter fallback = new GroupPanelMorePresenter(context, intent, iPanelMoreView);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                return fallback;
            }
            // Reached solely by `break created`, meaning reflection produced an instance of the
            // registered group presenter class.
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            return presenter;
        }
        // Runs when `groupPresenterClzz` is null; builds the base group presenter with the
        // caller's arguments.
        GroupPanelMorePresenter presenter = new GroupPanelMorePresenter(context, intent, iPanelMoreView);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        return presenter;
    }

    /**
     * Stores the class for `loadPanelPresenter`; the bound restricts it to subclasses of
     * `PanelMorePresenter`. A later call replaces it, and null disables creation so that loads
     * return null.
     */
    public static void registerPresenter(Class<? extends PanelMorePresenter> clz) {
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        presenterClzz = clz;
    }

    /**
     * Unlike the device and group loaders, this one has no default type. It returns null when no
     * class is registered and when any of the four caught reflective exceptions occurs, so callers
     * must check for null. On success it returns a new instance of the registered class built from
     * the three arguments.
     */
    public static PanelMorePresenter loadPanelPresenter(Context context, Intent intent, IPanelMoreView iPanelMoreView) {
        if (presenterClzz != null) {
            try {
                // Same public three-argument constructor lookup as the other loaders. Unchecked
                // exceptions outside the four caught types propagate to the caller instead of
                // turning into null.
                return (PanelMorePresenter) presenterClzz.getConstructor(Context.class, Intent.class, IPanelMoreView.class).newInstance(context, intent, iPanelMoreView);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // A missing or non-public matching constructor yields null here, not a default
                // presenter.
                return null;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            } catch (InstantiationException e) {
                e.printStackTrace();
                return null;
            } catch (InvocationTargetException e) {
                // The registered constructor threw; its cause is inside the wrapper's stack trace,
                // and the caller gets null.
                e.printStackTrace();
                return null;
            }
        }
        // No class registered, so there is nothing to build and the result is null.
        return null;
    }
}
