/*
 * Binds the device-list layout whose root is a RelativeLayout. Ten child views are looked up by
 * resource id into slots 1 to 10 of an 11-slot array and passed to the base constructor, with the
 * root in slot 0. The view model can be set through setVariable or setViewModel, but no view reads
 * from it, so invalidateAll only schedules a pass in which executeBindings clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.viewmodel.UrgentHelpDeviceListViewModel;

public class UrgentHelpDeviceListBindingImpl extends UrgentHelpDeviceListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot, and the private constructor reads the same slot numbers,
        // so changing one here means changing the matching cast below.
        sViewsWithIds.put(R.id.action_bar_layout, 1);
        sViewsWithIds.put(R.id.cv_device, 2);
        sViewsWithIds.put(R.id.add_device_lay, 3);
        sViewsWithIds.put(R.id.tv_device, 4);
        sViewsWithIds.put(R.id.tv_device_num, 5);
        sViewsWithIds.put(R.id.add_device, 6);
        sViewsWithIds.put(R.id.device_line, 7);
        sViewsWithIds.put(R.id.device_tip, 8);
        sViewsWithIds.put(R.id.device_list, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
    }
    // views
    private final RelativeLayout mboundView0;

    public UrgentHelpDeviceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UrgentHelpDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, slot 6 supplies the add-device
        // ImageView as the second view argument.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (CardView) bindings[2]
            , (View) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind bit 0x2; during construction this is also what
                // replaces the all-ones start value.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel; under that id a value of another class fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((UrgentHelpDeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(UrgentHelpDeviceListViewModel ViewModel) {
        // No dirty bit or rebind follows, since nothing in executeBindings depends on the view
        // model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
