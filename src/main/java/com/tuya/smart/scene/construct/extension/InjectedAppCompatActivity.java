/*
 * Base activity that adds Hilt field injection to an AppCompatActivity and routes its context and
 * resources through DynamicResource. Construction registers a context-available listener. When the
 * activity gets its context, that listener calls inject(), which takes the generated component
 * from the lazily built ActivityComponentManager in getComponentManager() and injects the concrete
 * IconStyleActivity at most once. getDefaultViewModelProviderFactory wraps the superclass default
 * factory with Hilt's, so injected ViewModels can be created. attachBaseContext wraps the incoming
 * context before the superclass sees it, and getResources reads from the resulting base context.
 */
package com.tuya.smart.scene.construct.extension;

import android.content.Context;
import android.content.res.Resources;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tuya.smart.dynamic.resource.DynamicResource;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.Tracer;

/**
 * The class is abstract and its constructor is package-private, so only subclasses in this package
 * can exist. The cast in inject() also requires the runtime instance to be an IconStyleActivity.
 */
public abstract class InjectedAppCompatActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by getComponentManager(). It is volatile so that a thread which reads it
   * as non-null also sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Private monitor used only while creating componentManager, so outside code cannot hold it.
   */
  private final Object lock = new Object();
  /**
   * Becomes true on the first inject() call, after which inject() does nothing, so fields are
   * never injected twice into one instance.
   */
  private boolean injected = false;

  /**
   * The listener must be registered at construction, before the activity is attached, so it is
   * already in place when the context becomes available.
   */
  InjectedAppCompatActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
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
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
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
    // androidx dispatches context-available listeners inside ComponentActivity.onCreate, after
    // attachBaseContext. Injection therefore finishes within the subclass's super.onCreate call,
    // before any of its later onCreate code runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        // Calls the overridable inject(), so a subclass override also changes what happens at this
        // point.
        inject();
      }
    });
    Tracer.record(0);
    Tracer.step();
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
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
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
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
  }

  /**
   * Returns the same manager for the whole life of the activity. The method is final, so
   * subclasses change how the manager is built by overriding createComponentManager() instead.
   */
  public final ActivityComponentManager getComponentManager() {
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
    Tracer.step();
    Tracer.record(0);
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
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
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
    Tracer.record(0);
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
    Tracer.step();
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
    Tracer.record(0);
    Tracer.step();
    // Double-checked locking. The unsynchronized read skips the lock once the manager exists. The
    // second check inside the lock stops two threads that both saw null from each creating a
    // manager.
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
   * {@link InjectedAppCompatActivity#getComponentManager()} method.
   */
  protected ActivityComponentManager createComponentManager() {
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    // The manager is given this activity, and it builds the activity's Hilt component from it.
    ActivityComponentManager manager = new ActivityComponentManager(this);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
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
    Tracer.record(0);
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
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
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
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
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
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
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
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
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
    // The guard turns any repeated call, such as a subclass calling inject() again, into a no-op.
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call made during injection finds it
      // already true. The explicit cast to IconStyleActivity throws ClassCastException for any
      // other subclass, and generatedComponent() must return a component that implements the
      // IconStyleActivity injector interface.
      injected = true;
      ((IconStyleActivity_GeneratedInjector) generatedComponent()).injectIconStyleActivity((IconStyleActivity) UnsafeCasts.unsafeCast(this));
    }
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
  }

  /**
   * Hilt's factory handles Hilt-annotated ViewModels and falls back to the superclass default
   * factory for all other ViewModels.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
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
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    // The superclass factory is fetched on each call and passed in as the delegate, so behaviour
    // inherited from AppCompatActivity is kept for ViewModels that Hilt does not handle.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
    Tracer.step();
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
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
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
    return factory;
  }

  /**
   * This is the only route inject() uses to reach the component.
   */
  @Override
  public final Object generatedComponent() {
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    // Goes through getComponentManager(), so a first call here also creates the manager.
    return getComponentManager().generatedComponent();
  }

  /**
   * Replaces the context before AppCompatActivity receives it, so the activity's base context is
   * built on the DynamicResource wrapper rather than on the raw incoming context.
   */
  @Override
  protected void attachBaseContext(Context newBase) {
    Tracer.record(0);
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
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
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
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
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
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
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
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    // The wrapped context is passed to super, so AppCompatActivity's own context handling applies
    // on top of the wrapper.
    super.attachBaseContext(DynamicResource.wrapContext(newBase));
  }

  /**
   * Skips AppCompatActivity's own getResources and returns the base context's resources, which
   * come from the context installed in attachBaseContext.
   */
  @Override
  public Resources getResources() {
    // getBaseContext() is null until attachBaseContext runs, so calling getResources before
    // attachment throws NullPointerException.
    Resources resources = getBaseContext().getResources();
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
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    return resources;
  }
}
