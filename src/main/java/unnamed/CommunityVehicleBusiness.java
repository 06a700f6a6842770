/*
 * Wraps the community vehicle endpoints (resident cars, their pass records, monthly parking cards
 * and their applications and orders, and parking lots) as asynchronous calls on the inherited
 * Business request helpers. Each method builds its own ApiParams from an action name and a
 * version, posts its arguments under fixed keys, flags the request as needing a session, and hands
 * it to asyncRequest or asyncArrayList together with the class the response should be parsed into.
 * The listener, not a return value, carries the outcome, so every method returns at once. The
 * class has no fields, so calls share no state and the code needs no order between them.
 */
package unnamed;

import com.tuya.community.android.car.bean.CaeDetailListBean;
import com.tuya.community.android.car.bean.CarPassRecordListBean;
import com.tuya.community.android.car.bean.MonthlyApplyDetailBean;
import com.tuya.community.android.car.bean.MonthlyCardTypeBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarBean;
import com.tuya.community.android.car.bean.TuyaCommunityChargeCheckBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardAmountAndEndTimeBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardApplyListBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardOrderListBean;
import com.tuya.community.android.car.bean.TuyaCommunityParkingLotBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;

import java.util.ArrayList;

/**
 * Every method here checks none of its arguments: each value, null included, goes to putPostData
 * as given, and the server decides what is accepted. Only recommitCar uses version "2.0"; all the
 * other actions are sent as "1.0". The Tracer calls in the method bodies take none of the method's
 * arguments and do not touch the ApiParams or the listener, so what is sent is fixed only by the
 * lines that fill api.
 */
public class CommunityVehicleBusiness extends Business {
    /**
     * Registers a car number for the given block, together with a material string, and reports a
     * String result through the listener; recommitCar sends the same two fields again for a car
     * that already has a residentCarId.
     */
    public void addCar(String blockId, String carNum, String material, final ResultListener<String> listener) {
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        // A new ApiParams is built on every call, so two calls in a row never share posted fields.
        // The action name and version together select the endpoint, and changing either one sends
        // the request somewhere else.
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.car.add", "1.0");
        api.putPostData("blockId", blockId);
        api.putPostData("carNum", carNum);
        api.putPostData("material", material);
        // Each request in this class is flagged this way, so every vehicle call is tied to the
        // current session and not sent as an anonymous request.
        api.setSessionRequire(true);
        // The String.class argument makes the response parsed as a plain string, which the
        // listener then receives. The call only queues the request, so the lines after it run
        // before any result comes back.
        asyncRequest(api, String.class, listener);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
    }

    /**
     * Withdraws one monthly card application, named by cardApplyId, for the given block and room,
     * and reports a Boolean through the listener. The cardApplyId can come from the list that
     * listMonthlyCardApplies returns.
     */
    public void cancelMonthlyCardApply(String blockId, String roomId, String cardApplyId, final ResultListener<Boolean> listener) {
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        // The cancel action sits under the same monthly.card.apply prefix as the detail and list
        // actions, so the three share one family of application records on the server.
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.apply.cancel", "1.0");
        api.putPostData("blockId", blockId);
        api.putPostData("roomId", roomId);
        api.putPostData("cardApplyId", cardApplyId);
        api.setSessionRequire(true);
        // Boolean.class makes the response parsed as a Boolean. That value is the outcome reported
        // for the cancel, separate from any transport failure the listener may report.
        asyncRequest(api, Boolean.class, listener);
    }

    /**
     * Asks the server to check whether the monthly card given by monthlyCardId can be charged in
     * this block. The parsed TuyaCommunityChargeCheckBean is passed to the listener.
     */
    public void checkMonthlyCardCharge(String blockId, String monthlyCardId, final ResultListener<TuyaCommunityChargeCheckBean> listener) {
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.charge.check", "1.0");
        api.putPostData("blockId", blockId);
        api.putPostData("monthlyCardId", monthlyCardId);
        api.setSessionRequire(true);
        // Dispatch happens here, before the long run of Tracer calls, so the request is already
        // queued whatever those calls do afterwards.
        asyncRequest(api, TuyaCommunityChargeCheckBean.class, listener);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
    }

