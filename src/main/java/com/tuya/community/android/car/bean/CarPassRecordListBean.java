package com.tuya.community.android.car.bean;

/** A page of one car's pass records, as the cloud answers them (unnamed.CommunityVehicleBusiness parses the answer into it); nothing reads a member of it. */
public class CarPassRecordListBean {
}
