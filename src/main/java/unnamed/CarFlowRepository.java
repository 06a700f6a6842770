/*
 * Adapts the order source to the monthly order repository interface. getMonthlyOrders passes its
 * query to queryOrders and relays the source's page result and its errors to the caller's callback
 * unchanged.
 */
package unnamed;

import com.tuya.smart.community.carmanage.domain.MonthlyOrderResult;
import com.tuya.smart.community.carmanage.domain.OrderPageResult;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.carmanage.domain.repository.IMonthlyOrderRepository;

/** The monthly card orders, from their source. */
public class CarFlowRepository implements IMonthlyOrderRepository {
    private final CarFlowSource source;

    public CarFlowRepository(CarFlowSource source) {
        this.source = source;
    }

    public void queryOrders(CarFlowQuery query, ICommunityCarResultCallback<OrderPageResult> callback) {
        source.queryOrders(query, callback);
    }

    @Override
    public void getMonthlyOrders(MonthlyOrderQuery query, final ICommunityCarResultCallback<MonthlyOrderResult> callback) {
        // The inner callback only forwards: a success hands the same result object on, and a
        // failure passes its code and message through untouched.
        queryOrders(query, new ICommunityCarResultCallback<OrderPageResult>() {
            @Override
            public void onSuccess(OrderPageResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                callback.onFailure(errorCode, errorMessage);
            }
        });
    }
}
