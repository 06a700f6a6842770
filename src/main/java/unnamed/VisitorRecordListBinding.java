/*
 * Holds final references to one layout's views, a container, a recycler list and title and time
 * text views, which the constructor of a concrete subclass supplies once.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VisitorRecordListBinding extends ViewDataBinding {

  public final View container;

  public final RecyclerView recyclerView;

  public final TextView timeView;

  public final TextView titleView;

  /**
   * Arguments pass titleView before timeView, the reverse of the field order, so callers must keep
   * this order.
   */
  protected VisitorRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, RecyclerView recyclerView, TextView titleView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.timeView = timeView;
  }
}
