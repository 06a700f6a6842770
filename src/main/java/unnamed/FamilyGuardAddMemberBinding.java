/*
 * Binds the add or change guard page to its view model. setViewModel observes seven LiveData
 * values, and any change to one of them runs bindViews. bindViews then reads all seven values
 * again and sets the tip, the switches, the submit button and the buttons that depend on the mode.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.community.familyguard.view.R;
import com.tuya.community.familyguard.view.view.viewmodel.FamilyGuardAddMemberViewModel;

/**
 * Binding of family_guard_activity_add_member: the member row (picks one when adding), the tip why a
 * member can't be guarded yet, the two notice switches, the start or save button (on once a member
 * and a notice are set) and, when changing a guard, the button that cancels it.
 */
public class FamilyGuardAddMemberBinding extends LayoutBinding {
    public final View firstActionView;
    public final SimpleDraweeView ivAvatar;
    public final TextView tvName;
    public final TextView placeholderView;
    public final TextView tvTip;
    public final SwitchCompat switchFirst;
    public final SwitchCompat switchSecond;
    public final TextView secondActionView;
    public final TextView thirdActionView;
    private FamilyGuardAddMemberViewModel viewModel;
    /**
     * Stored by setGuardInfo.
     */
    private GuardInfo guardInfo;

    public FamilyGuardAddMemberBinding(View root) {
        super(root);
        firstActionView = root.findViewById(R.id.first_action_view);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        placeholderView = root.findViewById(R.id.placeholder_view);
        tvTip = root.findViewById(R.id.tv_tip);
        switchFirst = root.findViewById(R.id.switch_first);
        switchSecond = root.findViewById(R.id.switch_second);
        secondActionView = root.findViewById(R.id.second_action_view);
        thirdActionView = root.findViewById(R.id.third_action_view);
    }

    public void setViewModel(FamilyGuardAddMemberViewModel viewModel) {
        this.viewModel = viewModel;
        // These are the values bindViews reads. A value missing from this array would not refresh
        // the page when it changes.
        LiveData<?>[] shown = {viewModel.getShareBlocked(), viewModel.getTipText(), viewModel.getSubmitEnabled(),
                viewModel.isGuardOpen(), viewModel.isShareOpen(), viewModel.getSaveText(), viewModel.isAddMode()};
        // The observers share the binding's lifecycle owner, so updates stop when it does.
        for (LiveData<?> data : shown) {
            data.observe(getLifecycleOwner(), value -> bindViews());
        }
    }

    public void setGuardInfo(GuardInfo guardInfo) {
        this.guardInfo = guardInfo;
    }

    @Override
    protected void bindViews() {
        // Boolean.TRUE.equals turns a value not yet set (null) into false, and the same rule
        // applies to the other flags below.
        boolean blocked = Boolean.TRUE.equals(viewModel.getShareBlocked().getValue());
        tvTip.setText(viewModel.getTipText().getValue());
        // The tip is shown only while sharing is blocked, so text set while not blocked stays
        // hidden.
        tvTip.setVisibility(blocked ? View.VISIBLE : View.GONE);
        switchFirst.setChecked(Boolean.TRUE.equals(viewModel.isGuardOpen().getValue()));
        switchSecond.setChecked(Boolean.TRUE.equals(viewModel.isShareOpen().getValue()));
        // While blocked, both switches keep their checked state but can't be toggled. For example,
        // if blocked is true and guard is open, the first switch stays checked and is disabled.
        switchFirst.setEnabled(!blocked);
        switchSecond.setEnabled(!blocked);
        secondActionView.setText(viewModel.getSaveText().getValue());
        // The submit button is enabled only when the view model reports true.
        secondActionView.setEnabled(Boolean.TRUE.equals(viewModel.getSubmitEnabled().getValue()));
        // For example, when the add-mode value is still null, adding is false, so the member row
        // is disabled and the cancel button is shown.
        boolean adding = Boolean.TRUE.equals(viewModel.isAddMode().getValue());
        firstActionView.setEnabled(adding);
        // The third button only shows when not adding, which is when an existing guard is being
        // changed.
        thirdActionView.setVisibility(adding ? View.GONE : View.VISIBLE);
    }
}
