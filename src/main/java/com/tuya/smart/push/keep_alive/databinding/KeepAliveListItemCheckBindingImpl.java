/*
 * Concrete binding for a check-list row. Every setter except setViewModel stores its value, sets
 * its dirty bit, notifies observers and requests a rebind. executeBindings then uses the bits to
 * update only the views that depend on what changed: checkItem refreshes title and description,
 * toggleActivated refreshes both toggle views, and clickListener refreshes the toggle's listener.
 * Bit 0x10, set by invalidateAll, refreshes all three groups.
 */
package com.tuya.smart.push.keep_alive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tuya.smart.push.keep_alive.BR;
import com.tuya.smart.push.keeplive.data.CheckItem;

import unnamed.KeepAliveBindingAdapter;
import unnamed.KeepAliveViewModel;

public class KeepAliveListItemCheckBindingImpl extends KeepAliveListItemCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an entry in an id table, so the root and all four text views are found by their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;

    public KeepAliveListItemCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root card plus four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private KeepAliveListItemCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the description, 1 the title, 3 the toggle and 4 the activated toggle, in the
        // order the base constructor takes them.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the binding tags marks these views as handled.
        this.keepAliveCheckItemDesc.setTag(null);
        this.keepAliveCheckItemTitle.setTag(null);
        this.keepAliveCheckItemToggle.setTag(null);
        this.keepAliveCheckItemToggleActivated.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit; every mask in executeBindings includes it, so every
                // group of views is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave all state unchanged.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.toggleActivated == variableId) {
            // Casting an Object to boolean unboxes a Boolean, so a null variable here throws
            // NullPointerException.
            setToggleActivated((boolean) variable);
        }
        else if (BR.checkItem == variableId) {
            setCheckItem((CheckItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((KeepAliveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1; only the toggle's click listener depends on it.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which refreshes both toggle views.
     */
    public void setToggleActivated(boolean ToggleActivated) {
        this.mToggleActivated = ToggleActivated;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toggleActivated);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which refreshes the title and description.
     */
    public void setCheckItem(@Nullable CheckItem CheckItem) {
        this.mCheckItem = CheckItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkItem);
        super.requestRebind();
    }
    public void setViewModel(@Nullable KeepAliveViewModel ViewModel) {
        // No dirty bit, notification or rebind follows, since no expression uses the view model;
        // flag 0x8 is never set.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that runs during the
            // pass sets new bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean toggleActivated = mToggleActivated;
        boolean toggleActivatedToggleActivatedNot = false;
        CheckItem checkItem = mCheckItem;
        java.lang.String checkItemTitle = null;
        java.lang.String checkItemOperationPath = null;

        // Mask 0x12 is toggleActivated or invalidateAll.
        if ((dirtyFlags & 0x12L) != 0) {

            // The value is negated once here so the two toggle views always get opposite states.
            toggleActivatedToggleActivatedNot = !toggleActivated;
        }
        // Mask 0x14 is checkItem or invalidateAll; with a null item both strings stay null.
        if ((dirtyFlags & 0x14L) != 0) {

                if (checkItem != null) {
                    // read checkItem.title
                    checkItemTitle = checkItem.getTitle();
                    // read checkItem.operationPath
                    checkItemOperationPath = checkItem.getOperationPath();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // For toggleActivated true, the toggle view gets true and the activated view gets
            // false; for false it is the reverse.
            KeepAliveBindingAdapter.bindToggleState(this.keepAliveCheckItemToggle, toggleActivated);
            KeepAliveBindingAdapter.bindToggleState(this.keepAliveCheckItemToggleActivated, toggleActivatedToggleActivatedNot);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Null strings, from a missing item, leave both text views empty.
            TextViewBindingAdapter.setText(this.keepAliveCheckItemDesc, checkItemOperationPath);
            TextViewBindingAdapter.setText(this.keepAliveCheckItemTitle, checkItemTitle);
        }
        // Mask 0x11 is clickListener or invalidateAll; a null listener is passed on as it is.
        if ((dirtyFlags & 0x11L) != 0) {

            this.keepAliveCheckItemToggle.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): toggleActivated
        flag 2 (0x4L): checkItem
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
