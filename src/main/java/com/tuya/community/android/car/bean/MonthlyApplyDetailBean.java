package com.tuya.community.android.car.bean;

/** One monthly card application's detail, as the cloud answers it (unnamed.CommunityVehicleBusiness parses the answer into it); nothing reads a member of it. */
public class MonthlyApplyDetailBean {
}
