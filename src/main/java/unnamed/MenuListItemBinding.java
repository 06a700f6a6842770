/*
 * Binds a menu list row whose root is a RelativeLayout. It holds the row's icon, title container,
 * title and subtitle text views and progress bar as final fields, so callers can use them without
 * further lookups. bind is the only way to build an instance: it finds each child by id in a fixed
 * order and either returns a binding whose fields are all non-null or throws at the first missing
 * child. getRoot and getRootLayout both return the root view stored by bind, which satisfies the
 * ViewBinding interface.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tuya.smart.device_detail.R;

public final class MenuListItemBinding implements ViewBinding {
    /**
     * Image view found under R.id.iv_right.
     */
    public final ImageView icon;
    /**
     * Refers to the root view itself, not to a child of it.
     */
    public final RelativeLayout layout;
    /**
     * Progress bar found under R.id.pb_progress.
     */
    public final ProgressBar progressBar;
    /**
     * Private; exposed through getRootLayout and, typed as View, through getRoot.
     */
    private final RelativeLayout rootLayout;
    /**
     * Text view found under R.id.menu_list_sub_title.
     */
    public final TextView subtitleView;
    /**
     * Linear layout found under R.id.ll_title.
     */
    public final LinearLayout titleLayout;
    /**
     * Text view found under R.id.menu_list_title.
     */
    public final TextView titleView;

    /**
     * Private so that instances come only from bind, which has already checked that every child
     * view is non-null. The subtitle view comes before the title view here, unlike the field
     * order, so arguments must be passed in this order.
     */
    private MenuListItemBinding(RelativeLayout rootLayout, RelativeLayout layout, ImageView icon, LinearLayout titleLayout, TextView subtitleView, TextView titleView, ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.icon = icon;
        this.titleLayout = titleLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.progressBar = progressBar;
    }

    /**
     * The root view must be a RelativeLayout, or the first cast throws ClassCastException before
     * any lookup. A child found under an expected id but of another view type also throws
     * ClassCastException at its cast, not the missing-view error below.
     */
    public static MenuListItemBinding bind(View rootView) {
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        // id of the view looked up last, named in the error when that view is missing
        int id = R.id.iv_right;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        // Each lookup runs only after the previous one succeeds, so when control falls out of the
        // nested ifs, id holds the id of the first missing view. If ll_title is absent, for
        // example, the later ids are never assigned and the error names ll_title.
        if (imageView != null) {
            id = R.id.ll_title;
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
            if (linearLayout != null) {
                id = R.id.menu_list_sub_title;
                TextView textView = (TextView) rootView.findViewById(id);
                if (textView != null) {
                    id = R.id.menu_list_title;
                    TextView textView2 = (TextView) rootView.findViewById(id);
                    if (textView2 != null) {
                        id = R.id.pb_progress;
                        ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
                        if (progressBar != null) {
                            // rootView is passed twice, once as rootLayout and once as layout, so
                            // both fields refer to the same view.
                            MenuListItemBinding binding = new MenuListItemBinding((RelativeLayout) rootView, relativeLayout, imageView, linearLayout, textView, textView2, progressBar);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.call();
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.call();
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.call();
                            Stub.call();
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.call();
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.call();
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.call();
                            Stub.call();
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.call();
                            Stub.call();
                            Stub.callWith(0);
                            Stub.callWith(0);
                            Stub.call();
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            Stub.callWith(0);
                            Stub.call();
                            return binding;
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id, so the message shows
        // which layout entry is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        // The failure surfaces as a NullPointerException, so a caller that wants to handle a
        // layout lacking one of these children must catch that type.
        throw exception;
    }

    /**
     * Returns the root with its RelativeLayout type, for callers that need layout-specific
     * methods.
     */
    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Returns the same root instance as getRootLayout, typed as View as the ViewBinding interface
     * requires.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        RelativeLayout root = getRootLayout();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        return root;
    }
}
