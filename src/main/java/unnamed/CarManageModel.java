/*
 * Forwards each car-management request to the repository given at construction, passing the
 * caller's callback straight through so results arrive from the repository, not from here. Every
 * call is skipped silently when the repository is null, and the callback is then never invoked.
 * destroy asks the repository to cancel its requests and belongs at the end of the owner's
 * lifecycle.
 */
package unnamed;

import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarCallback;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.carmanage.domain.entity.CarBean;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyListBean;
import com.tuya.smart.community.carmanage.domain.entity.PassRecordListBean;
import com.tuya.smart.community.carmanage.domain.repository.ICarManageRepository;

import java.util.List;

public class CarManageModel {
    private final ICarManageRepository repository;

    public CarManageModel(ICarManageRepository repository) {
        this.repository = repository;
    }


    public void queryCars(String communityId, ICommunityCarResultCallback<List<CarBean>> callback) {

        if (this.repository != null) {
            this.repository.queryCars(communityId, callback);
        }
    }


    /**
     * 删除车辆
     */
    public void deleteCar(String communityId, final String carNum, final ICommunityCarCallback callback) {
        // Deletion is keyed on the plate number within the given community.
        if (this.repository != null) {
            this.repository.deleteCar(communityId, carNum, callback);
        }
    }


    /**
     * In CarQueryParams, queryCarDetail asks the SDK for the monthly pay page check and yields
     * whether monthly card data exists and whether to go to the payment page.
     */
    public void checkMonthlyCard(String communityId, String carNum, ICommunityCarResultCallback<MonthlyCardResult> callback) {

        if (this.repository != null) {
            this.repository.queryCarDetail(communityId, carNum, callback);
        }
    }


    /**
     * No effect when the repository is null; otherwise cancellation follows the repository's own
     * rules.
     */
    public void destroy() {
        if (repository != null) {
            repository.cancelRequests();
        }
    }


    public void queryMonthlyCards(String communityId, String carNum, int pageNo, int pageSize,
                                  ICommunityCarResultCallback<CarMonthlyListBean> callback) {

        if (this.repository != null) {
            this.repository.queryMonthlyCards(communityId, carNum, pageNo, pageSize, callback);
        }
    }

    /**
     * 校验车辆
     */
    public void verifyCarNumber(String communityId, String carNum, ICommunityCarCallback callback) {
        // Routes to the repository's unbindCar; in CarQueryParams that method sends the SDK's
        // verifyCarNumber.
        if (this.repository != null) {
            this.repository.unbindCar(communityId, carNum, callback);
        }
    }

    /**
     * 绑定车辆
     */
    public void addCar(String communityId, String carNum, String imgUrl, ICommunityCarCallback callback) {
        // Binding a new car goes to the repository's bindCar with the plate number and the
        // uploaded image URL.
        if (this.repository != null) {
            this.repository.bindCar(communityId, carNum, imgUrl, callback);
        }
    }

    /**
     * 重新提交车辆
     */
    public void recommitCar(String communityId, String carId, String carNum, String imgUrl,
                            ICommunityCarCallback callback) {

        // Routes to the repository's addMonthlyCard, which CarQueryParams sends to the SDK's
        // recommitCar with the car id, plate number and image URL.
        if (this.repository != null) {
            this.repository.addMonthlyCard(communityId, carId, carNum, imgUrl, callback);
        }
    }

    /**
     * 查询车辆通行记录
     */
    public void queryPassRecords(String communityId, int pageNo, int pageSize,
                                  ICommunityCarResultCallback<PassRecordListBean> callback) {

        if (this.repository != null) {
            this.repository.queryPassRecords(communityId, pageNo, pageSize, callback);
        }
    }
}
