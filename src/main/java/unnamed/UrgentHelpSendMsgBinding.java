/*
 * Holds the views of the send-help dialog layout as final fields, plus the view model its binding
 * expressions read. A concrete subclass passes every view to the constructor once and implements
 * setViewModel. Code that shows the dialog reads the fields to reach views directly and sets the
 * view model for the bound values.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tuya.community.urgenthelp.view.viewmodel.UrgentHelpSendMsgViewModel;
import com.tuya.smart.community.visual.widget.MaxHeightRecyclerView;

/**
 * The views of the send-help dialog (community_urgent_help_bottom_dialog) and its bindable view model.
 */
public abstract class UrgentHelpSendMsgBinding extends ViewDataBinding {
    public final CardView cvRoot;
    public final ImageView iconView;
    public final LinearLayout emptyLayout;
    public final LinearLayout succeedLayout;
    public final FrameLayout mapLayout;
    public final LinearLayout editLayout;
    public final MaxHeightRecyclerView contactList;
    public final TextView tipText;
    public final TextView locationTip;
    public final TextView confirmText;
    public final TextView sendButton;
    public final TextView titleText;
    public final TextView hintText;
    @Bindable
    protected UrgentHelpSendMsgViewModel viewModel;

    /**
     * The first three arguments go to ViewDataBinding. The rest must come in this order, since
     * each is stored in the field of the same role and none is checked for null.
     */
    protected UrgentHelpSendMsgBinding(Object bindingComponent, View root, int localFieldCount, CardView cvRoot,
                                       ImageView iconView, LinearLayout emptyLayout, LinearLayout succeedLayout,
                                       FrameLayout mapLayout, LinearLayout editLayout, MaxHeightRecyclerView contactList,
                                       TextView tipText, TextView locationTip, TextView confirmText, TextView sendButton,
                                       TextView titleText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.cvRoot = cvRoot;
        this.iconView = iconView;
        this.emptyLayout = emptyLayout;
        this.succeedLayout = succeedLayout;
        this.mapLayout = mapLayout;
        this.editLayout = editLayout;
        this.contactList = contactList;
        this.tipText = tipText;
        this.locationTip = locationTip;
        this.confirmText = confirmText;
        this.sendButton = sendButton;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    public abstract void setViewModel(UrgentHelpSendMsgViewModel viewModel);
}
