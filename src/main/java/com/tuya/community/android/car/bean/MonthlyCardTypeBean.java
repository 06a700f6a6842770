package com.tuya.community.android.car.bean;

/** One monthly card type that a parking lot sells, as the cloud lists them (unnamed.CommunityVehicleBusiness parses the answer into it); nothing reads a member of it. */
public class MonthlyCardTypeBean {
}
