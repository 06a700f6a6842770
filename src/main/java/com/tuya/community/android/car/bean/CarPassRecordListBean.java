package com.tuya.community.android.car.bean;

/** A page of one car's pass records, as the cloud answers them (unnamed.CommunityVehicleBusiness parses the answer into it): the SDK's page of pass records. */
public class CarPassRecordListBean extends TuyaCommunityCarPassRecordListBean {
}
