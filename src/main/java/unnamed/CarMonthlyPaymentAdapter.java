/*
 * Lists monthly parking cards through two delegates, one for the add-card row and one for the
 * cards themselves. Only the add-card delegate receives the callback. setCarMonthlyItems replaces
 * the list and redraws all rows.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;

import java.util.List;

public class CarMonthlyPaymentAdapter extends DelegateAdapter<List<CarMonthlyPaymentBean>> {
    public CarMonthlyPaymentAdapter(Context context, MonthlyCardCallback callback) {
        AddMonthlyCardAdapter addMonthlyCardAdapter = new AddMonthlyCardAdapter(context);
        addMonthlyCardAdapter.setCallback(callback);
        this.delegatesManager.addDelegate(addMonthlyCardAdapter);
        this.delegatesManager.addDelegate(new MonthlyCardAdapter(context));
    }

    public void setCarMonthlyItems(List<CarMonthlyPaymentBean> carMonthlyItemList) {
        setItems(carMonthlyItemList);
        notifyDataSetChanged();
    }
}
