/*
 * Holds typed references to the views of the item_community_rent_custom_params layout, whose root
 * is a ConstraintLayout. inflate builds the view tree from that layout and passes its root to
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * id it cannot find. The constructor is private, so instances come only from inflate or bind,
 * after which callers read the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.community.renthouse.view.R;

public final class CommunityRentCustomParamsBinding implements ViewBinding {
    /**
     * Returned by getRoot and getRootLayout; it is the same object as rootLayout, because bind
     * passes the root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a looked-up child: bind fills it by casting the root view itself, so it never triggers
     * the missing-id error.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText etCommunityInput;

    /**
     * A ConstraintLayout Group shows or hides all the views it references together, through this
     * single reference.
     */
    @NonNull
    public final Group groupChoose;

    @NonNull
    public final Group groupInput;

    @NonNull
    public final ImageView ivCommunityInputArrow;

    @NonNull
    public final TextView tvCommunityInputChoose;

    @NonNull
    public final TextView tvCommunityInputStar;

    @NonNull
    public final TextView tvCommunityInputTitle;

    @NonNull
    public final TextView tvCommunityInputUnit;

    private CommunityRentCustomParamsBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout rootLayout,
                                             @NonNull EditText etCommunityInput,
                                             @NonNull Group groupChoose,
                                             @NonNull Group groupInput,
                                             @NonNull ImageView ivCommunityInputArrow,
                                             @NonNull TextView tvCommunityInputChoose,
                                             @NonNull TextView tvCommunityInputStar,
                                             @NonNull TextView tvCommunityInputTitle,
                                             @NonNull TextView tvCommunityInputUnit) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.etCommunityInput = etCommunityInput;
        this.groupChoose = groupChoose;
        this.groupInput = groupInput;
        this.ivCommunityInputArrow = ivCommunityInputArrow;
        this.tvCommunityInputChoose = tvCommunityInputChoose;
        this.tvCommunityInputStar = tvCommunityInputStar;
        this.tvCommunityInputTitle = tvCommunityInputTitle;
        this.tvCommunityInputUnit = tvCommunityInputUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CommunityRentCustomParamsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root;
        // with true it would return the parent, and bind would then cast and search the parent
        // instead.
        View root = inflater.inflate(R.layout.item_community_rent_custom_params, parent, false);
        // Attaching is done by hand after inflating, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityRentCustomParamsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id holding the first
        // missing view's id for the error message after the block.
        missingId:
        {
            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.et_community_input;
            // findViewById searches rootView and its descendants; lookups run in field order, so
            // only the first missing view is reported.
            EditText etCommunityInput = rootView.findViewById(id);
            if (etCommunityInput == null) {
                break missingId;
            }

            id = R.id.group_choose;
            Group groupChoose = rootView.findViewById(id);
            if (groupChoose == null) {
                break missingId;
            }

            id = R.id.group_input;
            Group groupInput = rootView.findViewById(id);
            if (groupInput == null) {
                break missingId;
            }

            id = R.id.iv_community_input_arrow;
            ImageView ivCommunityInputArrow = rootView.findViewById(id);
            if (ivCommunityInputArrow == null) {
                break missingId;
            }

            id = R.id.tv_community_input_choose;
            TextView tvCommunityInputChoose = rootView.findViewById(id);
            if (tvCommunityInputChoose == null) {
                break missingId;
            }

            id = R.id.tv_community_input_star;
            TextView tvCommunityInputStar = rootView.findViewById(id);
            if (tvCommunityInputStar == null) {
                break missingId;
            }

            id = R.id.tv_community_input_title;
            TextView tvCommunityInputTitle = rootView.findViewById(id);
            if (tvCommunityInputTitle == null) {
                break missingId;
            }

            id = R.id.tv_community_input_unit;
            TextView tvCommunityInputUnit = rootView.findViewById(id);
            if (tvCommunityInputUnit == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view.
            return new CommunityRentCustomParamsBinding((ConstraintLayout) rootView, rootLayout, etCommunityInput,
                    groupChoose, groupInput, ivCommunityInputArrow, tvCommunityInputChoose,
                    tvCommunityInputStar, tvCommunityInputTitle, tvCommunityInputUnit);
        }
        // getResourceName gives a package:type/entry name, so a missing et_community_input yields
        // a message ending in ":id/et_community_input".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
