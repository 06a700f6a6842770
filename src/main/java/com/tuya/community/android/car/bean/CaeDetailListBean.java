package com.tuya.community.android.car.bean;

/** A page of a car's details, as the cloud answers the car detail request (unnamed.CommunityVehicleBusiness parses the answer into it); nothing reads a member of it. */
public class CaeDetailListBean {
}
