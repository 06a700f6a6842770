/*
 * A class with no fields or methods, passed as the argument to FamilyAddEvent.onEvent.
 */
package com.tuya.community.house.certification.api.bean;

public class HouseManageModel {

}
