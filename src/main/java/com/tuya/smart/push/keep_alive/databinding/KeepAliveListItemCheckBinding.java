/*
 * Exposes one check-list row layout as a binding. It has four text views, for title, description,
 * a toggle and its activated state, and four bindable variables: a click listener, a CheckItem, a
 * toggleActivated flag and a KeepAliveViewModel. The static inflate and bind overloads use this
 * layout's id so the module mapper builds the concrete class. The abstract setters, implemented
 * there, store values and schedule rebinding.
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

import com.tuya.smart.push.keep_alive.R;
import com.tuya.smart.push.keeplive.data.CheckItem;

import unnamed.KeepAliveViewModel;

public abstract class KeepAliveListItemCheckBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from views the subclass already found.
   */
  public final TextView keepAliveCheckItemDesc;

  public final TextView keepAliveCheckItemTitle;

  public final TextView keepAliveCheckItemToggle;

  public final TextView keepAliveCheckItemToggleActivated;

  /**
   * Backing fields written by the subclass setters and returned unchanged by the getters.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected CheckItem mCheckItem;

  /**
   * A primitive, so it reads false until setToggleActivated is called.
   */
  @Bindable
  protected boolean mToggleActivated;

  @Bindable
  protected KeepAliveViewModel mViewModel;

  /**
   * The four views arrive in the order description, title, toggle, activated toggle, and the
   * subclass fills them from its array slots in that order.
   */
  protected KeepAliveListItemCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView keepAliveCheckItemDesc, TextView keepAliveCheckItemTitle,
      TextView keepAliveCheckItemToggle, TextView keepAliveCheckItemToggleActivated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keepAliveCheckItemDesc = keepAliveCheckItemDesc;
    this.keepAliveCheckItemTitle = keepAliveCheckItemTitle;
    this.keepAliveCheckItemToggle = keepAliveCheckItemToggle;
    this.keepAliveCheckItemToggleActivated = keepAliveCheckItemToggleActivated;
  }

  @NonNull
  public static KeepAliveListItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the binding component to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent given, so the root is inflated detached.
   */
  @Deprecated
  @NonNull
  public static KeepAliveListItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KeepAliveListItemCheckBinding>inflateInternal(inflater, R.layout.keep_alive_list_item_check, null, false, component);
  }

  /**
   * Attaches to root only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static KeepAliveListItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeepAliveListItemCheckBinding>inflateInternal(inflater, R.layout.keep_alive_list_item_check, root, attachToRoot, component);
  }

  @NonNull
  public static KeepAliveListItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws if the view's tag is not this layout's tag string, because the mapper checks it.
   */
  @NonNull
  public static KeepAliveListItemCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeepAliveListItemCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (KeepAliveListItemCheckBinding)bind(component, view, R.layout.keep_alive_list_item_check);
  }

  /**
   * The subclass attaches this listener to the toggle view on the next binding pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The item's title and operation path fill the title and description views.
   */
  public abstract void setCheckItem(@Nullable CheckItem checkItem);

  @Nullable
  public CheckItem getCheckItem() {
    return mCheckItem;
  }

  /**
   * Drives both toggle views, one with the value and one with its negation.
   */
  public abstract void setToggleActivated(boolean toggleActivated);

  public boolean getToggleActivated() {
    return mToggleActivated;
  }

  /**
   * Only stored; no binding expression reads it.
   */
  public abstract void setViewModel(@Nullable KeepAliveViewModel viewModel);

  @Nullable
  public KeepAliveViewModel getViewModel() {
    return mViewModel;
  }
}
