/*
 * Turns car-application domain objects into view beans for display. buildCarRecordItem fills a
 * detailed record from a CarApplyDetail, while toCarItem fills a compact list row from a
 * CarApplyItem and toCarItems maps it over a list. Both paths take localized status text and a
 * status color from the application's resources through ApplicationHolder, so they must run where
 * that application is available. Each call returns a fresh bean, which stays unfilled when the
 * input is null, and the class keeps no state between calls.
 */
package unnamed;

import com.tuya.community.base.utils.DateUtils;
import com.tuya.smart.api.ApplicationHolder;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.community.carmanage.domain.CarApplyDetail;
import com.tuya.smart.community.carmanage.domain.CarApplyItem;
import com.tuya.smart.community.carmanage.domain.ParkingCard;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarRecordConverter {
    /**
     * Fills the detail bean in a fixed order: status, card, car and house text, then the formatted
     * times, remark and amount. The apply status must be non-null, since switching on a null enum
     * throws NullPointerException.
     */
    public CarRecordViewBean buildCarRecordItem(CarApplyDetail apply) {
        CarRecordViewBean recordItem = new CarRecordViewBean();

        if (apply != null) {
            // 申请状态
            String status = "";
            // Each status sets its own flag and background color; a status outside these four
            // cases leaves the text empty and sets no flag or color.
            switch (apply.getApplyStatus()) {
                case PENDING:
                    status = ApplicationHolder.getApplication().getString(R.string.ty_community_car_status_watting_audit);
                    recordItem.setStatusBgColor(ApplicationHolder.getApplication().getResources().getColor(R.color.community_car_record_status_bg_pending));
                    recordItem.setPending(true);
                    break;
                case PASS:
                    status = ApplicationHolder.getApplication().getString(R.string.ty_community_car_status_pass);
                    recordItem.setPass(true);
                    recordItem.setStatusBgColor(ApplicationHolder.getApplication().getResources().getColor(R.color.community_car_record_status_bg_pass));
                    break;
                case REFUSE:
                    status = ApplicationHolder.getApplication().getString(R.string.ty_community_car_status_reject);
                    // The refuse reason is the localized label, a colon and a space, then the
                    // reason, e.g. label "Reason" and reason "expired" give "Reason: expired".
                    String reason = ApplicationHolder.getApplication().getResources().getString(R.string.ty_community_apply_refuse_label) + ": ";
                    recordItem.setRefuseReason(reason + apply.getRefuseReason());
                    recordItem.setRefuse(true);
                    recordItem.setStatusBgColor(ApplicationHolder.getApplication().getResources().getColor(R.color.community_car_record_status_bg_refuse));
                    break;
                case CANCEL:
                    status = ApplicationHolder.getApplication().getString(R.string.ty_community_car_flow_cancel);
                    recordItem.setCancel(true);
                    recordItem.setStatusBgColor(ApplicationHolder.getApplication().getResources().getColor(R.color.community_car_record_status_bg_cancel));
                    break;
            }
            recordItem.setStatusText(status);

            // Runs after the switch so it can clear the pass flag set for PASS. The flag stays
            // true only when the apply status is PASS and the audit status is null or PENDING,
            // while the pass text and color remain.
            if (apply.getAuditStatus() != null && apply.getAuditStatus() != CarAuditStatus.PENDING) {
                recordItem.setPass(false);
            }

            // 卡
            if (apply.getParkingCard() != null) {
                // Card fields are filled only when a parking card is present; otherwise card name,
                // type, location, charge and period stay unset.
                ParkingCard cardBean = apply.getParkingCard();
                recordItem.setCardName(cardBean.getCardName());
                String type = "";
                // A card type outside these three cases gives an empty type string.
                switch (cardBean.getCardType()) {
                    case TYPE_PROPERTY:
                        type = ApplicationHolder.getApplication().getString(R.string.ty_community_card_type_property);
                        break;
                    case TYPE_FIXED:
                        type = ApplicationHolder.getApplication().getString(R.string.ty_community_card_type_regular);
                        break;
                    case TYPE_NOT_FIXED:
                        type = ApplicationHolder.getApplication().getString(R.string.ty_community_card_type_temporary);
                        break;
                }
                recordItem.setCardType(type);

                String location = cardBean.getParkingLocation();
                // The parking location is inserted into the localized prefix pattern with
                // String.format.
                recordItem.setParkingLocation(String.format(ApplicationHolder.getApplication().getString(R.string.ty_community_car_parking_location_prefix), location));

                String priceStr = "";
                String period = "";
                // Charge and period text are set only when a charge period exists. The price fills
                // the per-period charge pattern and the period count fills the matching count
                // pattern, e.g. MONTHLY with count 3 goes into the month-count format.
                if (cardBean.getChargePeriod() != null) {
                    switch (cardBean.getChargePeriod()) {
                        case MONTHLY:
                            priceStr = String.format(ApplicationHolder.getApplication().getString(R.string.ty_community_card_charge_month), cardBean.getPrice());
                            period = String.format(ApplicationHolder.getApplication().getString(R.string.ty_community_card_period_month_format), apply.getPeriodCount());
                            break;
                        case QUARTERLY:
                            priceStr = String.format(ApplicationHolder.getApplication().getString(R.string.ty_community_card_charge_quarter), cardBean.getPrice());
                            period = String.format(ApplicationHolder.getApplication().getString(R.string.ty_community_card_period_quarter_format), apply.getPeriodCount());
                            break;
                        case YEARLY:
                            priceStr = String.format(ApplicationHolder.getApplication().getString(R.string.ty_community_card_charge_year), cardBean.getPrice());
                            period = String.format(ApplicationHolder.getApplication().getString(R.string.ty_community_card_period_year_format), apply.getPeriodCount());
                            break;
                    }
                    recordItem.setChargeText(priceStr);
                    recordItem.setPeriodText(period);
                }
            }

            recordItem.setPlateNumber(apply.getPlateNumber());
            recordItem.setCarModel(apply.getCarModel());

            // House names are joined with a space after each one, so ["A", "B"] gives "A B " and a
            // null or empty list gives an empty string.
            StringBuilder builder = new StringBuilder();
            if (apply.getHouseNames() != null) {
                for (String f : apply.getHouseNames()) {
                    builder.append(f).append(" ");
                }
            }
            recordItem.setHouseText(builder.toString());
            // Times are read as epoch milliseconds by new Date(long); apply and audit times keep
            // seconds, while the effective time is shown only to the minute.
            recordItem.setApplyTime(DateUtils.formatDate(new Date(apply.getApplyTime()), "yyyy-MM-dd HH:mm:ss"));
            recordItem.setAuditTime(DateUtils.formatDate(new Date(apply.getAuditTime()), "yyyy-MM-dd HH:mm:ss"));
            recordItem.setEffectiveTime(DateUtils.formatDate(new Date(apply.getEffectiveTime()), "yyyy-MM-dd HH:mm"));

            recordItem.setRemark(apply.getRemark());

            // The amount gets the yuan sign by string concatenation, e.g. 12.5 becomes "¥12.5".
            recordItem.setAmount("¥" + apply.getAmount());
        }

        return recordItem;
    }

    /**
     * Unlike the detail path, this sets only the pass flag and none of the refuse, cancel or
     * pending flags.
     */
    public CarItemBean toCarItem(CarApplyItem applyItem) {
        CarItemBean carItem = new CarItemBean();

        if (applyItem != null) {
            String status = "";
            // Color starts as the cancel color, so a status outside the four cases still has a
            // color while its text stays empty.
            int color = ApplicationHolder.getApplication().getResources().getColor(R.color.community_car_record_status_cancel);
            switch (applyItem.getApplyStatus()) {
                case PENDING:
                    status = ApplicationHolder.getApplication().getString(R.string.ty_community_car_status_watting_audit);
                    color = ApplicationHolder.getApplication().getResources().getColor(R.color.community_car_record_status_pending);
                    break;
                case PASS:
                    status = ApplicationHolder.getApplication().getString(R.string.ty_community_car_status_pass);
                    color = ApplicationHolder.getApplication().getResources().getColor(R.color.community_car_record_status_pass);
                    carItem.setPass(true);
                    break;
                case REFUSE:
                    status = ApplicationHolder.getApplication().getString(R.string.ty_community_car_status_reject);
                    color = ApplicationHolder.getApplication().getResources().getColor(R.color.community_car_record_status_refuse);
                    break;
                case CANCEL:
                    status = ApplicationHolder.getApplication().getString(R.string.ty_community_car_flow_cancel);
                    color = ApplicationHolder.getApplication().getResources().getColor(R.color.community_car_record_status_cancel);
                    break;
            }

            // Same rule as the detail path: any non-null audit status other than PENDING clears
            // the pass flag set above.
            if (applyItem.getAuditStatus() != null && applyItem.getAuditStatus() != CarAuditStatus.PENDING) {
                carItem.setPass(false);
            }

            carItem.setStatusText(status);
            carItem.setStatusColor(color);
            carItem.setPlateNumber(applyItem.getPlateNumber());
            carItem.setCarModel(applyItem.getCarModel());
            StringBuilder builder = new StringBuilder();
            if (applyItem.getHouseNames() != null) {
                for (String f : applyItem.getHouseNames()) {
                    builder.append(f).append(" ");
                }
            }
            carItem.setHouseText(builder.toString());
            carItem.setRecordId(applyItem.getRecordId());
        }
        return carItem;
    }

    /**
     * Keeps input order and converts each element through toCarItem, so null elements become empty
     * beans; the list itself must be non-null, as the for-each loop throws on null.
     */
    public List<CarItemBean> toCarItems(List<CarApplyItem> applyItemList) {
        List<CarItemBean> carItemBeanList = new ArrayList<>();
        for (CarApplyItem applyItem : applyItemList) {
            carItemBeanList.add(toCarItem(applyItem));
        }
        return carItemBeanList;
    }
}
