/*
 * Holds the guard list's empty view and forwards a tap on its action button to the main view
 * model, which opens adding a member. The view model is set after construction, and the tap
 * handler reads it only when a tap happens.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.community.familyguard.view.R;
import com.tuya.community.familyguard.view.view.viewmodel.FamilyGuardMainViewModel;

/** Binding of the guard list's empty view, whose button adds a guard. */
public class EmptyBinding extends LayoutBinding {
    /**
     * Stays null until setViewModel is called.
     */
    private FamilyGuardMainViewModel viewModel;

    public EmptyBinding(View root) {
        super(root);
        root.findViewById(R.id.empty_action).setOnClickListener(v -> {
            // Taps that come before setViewModel do nothing instead of failing.
            if (viewModel != null) {
                viewModel.openAddMember(v);
            }
        });
    }

    /**
     * Passes attachToParent through to the inflater, so callers in a list normally pass false and
     * let the list attach the row.
     */
    public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new EmptyBinding(inflater.inflate(R.layout.family_guard_item_empty, parent, attachToParent));
    }

    public FamilyGuardMainViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(FamilyGuardMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Nothing here depends on view model data, so binding has no work.
     */
    @Override
    protected void bindViews() {
    }
}
