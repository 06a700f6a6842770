package unnamed;

import com.tuya.smart.community.carmanage.domain.OrderPageResult;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;

/** The monthly card orders, from their source. */
public class CarFlowRepository {
    private final CarFlowSource source;

    public CarFlowRepository(CarFlowSource source) {
        this.source = source;
    }

    public void queryOrders(CarFlowQuery query, ICommunityCarResultCallback<OrderPageResult> callback) {
        source.queryOrders(query, callback);
    }
}
