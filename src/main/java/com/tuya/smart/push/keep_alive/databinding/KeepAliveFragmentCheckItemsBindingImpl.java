/*
 * Concrete binding for the check-items layout. It routes clicks on the tutorial text view through
 * a generated OnClickListener that calls the view model's onViewTutorialClick. The constructor
 * finds the views, creates that listener with source id 1 and calls invalidateAll, and the first
 * executeBindings attaches it. setViewModel only sets a flag and requests a rebind, because the
 * listener reads mViewModel at click time rather than at bind time.
 */
package com.tuya.smart.push.keep_alive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.push.keep_alive.BR;
import com.tuya.smart.push.keep_alive.R;
import com.tuya.smart.push.keep_alive.generated.callback.OnClickListener;

import unnamed.KeepAliveViewModel;

public class KeepAliveFragmentCheckItemsBindingImpl extends KeepAliveFragmentCheckItemsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id; the tutorial view at slot 1 and the root at slot 0 are
        // found by their binding tags.
        sViewsWithIds.put(R.id.keep_alive_check_list, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public KeepAliveFragmentCheckItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, tutorial text and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private KeepAliveFragmentCheckItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the list and slot 1 the tutorial view, the order the base constructor takes
        // them in.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing the binding tag marks this view as handled.
        this.keepAliveViewTutorial.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for expressions that read no variable, here the click listener,
                // so only a full invalidate reattaches it.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((KeepAliveViewModel)variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable KeepAliveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 marks the view model as changed; notifyPropertyChanged then tells observers
            // of BR.viewModel, and a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeepAliveViewModel viewModel = mViewModel;
        // Skipped when only 0x1 is set, as after setViewModel alone, since the same listener
        // object stays attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.keepAliveViewTutorial.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        KeepAliveViewModel viewModel = mViewModel;



        // A click before any view model is set is ignored instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onViewTutorialClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
