/*
 * Converts the car SDK's beans into the app's domain beans: a list of cars, a page of monthly card
 * payments and a page of pass records. Enum fields from the SDK (review status, card status, pass
 * direction) are stored as their integer values through getValue, and the other fields are copied
 * across as they are. It holds no state, so one instance can be shared by every caller.
 */
package unnamed;

import com.tuya.community.android.car.bean.TuyaCommunityCarBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarMonthlyPaymentBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarMonthlyPaymentListBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarPassRecordBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarPassRecordListBean;
import com.tuya.smart.community.carmanage.domain.entity.CarBean;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyListBean;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;
import com.tuya.smart.community.carmanage.domain.entity.PassRecordBean;
import com.tuya.smart.community.carmanage.domain.entity.PassRecordListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarDataMapper {

    /*TuyaCommunityCarBean*/
    public List<CarBean> toCarBeans(List<TuyaCommunityCarBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return Collections.emptyList();
        }
        List<CarBean> carBeans = new ArrayList<>();
        for (TuyaCommunityCarBean bean : beans) {
            carBeans.add(toCarBean(bean));
        }
        return carBeans;
    }

    /**
     * Throws IllegalArgumentException on a null element, which aborts the whole toCarBeans call.
     * Bind status is copied as the SDK gives it, while review status is reduced to its int value.
     */
    private CarBean toCarBean(TuyaCommunityCarBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        CarBean carBean = new CarBean();
        carBean.setCarNum(bean.getCarNum());
        carBean.setComments(bean.getComments());
        carBean.setResidentVehicleId(bean.getResidentVehicleId());
        carBean.setBindStatus(bean.getBindStatus());
        carBean.setDrivingLicenseImg(bean.getDrivingLicenseImg());
        carBean.setReviewStatus(bean.getReviewStatus().getValue());
        carBean.setMonthCard(bean.getMonthCard());
        carBean.setMonthCardTime(bean.getMonthCardTime());
        carBean.setSpaceOrGroupName(bean.getSpaceOrGroupName());
        return carBean;
    }


    /**
     * hasMore is always copied; the data list is built and set only when the SDK page has at least
     * one entry, so an empty or null page leaves data at whatever CarMonthlyListBean starts with.
     */
    public CarMonthlyListBean toCarMonthlyList(TuyaCommunityCarMonthlyPaymentListBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        CarMonthlyListBean carMonthlyListBean = new CarMonthlyListBean();
        carMonthlyListBean.setHasMore(bean.isHasMore());
        if (bean.getData()!= null && bean.getData().size() > 0) {
            List<CarMonthlyPaymentBean> memberBeans = new ArrayList<>();
            for (TuyaCommunityCarMonthlyPaymentBean paymentBean : bean.getData()) {
                CarMonthlyPaymentBean member = new CarMonthlyPaymentBean();
                member.setEndDate(paymentBean.getEndDate());
                member.setMonthlyCardId(paymentBean.getMonthlyCardId());
                member.setStartDate(paymentBean.getStartDate());
                member.setCardStatus(paymentBean.getCardStatus().getValue());
                memberBeans.add(member);
            }
            carMonthlyListBean.setData(memberBeans);
        }
        return carMonthlyListBean;
    }


    /**
     * Follows the same rules as toCarMonthlyList: null input throws, hasMore is always copied, and
     * data is set only for a non-empty page. Pass direction is stored as its int value.
     */
    public PassRecordListBean toPassRecordList(TuyaCommunityCarPassRecordListBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }


        PassRecordListBean passRecordListBean = new PassRecordListBean();
        passRecordListBean.setHasMore(bean.isHasMore());
        if (bean.getData()!= null && bean.getData().size() > 0) {
            List<PassRecordBean> memberBeans = new ArrayList<>();
            for (TuyaCommunityCarPassRecordBean recordBean : bean.getData()) {
                PassRecordBean member = new PassRecordBean();
                member.setCarNum (recordBean.getCarNum());
                member.setPassDirection(recordBean.getPassDirection().getValue());
                member.setPassTime(recordBean.getPassTime());
                member.setPassTime(recordBean.getPassTime());
                member.setRecordId(recordBean.getRecordId());
                memberBeans.add(member);
            }
            passRecordListBean.setData(memberBeans);
        }
        return passRecordListBean;
    }

}
