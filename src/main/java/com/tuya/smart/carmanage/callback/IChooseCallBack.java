package com.tuya.smart.carmanage.callback;

/** The add-car sheet's choices: add a car, add a monthly card, or close the sheet. */
public interface IChooseCallBack {
    void onAddCar();

    void onAddMonthCard();

    void cancel();
}
