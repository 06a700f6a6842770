package com.tuya.community.android.car.bean;

/** The cloud's answer whether a monthly card can be charged (unnamed.CommunityVehicleBusiness parses the answer into it); nothing reads a member of it. */
public class TuyaCommunityChargeCheckBean {
}
