/*
 * Claims car rows (type 1) that are under WAITING review and draws them exactly as CarListAdapter
 * does, so a tap shows the pending-review toast.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.community.carmanage.domain.entity.CarManageItemUIBean;

import java.util.List;

public class WaitingCarAdapter extends CarListAdapter {

    public WaitingCarAdapter(Context context) {
        super(context);
    }

    /**
     * Overrides the parent's check to test WAITING instead of PASS. isForViewType below routes
     * through it.
     */
    @Override
    protected boolean isPassedCar(List<CarManageItemUIBean> list, int position) {
        return list.get(position).getType() == 1
            && list.get(position).getStatus() == ReviewStatus.WAITING;
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.isPassedCar((List) items, position);
    }
}
