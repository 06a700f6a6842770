/*
 * Declares the data-binding base for a contact row. It exposes the divider, call icon, role text
 * and name text views alongside the bound contact, and a concrete subclass supplies setContact and
 * the view updates.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tuya.community.urgenthelp.domain.bean.ContactInfo;

public abstract class ContactItemBinding extends ViewDataBinding {
    public final View divide;
    public final ImageView ivCall;
    public final TextView tvContactRole;
    public final TextView tvContactName;

    /**
     * Being marked bindable gives the contact property the BR id that the subclass reports when
     * the contact changes.
     */
    @Bindable
    protected ContactInfo mContact;

    protected ContactItemBinding(Object coreComponent, View contactRoot, int contactVariable
            , View divide, ImageView ivCall, TextView contactRole, TextView contactName) {
        super(coreComponent, contactRoot, contactVariable);
        this.divide = divide;
        this.ivCall = ivCall;
        this.tvContactRole = contactRole;
        this.tvContactName = contactName;
    }
    public abstract void setContact(ContactInfo contact);

}
