/*
 * Inflates a car card record row and fills its views from a CarItemBean passed in through
 * setVariable. Only the item variable id is taken, and the bean is shown at once. Other ids return
 * false, which tells the caller the variable was not used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.carmanage.BindingVariables;
import com.tuya.smart.carmanage.R;

/** Binding of item_car_open_card_record: a record's car, houses and state, and its pay button while it waits for payment. */
public class ItemCardBinding extends LayoutBinding {
    public final TextView plateNumber;
    public final TextView carModel;
    public final TextView houseText;
    public final TextView statusText;
    public final View payButton;
    private CarItemBean item;

    /**
     * Private, so rows come only from inflate, which supplies the layout these ids belong to.
     */
    private ItemCardBinding(View root) {
        super(root);
        plateNumber = root.findViewById(R.id.tv_plate_number);
        carModel = root.findViewById(R.id.tv_car_model);
        houseText = root.findViewById(R.id.tv_house);
        statusText = root.findViewById(R.id.tv_status);
        payButton = root.findViewById(R.id.btn_pay);
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemCardBinding(inflater.inflate(R.layout.item_car_open_card_record, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BindingVariables.item) {
            return false;
        }
        // A value of another type throws ClassCastException here. Null is kept, and bindViews then
        // leaves the views as they were.
        item = (CarItemBean) variable;
        bindViews();
        return true;
    }

    @Override
    protected void bindViews() {
        if (item == null) {
            return;
        }
        plateNumber.setText(item.getPlateNumber());
        carModel.setText(item.getCarModel());
        houseText.setText(item.getHouseText());
        statusText.setText(item.getStatusText());
        statusText.setTextColor(item.getStatusColor());
        // GONE rather than INVISIBLE, so the button takes no room unless isPass is true.
        payButton.setVisibility(item.isPass() ? View.VISIBLE : View.GONE);
    }
}
