/*
 * Renders the header rows of the car-management list, those whose item type is 5 or 6, from one
 * shared layout. isForViewType claims a row by its type, onCreateViewHolder inflates the header
 * layout, and onBindViewHolder passes the row's bean to the holder together with a click listener
 * that forwards to the shared CarInfoPresenter. setPresenter must run before a type 5 button is
 * tapped, because the listener uses the presenter directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.community.carmanage.domain.entity.CarManageItemUIBean;

import java.util.List;

public class AddCarAdapter extends CarBaseAdapter {
    private CarInfoPresenter presenter;

    public AddCarAdapter(Context context) {
        super(context);
    }

    public void setPresenter(CarInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        // The base class passes items as Object, so it must really be a list of
        // CarManageItemUIBean; otherwise the implicit cast in isAddCarItem throws
        // ClassCastException.
        return this.isAddCarItem((List) items, position);
    }

    // type 5: "add car" header, type 6: parking space header
    protected boolean isAddCarItem(List<CarManageItemUIBean> list, int position) {
        return list.get(position).getType() == 5
            || list.get(position).getType() == 6;
    }

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new AddCarViewHolder(inflater.inflate(R.layout.car_item_text_mycar, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(
        Object items,
        int position,
        RecyclerView.ViewHolder holder,
        List payloads
    ) {
        bindAddCarItem((List) items, position, holder, payloads);
    }

    protected void bindAddCarItem(
        List<CarManageItemUIBean> list,
        int position,
        RecyclerView.ViewHolder holder,
        List<Object> payloads
    ) {
        CarManageItemUIBean bean = list.get(position);
        ((AddCarViewHolder)holder).bind(bean, new View.OnClickListener() {
            @Override public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                presenter.openCertification();
            }
        });
    }

    final static class AddCarViewHolder extends RecyclerView.ViewHolder {

        TextView addCarButton;
        TextView carInfoText;
        private final CharSequence defaultInfoText;

        public AddCarViewHolder(View itemView) {
            super(itemView);
            addCarButton = itemView.findViewById(R.id.add_car);
            carInfoText = itemView.findViewById(R.id.car_info_text);
            // Captures the label the layout was inflated with. A recycled holder that was
            // relabelled for a type 6 row can then get its original text back when it is reused
            // for type 5.
            defaultInfoText = carInfoText.getText();
        }

        public void bind(CarManageItemUIBean bean, View.OnClickListener listener) {
            // Type 6 relabels the header and hides the button; type 5 shows it and wires the
            // click. Type 5 restores the label inflated from the layout.
            if (bean.getType() == 6) {
                carInfoText.setText(R.string.my_parking_space);
                addCarButton.setVisibility(View.GONE);
            } else if (bean.getType() == 5) {
                carInfoText.setText(defaultInfoText);
                addCarButton.setVisibility(View.VISIBLE);
                addCarButton.setOnClickListener(listener);
            }
        }
    }
}
