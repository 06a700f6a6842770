/*
 * Lets a scene activity take part in Hilt injection without its own setup code. The constructor
 * registers a context-available listener, and that listener calls injectActivity, which gets the
 * component from generatedComponent and hands the activity to the generated injector. The
 * component comes from an ActivityComponentManager that is built on the first componentManager
 * call and kept in a volatile field guarded by a private lock. A boolean flag limits injection to
 * one run. The default ViewModel factory is wrapped so that Hilt-provided view models are served
 * alongside those of the base factory.
 */
package com.tuya.samrt.scene.condition.member;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.tuya.smart.scene.business.SceneBaseActivity;

import unnamed.Tracer;

/**
 * Abstract base that works only for LockMemberActivity. injectActivity casts this to that type, so
 * any other subclass fails with ClassCastException when injection runs. The
 * GeneratedComponentManagerHolder contract is met by componentManager and generatedComponent
 * below.
 */
public abstract class LockMemberActivityBase extends SceneBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Package-private, so only classes in this package can extend it. The listener is registered
     * during construction so that it is in place before the context-available event is dispatched.
     * Subclass code that runs after that event can therefore rely on injected fields.
     */
    LockMemberActivityBase() {
        registerContextListener();
    }

    /**
     * Only registers the listener that triggers injection and injects nothing itself, because an
     * activity has no usable context while it is being constructed.
     */
    private void registerContextListener() {
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        // If the event is dispatched again, the repeat call is harmless because injectActivity
        // checks its flag before injecting.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                // Qualified with LockMemberActivityBase.this because the anonymous listener has no
                // injectActivity of its own. The call is virtual, so a subclass override of
                // injectActivity runs in its place.
                LockMemberActivityBase.this.injectActivity();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
            }
        });
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
    }

    /**
     * Written at most once per instance, by componentManager. volatile makes both the reference
     * and the fully built manager visible to threads that take the unlocked fast path.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * A private lock object, so code outside this class cannot synchronize on it and hold up
     * creation of the manager.
     */
    private final Object componentLock = new Object();

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        // Fast path: once the field is set, callers return without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock because another thread may have created the manager
                // while this one waited. Without this check, two managers could be built and one
                // caller would keep a different instance.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        // Every call after the first returns the same instance.
        return componentManager;
    }

    /**
     * Creates a new component manager {@link ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        // Hook for subclasses that need to supply a different manager. componentManager calls it
        // at most once per activity unless it throws, so an override need not guard against repeat
        // calls.
        return new ActivityComponentManager(this);
    }

    // Injects the activity's dependencies once; later calls skip the injection.
    protected void injectActivity() {
        // Injection needs generatedComponent, which goes through componentManager. If nothing has
        // asked for the component manager earlier, the first injection is where it gets created.
        if (!injected) {
            // The flag is set before the injector runs, so if injection throws, later calls will
            // not retry it. unsafeCast is unchecked, but the explicit LockMemberActivity cast is
            // still checked at run time, so this must be a LockMemberActivity.
            injected = true;
            ((LockMemberActivity_GeneratedInjector) generatedComponent()).injectLockMemberActivity((LockMemberActivity) UnsafeCasts.unsafeCast(this));
        }
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
    }

    /**
     * Set by injectActivity and never cleared, which limits injection to at most once per activity
     * instance.
     */
    private boolean injected = false;

    /**
     * Goes through componentManager rather than reading the field directly, so the manager is
     * created here if this is the first request.
     */
    @Override
    public final Object generatedComponent() {
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        return componentManager().generatedComponent();
    }

    /**
     * Wraps the superclass's factory with Hilt's activity factory. View models set up for Hilt are
     * then created from the activity's component, and any others are still built by the
     * superclass's factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        // The superclass factory is requested on every call and passed in as the fallback. This
        // activity is passed so that Hilt can reach its component.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        return factory;
    }
}
