/*
 * Finds the guard list and the action view of the guard main page and keeps the main view model.
 * Setting up the list and the button is left to the code that holds this binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.familyguard.view.R;
import com.tuya.community.familyguard.view.view.viewmodel.FamilyGuardMainViewModel;

/** Binding of family_guard_activity_main: the guard list and the add button under it. */
public class FamilyGuardActivityMainBinding extends LayoutBinding {
    /**
     * The list the guards are shown in.
     */
    public final RecyclerView guardList;
    public final TextView actionView;
    private FamilyGuardMainViewModel viewModel;

    public FamilyGuardActivityMainBinding(View root) {
        super(root);
        guardList = root.findViewById(R.id.guard_list);
        actionView = root.findViewById(R.id.action_view);
    }

    /**
     * Only stores the view model; unlike the detail binding, it observes nothing.
     */
    public void setViewModel(FamilyGuardMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * No view here is filled from view model values.
     */
    @Override
    protected void bindViews() {
    }
}
