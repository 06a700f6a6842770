/*
 * Holds the views of one urgent help history row and the record they show. A subclass passes each
 * view to the constructor, which stores it in a public field, and implements setViewModel to take
 * an UrgentHelpRecord2.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views of an urgent help record row (community_urgent_help_history_item) and its bindable record.
 */
public abstract class LocationItemBinding extends ViewDataBinding {
    /**
     * The three layouts group the row and the seven text views show its fields; each is final and
     * set once by the constructor.
     */
    public final RelativeLayout locationLayout;
    public final LinearLayout remarkLayout;
    public final RelativeLayout titleLayout;
    public final TextView dateView;
    public final TextView helpMessageView;
    public final TextView locationView;
    public final TextView locationTitleView;
    public final TextView districtView;
    public final TextView phoneView;
    public final TextView idView;
    @Bindable
    protected UrgentHelpRecord2 viewModel;

    protected LocationItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  RelativeLayout locationLayout, LinearLayout remarkLayout, RelativeLayout titleLayout,
                                  TextView dateView, TextView helpMessageView, TextView locationView,
                                  TextView locationTitleView, TextView districtView, TextView phoneView, TextView idView) {
        // ViewDataBinding sizes its tracking of observed fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.locationLayout = locationLayout;
        this.remarkLayout = remarkLayout;
        this.titleLayout = titleLayout;
        this.dateView = dateView;
        this.helpMessageView = helpMessageView;
        this.locationView = locationView;
        this.locationTitleView = locationTitleView;
        this.districtView = districtView;
        this.phoneView = phoneView;
        this.idView = idView;
    }

    public abstract void setViewModel(UrgentHelpRecord2 record);
}
