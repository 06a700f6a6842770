/*
 * Renders rows of type 1 in a car-management RecyclerView list and routes taps on them by audit
 * status. The untyped overrides cast the list to CarManageItemUIBean and forward to typed
 * overloads, and onCreateViewHolder inflates car_item_layout into a CarViewHolder. Binding fills
 * the plate number, a coloured status badge and an optional info line, then attaches a click
 * listener that either shows a toast or calls the presenter. setPresenter must be called before a
 * rejected or approved row is tapped, because the listener calls the presenter without a null
 * check.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.carmanage.DimenIds;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.community.carmanage.domain.entity.CarManageItemUIBean;
import com.tuya.smart.uispecs.component.util.ClickThrottle;

import java.util.List;

public class CarManageAdapterDelegate extends BaseCarDelegate {

    /**
     * Receives taps on rejected and approved cars; it stays null until setPresenter is called.
     */
    @SuppressLint("TuyaCheckDestroy")
    private CarManagePresenter presenter;


    public CarManageAdapterDelegate(Context context) {
        super(context);
    }

    public void setPresenter(CarManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected boolean isForViewType(@NonNull Object items, int position) {
        // The cast is unchecked, so the adapter's items must be a List of CarManageItemUIBean or
        // reading an element in the typed overload fails.
        return isForViewType((List<CarManageItemUIBean>) items, position);
    }

    @Override
    protected void onBindViewHolder(@NonNull Object items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        onBindViewHolder((List<CarManageItemUIBean>) items, position, holder, payloads);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new CarViewHolder(inflater.inflate(R.layout.car_item_layout, parent, false));
    }

    protected boolean isForViewType(@NonNull List<CarManageItemUIBean> items, int position) {
        // Only a type value of 1 makes this delegate take the position; any other value makes it
        // decline.
        return items.get(position).getType() == 1;
    }

    protected void onBindViewHolder (@NonNull List<CarManageItemUIBean> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        CarManageItemUIBean bean = items.get(position);
        ((CarViewHolder)holder).bind(bean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Waiting only shows a tip toast; Rejected hands the refusal reason and Access
                // hands the month-card tip to the presenter along with id and plate; any other
                // status does nothing.
                switch (bean.getStatus()) {
                    case Waiting: {
                        ToastUtil.show(context, context.getResources().getString(R.string.ty_community_car_auth_waiting_click_tip));
                        break;
                    }
                    case Rejected: {
                        presenter.onRejectedCarClick(bean.getCarId(), bean.getCarNum(), bean.getRefuseReason());
                        break;
                    }
                    case Access: {
                        presenter.onApprovedCarClick(bean.getCarId(), bean.getCarNum(), bean.getMonthCardTip());
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    static final class CarViewHolder extends RecyclerView.ViewHolder {

        TextView plateNumber;
        TextView certifiedFlag;
        TextView parkingInfo;

        public CarViewHolder(View _itemView) {
            super(_itemView);
            plateNumber = _itemView.findViewById(R.id.license_plate_number);
            certifiedFlag = _itemView.findViewById(R.id.flag_certified);
            parkingInfo = _itemView.findViewById(R.id.flag_car_parking_info);
        }

        public void bind(CarManageItemUIBean bean, View.OnClickListener listener) {
            // -2 is WRAP_CONTENT for width and height; these params centre the badge vertically at
            // the parent's right edge with a 16dp right margin, and are applied only when the info
            // line is hidden.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, (int) MicroContext.getApplication().getResources().getDimension(DimenIds.dp_16), 0);
            plateNumber.setText(bean.getCarNum());
            // Example: a Rejected bean with an empty refuse reason hides parkingInfo and pins the
            // badge right; with a non-empty reason the text appears in parkingInfo and the badge's
            // layout params are left unchanged.
            if (bean.getStatus() == AuditStatus2.Waiting) {
                certifiedFlag.setBackground(itemView.getResources().getDrawable(R.drawable.car_manage_record_item_certification));
                certifiedFlag.setTextColor(itemView.getResources().getColor(R.color.color_5C91F6));
                certifiedFlag.setLayoutParams(params);
                certifiedFlag.setText(itemView.getResources().getString(R.string.ty_community_car_auth_waiting));
                parkingInfo.setVisibility(View.GONE);
            } else if (bean.getStatus() == AuditStatus2.Rejected) {
                certifiedFlag.setBackground(itemView.getResources().getDrawable(R.drawable.car_manage_record_item_auth_failed));
                certifiedFlag.setTextColor(itemView.getResources().getColor(R.color.color_FF4444));
                certifiedFlag.setText(itemView.getResources().getString(R.string.ty_community_car_auth_failed));
                if (TextUtils.isEmpty(bean.getRefuseReason())) {
                    parkingInfo.setVisibility(View.GONE);
                    certifiedFlag.setLayoutParams(params);
                } else {
                    parkingInfo.setVisibility(View.VISIBLE);
                    parkingInfo.setText(bean.getRefuseReason());
                }
            } else {
                // Every status other than Waiting or Rejected, Access included, gets the verified
                // badge; the month-card tip plays the role the refuse reason plays above.
                certifiedFlag.setBackground(itemView.getResources().getDrawable(R.drawable.car_manage_record_item_verified));
                certifiedFlag.setTextColor(itemView.getResources().getColor(R.color.color_35DC96));
                certifiedFlag.setText(itemView.getResources().getString(R.string.ty_community_car_auth_success));
                if (TextUtils.isEmpty(bean.getMonthCardTip())) {
                    parkingInfo.setVisibility(View.GONE);
                    certifiedFlag.setLayoutParams(params);
                } else {
                    parkingInfo.setVisibility(View.VISIBLE);
                    parkingInfo.setText(bean.getMonthCardTip());
                }
            }
            // The listener is set on the whole row, so a tap anywhere on the item triggers the
            // status dispatch.
            ClickThrottle.setOnClickListener(itemView, listener);
        }
    }
}
