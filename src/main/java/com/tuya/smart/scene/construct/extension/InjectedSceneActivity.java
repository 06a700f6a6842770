/*
 * Adds the same Hilt injection setup to SceneBaseActivity. The constructor registers a
 * context-available listener that calls inject(). inject() gets the generated component through
 * the lazily created ActivityComponentManager and injects the concrete EffectivePeriodActivity at
 * most once. getDefaultViewModelProviderFactory wraps the superclass default factory with Hilt's.
 * Unlike InjectedAppCompatActivity, this class does not wrap the base context or override
 * getResources.
 */
package com.tuya.smart.scene.construct.extension;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.tuya.smart.scene.business.SceneBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.Tracer;

/**
 * The package-private constructor limits subclasses to this package. The cast in inject() requires
 * the runtime instance to be an EffectivePeriodActivity.
 */
public abstract class InjectedSceneActivity extends SceneBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by getComponentManager(). It is volatile so the double-checked read sees
   * a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Private monitor that guards only the creation of componentManager.
   */
  private final Object lock = new Object();
  /**
   * Becomes true on the first inject() call, so any later call skips injection.
   */
  private boolean injected = false;

  InjectedSceneActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    // androidx calls this listener inside ComponentActivity.onCreate, after attachBaseContext.
    // Fields are therefore injected before subclass code that follows super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        // Calls the overridable inject(), so a subclass override applies here too.
        inject();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // The unsynchronized read skips the lock once the manager exists. The repeated check inside
    // the lock keeps two racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of the
   * {@link InjectedSceneActivity#getComponentManager()} method.
   */
  protected ActivityComponentManager createComponentManager() {
    // The manager is given this activity, and it builds the Hilt component from it.
    ActivityComponentManager manager = new ActivityComponentManager(this);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    return manager;
  }

  /** Injects the component into the activity. */
  protected void inject() {
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    // Makes repeated inject() calls no-ops. The flag is set before injecting, so a re-entrant call
    // also returns early.
    if (!injected) {
      // The explicit cast to EffectivePeriodActivity throws ClassCastException for any other
      // subclass, and the generated component must implement the EffectivePeriodActivity injector
      // interface.
      injected = true;
      ((EffectivePeriodActivity_GeneratedInjector) generatedComponent()).injectEffectivePeriodActivity((EffectivePeriodActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles Hilt-annotated ViewModels and delegates all other ViewModels to
    // SceneBaseActivity's default factory.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    return factory;
  }

  @Override
  public final Object generatedComponent() {
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    // The first call creates the manager through getComponentManager(). Later calls reuse the same
    // manager.
    return getComponentManager().generatedComponent();
  }
}
