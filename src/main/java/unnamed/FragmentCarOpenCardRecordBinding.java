/*
 * Finds the pull-to-refresh layout and the record list of the car open-card record page, and keeps
 * the list view model. Wiring refresh and the list to the data is left to the code that holds this
 * binding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.viewmodel.OpenCardRecordListViewModel;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;

/** Binding of fragment_car_open_card_record: the pull-to-refresh layout and its record list. */
public class FragmentCarOpenCardRecordBinding extends LayoutBinding {
    public final SwipeToLoadLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Only stored here; nothing in this binding reads it.
     */
    private OpenCardRecordListViewModel viewModel;

    public FragmentCarOpenCardRecordBinding(View root) {
        super(root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Registers no observers, unlike the guard page bindings.
     */
    public void setViewModel(OpenCardRecordListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * No view here is filled from view model values.
     */
    @Override
    protected void bindViews() {
    }
}