    /**
     * Removes the resident car named by residentCarId from the block and reports a Boolean result.
     * It is keyed by residentCarId, the same key that getCarDetail and recommitCar take.
     */
    public void deleteCar(String blockId, String residentCarId, final ResultListener<Boolean> listener) {
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        // The delete posts only the block and the car id and no car number, so the car is found on
        // the server by its id alone.
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.car.del", "1.0");
        api.putPostData("blockId", blockId);
        api.putPostData("residentCarId", residentCarId);
        api.setSessionRequire(true);
        // The result is parsed as a Boolean, as in cancelMonthlyCardApply.
        asyncRequest(api, Boolean.class, listener);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
    }

    /**
     * Fetches one page of pass records for a car. Note that the key here is carId, while
     * deleteCar, getCarDetail and recommitCar post residentCarId.
     */
    public void listCarPassRecords(String blockId, String carId, int pageNo, int pageSize, final ResultListener<CarPassRecordListBean> listener) {
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.pass.record.list", "1.0");
        api.putPostData("blockId", blockId);
        api.putPostData("carId", carId);
        // The page values are posted as given, with no offset worked out here. For example, pageNo
        // 3 with pageSize 20 sends exactly "pageNo": 3 and "pageSize": 20, and which rows that
        // page covers is decided by the server.
        api.putPostData("pageNo", pageNo);
        api.putPostData("pageSize", pageSize);
        api.setSessionRequire(true);
        // The whole page is parsed into a single CarPassRecordListBean and not into an ArrayList,
        // so the paging wrapper arrives with the records.
        asyncRequest(api, CarPassRecordListBean.class, listener);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
    }

    /**
     * Fetches the details of one resident car, paged by pageNo and pageSize in the same way as
     * listCarPassRecords. The reply is parsed as CaeDetailListBean, the class name used exactly as
     * imported.
     */
    public void getCarDetail(String blockId, String residentCarId, int pageNo, int pageSize, final ResultListener<CaeDetailListBean> listener) {
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        // The detail action sits under the same vehicle.car prefix as add, del, list and recommit.
        // Its residentCarId is the key that deleteCar and recommitCar also post.
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.car.detail", "1.0");
        api.putPostData("blockId", blockId);
        api.putPostData("residentCarId", residentCarId);
        api.putPostData("pageNo", pageNo);
        api.putPostData("pageSize", pageSize);
        api.setSessionRequire(true);
        // Paging the detail call means the bean carries one page of entries, so more pages need
        // further calls with a higher pageNo.
        asyncRequest(api, CaeDetailListBean.class, listener);
    }

    /**
     * Asks the server for the amount and end time of a monthly card of the given type. The card
     * runs for unitTypeNum units and starts at startTime; the result type,
     * TuyaCommunityMonthlyCardAmountAndEndTimeBean, is named for both values.
     */
    public void calculateMonthlyCardAmount(String blockId, String cardTypeId, int unitTypeNum, long startTime, final ResultListener<TuyaCommunityMonthlyCardAmountAndEndTimeBean> listener) {
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.calculate", "1.0");
        api.putPostData("blockId", blockId);
        api.putPostData("cardTypeId", cardTypeId);
        api.putPostData("unitTypeNum", unitTypeNum);
        // startTime is posted as a long with no unit conversion, so the caller must already use
        // the unit the server expects.
        api.putPostData("startTime", startTime);
        api.setSessionRequire(true);
        // Nothing is worked out on the client: both the amount and the end time come back from the
        // server in the parsed bean.
        asyncRequest(api, TuyaCommunityMonthlyCardAmountAndEndTimeBean.class, listener);
    }

    /**
     * Fetches one monthly card application by cardApplyId and parses it as MonthlyApplyDetailBean.
     * Unlike cancelMonthlyCardApply, it posts no roomId.
     */
    public void getMonthlyCardApplyDetail(String blockId, String cardApplyId, final ResultListener<MonthlyApplyDetailBean> listener) {
        Tracer.traceAt(0);
        Tracer.trace();
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.apply.detail", "1.0");
        api.putPostData("blockId", blockId);
        api.putPostData("cardApplyId", cardApplyId);
        api.setSessionRequire(true);
        asyncRequest(api, MonthlyApplyDetailBean.class, listener);
    }

