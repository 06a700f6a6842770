package unnamed;

import android.content.Context;

import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;

import java.util.List;

/**
 * The monthly payment screen's name for the monthly payment adapter.
 */
public class CarMonthlyAdapter extends CarMonthlyPaymentAdapter {

    public CarMonthlyAdapter(Context context, MonthlyCardCallback callback) {
        super(context, callback);
    }

    public void setData(List<CarMonthlyPaymentBean> carMonthlyItemList) {
        setCarMonthlyItems(carMonthlyItemList);
    }
}
