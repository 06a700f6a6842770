package com.tuya.community.android.car.bean;

/** A monthly card's amount and end time, as the cloud prices them (unnamed.CommunityVehicleBusiness parses the answer into it); nothing reads a member of it. */
public class TuyaCommunityMonthlyCardAmountAndEndTimeBean {
}
