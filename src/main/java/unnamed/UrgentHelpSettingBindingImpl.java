/*
 * Binds an UrgentHelpMainViewModel to the urgent-help settings layout. Its shakeable flag swaps
 * two toggle rows, its records page switches between a device-list placeholder and the swipe list
 * with its add-house text, and newRecordCount fills and shows the count label. Changes are tracked
 * as bits in mDirtyFlags: the LiveData observers, setViewModel and invalidateAll set bits and
 * request a rebind. executeBindings then takes the bits, recomputes only the groups whose masks
 * they hit, and applies the results to the views. The enabled and list entries in the flag mapping
 * refer to the shakeable and records fields that executeBindings reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class UrgentHelpSettingBindingImpl extends SwipeListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views without binding expressions to the fixed slots 7 to 12 of the bindings
     * array. Slots 0 to 6 hold the root and the other views that mapBindings finds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_bar_layout, 7);
        sViewsWithIds.put(R.id.ll_shake_setting, 8);
        sViewsWithIds.put(R.id.tv_open_shake, 9);
        sViewsWithIds.put(R.id.tv_history, 10);
        sViewsWithIds.put(R.id.ll_get_help, 11);
        sViewsWithIds.put(R.id.btn_house_add, 12);
    }

    // views
    private final RelativeLayout rootLayout;
    private final LinearLayout layoutToggleOn;
    private final LinearLayout layoutToggleOff;
    private final LinearLayout layoutDevicesList;
    private final TextView textAddHouse;
    
    /**
     * The click listener is created on first need and reused across rebinds; only the view model
     * inside it is swapped.
     */
    private ActionClickListener mOldListener;

    public UrgentHelpSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }

    private UrgentHelpSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding can observe, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (View) bindings[7]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (SwipeMenuRecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.layoutToggleOn = (LinearLayout) bindings[1];
        this.layoutToggleOn.setTag(null);
        this.layoutToggleOff = (LinearLayout) bindings[2];
        this.layoutToggleOff.setTag(null);
        this.layoutDevicesList = (LinearLayout) bindings[3];
        this.layoutDevicesList.setTag(null);
        this.textAddHouse = (TextView) bindings[5];
        this.textAddHouse.setTag(null);
        this.swipeMenuList.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the invalidate-all bit, so the
        // first pass computes every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 is in every mask that executeBindings
                // checks (0x1f, 0x19, 0x1a, 0x1c, 0x18), so all groups recompute and any other
                // pending bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 right after construction, means a binding pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Other ids return false and leave the state
        // untouched, while a value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((UrgentHelpMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UrgentHelpMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x19, 0x1a, 0x1c and 0x18 masks, so a new view model recomputes
            // all four groups and re-registers the observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for shakeable, 1 for
        // records and 2 for newRecordCount. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onListChanged((LiveData<UrgentHelpPage>) object, fieldId);
            case 2 :
                return onCountChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> viewModelEnabled, int fieldId) {
        // LiveData changes are reported with BR._all. Any other field id leaves the flags alone
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(LiveData<UrgentHelpPage> viewModelList, int fieldId) {
        // A records change feeds the 0x1a group in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(LiveData<Integer> viewModelNewRecordCount, int fieldId) {
        // A count change feeds the 0x1c group in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving while the views
            // are being updated sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses one view model even if setViewModel
        // runs meanwhile.
        UrgentHelpMainViewModel viewModel = this.viewModel;
        ActionClickListener viewModelOpenRecordsAndroidViewViewOnClickListener = null;
        int viewModelEnabledGetValueBooleanViewVISIBLEViewINVISIBLE = 0;
        int viewModelEnabledGetValueBooleanViewINVISIBLEViewVISIBLE = 0;
        int listEmptyViewVISIBLEViewINVISIBLE = 0;
        int listEmptyViewINVISIBLEViewVISIBLE = 0;
        String javaLangStringViewModelNewRecordCountResourcesTyCommunityUrgentHelpPlusNewRecordCount = null;
        int countZeroViewINVISIBLEViewVISIBLE = 0;

        // Mask 0x1f covers bits 0 to 4: any field change, a new view model or invalidate-all.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Mask 0x19 combines shakeable, view model and invalidate-all.
                if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<Boolean> viewModelEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.shakeable;
                    }
                    // Moves the slot 0 observation to the current LiveData, or drops it when there
                    // is no view model, so later changes reach onEnabledChanged.
                    updateLiveDataRegistration(0, viewModelEnabled);

                    // read safeUnbox(viewModel.enabled.getValue())
                    boolean viewModelEnabledGetValueBoolean = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                // The branch bits 0x20 to 0x100 from the flag mapping are recorded in the local
                // copy only; mDirtyFlags is untouched.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEnabledGetValueBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read safeUnbox(viewModel.enabled.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelEnabledGetValueBooleanViewVISIBLEViewINVISIBLE = ((viewModelEnabledGetValueBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read safeUnbox(viewModel.enabled.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelEnabledGetValueBooleanViewINVISIBLEViewVISIBLE = ((viewModelEnabledGetValueBoolean) ? (View.INVISIBLE) : (View.VISIBLE));
                }
                // Mask 0x1a combines records, view model and invalidate-all.
                if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<UrgentHelpPage> viewModelList = null;
                    UrgentHelpPage viewModelListGetValue = null;
                    List<UrgentHelpRecord2> viewModelListGetValueItems = null;
                    if (viewModel != null) {
                        // read viewModel.list
                        viewModelList = viewModel.records;
                    }
                    updateLiveDataRegistration(1, viewModelList);
                    if (viewModelList != null) {
                        // read viewModel.list.getValue()
                        viewModelListGetValue = viewModelList.getValue();
                    }
                    // A missing page leaves the items list null, which counts as empty below.
                    if (viewModelListGetValue != null) {
                        // read viewModel.list.getValue().items
                        viewModelListGetValueItems = viewModelListGetValue.getItems();
                    }

                        // read (viewModel.list.getValue().items.size()) == (0), a missing list counts as empty
                        boolean listEmpty = (viewModelListGetValueItems != null ? viewModelListGetValueItems.size() : 0) == 0;
                    // Example: three items make listEmpty false, so layoutDevicesList becomes
                    // INVISIBLE while textAddHouse and swipeMenuList become VISIBLE. Zero items do
                    // the reverse.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(listEmpty) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // read (viewModel.list.getValue().items.size()) == (0) ? View.INVISIBLE : View.VISIBLE
                        listEmptyViewINVISIBLEViewVISIBLE = ((listEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
                        // read (viewModel.list.getValue().items.size()) == (0) ? View.VISIBLE : View.INVISIBLE
                        listEmptyViewVISIBLEViewINVISIBLE = ((listEmpty) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                // Mask 0x1c combines newRecordCount, view model and invalidate-all.
                if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData<Integer> viewModelNewRecordCount = null;
                    Integer viewModelNewRecordCountGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.newRecordCount
                        viewModelNewRecordCount = viewModel.newRecordCount;
                    }
                    updateLiveDataRegistration(2, viewModelNewRecordCount);
                    if (viewModelNewRecordCount != null) {
                        // read viewModel.newRecordCount.getValue()
                        viewModelNewRecordCountGetValue = viewModelNewRecordCount.getValue();
                    }

                        // read countText.getResources().getString(R.string.ty_community_urgent_help_plus) + viewModel.newRecordCount.getValue()
                        javaLangStringViewModelNewRecordCountResourcesTyCommunityUrgentHelpPlusNewRecordCount = countText.getResources().getString(R.string.ty_community_urgent_help_plus) + viewModelNewRecordCountGetValue;
                        // read safeUnbox(viewModel.newRecordCount.getValue()) == 0
                        boolean countZero = ViewDataBinding.safeUnbox(viewModelNewRecordCountGetValue) == 0;
                    // With a null count, the label text ends in the word null. However, safeUnbox
                    // turns null into 0, so countZero is true and the label is hidden. A count of
                    // 5 gives the ty_community_urgent_help_plus text followed by 5, and the label
                    // is shown.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(countZero) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                        // read safeUnbox(viewModel.newRecordCount.getValue()) == 0 ? View.INVISIBLE : View.VISIBLE
                        countZeroViewINVISIBLEViewVISIBLE = ((countZero) ? (View.INVISIBLE) : (View.VISIBLE));
                }
                // Mask 0x18 is view model and invalidate-all only, so the listener is rebuilt when
                // the view model changes, not when its LiveData values change. With no view model,
                // the listener stays null.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel::openRecords
                            viewModelOpenRecordsAndroidViewViewOnClickListener = (((mOldListener == null) ? (mOldListener = new ActionClickListener()) : mOldListener).withAction(viewModel));
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A true shakeable hides layoutToggleOn and shows layoutToggleOff. False or null does
            // the opposite, since safeUnbox maps null to false.
            this.layoutToggleOn.setVisibility(viewModelEnabledGetValueBooleanViewINVISIBLEViewVISIBLE);
            this.layoutToggleOff.setVisibility(viewModelEnabledGetValueBooleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.layoutDevicesList.setVisibility(listEmptyViewVISIBLEViewINVISIBLE);
            this.textAddHouse.setVisibility(listEmptyViewINVISIBLEViewVISIBLE);
            this.swipeMenuList.setVisibility(listEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null listener here clears any earlier click handler on textAddHouse.
            this.textAddHouse.setOnClickListener(viewModelOpenRecordsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.countText, javaLangStringViewModelNewRecordCountResourcesTyCommunityUrgentHelpPlusNewRecordCount);
            this.countText.setVisibility(countZeroViewINVISIBLEViewVISIBLE);
        }
    }
    /**
     * Lets one listener object be kept while the view model it forwards clicks to changes.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private UrgentHelpMainViewModel value;
        public ActionClickListener withAction(UrgentHelpMainViewModel value) {
            this.value = value;
            // Returning null for a null view model makes setOnClickListener remove the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is reported to the tracker before openRecords runs.
            ViewTrackerAgent.onClick(arg0); 
            this.value.openRecords(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel.list
        flag 2 (0x4L): viewModel.newRecordCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.enabled.getValue() is false
        flag 6 (0x40L): viewModel.enabled.getValue() is true
        flag 7 (0x80L): viewModel.enabled.getValue() is false
        flag 8 (0x100L): viewModel.enabled.getValue() is true
        flag 9 (0x200L): (viewModel.list.getValue().items.size()) != (0)
        flag 10 (0x400L): (viewModel.list.getValue().items.size()) == (0)
        flag 11 (0x800L): (viewModel.list.getValue().items.size()) != (0)
        flag 12 (0x1000L): (viewModel.list.getValue().items.size()) == (0)
        flag 13 (0x2000L): viewModel.newRecordCount.getValue() != 0
        flag 14 (0x4000L): viewModel.newRecordCount.getValue() == 0
    flag mapping end*/
}
