/*
 * Renders car rows (type 1) whose review status is PASS, binding the plate number, review label,
 * comments and monthly card line into one layout. Tapping a passed car asks the shared
 * CarInfoPresenter to check its monthly card; tapping a waiting car shows a pending-review toast
 * instead. WaitingCarAdapter extends this class and reuses the same holder and click handling for
 * WAITING rows, which is why the click switch handles both statuses. setPresenter must be called
 * before a passed row is tapped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.community.carmanage.domain.entity.CarManageItemUIBean;

import java.util.List;

public class CarListAdapter extends CarBaseAdapter implements CarItemDelegate {

    private CarInfoPresenter presenter;

    public void setPresenter(CarInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public CarListAdapter(Context context) {
        super(context);
    }

    // type 1 is a car entry
    protected boolean isPassedCar(List<CarManageItemUIBean> list, int position) {
        // Both conditions must hold, so a type 1 row with any other status, such as DENY, is not
        // claimed here.
        return list.get(position).getType() == 1
            && list.get(position).getStatus() == ReviewStatus.PASS;
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.isPassedCar((List) items, position);
    }

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new CarViewHolder(inflater.inflate(R.layout.car_item_layout, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(
        Object items,
        int position,
        RecyclerView.ViewHolder holder,
        List payloads
    ) {
        bindCarItem((List) items, position, holder, payloads);
    }

    protected void bindCarItem(
        final List<CarManageItemUIBean> list,
        int position,
        RecyclerView.ViewHolder holder,
        List<Object> p3
    ) {
        // bean is final, so the listener acts on the row it was bound with rather than whatever
        // later sits at that position.
        final CarManageItemUIBean bean = list.get(position);
        ((CarViewHolder)holder).bind(bean, new View.OnClickListener() {
            @Override public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                switch (bean.getStatus()) {
                    case WAITING:
                        //状态待审批
                        ToastUtils.showToast(context, context.getResources().getString(R.string.ty_vehicle_info_auth_title));
                        break;
                    case PASS:
                        final String residentVehicleId = bean.get_id();
                        // The row's _id is the car's resident vehicle id, which queryMonthlyCard
                        // matches against the loaded cars.
                        presenter.queryMonthlyCard(residentVehicleId);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    final static class CarViewHolder extends RecyclerView.ViewHolder {
        TextView plateText;
        TextView certifiedFlag;
        TextView parkingInfoText;
        TextView overDateText;

        public CarViewHolder(View itemView) {
            super(itemView);
            plateText = itemView.findViewById(R.id.license_plate_number);
            certifiedFlag = itemView.findViewById(R.id.flag_certified);
            parkingInfoText = itemView.findViewById(R.id.flag_car_parking_info);
            overDateText = itemView.findViewById(R.id.flag_car_parking_over_date);
        }

        public void bind(CarManageItemUIBean bean, View.OnClickListener listener) {
            plateText.setText(bean.getTitle());
            certifiedFlag.setText(bean.getSubTitle());
            // Only WAITING sets a background here; rows with any other status keep whatever
            // background the view already has.
            if (bean.getStatus() == ReviewStatus.WAITING) {
                certifiedFlag.setBackground(
                    itemView.getResources().getDrawable(R.drawable.text_certified_flag_checking));
            }
            itemView.setOnClickListener(listener);
            // A null or empty value hides the line. buildItems fills it with review comments for
            // denied cars and with car park info for all others.
            if (TextUtils.isEmpty(bean.getComments())) {
                parkingInfoText.setVisibility(View.GONE);
            } else {
                parkingInfoText.setVisibility(View.VISIBLE);
                parkingInfoText.setText(bean.getComments());
            }
            // buildItems sets this only for cars with a month card and a bind status other than 1
            // or 2, so all other cars show no expiry line.
            if (TextUtils.isEmpty(bean.getMonthCardTime())) {
                overDateText.setVisibility(View.GONE);
            } else {
                overDateText.setVisibility(View.VISIBLE);
                overDateText.setText(bean.getMonthCardTime());
            }
        }
    }
}
