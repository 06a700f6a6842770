/*
 * Binds one urgent-help record to a ConstraintLayout row. The constructor collects the row's views
 * for the base class. setViewModel stores a UrgentHelpRecord2 and marks it dirty. executeBindings
 * copies the record's date, help message, location, id and masked phone into text views and sets
 * two visibilities. Changes travel through mDirtyFlags, a bit set guarded by synchronized(this):
 * bit 0x1 means the record changed and 0x2 means a full rebind, and executeBindings reads and
 * clears it in one step. No observable fields are registered, so only setViewModel or
 * invalidateAll schedules a new pass.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tuya.community.urgenthelp.view.R;

public class LocationItemBindingImpl extends LocationItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three views looked up by resource id to slots 8 to 10 of the bindings array; slots
     * 1 to 7 and the root at slot 0 are filled by mapBindings from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 8);
        sViewsWithIds.put(R.id.ll_location, 9);
        sViewsWithIds.put(R.id.tv_location_title, 10);
    }
    // views
    private final ConstraintLayout mboundView0;

    public LocationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-element array, indexes 0 to 10, which the private constructor
        // casts slot by slot; a view of another type in a slot makes its cast throw
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order, so changing
        // a view id means changing both sViewsWithIds and the matching cast here.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        // Clears the tags that located these views; setRootTag then marks the root with this
        // binding.
        this.remarkLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.helpMessageView.setTag(null);
        this.dateView.setTag(null);
        this.locationView.setTag(null);
        this.districtView.setTag(null);
        this.phoneView.setTag(null);
        this.idView.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit folds into the full-rebind bit
                // 0x2; during construction this also replaces the all-ones start value of the
                // field.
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
        // Returns true only for BR.record; under that id a value of any class other than
        // UrgentHelpRecord2 fails the cast, while null is accepted.
        boolean variableSet = true;
        if (BR.record == variableId) {
            setViewModel((UrgentHelpRecord2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UrgentHelpRecord2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a setViewModel that arrives during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UrgentHelpRecord2 viewModel = this.viewModel;
        // Either bit leads to the same work: any change re-reads every getter of the record.
        long recordDirty = dirtyFlags & 0x3L;
        boolean districtEmpty;
        int remarkLayoutVisibility;
        String viewModelDateText;
        SpannableString viewModelBuildHelpMessage;
        String viewModelLocationText;
        String viewModelId;
        String viewModelMaskedPhoneNumber;
        if (recordDirty != 0L) {
            String viewModelDistrict;
            int viewModelType;
            // With a null record every text becomes null, type is 0 and district counts as empty,
            // so the remark layout shows and the district view is hidden.
            if (viewModel != null) {
                viewModelDateText = viewModel.getDateText();
                viewModelType = viewModel.getType();
                viewModelDistrict = viewModel.getDistrict();
                viewModelBuildHelpMessage = viewModel.buildHelpMessage();
                viewModelLocationText = viewModel.getLocationText();
                viewModelId = viewModel.getId();
                viewModelMaskedPhoneNumber = viewModel.getMaskedPhoneNumber();
            } else {
                viewModelType = 0;
                viewModelDateText = null;
                viewModelDistrict = null;
                viewModelBuildHelpMessage = null;
                viewModelLocationText = null;
                viewModelId = null;
                viewModelMaskedPhoneNumber = null;
            }
            boolean isType2 = viewModelType == 2;
            districtEmpty = TextUtils.isEmpty(viewModelDistrict);
            if (recordDirty != 0L) {
                dirtyFlags |= isType2 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (districtEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Type 2 hides remarkLayout with GONE; every other type, including 0 from a null
            // record, leaves it VISIBLE.
            remarkLayoutVisibility = isType2 ? View.GONE : View.VISIBLE;
        } else {
            viewModelDateText = null;
            viewModelBuildHelpMessage = null;
            viewModelLocationText = null;
            remarkLayoutVisibility = View.VISIBLE;
            viewModelId = null;
            districtEmpty = false;
            viewModelMaskedPhoneNumber = null;
        }

        boolean hideDistrict;
        // Bit 0x40 is set above only when the district is non-empty, so getRemark is called only
        // in that case.
        if ((dirtyFlags & 0x40L) != 0L) {
            hideDistrict = TextUtils.isEmpty(viewModel != null ? viewModel.getRemark() : null);
        } else {
            hideDistrict = false;
        }

        long districtDirty = dirtyFlags & 0x3L;
        int districtVisibility;
        if (districtDirty != 0L) {
            if (districtEmpty) {
                // Net rule: districtView shows only when district and remark are both non-empty,
                // e.g. district "North" with remark "" gives INVISIBLE, and an empty district
                // gives INVISIBLE whatever the remark.
                hideDistrict = true;
            }
            if (districtDirty != 0L) {
                dirtyFlags |= hideDistrict ? 0x8L : 0x4L;
            }
            // INVISIBLE rather than GONE keeps the district view's space in the layout.
            districtVisibility = hideDistrict ? View.INVISIBLE : View.VISIBLE;
        } else {
            districtVisibility = View.VISIBLE;
        }

        // Views are written only when bit 0x1 or 0x2 was set; districtView gets a visibility here
        // but no text.
        if ((dirtyFlags & 0x3L) != 0L) {
            remarkLayout.setVisibility(remarkLayoutVisibility);
            TextViewBindingAdapter.setText(this.helpMessageView, viewModelBuildHelpMessage);
            TextViewBindingAdapter.setText(this.dateView, viewModelDateText);
            TextViewBindingAdapter.setText(this.locationView, viewModelLocationText);
            this.districtView.setVisibility(districtVisibility);
            TextViewBindingAdapter.setText(this.phoneView, viewModelMaskedPhoneNumber);
            TextViewBindingAdapter.setText(this.idView, viewModelId);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered, so no field change can mark
        // this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
