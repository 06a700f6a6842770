/*
 * Holds the views of the open-card record detail screen, found once from the root the constructor
 * gets, so callers read fields instead of searching the view tree again. The rows are
 * CopyableItemView instances, beside a colour strip, two text views and two action views; a view
 * model can be attached through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.viewmodel.OpenCardRecordDetailViewModel;

/** Binding of activity_car_open_card_detail: the application's rows, its state colour, description and actions. */
public class CarOpenCardRecordDetailBinding extends LayoutBinding {
    /**
     * Row fields are final and set only in the constructor; an id that the inflated layout lacks
     * leaves its field null.
     */
    public final CopyableItemView nameItem;
    public final CopyableItemView phoneItem;
    public final CopyableItemView startTimeItem;
    public final CopyableItemView endTimeItem;
    public final CopyableItemView carTypeItem;
    public final CopyableItemView statusItem;
    public final CopyableItemView priceItem;
    public final CopyableItemView addressItem;
    public final CopyableItemView validityItem;
    public final View statusColorView;
    public final TextView descriptionText;
    public final TextView foldTextView;
    public final View openOrderButton;
    public final View cancelButton;
    private OpenCardRecordDetailViewModel viewModel;

    /**
     * Each findViewById result is cast to the field's type on assignment, so a layout view of
     * another class fails here with a ClassCastException rather than later.
     */
    public CarOpenCardRecordDetailBinding(View root) {
        super(root);
        nameItem = root.findViewById(R.id.item_name);
        phoneItem = root.findViewById(R.id.item_phone);
        startTimeItem = root.findViewById(R.id.item_start_time);
        endTimeItem = root.findViewById(R.id.item_end_time);
        carTypeItem = root.findViewById(R.id.item_car_type);
        statusItem = root.findViewById(R.id.item_status);
        priceItem = root.findViewById(R.id.item_price);
        addressItem = root.findViewById(R.id.item_address);
        validityItem = root.findViewById(R.id.item_validity);
        statusColorView = root.findViewById(R.id.v_status_color);
        descriptionText = root.findViewById(R.id.tv_description);
        foldTextView = root.findViewById(R.id.tv_fold);
        openOrderButton = root.findViewById(R.id.btn_open_order);
        cancelButton = root.findViewById(R.id.btn_cancel);
    }

    public void setViewModel(OpenCardRecordDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void bindViews() {
    }
}
