/*
 * Data-binding class for a rental-house list layout. It resolves the layout's views once into
 * superclass fields and tracks whether a rebind is pending. The constructor maps eleven binding
 * slots, passes ten of them to the superclass, keeps slot 0 as the root layout, and marks the
 * binding dirty. markDirty and invalidateAll set the pending flag and request a rebind,
 * executeBindings clears it, and hasPendingBindings reads it; every access to the flag is under
 * the instance lock. The layout has no variables and no observed fields, so setVariable and
 * onFieldChange both return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.SwipeToLoadLayout;

public class RentHouseListBinding extends RecordListBinding {
    /**
     * The layout has no included layouts, so mapBindings deals only with plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slot indices. Slots 0 and 1 are not listed, so mapBindings fills
     * them from the binding tags on those views rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number must match the index the private constructor reads and casts. For
        // example, the action bar goes to slot 2 and becomes the first View argument to the
        // superclass.
        sViewsWithIds.put(com.tuya.smart.community.renthouse.view.R.id.action_bar_layout, 2);
        sViewsWithIds.put(com.tuya.smart.community.renthouse.view.R.id.swipe_refresh_header, 3);
        sViewsWithIds.put(com.tuya.smart.community.renthouse.view.R.id.csl_no_house_list_view, 4);
        sViewsWithIds.put(com.tuya.smart.community.renthouse.view.R.id.iv_publish_house_info_icon, 5);
        sViewsWithIds.put(com.tuya.smart.community.renthouse.view.R.id.tv_publish_house_tip, 6);
        sViewsWithIds.put(com.tuya.smart.community.renthouse.view.R.id.tv_publish_house1, 7);
        sViewsWithIds.put(com.tuya.smart.community.renthouse.view.R.id.ll_house_list, 8);
        sViewsWithIds.put(com.tuya.smart.community.renthouse.view.R.id.rv_my_rent_list, 9);
        sViewsWithIds.put(com.tuya.smart.community.renthouse.view.R.id.tv_publish_house2, 10);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
    }

    /**
     * Root view of the layout, taken from slot 0.
     */
    private final LinearLayout mRootLayout;

    /**
     * Starts at -1, with all bits set, so a freshly built binding counts as pending. markDirty
     * sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills an array of 11 slots, indices 0 to 10, which
     * the private constructor unpacks.
     */
    public RentHouseListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    private RentHouseListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 0 is the number of observable local fields. The view arguments must follow the
        // superclass constructor's order, and each cast assumes the view in that slot has that
        // type; a mismatch throws ClassCastException here.
        super(component, view, 0,
                (View) bindings[2],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[5],
                (LinearLayout) bindings[8],
                (SwipeToLoadLayout) bindings[1],
                (RecyclerView) bindings[9],
                (View) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[6]);
        mRootLayout = (LinearLayout) bindings[0];
        // The root and the swipe layout carry the binding tags that mapBindings used to find them.
        // The tags are cleared once mapping is done, with slot 1 reached through the superclass
        // field.
        mRootLayout.setTag(null);
        swipeToLoadLayout.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(view);
        // Requests the first bind as soon as construction finishes.
        markDirty();
    }

    /**
     * Sets the single pending flag under the lock, then calls requestRebind after the lock is released.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears every flag, so hasPendingBindings reports false until markDirty runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while the flag is nonzero, which holds from construction or markDirty until
     * executeBindings runs. The read takes the same lock as the writes, so it never sees a partly
     * updated value.
     */
    @Override
    public boolean hasPendingBindings() {
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        synchronized (this) {
            // Any nonzero value counts, whether it is the initial -1 or the 1 set by markDirty.
            if (mDirtyFlags != 0) {
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                return true;
            }
        }
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        return false;
    }

    /**
     * No observable fields are registered, so there is never a change to react to. Returning false
     * means the base class does not request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        return false;
    }

    /**
     * Goes through markDirty, so it both sets the flag and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        markDirty();
    }

    /**
     * The layout declares no variables, so every variableId is rejected with false and the value
     * passed in is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
