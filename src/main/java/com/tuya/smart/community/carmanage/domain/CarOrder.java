package com.tuya.smart.community.carmanage.domain;

/** A monthly card application as the open-card record list opens it: its id, its parking lot and its card's order. */
public interface CarOrder {
    String getCardApplyId();

    String getParkingLotId();

    String getCardOrderId();
}
