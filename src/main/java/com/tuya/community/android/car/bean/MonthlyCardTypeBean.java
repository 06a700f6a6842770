package com.tuya.community.android.car.bean;

import com.tuya.smart.community.carmanage.domain.entity.CardTypeBean;

/** One monthly card type that a parking lot sells, as the cloud lists them (unnamed.CommunityVehicleBusiness parses the answer into it): the car module's card type. */
public class MonthlyCardTypeBean extends CardTypeBean {
}
