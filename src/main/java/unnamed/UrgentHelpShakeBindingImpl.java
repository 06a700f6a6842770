/*
 * Binds the urgent-help shake settings layout. It locates fifteen id-mapped views plus the root,
 * passes the id-mapped views to its superclass and keeps the settingViewModel variable. It
 * computes no bindings, so executeBindings only clears the pending flags. No LiveData is observed,
 * which is why onFieldChange always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tuya.community.urgenthelp.view.R;
import com.tuya.smart.uispecs.component.SwitchButton;

public class UrgentHelpShakeBindingImpl extends UrgentHelpShakeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These ids fill slots 1 to 15 of the bindings array; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_bar_layout, 1);
        sViewsWithIds.put(R.id.tv_shake_trigger_title, 2);
        sViewsWithIds.put(R.id.sbtn_shake, 3);
        sViewsWithIds.put(R.id.rl_devices, 4);
        sViewsWithIds.put(R.id.tv_shake_device_title, 5);
        sViewsWithIds.put(R.id.tv_device_num, 6);
        sViewsWithIds.put(R.id.rl_contants, 7);
        sViewsWithIds.put(R.id.tv_contants, 8);
        sViewsWithIds.put(R.id.tv_contants_num, 9);
        sViewsWithIds.put(R.id.iv_home_report_notify, 10);
        sViewsWithIds.put(R.id.tv_urgent_help_title, 11);
        sViewsWithIds.put(R.id.tv_location_title, 12);
        sViewsWithIds.put(R.id.tv_location, 13);
        sViewsWithIds.put(R.id.tv_alarm, 14);
        sViewsWithIds.put(R.id.sbtn_toneAllow, 15);
    }

    // views
    private final ConstraintLayout rootLayout;

    public UrgentHelpShakeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }

    private UrgentHelpShakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed LiveData slots.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (SwitchButton) bindings[3]
            , (SwitchButton) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks invalidate-all so the first pass runs, replacing the all-ones initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only from construction or an invalidateAll call until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only settingViewModel is accepted. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.settingViewModel == variableId) {
            setViewModel((UrgentHelpSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, since no view
     * here reads the view model.
     */
    public void setViewModel(UrgentHelpSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