    /**
     * Lists one page of monthly card applications for a block and room, filtered by auditStatus.
     * Paging works as in listCarPassRecords.
     */
    public void listMonthlyCardApplies(String blockId, String roomId, int auditStatus, int pageNo, int pageSize, final ResultListener<TuyaCommunityMonthlyCardApplyListBean> listener) {
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.apply.list", "1.0");
        api.putPostData("blockId", blockId);
        api.putPostData("roomId", roomId);
        // auditStatus is posted as an int, while listMonthlyCardOrders posts its payStatus filter
        // as a String, so the two status filters are not interchangeable in the calling code.
        api.putPostData("auditStatus", auditStatus);
        api.putPostData("pageNo", pageNo);
        api.putPostData("pageSize", pageSize);
        api.setSessionRequire(true);
        asyncRequest(api, TuyaCommunityMonthlyCardApplyListBean.class, listener);
    }

    /**
     * Lists one page of monthly card orders for a block, filtered by payStatus, which is posted as
     * a String. The page is parsed into a TuyaCommunityMonthlyCardOrderListBean.
     */
    public void listMonthlyCardOrders(String blockId, String payStatus, int pageNo, int pageSize, final ResultListener<TuyaCommunityMonthlyCardOrderListBean> listener) {
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.order.list", "1.0");
        api.putPostData("blockId", blockId);
        // Unlike listMonthlyCardApplies, this call posts no roomId, so the orders are scoped by
        // block and payStatus alone.
        api.putPostData("payStatus", payStatus);
        api.putPostData("pageNo", pageNo);
        api.putPostData("pageSize", pageSize);
        api.setSessionRequire(true);
        asyncRequest(api, TuyaCommunityMonthlyCardOrderListBean.class, listener);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
    }

    /**
     * Lists the monthly card types for one parking lot in the block. The parkingLotId can come
     * from listParkingLots.
     */
    public void listMonthlyCardTypes(String blockId, String parkingLotId, final ResultListener<ArrayList<MonthlyCardTypeBean>> listener) {
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.monthly.card.type.list", "1.0");
        api.putPostData("blockId", blockId);
        api.putPostData("parkingLotId", parkingLotId);
        api.setSessionRequire(true);
        // asyncArrayList, not asyncRequest, is used here, so the element class MonthlyCardTypeBean
        // is given and the listener receives an ArrayList of those beans.
        asyncArrayList(api, MonthlyCardTypeBean.class, listener);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
    }

    /**
     * Lists the parking lots of a block. Only blockId is posted, and no paging parameters are
     * sent.
     */
    public void listParkingLots(String blockId, final ResultListener<ArrayList<TuyaCommunityParkingLotBean>> listener) {
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.parking.lot.list", "1.0");
        api.putPostData("blockId", blockId);
        api.setSessionRequire(true);
        // As with listMonthlyCardTypes, the reply is parsed as a list of
        // TuyaCommunityParkingLotBean elements and not as a single bean.
        asyncArrayList(api, TuyaCommunityParkingLotBean.class, listener);
    }

    /**
     * Lists the block's cars as an ArrayList of TuyaCommunityCarBean, with no paging. This differs
     * from getCarDetail, which takes pageNo and pageSize for a single car.
     */
    public void listCars(String blockId, final ResultListener<ArrayList<TuyaCommunityCarBean>> listener) {
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.car.list", "1.0");
        api.putPostData("blockId", blockId);
        api.setSessionRequire(true);
        // Dispatch is the last statement, so every Tracer call in this method runs before the
        // request is queued.
        asyncArrayList(api, TuyaCommunityCarBean.class, listener);
    }

    /**
     * Sends a car number and material again for an existing car, named by residentCarId. It posts
     * the same fields as addCar plus that id, and it also reports a String result.
     */
    public void recommitCar(String blockId, String residentCarId, String carNum, String material, final ResultListener<String> listener) {
        // This is the only action sent with version "2.0". If the version is changed to match the
        // others, a different endpoint version is called.
        TuyaApiParams api = new ApiParams("tuya.industry.community.app.vehicle.car.recommit", "2.0");
        api.putPostData("blockId", blockId);
        api.putPostData("residentCarId", residentCarId);
        api.putPostData("carNum", carNum);
        api.putPostData("material", material);
        api.setSessionRequire(true);
        // The response is parsed as a String, as in addCar, so callers of both methods can handle
        // the result the same way.
        asyncRequest(api, String.class, listener);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
    }
}
