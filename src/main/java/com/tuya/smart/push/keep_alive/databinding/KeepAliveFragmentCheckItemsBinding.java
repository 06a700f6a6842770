/*
 * Exposes the check-items fragment layout as a binding with a RecyclerView list, a tutorial text
 * view and one bindable KeepAliveViewModel. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with this layout's id, which makes the module mapper
 * build the concrete class. setViewModel, implemented there, stores the model that tutorial clicks
 * are routed to.
 */
package com.tuya.smart.push.keep_alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.push.keep_alive.R;

import unnamed.KeepAliveViewModel;

public abstract class KeepAliveFragmentCheckItemsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass found.
   */
  public final RecyclerView keepAliveCheckList;

  public final TextView keepAliveViewTutorial;

  /**
   * Written by the subclass's setViewModel; read by getViewModel and again when the tutorial is
   * clicked.
   */
  @Bindable
  protected KeepAliveViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields tracked; the views arrive already found in
   * the tree.
   */
  protected KeepAliveFragmentCheckItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView keepAliveCheckList, TextView keepAliveViewTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keepAliveCheckList = keepAliveCheckList;
    this.keepAliveViewTutorial = keepAliveViewTutorial;
  }

  @NonNull
  public static KeepAliveFragmentCheckItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the binding component to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, the root is inflated detached.
   */
  @Deprecated
  @NonNull
  public static KeepAliveFragmentCheckItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KeepAliveFragmentCheckItemsBinding>inflateInternal(inflater, R.layout.keep_alive_fragment_check_items, null, false, component);
  }

  /**
   * Adds the inflated tree to root only if attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static KeepAliveFragmentCheckItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeepAliveFragmentCheckItemsBinding>inflateInternal(inflater, R.layout.keep_alive_fragment_check_items, root, attachToRoot, component);
  }

  @NonNull
  public static KeepAliveFragmentCheckItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws if the view's tag is not this layout's tag string, because the mapper checks it.
   */
  @NonNull
  public static KeepAliveFragmentCheckItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeepAliveFragmentCheckItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (KeepAliveFragmentCheckItemsBinding)bind(component, view, R.layout.keep_alive_fragment_check_items);
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable KeepAliveViewModel viewModel);

  @Nullable
  public KeepAliveViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }
}
