/*
 * Exposes the permission-description activity layout as a binding with two views, an action bar
 * and a fragment container, and no bound variables. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in
 * ViewDataBinding.bind. The module mapper then builds the concrete class after checking the root
 * view's tag.
 */
package com.tuya.smart.push.keep_alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.tuya.smart.push.keep_alive.R;

public abstract class KeepAliveActivityPermissionDescBinding extends ViewDataBinding {
  /**
   * Views from the layout, set once by the constructor and never reassigned.
   */
  public final View actionBarLayout;

  public final FragmentContainerView keepAliveFragmentContainer;

  /**
   * Subclasses pass in the views they already found in the inflated tree; _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected KeepAliveActivityPermissionDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionBarLayout, FragmentContainerView keepAliveFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.keepAliveFragmentContainer = keepAliveFragmentContainer;
  }

  @NonNull
  public static KeepAliveActivityPermissionDescBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against a container.
   */
  @Deprecated
  @NonNull
  public static KeepAliveActivityPermissionDescBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<KeepAliveActivityPermissionDescBinding>inflateInternal(inflater, R.layout.keep_alive_activity_permission_desc, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot true, the inflated layout is added to root.
   */
  @Deprecated
  @NonNull
  public static KeepAliveActivityPermissionDescBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<KeepAliveActivityPermissionDescBinding>inflateInternal(inflater, R.layout.keep_alive_activity_permission_desc, root, attachToRoot, component);
  }

  @NonNull
  public static KeepAliveActivityPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws if the view's tag is not this layout's tag string, because the mapper checks it.
   */
  @NonNull
  public static KeepAliveActivityPermissionDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeepAliveActivityPermissionDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (KeepAliveActivityPermissionDescBinding)bind(component, view, R.layout.keep_alive_activity_permission_desc);
  }
}
