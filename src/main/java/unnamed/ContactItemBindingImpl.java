/*
 * Binds a ContactInfo to a contact row. Setting the contact marks a dirty bit and requests a
 * rebind, and executeBindings later copies the contact's name and role name into the two text
 * views. A long bit mask, read and written only inside synchronized blocks, records the pending
 * work between the setters and the rebind pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.view.R;

public class ContactItemBindingImpl extends ContactItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the call icon and divider ids binding slots 3 and 4; the remaining slots are found
     * through layout tags rather than ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_call, 3);
        sViewsWithIds.put(R.id.divide, 4);
    }

    /**
     * Bit 1 means the contact changed and bit 2 means a full refresh. Starting at -1 sets every
     * bit, so the first pass refreshes everything.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public ContactItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root layout, name, role, call icon and divider, and the private
        // constructor casts each one into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (View) bindings[4], (ImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing these tags removes the layout markers that mapBindings used to locate the
        // views.
        this.rootLayout.setTag(null);
        this.tvContactRole.setTag(null);
        this.tvContactName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.contact == variableId) {
            setContact((ContactInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(ContactInfo Contact) {
        this.mContact = Contact;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock in one step. A setContact arriving
            // during the pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ContactInfo Contact = mContact;
        String name = null;
        String roleName = null;

        // Mask 3 covers both the contact bit and the full-refresh bit. A null contact leaves both
        // strings null, and null is what gets written to both views.
        if ((dirtyFlags & 3L) != 0) {
            if (Contact != null) {
                name = Contact.getName();
                roleName = Contact.getRoleName();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvContactRole, roleName);
            TextViewBindingAdapter.setText(this.tvContactName, name);
        }
    }

}
