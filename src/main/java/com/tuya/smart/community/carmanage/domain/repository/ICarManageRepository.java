/*
 * Asynchronous car-management operations scoped to a home id: listing, binding, unbinding and
 * deleting vehicles, querying and adding monthly cards, and paging pass records. Each method
 * returns void and reports through a callback, and cancelRequests exists to drop calls still in
 * flight.
 */
package com.tuya.smart.community.carmanage.domain.repository;

import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarCallback;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.carmanage.domain.entity.CarBean;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyListBean;
import com.tuya.smart.community.carmanage.domain.entity.PassRecordListBean;

import java.util.List;

import unnamed.MonthlyCardResult;

/**
 * Data queries answer through ICommunityCarResultCallback with their payload type, and the other
 * calls use ICommunityCarCallback. Paged queries take pageNum and pageSize. unbindCar names the
 * vehicle by carNum, while the other vehicle methods use residentVehicleId.
 */
public interface ICarManageRepository {
    //解绑车辆接口
    void unbindCar(String homeId, String carNum, ICommunityCarCallback callback);

    //月卡
    void queryMonthlyCards(String homeId, String residentVehicleId, int pageNum, int pageSize, ICommunityCarResultCallback<CarMonthlyListBean> callback);

    // 取消请求
    void cancelRequests();

    // 获得车辆通行记录
    void queryPassRecords(String homeId, int pageNum, int pageSize, ICommunityCarResultCallback<PassRecordListBean> callback);

    // 获得住户名下车辆列表
    void queryCars(String homeId, ICommunityCarResultCallback<List<CarBean>> callback);

    // 删除 车辆
    void deleteCar(String homeId, String residentVehicleId, ICommunityCarCallback callback);

    // 查询月卡详情
    void queryCarDetail(String homeId, String residentVehicleId, ICommunityCarResultCallback<MonthlyCardResult> callback);

    // 绑定 车辆
    void bindCar(String homeId, String residentVehicleId, String bindId, ICommunityCarCallback callback);

    // 添加 月卡
    void addMonthlyCard(String homeId, String residentVehicleId, String startTime, String endTime, ICommunityCarCallback callback);


}
