/*
 * Base type for a layout holding one RecyclerView: it keeps the view passed in by a subclass and a
 * bindable UrgentHelpSettingViewModel field for subclasses to fill.
 */
package unnamed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MemberListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    @Bindable
    protected UrgentHelpSettingViewModel viewModel;

    protected MemberListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
