/*
 * Inflates the neighbor_post_create layout with no parent and looks up each of its views once by
 * id, keeping them in public final fields so the screen needs no findViewById calls of its own.
 * The root is cast to FrameLayout, so the layout's top view must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.community.interaction.R;

/**
 * The views of the new neighbour post screen (neighbor_post_create): cancel and publish, the text,
 * the pictures, the three topic types, and the loading circle.
 */
public final class NeighborPostCreateBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView bleTipDialog;
    public final View publishButton;
    public final EditText modePopup;
    public final RecyclerView picRecyclerView;
    public final TextView typeShareView;
    public final TextView typeTransView;
    public final TextView typeHelpView;
    public final View loadingView;

    private NeighborPostCreateBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // The field names do not follow the ids: bleTipDialog holds the view with id tv_cancel and
        // modePopup the text field et_neighbor_post_content.
        bleTipDialog = rootView.findViewById(R.id.tv_cancel);
        publishButton = rootView.findViewById(R.id.btn_publish);
        modePopup = rootView.findViewById(R.id.et_neighbor_post_content);
        picRecyclerView = rootView.findViewById(R.id.rv_neighbor_post_pics);
        typeShareView = rootView.findViewById(R.id.tv_type_share);
        typeTransView = rootView.findViewById(R.id.tv_type_trans);
        typeHelpView = rootView.findViewById(R.id.tv_type_help);
        loadingView = rootView.findViewById(R.id.pb_neighbor_post_loading);
    }

    public static NeighborPostCreateBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no layout params from a parent, and
        // the caller must add getRoot() to its window itself; any id missing from the layout
        // leaves its field null.
        return new NeighborPostCreateBinding((FrameLayout) inflater.inflate(R.layout.neighbor_post_create, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
