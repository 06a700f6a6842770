/*
 * Finds the views of the guard detail page, wires the settings button to the detail view model,
 * and refills the member's head whenever the view model's family route value changes. setViewModel
 * must come before any tap on settings, since the tap handler reads the view model without a
 * check. It must also come after a lifecycle owner is available, since the observer registers with
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.community.familyguard.view.R;
import com.tuya.community.familyguard.view.view.viewmodel.FamilyGuardDetailViewModel;

/** Binding of family_guard_activity_detail: the member's head, the settings button, the notices. */
public class FamilyGuardActivityDetailBinding extends LayoutBinding {
    public final NestedScrollView nestedScrollView;
    public final SimpleDraweeView ivAvatar;
    public final TextView tvName;
    public final TextView tvRelation;
    public final TextView tvTitleRelation;
    public final TextView tvSettings;
    public final RecyclerView rvList;
    public final View lStateLoading;
    /**
     * Set only by setViewModel; bindViews and the settings tap both read it.
     */
    private FamilyGuardDetailViewModel viewModel;

    public FamilyGuardActivityDetailBinding(View root) {
        super(root);
        nestedScrollView = root.findViewById(R.id.nested_scroll_view);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        tvRelation = root.findViewById(R.id.tv_relation);
        tvTitleRelation = root.findViewById(R.id.tv_title_relation);
        tvSettings = root.findViewById(R.id.tv_settings);
        rvList = root.findViewById(R.id.rv_list);
        lStateLoading = root.findViewById(R.id.l_state_loading);
        // The view model is read at tap time, not here, so it may be set after construction.
        tvSettings.setOnClickListener(v -> viewModel.openSettings(v));
    }

    public FamilyGuardDetailViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(FamilyGuardDetailViewModel viewModel) {
        this.viewModel = viewModel;
        // Each new route value triggers a full rebind, and the observer follows the owner's
        // lifecycle.
        viewModel.getFamilyRoute().observe(getLifecycleOwner(), member -> bindViews());
    }

    @Override
    protected void bindViews() {
        // Reads the current value rather than the observer's argument, so a direct call to
        // bindViews also works.
        GuardInfo member = viewModel.getFamilyRoute().getValue();
        // While the route has no value yet, the views keep whatever they showed before.
        if (member != null) {
            AvatarImageLoaderKt.loadAvatar(ivAvatar, member.getAvatar());
            tvName.setText(member.getName());
            tvTitleRelation.setText(member.getName());
        }
    }
}
