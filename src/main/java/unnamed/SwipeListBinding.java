/*
 * Base type for a swipe-list layout. It holds the title, count, empty and name text views, the
 * actions and content layouts, the SwipeMenuRecyclerView and a separate rootView reference, all
 * passed in by a subclass constructor. The bindable UrgentHelpMainViewModel field is set through
 * the abstract setViewModel, whose implementation decides whether a rebind follows.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

public abstract class SwipeListBinding extends ViewDataBinding {

    public final View rootView;
    public final TextView titleView;
    public final LinearLayout actionsLayout;
    public final LinearLayout contentLayout;
    public final SwipeMenuRecyclerView swipeMenuList;
    public final TextView countText;
    public final TextView emptyText;
    public final TextView nameText;
    @Bindable
    protected UrgentHelpMainViewModel viewModel;

    protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rootView
        , TextView titleView
        , LinearLayout actionsLayout
        , LinearLayout contentLayout
        , SwipeMenuRecyclerView swipeMenuList
        , TextView countText
        , TextView emptyText
        , TextView nameText
    ) {
        // The view fields are final, so each is set once here and must be passed in this
        // constructor's order.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.titleView = titleView;
        this.actionsLayout = actionsLayout;
        this.contentLayout = contentLayout;
        this.swipeMenuList = swipeMenuList;
        this.countText = countText;
        this.emptyText = emptyText;
        this.nameText = nameText;
    }
    public abstract void setViewModel(UrgentHelpMainViewModel viewModel);
}
