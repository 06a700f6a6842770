/*
 * Binds one guarded member's row: the constructor finds the three views and hooks a click on the
 * whole row, and setGuardInfo fills the views. The caller must also call setViewModel and
 * setPosition, since a tap reports the row's position to the view model; until a view model is
 * set, a tap does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.community.familyguard.view.R;
import com.tuya.community.familyguard.view.view.viewmodel.FamilyGuardMainViewModel;

/** Binding of a guarded member's row: head picture, name, kind of member; a tap opens the guard. */
public class GuardItemBinding extends LayoutBinding {
    public final SimpleDraweeView ivAvatar;
    public final TextView tvName;
    public final TextView tvRelation;
    private GuardInfo guardInfo;
    private FamilyGuardMainViewModel viewModel;
    private int position;

    public GuardItemBinding(View root) {
        super(root);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        tvRelation = root.findViewById(R.id.tv_relation);
        // The listener reads viewModel and position when tapped, not when made, so a recycled row
        // reports the position set last.
        root.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.openMemberDetail(v, position);
            }
        });
    }

    public static GuardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GuardItemBinding(inflater.inflate(R.layout.family_guard_item_guard, parent, attachToParent));
    }

    public GuardInfo getGuardInfo() {
        return guardInfo;
    }

    /**
     * Setting the info redraws the row at once; setting a view model or position does not.
     */
    public void setGuardInfo(GuardInfo guardInfo) {
        this.guardInfo = guardInfo;
        bindViews();
    }

    public FamilyGuardMainViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(FamilyGuardMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void bindViews() {
        // A null info leaves the views untouched, which on a recycled row means the previous
        // member still shows.
        if (guardInfo != null) {
            AvatarImageLoaderKt.loadAvatar(ivAvatar, guardInfo.getAvatar());
            tvName.setText(guardInfo.getName());
            tvRelation.setText(guardInfo.getRelation());
        }
    }
}
