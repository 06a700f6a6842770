/*
 * Binds the send-message screen to an UrgentHelpSendMsgViewModel. It sets the title text from
 * extraText, swaps the editing and success views on sendSuccessData, shows the empty state or the
 * contact list from the contact LiveData, toggles the icon, title and hint on toneLiveData, and
 * sets the send button's enabled state. setViewModel and the five observable callbacks set bits in
 * mDirtyFlags under synchronized(this). executeBindings snapshots and clears those bits,
 * re-registers each observable it reads so later changes come back through onFieldChange, and
 * writes only the view groups whose masks match. Two click listeners created in the constructor
 * call reset on the view model.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.generated.callback.OnClickListener;
import com.tuya.community.urgenthelp.view.viewmodel.UrgentHelpSendMsgViewModel;
import com.tuya.smart.community.visual.widget.MaxHeightRecyclerView;

import java.util.List;

public class UrgentHelpSendMsgBindingImpl extends UrgentHelpSendMsgBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 13 to 15 are found by resource id; slots 0 to 12 are filled by mapBindings from the
     * layout and have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_root, 13);
        sViewsWithIds.put(R.id.tv_location_tip, 14);
        sViewsWithIds.put(R.id.rl_map, 15);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * mboundView10 follows the not-succeeded visibility and mboundView11 carries a click listener;
     * the base type holds neither.
     */
    private final LinearLayout mboundView10;
    private final TextView mboundView11;
    // click listeners
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback15;

    public UrgentHelpSendMsgBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the bindings array length, indexes 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UrgentHelpSendMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4, matching the cases of
        // onFieldChange and the registration calls in executeBindings.
        super(bindingComponent, root, 5
            , (CardView) bindings[13]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[5]
            , (MaxHeightRecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.iconView.setTag(null);
        this.emptyLayout.setTag(null);
        this.succeedLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.editLayout.setTag(null);
        this.contactList.setTag(null);
        this.tipText.setTag(null);
        this.confirmText.setTag(null);
        this.sendButton.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // The int given to each OnClickListener comes back as sourceId in onViewClick: 2 for
        // mCallback16, 1 for mCallback15. Both are created before invalidateAll so the first pass
        // can attach them.
        mCallback16 = new OnClickListener(this, 2);
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 drops any pending bits, which loses nothing because every mask in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
        // Returns false for ids other than BR.viewModel; under that id a value of another class
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((UrgentHelpSendMsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UrgentHelpSendMsgViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every field mask, so a new view model re-reads every observable and
            // moves the listeners onto the new instance's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given at registration: 0 extraText, 1 sendSuccessData, 2 the
        // contact LiveData, 3 messageText, 4 toneLiveData; each cast follows that id, so
        // registering another type under an id breaks it.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableValue<String>) object, fieldId);
            case 1 :
                return onEnabledChanged((ObservableValue<Boolean>) object, fieldId);
            case 2 :
                return onContactsChanged((LiveData<List<ContactInfo>>) object, fieldId);
            case 3 :
                return onPhoneChanged((ObservableValue<String>) object, fieldId);
            case 4 :
                return onLoadingChanged((ObservableValue<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit and returns true only for BR._all; a change reported under
     * any other property id is ignored and schedules nothing.
     */
    private boolean onTitleChanged(ObservableValue<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableValue<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onContactsChanged(LiveData<List<ContactInfo>> ViewModelContacts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableValue<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableValue<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Bits 0x1-0x10 mark the observed fields, 0x20 the view model and 0x40 a full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copied once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        UrgentHelpSendMsgViewModel viewModel = this.viewModel;
        ObservableValue<Boolean> viewModelLoading;
        Boolean viewModelLoadingGet;
        String viewModelTitleGet;
        int contactsEmptyVisibility;
        int contactListVisibility;
        int notSucceedVisibility;
        int loadingHiddenVisibility;
        boolean hasContacts;
        int loadingVisibility;
        int succeedVisibility;

        // 0x7f is every field bit plus 0x20 and 0x40; when none of them is set, all locals take
        // defaults and only the blocks gated on higher bits can run.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableValue<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.extraText;
                } else {
                    viewModelTitle = null;
                }
                // Registering null drops the earlier listener for id 0, so with a null view model
                // title changes are no longer observed.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }

            long succeedDirty = dirtyFlags & 0x62L;
            if (succeedDirty != 0L) {
                ObservableValue<Boolean> viewModelIsSucceed;
                if (viewModel != null) {
                    viewModelIsSucceed = viewModel.sendSuccessData;
                } else {
                    viewModelIsSucceed = null;
                }
                updateRegistration(1, viewModelIsSucceed);
                // safeUnbox turns a null Boolean into false, so a missing or unset sendSuccessData
                // counts as not succeeded.
                boolean isSucceed = ViewDataBinding.safeUnbox(viewModelIsSucceed != null ? viewModelIsSucceed.get() : null);
                if (succeedDirty != 0L) {
                    if (isSucceed) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200000L;
                    }
                }
                // Succeeded shows succeedLayout and confirmText and hides mboundView10, editLayout
                // and tipText with GONE; not succeeded does the reverse.
                notSucceedVisibility = isSucceed ? View.GONE : View.VISIBLE;
                succeedVisibility = isSucceed ? View.VISIBLE : View.GONE;
            } else {
                succeedVisibility = View.VISIBLE;
                notSucceedVisibility = View.VISIBLE;
            }

            // 0x7c adds the messageText and toneLiveData bits to the contacts bits, because the
            // send button's state below needs hasContacts whenever either of those changes.
            if ((dirtyFlags & 0x7cL) != 0L) {
                LiveData<List<ContactInfo>> viewModelContacts;
                if (viewModel != null) {
                    viewModelContacts = viewModel.getContactLiveData();
                } else {
                    viewModelContacts = null;
                }
                updateLiveDataRegistration(2, viewModelContacts);
                List<ContactInfo> contacts;
                if (viewModelContacts != null) {
                    contacts = viewModelContacts.getValue();
                } else {
                    contacts = null;
                }
                int size;
                if (contacts != null) {
                    size = contacts.size();
                } else {
                    size = 0;
                }
                // A null LiveData or null list counts as size 0; an empty list likewise gives size
                // 0, so emptyLayout shows and contactList is hidden.
                hasContacts = size > 0;
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= hasContacts ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x7cL) != 0L) {
                    if (hasContacts) {
                        // Bit 0x1000000 records that contacts exist, and it alone gates reading
                        // messageText below.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                long contactsDirty = dirtyFlags & 0x64L;
                // contactList is hidden only when the contact bits are dirty; when only
                // messageText or toneLiveData changed, this value is never applied, because the
                // visibility writes use mask 0x64.
                if (contactsDirty != 0L && !hasContacts) {
                    contactListVisibility = View.GONE;
                } else {
                    contactListVisibility = View.VISIBLE;
                }
                if (contactsDirty != 0L) {
                    boolean noContacts = size == 0;
                    if (contactsDirty != 0L) {
                        dirtyFlags |= noContacts ? 0x1000L : 0x800L;
                    }
                    contactsEmptyVisibility = noContacts ? View.VISIBLE : View.GONE;
                } else {
                    contactsEmptyVisibility = View.VISIBLE;
                }
            } else {
                hasContacts = false;
                contactsEmptyVisibility = View.VISIBLE;
                contactListVisibility = View.VISIBLE;
            }

            // Mask 0x70 covers toneLiveData, the view model and full rebind; the value read here
            // drives iconView, titleText and hintText.
            long loadingDirty = dirtyFlags & 0x70L;
            if (loadingDirty != 0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.toneLiveData;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(4, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = null;
                }
                // A null value unboxes to false, which makes iconView and titleText GONE and
                // hintText VISIBLE.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingGet);
                if (loadingDirty != 0L) {
                    if (loading) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x400L) != 0L) {
                    dirtyFlags |= loading ? 0x100000L : 0x80000L;
                }
                loadingHiddenVisibility = loading ? View.GONE : View.VISIBLE;
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                // Nulling both matters because the second toneLiveData read below falls back to
                // them.
                viewModelLoading = null;
                viewModelLoadingGet = null;
                loadingHiddenVisibility = View.VISIBLE;
                loadingVisibility = View.VISIBLE;
            }
        } else {
            contactListVisibility = View.VISIBLE;
            notSucceedVisibility = View.VISIBLE;
            loadingVisibility = View.VISIBLE;
            viewModelLoading = null;
            viewModelLoadingGet = null;
            hasContacts = false;
            contactsEmptyVisibility = View.VISIBLE;
            succeedVisibility = View.VISIBLE;
            loadingHiddenVisibility = View.VISIBLE;
            viewModelTitleGet = null;
        }

        // messageText is read and registered only when contacts exist; otherwise hasPhone stays
        // false and its registration is not refreshed in this pass.
        long phoneDirty = dirtyFlags & 0x1000000L;
        boolean hasPhone;
        if (phoneDirty != 0L) {
            ObservableValue<String> viewModelPhone;
            if (viewModel != null) {
                viewModelPhone = viewModel.messageText;
            } else {
                viewModelPhone = null;
            }
            updateRegistration(3, viewModelPhone);
            // Null or empty text counts as no message; a non-empty one sets bit 0x400, which
            // triggers the second toneLiveData read below.
            hasPhone = !TextUtils.isEmpty(viewModelPhone != null ? viewModelPhone.get() : null);
            if (phoneDirty != 0L) {
                if (hasPhone) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            hasPhone = false;
        }

        boolean loadingForSend;
        // Re-reads toneLiveData when a message is present; with a null view model it falls back to
        // the observable or value captured earlier, and safeUnbox turns a missing value into
        // false.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                viewModelLoading = viewModel.toneLiveData;
            }
            updateRegistration(4, viewModelLoading);
            loadingForSend = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : viewModelLoadingGet);
            if ((dirtyFlags & 0x70L) != 0L) {
                if (loadingForSend) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= loadingForSend ? 0x100000L : 0x80000L;
            }
        } else {
            loadingForSend = false;
        }

        // Every bit of 0x7c, 0x40 included, rewrites the send button's enabled state, so a full
        // rebind always sets it.
        long sendDirty = dirtyFlags & 0x7cL;
        boolean sendEnabled = sendDirty != 0L && hasContacts
                && (dirtyFlags & 0x1000000L) != 0L && hasPhone && loadingForSend;

        // Each group of views is written only when its own mask matches, so a change to one
        // observable leaves the other groups untouched.
        if ((dirtyFlags & 0x70L) != 0L) {
            this.iconView.setVisibility(loadingVisibility);
            this.titleText.setVisibility(loadingVisibility);
            this.hintText.setVisibility(loadingHiddenVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.emptyLayout.setVisibility(contactsEmptyVisibility);
            this.contactList.setVisibility(contactListVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.succeedLayout.setVisibility(succeedVisibility);
            this.mboundView10.setVisibility(notSucceedVisibility);
            this.editLayout.setVisibility(notSucceedVisibility);
            this.tipText.setVisibility(notSucceedVisibility);
            this.confirmText.setVisibility(succeedVisibility);
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // triggers; they read this.viewModel at click time, so a later setViewModel needs no
        // reattachment.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.mboundView11.setOnClickListener(mCallback16);
            this.confirmText.setOnClickListener(mCallback15);
        }
        if (sendDirty != 0L) {
            this.sendButton.setEnabled(sendEnabled);
        }
        // titleText takes its text from extraText, while its visibility follows toneLiveData
        // above.
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }

    /**
     * Both sources call reset on the current view model and do nothing when it is null.
     */
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                UrgentHelpSendMsgViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.reset();
                }
                break;
            }
            case 1: {
                UrgentHelpSendMsgViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.reset();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
