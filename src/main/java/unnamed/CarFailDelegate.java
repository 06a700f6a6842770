/*
 * Handles car list rows for vehicles whose review was denied. isForViewType accepts an item only
 * when its type is 1 and its status is DENY. onCreateViewHolder inflates the fail row, and
 * bindFailItem fills in the plate number and comments and wires a click handler. A click is logged
 * to the view tracker, then the presenter set through setListener is asked to show the auth-failed
 * dialog.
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

public class CarFailDelegate extends CarBaseAdapter<List<CarManageItemUIBean>> {
    /**
     * CarManageAdapter sets this right after construction. The click handler reads it only when a
     * row is tapped, so it must be set before then.
     */
    private CarInfoPresenter listener;

    @Override
    protected boolean isForViewType(List<CarManageItemUIBean> items, int position) {
        return isFailItem(items, position);
    }

    @Override
    protected void onBindViewHolder(List<CarManageItemUIBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindFailItem(items, position, holder, payloads);
    }

    public void setListener(CarInfoPresenter listener) {
        this.listener = listener;
    }

    public CarFailDelegate(Context context) {
        super(context);
    }

    protected boolean isFailItem(List<CarManageItemUIBean> items, int position) {
        // Both conditions are required; a type-1 item with any other status is not claimed by this
        // delegate.
        if (items.get(position).getType() != 1 || items.get(position).getStatus() != ReviewStatus.DENY) {
            return false;
        }
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new CarFailViewHolder(this.inflater.inflate(R.layout.car_fail_item_layout, viewGroup, false));
    }

    /**
     * The holder must be the CarFailViewHolder built by onCreateViewHolder. Payloads are not read,
     * so every bind sets all fields.
     */
    protected void bindFailItem(List<CarManageItemUIBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final CarManageItemUIBean item = items.get(position);
        ((CarFailViewHolder) holder).bind(item, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The item's title, which the row also shows as the plate number, is passed as the
                // dialog's code along with the item id.
                String id = item.get_id();
                String code = item.getTitle();
                CarFailDelegate.this.listener.showAuthFailedDialog(id, code);
            }
        });
    }

    static final class CarFailViewHolder extends RecyclerView.ViewHolder {
        TextView certifiedText;
        TextView plateText;

        public CarFailViewHolder(View itemView) {
            super(itemView);
            this.plateText = (TextView) itemView.findViewById(R.id.license_plate_number);
            this.certifiedText = (TextView) itemView.findViewById(R.id.flag_certified);
        }

        /**
         * The certified-flag view shows the item's comments rather than a fixed label.
         */
        public void bind(CarManageItemUIBean item, View.OnClickListener onClickListener) {
            this.plateText.setText(item.getTitle());
            this.certifiedText.setText(item.getComments());
            this.itemView.setOnClickListener(onClickListener);
        }
    }
}
