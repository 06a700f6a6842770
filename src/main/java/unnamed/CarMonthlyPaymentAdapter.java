package unnamed;

import android.content.Context;

import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;

import java.util.List;

public class CarMonthlyPaymentAdapter extends DelegateAdapter<List<CarMonthlyPaymentBean>> {
    public CarMonthlyPaymentAdapter(Context context, MonthlyCardCallback callback) {
        new AddMonthlyCardAdapter(context).setCallback(callback);
        this.delegatesManager.addDelegate(new MonthlyCardAdapter(context));
    }

    /**
     * Replaces all items with the given list and redraws every row.
     */
    public void setCarMonthlyItems(List<CarMonthlyPaymentBean> carMonthlyItemList) {
        setItems(carMonthlyItemList);
        notifyDataSetChanged();
    }
}
