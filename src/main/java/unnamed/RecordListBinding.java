/*
 * Abstract data-binding holder for a record list screen that exposes its header texts, image,
 * placeholder, footer, swipe-to-load container and recycler view as public final fields, so
 * callers use them directly instead of looking views up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.SwipeToLoadLayout;

public abstract class RecordListBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final TextView emptyText;
    public final View footerView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final View placeholderView;
    public final RecyclerView recyclerView;
    public final SwipeToLoadLayout swipeToLoadLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments arrive in a fixed order that differs from the field order: view2 becomes
     * placeholderView, view3 becomes footerView, and the three text views become title, subtitle
     * and empty text. A caller must pass the views in exactly this order.
     */
    protected RecordListBinding(Object obj, View view, int i, View view2, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, SwipeToLoadLayout swipeToLoadLayout, RecyclerView recyclerView, View view3, TextView textView, TextView textView2, TextView textView3) {
        // ViewDataBinding takes the binding component, the root view and the count of observed
        // local fields.
        super(obj, view, i);
        this.placeholderView = view2;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.recyclerView = recyclerView;
        this.footerView = view3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.emptyText = textView3;
    }
}
